package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors over a native struct with this layout. The class holds no state, so every
 * method takes the segment it reads or writes. Field order, types and padding must match the
 * native declaration byte for byte, because all offsets are derived from this layout alone.
 */
public class mln_geojson_source_options {

    mln_geojson_source_options() {
        // Should not be called directly
    }

    /**
     * Offsets are size 0, fields 4, min_zoom 8, max_zoom 16, tolerance 24, cluster_max_zoom 32 and
     * cluster_properties 40. The two leading ints fill exactly 8 bytes, so the first double needs
     * no padding. After cluster_properties, the four ints and three bools take 19 bytes, and the
     * final 5 padding bytes round that tail to 24. This keeps the total size a multiple of the
     * 8-byte double alignment. sequenceLayout in allocateArray rejects an element whose size is
     * not a multiple of its alignment, and C arrays of this struct step by the padded size.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("tolerance"),
        MapLibreNativeC.C_DOUBLE.withName("cluster_max_zoom"),
        mln_buffer_view.layout().withName("cluster_properties"),
        MapLibreNativeC.C_INT.withName("tile_size"),
        MapLibreNativeC.C_INT.withName("buffer"),
        MapLibreNativeC.C_INT.withName("cluster_radius"),
        MapLibreNativeC.C_INT.withName("cluster_min_points"),
        MapLibreNativeC.C_BOOL.withName("line_metrics"),
        MapLibreNativeC.C_BOOL.withName("cluster"),
        MapLibreNativeC.C_BOOL.withName("synchronous_tiling"),
        MemoryLayout.paddingLayout(5)
    ).withName("mln_geojson_source_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each field layout and offset is looked up once, when the class initializes. If a name here
     * does not match a withName above, select or byteOffset throws and the class fails to load.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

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
        // Every getter and setter throws IndexOutOfBoundsException if struct is shorter than the
        // field's offset plus its size. They also throw IllegalStateException once the arena
        // behind struct is closed.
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
        // fields is unsigned in C but read as a Java int, so values of 2^31 and above come back
        // negative; for example, 0x80000000 reads as -2147483648. Use Integer.toUnsignedLong
        // before comparing or printing it.
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static void fields(MemorySegment struct, int fieldValue) {
        // To store a value of 2^31 or more, pass its bit pattern, for example (int) 0x80000000L.
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble min_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static final ValueLayout.OfDouble min_zoom$layout() {
        return min_zoom$LAYOUT;
    }

    private static final long min_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static final long min_zoom$offset() {
        return min_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static double min_zoom(MemorySegment struct) {
        return struct.get(min_zoom$LAYOUT, min_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static void min_zoom(MemorySegment struct, double fieldValue) {
        struct.set(min_zoom$LAYOUT, min_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble max_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static final ValueLayout.OfDouble max_zoom$layout() {
        return max_zoom$LAYOUT;
    }

    private static final long max_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static final long max_zoom$offset() {
        return max_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static double max_zoom(MemorySegment struct) {
        return struct.get(max_zoom$LAYOUT, max_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static void max_zoom(MemorySegment struct, double fieldValue) {
        struct.set(max_zoom$LAYOUT, max_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble tolerance$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tolerance"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double tolerance
     * }
     */
    public static final ValueLayout.OfDouble tolerance$layout() {
        return tolerance$LAYOUT;
    }

