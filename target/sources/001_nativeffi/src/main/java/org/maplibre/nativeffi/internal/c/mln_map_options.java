package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/** Struct to represent map options. */
public class mln_map_options {

    /**
     * All members are static helpers over a MemorySegment, so this class is never instantiated.
     */
    mln_map_options() {
        // Should not be called directly
    }

    /**
     * The padding entries are required because structLayout rejects any member whose offset breaks
     * its alignment. With 4-byte ints, an 8-byte double, a 1-byte bool and an 8-byte long, the
     * offsets are: size 0, width 4, height 8, padding 12, scale_factor 16, map_mode 24,
     * fast_pfor_enabled 28, padding 29 to 31, event_mask 32. That makes 40 bytes in all. Adding,
     * removing or reordering a member means recomputing both paddings so the layout still matches
     * the native struct byte for byte.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"), 
        MapLibreNativeC.C_INT.withName("width"), 
        MapLibreNativeC.C_INT.withName("height"), 
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_DOUBLE.withName("scale_factor"), 
        MapLibreNativeC.C_INT.withName("map_mode"), 
        MapLibreNativeC.C_BOOL.withName("fast_pfor_enabled"), 
        MemoryLayout.paddingLayout(3),
        MapLibreNativeC.C_LONG.withName("event_mask")
    ).withName("mln_map_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The casts below fail with ClassCastException at class initialization if a member's carrier
     * type no longer matches the declared field.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static int width(MemorySegment struct) {
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    /**
     * This double at offset 16 needs 8-byte alignment. That is why four padding bytes follow
     * height.
     */
    private static final ValueLayout.OfDouble scale_factor$LAYOUT = (ValueLayout.OfDouble) $LAYOUT.select(MemoryLayout.PathElement.groupElement("scale_factor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static final ValueLayout.OfDouble scale_factor$layout() {
        return scale_factor$LAYOUT;
    }

    private static final long scale_factor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scale_factor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static final long scale_factor$offset() {
        return scale_factor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static double scale_factor(MemorySegment struct) {
        // Reading requires the segment to be aligned for a double at this offset. A misaligned
        // segment throws instead of returning a value.
        return struct.get(scale_factor$LAYOUT, scale_factor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static void scale_factor(MemorySegment struct, double fieldValue) {
        struct.set(scale_factor$LAYOUT, scale_factor$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt map_mode$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("map_mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t map_mode
     * }
     */
    public static final ValueLayout.OfInt map_mode$layout() {
        return map_mode$LAYOUT;
    }

    private static final long map_mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("map_mode"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t map_mode
     * }
     */
    public static final long map_mode$offset() {
        return map_mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t map_mode
     * }
     */
    public static int map_mode(MemorySegment struct) {
        return struct.get(map_mode$LAYOUT, map_mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t map_mode
     * }
     */
    public static void map_mode(MemorySegment struct, int fieldValue) {
        struct.set(map_mode$LAYOUT, map_mode$OFFSET, fieldValue);
    }

    /**
     * The bool takes one byte at offset 28, and three padding bytes after it bring event_mask to
     * offset 32.
     */
    private static final ValueLayout.OfBoolean fast_pfor_enabled$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("fast_pfor_enabled"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool fast_pfor_enabled
     * }
     */
    public static final ValueLayout.OfBoolean fast_pfor_enabled$layout() {
        return fast_pfor_enabled$LAYOUT;
    }

    private static final long fast_pfor_enabled$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fast_pfor_enabled"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool fast_pfor_enabled
     * }
     */
    public static final long fast_pfor_enabled$offset() {
        return fast_pfor_enabled$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool fast_pfor_enabled
     * }
     */
    public static boolean fast_pfor_enabled(MemorySegment struct) {
        return struct.get(fast_pfor_enabled$LAYOUT, fast_pfor_enabled$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool fast_pfor_enabled
     * }
     */
    public static void fast_pfor_enabled(MemorySegment struct, boolean fieldValue) {
        // Only this one byte is written, so the padding bytes around it keep whatever they held
        // before.
        struct.set(fast_pfor_enabled$LAYOUT, fast_pfor_enabled$OFFSET, fieldValue);
    }

    /**
     * The cast pins event_mask to a 64-bit layout. If C_LONG resolved to a 4-byte layout, class
     * initialization would throw rather than misread the field.
     */
    private static final ValueLayout.OfLong event_mask$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("event_mask"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t event_mask
     * }
     */
    public static final ValueLayout.OfLong event_mask$layout() {
        return event_mask$LAYOUT;
    }

    private static final long event_mask$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event_mask"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t event_mask
     * }
     */
    public static final long event_mask$offset() {
        return event_mask$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t event_mask
     * }
     */
    public static long event_mask(MemorySegment struct) {
        // The segment must cover offsets 32 through 39 and be 8-byte aligned for this read to
        // succeed.
        return struct.get(event_mask$LAYOUT, event_mask$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t event_mask
     * }
     */
    public static void event_mask(MemorySegment struct, long fieldValue) {
        struct.set(event_mask$LAYOUT, event_mask$OFFSET, fieldValue);
    }

    /**
     * Returns a slice of the given array at the given index.
     *
     * @param array array slice
     * @param index The index of the slice within the given array
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 1 starts at byte 40, and the slice extends to the end of the array.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Whether the bytes start zeroed depends on the allocator. Arena allocators zero them, so
        // unset fields then read as 0 or false.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount * layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount is rejected by sequenceLayout. 4 elements take 160 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} function
     * @param addr The address to cast
     * @param arena The arena in which the new segment is associated
     * @param cleanup The cleanup action to perform
     * @return A new memory segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} function
     * @param addr The address to cast
     * @param elementCount The number of elements in the array
     * @param arena The arena in which the new segment is associated
     * @param cleanup The cleanup action to perform
     * @return A new memory segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method that needs native access enabled. The size is 40 bytes per
        // element, and elementCount must match what really lies at addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
