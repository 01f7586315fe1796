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
 * struct mln_map_tile_options {
 *     uint32_t size;
 *     uint32_t fields;
 *     int32_t prefetch_zoom_delta;
 *     double lod_min_radius;
 *     double lod_scale;
 *     double lod_pitch_threshold;
 *     double lod_zoom_shift;
 *     int32_t lod_mode;
 * }
 * }
 */
public class mln_map_tile_options {

    /**
     * No instances are made; every accessor is static and works on a MemorySegment that holds the
     * struct.
     */
    mln_map_tile_options() {
        // Should not be called directly
    }

    /**
     * Members must keep the C declaration order. structLayout rejects any member whose offset is
     * not a multiple of its alignment, so both 4-byte paddings are required. With 4-byte ints and
     * 8-byte doubles, the three ints end at 12 and the padding puts lod_min_radius at 16. The
     * doubles run to 48, lod_mode sits at 48, and the tail padding rounds the size up to 56.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_INT.withName("prefetch_zoom_delta"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_DOUBLE.withName("lod_min_radius"),
        MapLibreNativeC.C_DOUBLE.withName("lod_scale"),
        MapLibreNativeC.C_DOUBLE.withName("lod_pitch_threshold"),
        MapLibreNativeC.C_DOUBLE.withName("lod_zoom_shift"),
        MapLibreNativeC.C_INT.withName("lod_mode"),
        MemoryLayout.paddingLayout(4)
    ).withName("mln_map_tile_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static fields initialize in textual order, so $LAYOUT must stay above every select and
     * byteOffset call or those calls run against null. The cast fails at class load if this
     * member's layout kind changes.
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

    /**
     * The offset is looked up once by member name, so it follows edits to $LAYOUT. A renamed
     * member fails here at class load.
     */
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
        // The C field is unsigned but is read as a Java int, so values above 2147483647 come back
        // negative. Integer.toUnsignedLong recovers them: -1 stands for 4294967295.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // This throws if the segment is shorter than the field's end, its arena is closed, or it
        // is confined to another thread.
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
        // The value is unsigned in C and is read like size: a negative int here means a value
        // above 2147483647.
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

    private static final ValueLayout.OfInt prefetch_zoom_delta$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prefetch_zoom_delta"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t prefetch_zoom_delta
     * }
     */
    public static final ValueLayout.OfInt prefetch_zoom_delta$layout() {
        return prefetch_zoom_delta$LAYOUT;
    }

    private static final long prefetch_zoom_delta$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prefetch_zoom_delta"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t prefetch_zoom_delta
     * }
     */
    public static final long prefetch_zoom_delta$offset() {
        return prefetch_zoom_delta$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t prefetch_zoom_delta
     * }
     */
    public static int prefetch_zoom_delta(MemorySegment struct) {
        // This is a signed C field, so negative values are kept as they are.
        return struct.get(prefetch_zoom_delta$LAYOUT, prefetch_zoom_delta$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t prefetch_zoom_delta
     * }
     */
    public static void prefetch_zoom_delta(MemorySegment struct, int fieldValue) {
        struct.set(prefetch_zoom_delta$LAYOUT, prefetch_zoom_delta$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble lod_min_radius$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lod_min_radius"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double lod_min_radius
     * }
     */
    public static final ValueLayout.OfDouble lod_min_radius$layout() {
        return lod_min_radius$LAYOUT;
    }

    private static final long lod_min_radius$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lod_min_radius"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double lod_min_radius
     * }
     */
    public static final long lod_min_radius$offset() {
        return lod_min_radius$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double lod_min_radius
     * }
     */
    public static double lod_min_radius(MemorySegment struct) {
        return struct.get(lod_min_radius$LAYOUT, lod_min_radius$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double lod_min_radius
     * }
     */
    public static void lod_min_radius(MemorySegment struct, double fieldValue) {
        struct.set(lod_min_radius$LAYOUT, lod_min_radius$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble lod_scale$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lod_scale"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double lod_scale
     * }
     */
    public static final ValueLayout.OfDouble lod_scale$layout() {
        return lod_scale$LAYOUT;
    }

    private static final long lod_scale$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lod_scale"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double lod_scale
     * }
     */
    public static final long lod_scale$offset() {
        return lod_scale$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double lod_scale
     * }
     */
    public static double lod_scale(MemorySegment struct) {
        return struct.get(lod_scale$LAYOUT, lod_scale$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double lod_scale
     * }
     */
    public static void lod_scale(MemorySegment struct, double fieldValue) {
        struct.set(lod_scale$LAYOUT, lod_scale$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble lod_pitch_threshold$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lod_pitch_threshold"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double lod_pitch_threshold
     * }
     */
    public static final ValueLayout.OfDouble lod_pitch_threshold$layout() {
        return lod_pitch_threshold$LAYOUT;
    }

    private static final long lod_pitch_threshold$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lod_pitch_threshold"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double lod_pitch_threshold
     * }
     */
    public static final long lod_pitch_threshold$offset() {
        return lod_pitch_threshold$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double lod_pitch_threshold
     * }
     */
    public static double lod_pitch_threshold(MemorySegment struct) {
        return struct.get(lod_pitch_threshold$LAYOUT, lod_pitch_threshold$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double lod_pitch_threshold
     * }
     */
    public static void lod_pitch_threshold(MemorySegment struct, double fieldValue) {
        struct.set(lod_pitch_threshold$LAYOUT, lod_pitch_threshold$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble lod_zoom_shift$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lod_zoom_shift"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double lod_zoom_shift
     * }
     */
    public static final ValueLayout.OfDouble lod_zoom_shift$layout() {
        return lod_zoom_shift$LAYOUT;
    }

    private static final long lod_zoom_shift$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lod_zoom_shift"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double lod_zoom_shift
     * }
     */
    public static final long lod_zoom_shift$offset() {
        return lod_zoom_shift$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double lod_zoom_shift
     * }
     */
    public static double lod_zoom_shift(MemorySegment struct) {
        return struct.get(lod_zoom_shift$LAYOUT, lod_zoom_shift$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double lod_zoom_shift
     * }
     */
    public static void lod_zoom_shift(MemorySegment struct, double fieldValue) {
        struct.set(lod_zoom_shift$LAYOUT, lod_zoom_shift$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt lod_mode$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lod_mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t lod_mode
     * }
     */
    public static final ValueLayout.OfInt lod_mode$layout() {
        return lod_mode$LAYOUT;
    }

    private static final long lod_mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lod_mode"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t lod_mode
     * }
     */
    public static final long lod_mode$offset() {
        return lod_mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t lod_mode
     * }
     */
    public static int lod_mode(MemorySegment struct) {
        return struct.get(lod_mode$LAYOUT, lod_mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t lod_mode
     * }
     */
    public static void lod_mode(MemorySegment struct, int fieldValue) {
        struct.set(lod_mode$LAYOUT, lod_mode$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof(). With a 56-byte struct, index 2 gives offset 112.
        // The slice runs to the end of array rather than covering one element. A negative or
        // too-large index throws IndexOutOfBoundsException.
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
        // The segment gets the layout's alignment as well as its byte size.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException for a negative count, or when count times
        // struct size overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
      // This covers exactly one struct.
      return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. The result lives as
        // long as arena, and cleanup runs when that arena closes. Reading past the real native
        // allocation is not detected.
        return addr.reinterpret(layout().byteSize() * elementCount,  arena, cleanup);
    }
}