    private static final long tolerance$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tolerance"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double tolerance
     * }
     */
    public static final long tolerance$offset() {
        return tolerance$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double tolerance
     * }
     */
    public static double tolerance(MemorySegment struct) {
        return struct.get(tolerance$LAYOUT, tolerance$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double tolerance
     * }
     */
    public static void tolerance(MemorySegment struct, double fieldValue) {
        struct.set(tolerance$LAYOUT, tolerance$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble cluster_max_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cluster_max_zoom"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double cluster_max_zoom
     * }
     */
    public static final ValueLayout.OfDouble cluster_max_zoom$layout() {
        return cluster_max_zoom$LAYOUT;
    }

    private static final long cluster_max_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cluster_max_zoom"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double cluster_max_zoom
     * }
     */
    public static final long cluster_max_zoom$offset() {
        return cluster_max_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double cluster_max_zoom
     * }
     */
    public static double cluster_max_zoom(MemorySegment struct) {
        return struct.get(cluster_max_zoom$LAYOUT, cluster_max_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double cluster_max_zoom
     * }
     */
    public static void cluster_max_zoom(MemorySegment struct, double fieldValue) {
        struct.set(cluster_max_zoom$LAYOUT, cluster_max_zoom$OFFSET, fieldValue);
    }

    /**
     * This field is a nested struct, so its layout is a GroupLayout and it is reached as a
     * sub-segment rather than as a single value.
     */
    private static final GroupLayout cluster_properties$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cluster_properties"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view cluster_properties
     * }
     */
    public static final GroupLayout cluster_properties$layout() {
        return cluster_properties$LAYOUT;
    }

    private static final long cluster_properties$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cluster_properties"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view cluster_properties
     * }
     */
    public static final long cluster_properties$offset() {
        return cluster_properties$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view cluster_properties
     * }
     */
    public static MemorySegment cluster_properties(MemorySegment struct) {
        // Returns a view into struct, not a copy. Writes through the view change this struct, and
        // the view becomes unusable when struct's arena closes.
        return struct.asSlice(cluster_properties$OFFSET, cluster_properties$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view cluster_properties
     * }
     */
    public static void cluster_properties(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly cluster_properties$layout().byteSize() bytes from the start of
        // fieldValue. A shorter fieldValue throws IndexOutOfBoundsException, and any bytes past
        // that length are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, cluster_properties$OFFSET, cluster_properties$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt tile_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t tile_size
     * }
     */
    public static final ValueLayout.OfInt tile_size$layout() {
        return tile_size$LAYOUT;
    }

    private static final long tile_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tile_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t tile_size
     * }
     */
    public static final long tile_size$offset() {
        return tile_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t tile_size
     * }
     */
    public static int tile_size(MemorySegment struct) {
        return struct.get(tile_size$LAYOUT, tile_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t tile_size
     * }
     */
    public static void tile_size(MemorySegment struct, int fieldValue) {
        struct.set(tile_size$LAYOUT, tile_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt buffer$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buffer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t buffer
     * }
     */
    public static final ValueLayout.OfInt buffer$layout() {
        return buffer$LAYOUT;
    }

    private static final long buffer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buffer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t buffer
     * }
     */
    public static final long buffer$offset() {
        return buffer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t buffer
     * }
     */
    public static int buffer(MemorySegment struct) {
        return struct.get(buffer$LAYOUT, buffer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t buffer
     * }
     */
    public static void buffer(MemorySegment struct, int fieldValue) {
        struct.set(buffer$LAYOUT, buffer$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt cluster_radius$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cluster_radius"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t cluster_radius
     * }
     */
    public static final ValueLayout.OfInt cluster_radius$layout() {
        return cluster_radius$LAYOUT;
    }

    private static final long cluster_radius$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cluster_radius"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t cluster_radius
     * }
     */
    public static final long cluster_radius$offset() {
        return cluster_radius$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t cluster_radius
     * }
     */
    public static int cluster_radius(MemorySegment struct) {
        return struct.get(cluster_radius$LAYOUT, cluster_radius$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t cluster_radius
     * }
     */
    public static void cluster_radius(MemorySegment struct, int fieldValue) {
        struct.set(cluster_radius$LAYOUT, cluster_radius$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt cluster_min_points$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cluster_min_points"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t cluster_min_points
     * }
     */
    public static final ValueLayout.OfInt cluster_min_points$layout() {
        return cluster_min_points$LAYOUT;
    }

    private static final long cluster_min_points$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cluster_min_points"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t cluster_min_points
     * }
     */
    public static final long cluster_min_points$offset() {
        return cluster_min_points$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t cluster_min_points
     * }
     */
    public static int cluster_min_points(MemorySegment struct) {
        return struct.get(cluster_min_points$LAYOUT, cluster_min_points$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t cluster_min_points
     * }
     */
    public static void cluster_min_points(MemorySegment struct, int fieldValue) {
        struct.set(cluster_min_points$LAYOUT, cluster_min_points$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean line_metrics$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("line_metrics"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool line_metrics
     * }
     */
    public static final ValueLayout.OfBoolean line_metrics$layout() {
        return line_metrics$LAYOUT;
    }

    private static final long line_metrics$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("line_metrics"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool line_metrics
     * }
     */
    public static final long line_metrics$offset() {
        return line_metrics$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool line_metrics
     * }
     */
    public static boolean line_metrics(MemorySegment struct) {
        return struct.get(line_metrics$LAYOUT, line_metrics$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool line_metrics
     * }
     */
    public static void line_metrics(MemorySegment struct, boolean fieldValue) {
        struct.set(line_metrics$LAYOUT, line_metrics$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean cluster$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cluster"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool cluster
     * }
     */
    public static final ValueLayout.OfBoolean cluster$layout() {
        return cluster$LAYOUT;
    }

    private static final long cluster$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cluster"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool cluster
     * }
     */
    public static final long cluster$offset() {
        return cluster$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool cluster
     * }
     */
    public static boolean cluster(MemorySegment struct) {
        return struct.get(cluster$LAYOUT, cluster$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool cluster
     * }
     */
    public static void cluster(MemorySegment struct, boolean fieldValue) {
        struct.set(cluster$LAYOUT, cluster$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean synchronous_tiling$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("synchronous_tiling"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool synchronous_tiling
     * }
     */
    public static final ValueLayout.OfBoolean synchronous_tiling$layout() {
        return synchronous_tiling$LAYOUT;
    }

    private static final long synchronous_tiling$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("synchronous_tiling"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool synchronous_tiling
     * }
     */
    public static final long synchronous_tiling$offset() {
        return synchronous_tiling$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool synchronous_tiling
     * }
     */
    public static boolean synchronous_tiling(MemorySegment struct) {
        return struct.get(synchronous_tiling$LAYOUT, synchronous_tiling$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool synchronous_tiling
     * }
     */
    public static void synchronous_tiling(MemorySegment struct, boolean fieldValue) {
        struct.set(synchronous_tiling$LAYOUT, synchronous_tiling$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and runs to the end of array, so it also covers every
        // later element. For example, index 2 skips 2 * sizeof() bytes. An index past the end
        // throws IndexOutOfBoundsException.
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
        // The allocator receives the layout's 8-byte alignment as well as its size. Initial
        // contents depend on the allocator; an Arena zero-fills what it allocates.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException for a negative elementCount or when
        // elementCount * sizeof() overflows a long.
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
        // reinterpret is a restricted method, so native access must be enabled for this module.
        // Nothing checks that addr really points to elementCount valid structs. The result lives
        // as long as arena, and cleanup, if not null, runs when arena closes. The multiplication
        // is unchecked, so a huge elementCount can wrap, and a negative result makes reinterpret
        // throw IllegalArgumentException.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
