package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct mln_map_viewport_options {
 *     uint32_t size;
 *     uint32_t fields;
 *     int32_t north_orientation;
 *     int32_t constrain_mode;
 *     int32_t viewport_mode;
 *     mln_edge_insets frustum_offset;
 * }
 * }
 */
public class mln_map_viewport_options {

    /**
     * No instances are made; all access is through static methods on a MemorySegment.
     */
    mln_map_viewport_options() {
        // Should not be called directly
    }

    /**
     * Five 4-byte ints end at offset 20, and the padding moves frustum_offset to 24. structLayout
     * requires each member's offset to be a multiple of its alignment. Without the padding,
     * frustum_offset would sit at 20 and fail any alignment above 4.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_INT.withName("north_orientation"),
        MapLibreNativeC.C_INT.withName("constrain_mode"),
        MapLibreNativeC.C_INT.withName("viewport_mode"),
        MemoryLayout.paddingLayout(4),
        mln_edge_insets.layout().withName("frustum_offset")
    ).withName("mln_map_viewport_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * $LAYOUT must stay above these selects because static fields initialize in textual order.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        // The C field is unsigned but read as an int, so use Integer.toUnsignedLong for values
        // above 2147483647.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static int fields(MemorySegment struct) {
        // This is also unsigned in C; -1 read here stands for 4294967295.
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static void fields(MemorySegment struct, int fieldValue) {
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt north_orientation$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("north_orientation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t north_orientation
     * }
     */
    public static final ValueLayout.OfInt north_orientation$layout() {
        return north_orientation$LAYOUT;
    }

    private static final long north_orientation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("north_orientation"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t north_orientation
     * }
     */
    public static final long north_orientation$offset() {
        return north_orientation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t north_orientation
     * }
     */
    public static int north_orientation(MemorySegment struct) {
        return struct.get(north_orientation$LAYOUT, north_orientation$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t north_orientation
     * }
     */
    public static void north_orientation(MemorySegment struct, int fieldValue) {
        struct.set(north_orientation$LAYOUT, north_orientation$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt constrain_mode$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("constrain_mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t constrain_mode
     * }
     */
    public static final ValueLayout.OfInt constrain_mode$layout() {
        return constrain_mode$LAYOUT;
    }

    private static final long constrain_mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("constrain_mode"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t constrain_mode
     * }
     */
    public static final long constrain_mode$offset() {
        return constrain_mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t constrain_mode
     * }
     */
    public static int constrain_mode(MemorySegment struct) {
        return struct.get(constrain_mode$LAYOUT, constrain_mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t constrain_mode
     * }
     */
    public static void constrain_mode(MemorySegment struct, int fieldValue) {
        struct.set(constrain_mode$LAYOUT, constrain_mode$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt viewport_mode$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("viewport_mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t viewport_mode
     * }
     */
    public static final ValueLayout.OfInt viewport_mode$layout() {
        return viewport_mode$LAYOUT;
    }

    private static final long viewport_mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("viewport_mode"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t viewport_mode
     * }
     */
    public static final long viewport_mode$offset() {
        return viewport_mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t viewport_mode
     * }
     */
    public static int viewport_mode(MemorySegment struct) {
        return struct.get(viewport_mode$LAYOUT, viewport_mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t viewport_mode
     * }
     */
    public static void viewport_mode(MemorySegment struct, int fieldValue) {
        struct.set(viewport_mode$LAYOUT, viewport_mode$OFFSET, fieldValue);
    }

    /**
     * The member is a nested struct, so it selects as a GroupLayout; the cast fails at class load
     * if it stops being one.
     */
    private static final GroupLayout frustum_offset$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frustum_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_edge_insets frustum_offset
     * }
     */
    public static final GroupLayout frustum_offset$layout() {
        return frustum_offset$LAYOUT;
    }

    private static final long frustum_offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frustum_offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_edge_insets frustum_offset
     * }
     */
    public static final long frustum_offset$offset() {
        return frustum_offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_edge_insets frustum_offset
     * }
     */
    public static MemorySegment frustum_offset(MemorySegment struct) {
        // The slice shares memory with struct: writes through it change the outer struct, and it
        // stops being usable once struct's arena closes.
        return struct.asSlice(frustum_offset$OFFSET, frustum_offset$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_edge_insets frustum_offset
     * }
     */
    public static void frustum_offset(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly the nested struct's byte size from offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, frustum_offset$OFFSET, frustum_offset$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof() and extends to the end of array.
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative count, or one whose total size overflows a long, throws
        // IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
      return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call. The result is bound to arena, and cleanup runs when that
        // arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount,  arena, cleanup);
    }
}
