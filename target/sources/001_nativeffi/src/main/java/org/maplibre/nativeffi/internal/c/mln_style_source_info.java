package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors over a MemorySegment laid out like the C struct mln_style_source_info. The
 * class holds no state and is not instantiated outside this package.
 */
public class mln_style_source_info {

    mln_style_source_info() {}

    /**
     * Members must stay in the same order and with the same padding as the C struct, because every
     * offset below is derived from this layout. structLayout adds no padding itself and rejects a
     * member that is not on its own alignment, so the explicit gaps are required. With 8-byte
     * longs and one-byte booleans: the three ints fill bytes 0 to 11, and 4 bytes of padding put
     * id_size at 16. The two booleans sit at 24 and 25, and 6 bytes of padding put
     * attribution_size at 32. min_zoom is at 56, max_zoom at 64 and scheme at 72, and 4 bytes of
     * padding put bounds at 80. The last 4 bytes round the three trailing ints up to 16 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
        .structLayout(
            MapLibreNativeC.C_INT.withName("size"),
            MapLibreNativeC.C_INT.withName("type"),
            MapLibreNativeC.C_INT.withName("fields"),
            MemoryLayout.paddingLayout(4L),
            MapLibreNativeC.C_LONG.withName("id_size"),
            MapLibreNativeC.C_BOOL.withName("is_volatile"),
            MapLibreNativeC.C_BOOL.withName("has_attribution"),
            MemoryLayout.paddingLayout(6L),
            MapLibreNativeC.C_LONG.withName("attribution_size"),
            MapLibreNativeC.C_LONG.withName("url_size"),
            MapLibreNativeC.C_LONG.withName("tile_count"),
            MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
            MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
            MapLibreNativeC.C_INT.withName("scheme"),
            MemoryLayout.paddingLayout(4L),
            mln_lat_lng_bounds.layout().withName("bounds"),
            MapLibreNativeC.C_INT.withName("tile_size"),
            MapLibreNativeC.C_INT.withName("vector_encoding"),
            MapLibreNativeC.C_INT.withName("raster_encoding"),
            MemoryLayout.paddingLayout(4L)
    ).withName("mln_style_source_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast is checked when the class is initialised. Changing a member's layout type in
     * $LAYOUT without changing the matching cast makes class initialisation fail with
     * ClassCastException.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Offsets are resolved once, when the class is initialised, so the getters and setters do no
     * path lookups.
     */
    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field {@code size}
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field {@code size}
     */
    public static int size(MemorySegment struct) {
        // All getters and setters need a segment that covers the field's offset plus its size and
        // whose scope is still alive. A short segment throws IndexOutOfBoundsException, and a
        // closed scope throws IllegalStateException. The address at the offset must also meet the
        // field's alignment.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // Writes only this field's 4 bytes. Neighbouring members and padding bytes are not
        // touched.
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field {@code type}
     */
    public static final ValueLayout.OfInt type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field {@code type}
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field {@code type}
     */
    public static int type(MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field {@code type}
     */
    public static void type(MemorySegment struct, int fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Layout for field {@code fields}
     */
    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Offset for field {@code fields}
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field {@code fields}
     */
    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field {@code fields}
     */
    public static void fields(MemorySegment struct, int fieldValue) {
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    /**
     * Long fields take the width of MapLibreNativeC.C_LONG. The padding in $LAYOUT assumes that
     * width is 8 bytes.
     */
    private static final ValueLayout.OfLong id_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id_size"));

    /**
     * Layout for field {@code id_size}
     */
    public static final ValueLayout.OfLong id_size$layout() {
        return id_size$LAYOUT;
    }

    private static final long id_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id_size"));

    /**
     * Offset for field {@code id_size}
     */
    public static final long id_size$offset() {
        return id_size$OFFSET;
    }

    /**
     * Getter for field {@code id_size}
     */
    public static long id_size(MemorySegment struct) {
        return struct.get(id_size$LAYOUT, id_size$OFFSET);
    }

    /**
     * Setter for field {@code id_size}
     */
    public static void id_size(MemorySegment struct, long fieldValue) {
        struct.set(id_size$LAYOUT, id_size$OFFSET, fieldValue);
    }

    /**
     * Read and written as a one-byte boolean. Any non-zero byte written from the C side reads back
     * as true.
     */
    private static final ValueLayout.OfBoolean is_volatile$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_volatile"));

    /**
     * Layout for field {@code is_volatile}
     */
    public static final ValueLayout.OfBoolean is_volatile$layout() {
        return is_volatile$LAYOUT;
    }

    private static final long is_volatile$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_volatile"));

    /**
     * Offset for field {@code is_volatile}
     */
    public static final long is_volatile$offset() {
        return is_volatile$OFFSET;
    }

    /**
     * Getter for field {@code is_volatile}
     */
    public static boolean is_volatile(MemorySegment struct) {
        return struct.get(is_volatile$LAYOUT, is_volatile$OFFSET);
    }

    /**
     * Setter for field {@code is_volatile}
     */
    public static void is_volatile(MemorySegment struct, boolean fieldValue) {
        struct.set(is_volatile$LAYOUT, is_volatile$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean has_attribution$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("has_attribution"));

    /**
     * Layout for field {@code has_attribution}
     */
    public static final ValueLayout.OfBoolean has_attribution$layout() {
        return has_attribution$LAYOUT;
    }

    private static final long has_attribution$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_attribution"));

    /**
     * Offset for field {@code has_attribution}
     */
    public static final long has_attribution$offset() {
        return has_attribution$OFFSET;
    }

    /**
     * Getter for field {@code has_attribution}
     */
    public static boolean has_attribution(MemorySegment struct) {
        return struct.get(has_attribution$LAYOUT, has_attribution$OFFSET);
    }

    /**
     * Setter for field {@code has_attribution}
     */
    public static void has_attribution(MemorySegment struct, boolean fieldValue) {
        struct.set(has_attribution$LAYOUT, has_attribution$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong attribution_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("attribution_size"));

    /**
     * Layout for field {@code attribution_size}
     */
    public static final ValueLayout.OfLong attribution_size$layout() {
        return attribution_size$LAYOUT;
    }

    private static final long attribution_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("attribution_size"));

    /**
     * Offset for field {@code attribution_size}
     */
    public static final long attribution_size$offset() {
        return attribution_size$OFFSET;
    }

    /**
     * Getter for field {@code attribution_size}
     */
    public static long attribution_size(MemorySegment struct) {
        return struct.get(attribution_size$LAYOUT, attribution_size$OFFSET);
    }

    /**
     * Setter for field {@code attribution_size}
     */
    public static void attribution_size(MemorySegment struct, long fieldValue) {
        struct.set(attribution_size$LAYOUT, attribution_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong url_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("url_size"));

    /**
     * Layout for field {@code url_size}
     */
    public static final ValueLayout.OfLong url_size$layout() {
        return url_size$LAYOUT;
    }

    private static final long url_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("url_size"));

    /**
     * Offset for field {@code url_size}
     */
    public static final long url_size$offset() {
        return url_size$OFFSET;
    }

    /**
     * Getter for field {@code url_size}
     */
    public static long url_size(MemorySegment struct) {
        return struct.get(url_size$LAYOUT, url_size$OFFSET);
    }

    /**
     * Setter for field {@code url_size}
     */
    public static void url_size(MemorySegment struct, long fieldValue) {
        struct.set(url_size$LAYOUT, url_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong tile_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_count"));

    /**
     * Layout for field {@code tile_count}
     */
    public static final ValueLayout.OfLong tile_count$layout() {
        return tile_count$LAYOUT;
    }

    private static final long tile_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tile_count"));

    /**
     * Offset for field {@code tile_count}
     */
    public static final long tile_count$offset() {
        return tile_count$OFFSET;
    }

    /**
     * Getter for field {@code tile_count}
     */
    public static long tile_count(MemorySegment struct) {
        return struct.get(tile_count$LAYOUT, tile_count$OFFSET);
    }

    /**
     * Setter for field {@code tile_count}
     */
    public static void tile_count(MemorySegment struct, long fieldValue) {
        struct.set(tile_count$LAYOUT, tile_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble min_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Layout for field {@code min_zoom}
     */
    public static final ValueLayout.OfDouble min_zoom$layout() {
        return min_zoom$LAYOUT;
    }

    private static final long min_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Offset for field {@code min_zoom}
     */
    public static final long min_zoom$offset() {
        return min_zoom$OFFSET;
    }

    /**
     * Getter for field {@code min_zoom}
     */
    public static double min_zoom(MemorySegment struct) {
        return struct.get(min_zoom$LAYOUT, min_zoom$OFFSET);
    }

    /**
     * Setter for field {@code min_zoom}
     */
    public static void min_zoom(MemorySegment struct, double fieldValue) {
        struct.set(min_zoom$LAYOUT, min_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble max_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Layout for field {@code max_zoom}
     */
    public static final ValueLayout.OfDouble max_zoom$layout() {
        return max_zoom$LAYOUT;
    }

    private static final long max_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Offset for field {@code max_zoom}
     */
    public static final long max_zoom$offset() {
        return max_zoom$OFFSET;
    }

    /**
     * Getter for field {@code max_zoom}
     */
    public static double max_zoom(MemorySegment struct) {
        return struct.get(max_zoom$LAYOUT, max_zoom$OFFSET);
    }

    /**
     * Setter for field {@code max_zoom}
     */
    public static void max_zoom(MemorySegment struct, double fieldValue) {
        struct.set(max_zoom$LAYOUT, max_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt scheme$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scheme"));

    /**
     * Layout for field {@code scheme}
     */
    public static final ValueLayout.OfInt scheme$layout() {
        return scheme$LAYOUT;
    }

    private static final long scheme$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scheme"));

    /**
     * Offset for field {@code scheme}
     */
    public static final long scheme$offset() {
        return scheme$OFFSET;
    }

    /**
     * Getter for field {@code scheme}
     */
    public static int scheme(MemorySegment struct) {
        return struct.get(scheme$LAYOUT, scheme$OFFSET);
    }

    /**
     * Setter for field {@code scheme}
     */
    public static void scheme(MemorySegment struct, int fieldValue) {
        struct.set(scheme$LAYOUT, scheme$OFFSET, fieldValue);
    }

    private static final GroupLayout bounds$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Layout for field {@code bounds}
     */
    public static final GroupLayout bounds$layout() {
        return bounds$LAYOUT;
    }

    private static final long bounds$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Offset for field {@code bounds}
     */
    public static final long bounds$offset() {
        return bounds$OFFSET;
    }

    /**
     * Getter for field {@code bounds}
     */
    public static MemorySegment bounds(MemorySegment struct) {
        // Returns a view, not a copy. Writes to the returned segment change this struct, and the
        // view is usable only while the enclosing segment's scope is alive.
        return struct.asSlice(bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code bounds}
     */
    public static void bounds(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly bounds$LAYOUT.byteSize() bytes from offset 0 of fieldValue, so fieldValue
        // must be at least that long. Otherwise the copy throws IndexOutOfBoundsException and the
        // struct is left unchanged.
        MemorySegment.copy(fieldValue, 0L, struct, bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt tile_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_size"));

    /**
     * Layout for field {@code tile_size}
     */
    public static final ValueLayout.OfInt tile_size$layout() {
        return tile_size$LAYOUT;
    }

    private static final long tile_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tile_size"));

    /**
     * Offset for field {@code tile_size}
     */
    public static final long tile_size$offset() {
        return tile_size$OFFSET;
    }

    /**
     * Getter for field {@code tile_size}
     */
    public static int tile_size(MemorySegment struct) {
        return struct.get(tile_size$LAYOUT, tile_size$OFFSET);
    }

    /**
     * Setter for field {@code tile_size}
     */
    public static void tile_size(MemorySegment struct, int fieldValue) {
        struct.set(tile_size$LAYOUT, tile_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt vector_encoding$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vector_encoding"));

    /**
     * Layout for field {@code vector_encoding}
     */
    public static final ValueLayout.OfInt vector_encoding$layout() {
        return vector_encoding$LAYOUT;
    }

    private static final long vector_encoding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vector_encoding"));

    /**
     * Offset for field {@code vector_encoding}
     */
    public static final long vector_encoding$offset() {
        return vector_encoding$OFFSET;
    }

    /**
     * Getter for field {@code vector_encoding}
     */
    public static int vector_encoding(MemorySegment struct) {
        return struct.get(vector_encoding$LAYOUT, vector_encoding$OFFSET);
    }

    /**
     * Setter for field {@code vector_encoding}
     */
    public static void vector_encoding(MemorySegment struct, int fieldValue) {
        struct.set(vector_encoding$LAYOUT, vector_encoding$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt raster_encoding$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("raster_encoding"));

    /**
     * Layout for field {@code raster_encoding}
     */
    public static final ValueLayout.OfInt raster_encoding$layout() {
        return raster_encoding$LAYOUT;
    }

    private static final long raster_encoding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("raster_encoding"));

    /**
     * Offset for field {@code raster_encoding}
     */
    public static final long raster_encoding$offset() {
        return raster_encoding$OFFSET;
    }

    /**
     * Getter for field {@code raster_encoding}
     */
    public static int raster_encoding(MemorySegment struct) {
        return struct.get(raster_encoding$LAYOUT, raster_encoding$OFFSET);
    }

    /**
     * Setter for field {@code raster_encoding}
     */
    public static void raster_encoding(MemorySegment struct, int fieldValue) {
        struct.set(raster_encoding$LAYOUT, raster_encoding$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof() and runs to the end of array, so it is one element
        // long only for the last index. For example, index 2 starts at 2 * sizeof(). A negative
        // index, or one past the end, throws IndexOutOfBoundsException.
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
        // The allocator is given the whole layout, so the segment gets the struct's alignment as
        // well as its size.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException for a negative count or when count times
        // struct size overflows a long. A count of 0 yields a zero-length segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Same as the four-argument form with an element count of 1.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is byteSize() * elementCount with no overflow check, so elementCount must be
        // non-negative and small enough for the product to fit in a long. The returned segment
        // lives as long as arena, and cleanup, if not null, runs when arena is closed. This is a
        // restricted method and needs native access to be enabled for the calling module.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
