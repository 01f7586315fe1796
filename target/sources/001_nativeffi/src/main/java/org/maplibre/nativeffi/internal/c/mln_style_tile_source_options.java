package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors that read and write a native mln_style_tile_source_options struct held in a
 * MemorySegment. The class keeps no state of its own, so every call goes straight to the segment
 * passed in.
 */
public class mln_style_tile_source_options {

    /**
     * Package-private so the class is never instantiated outside this package; all access goes
     * through the static methods.
     */
    mln_style_tile_source_options() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding of its own and rejects any member placed at an offset that
     * breaks its alignment. That is why the two padding members are written out and must stay in
     * step with the C declaration. Offsets run size 0, fields 4, min_zoom 8, max_zoom 16,
     * attribution 24; everything after that depends on the byte sizes of the nested layouts. The
     * trailing padding keeps the total size a multiple of the alignment, which sequenceLayout in
     * allocateArray requires.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
        mln_buffer_view.layout().withName("attribution"),
        MapLibreNativeC.C_INT.withName("scheme"),
        MemoryLayout.paddingLayout(4),
        mln_lat_lng_bounds.layout().withName("bounds"),
        MapLibreNativeC.C_INT.withName("tile_size"),
        MapLibreNativeC.C_INT.withName("vector_encoding"),
        MapLibreNativeC.C_INT.withName("raster_encoding"),
        MemoryLayout.paddingLayout(4)
    ).withName("mln_style_tile_source_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each member is looked up by name and cast once, when the class is initialized. If a member
     * is renamed or its type changes without matching edits here, class initialization fails and
     * none of these accessors can be used.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Computed from the layout rather than written as a constant, so it follows any change to the
     * members before it.
     */
    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static int size(MemorySegment struct) {
        // The segment must cover this offset plus 4 bytes and still be alive; otherwise the read
        // throws instead of touching memory.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // A read-only segment makes this throw UnsupportedOperationException.
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int fields
     * }
     */
    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int fields
     * }
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int fields
     * }
     */
    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int fields
     * }
     */
    public static void fields(MemorySegment struct, int fieldValue) {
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

    /**
     * attribution is a nested struct, so its getter and setter work on whole byte ranges instead
     * of a single value.
     */
    private static final GroupLayout attribution$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("attribution"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view attribution
     * }
     */
    public static final GroupLayout attribution$layout() {
        return attribution$LAYOUT;
    }

    private static final long attribution$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("attribution"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view attribution
     * }
     */
    public static final long attribution$offset() {
        return attribution$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view attribution
     * }
     */
    public static MemorySegment attribution(MemorySegment struct) {
        // The returned slice aliases the parent memory. Writes through it change this struct, and
        // it is usable only while the parent segment's arena is open.
        return struct.asSlice(attribution$OFFSET, attribution$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view attribution
     * }
     */
    public static void attribution(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the nested struct's byte size from the start of fieldValue. A shorter
        // source throws IndexOutOfBoundsException, and any extra source bytes are ignored.
        // Overlapping source and target are copied as if through a temporary buffer.
        MemorySegment.copy(fieldValue, 0L, struct, attribution$OFFSET, attribution$LAYOUT.byteSize());
    }

    /**
     * The 4 padding bytes after this int are never written by any accessor here.
     */
    private static final ValueLayout.OfInt scheme$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scheme"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int scheme
     * }
     */
    public static final ValueLayout.OfInt scheme$layout() {
        return scheme$LAYOUT;
    }

    private static final long scheme$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scheme"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int scheme
     * }
     */
    public static final long scheme$offset() {
        return scheme$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int scheme
     * }
     */
    public static int scheme(MemorySegment struct) {
        return struct.get(scheme$LAYOUT, scheme$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int scheme
     * }
     */
    public static void scheme(MemorySegment struct, int fieldValue) {
        struct.set(scheme$LAYOUT, scheme$OFFSET, fieldValue);
    }

    private static final GroupLayout bounds$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static final GroupLayout bounds$layout() {
        return bounds$LAYOUT;
    }

    private static final long bounds$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static final long bounds$offset() {
        return bounds$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static MemorySegment bounds(MemorySegment struct) {
        // Aliases the parent memory like attribution(MemorySegment); a write through the slice is
        // a write to this struct.
        return struct.asSlice(bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static void bounds(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least the nested struct's byte size, or the copy throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt tile_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int tile_size
     * }
     */
    public static final ValueLayout.OfInt tile_size$layout() {
        return tile_size$LAYOUT;
    }

    private static final long tile_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tile_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int tile_size
     * }
     */
    public static final long tile_size$offset() {
        return tile_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int tile_size
     * }
     */
    public static int tile_size(MemorySegment struct) {
        return struct.get(tile_size$LAYOUT, tile_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int tile_size
     * }
     */
    public static void tile_size(MemorySegment struct, int fieldValue) {
        struct.set(tile_size$LAYOUT, tile_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt vector_encoding$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vector_encoding"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int vector_encoding
     * }
     */
    public static final ValueLayout.OfInt vector_encoding$layout() {
        return vector_encoding$LAYOUT;
    }

    private static final long vector_encoding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vector_encoding"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int vector_encoding
     * }
     */
    public static final long vector_encoding$offset() {
        return vector_encoding$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int vector_encoding
     * }
     */
    public static int vector_encoding(MemorySegment struct) {
        return struct.get(vector_encoding$LAYOUT, vector_encoding$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int vector_encoding
     * }
     */
    public static void vector_encoding(MemorySegment struct, int fieldValue) {
        struct.set(vector_encoding$LAYOUT, vector_encoding$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt raster_encoding$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("raster_encoding"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int raster_encoding
     * }
     */
    public static final ValueLayout.OfInt raster_encoding$layout() {
        return raster_encoding$LAYOUT;
    }

    private static final long raster_encoding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("raster_encoding"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int raster_encoding
     * }
     */
    public static final long raster_encoding$offset() {
        return raster_encoding$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int raster_encoding
     * }
     */
    public static int raster_encoding(MemorySegment struct) {
        return struct.get(raster_encoding$LAYOUT, raster_encoding$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int raster_encoding
     * }
     */
    public static void raster_encoding(MemorySegment struct, int fieldValue) {
        struct.set(raster_encoding$LAYOUT, raster_encoding$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and runs to the end of array, not just one element. A
        // negative index or an offset past the end throws IndexOutOfBoundsException.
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
        // The segment is allocated with the layout's alignment, so every member access above is
        // aligned.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount makes sequenceLayout throw IllegalArgumentException; zero gives
        // an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Single-struct form of the method below.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Segment.reinterpret is a restricted method and trusts that addr really points at
        // elementCount structs. It is typically applied to a native address whose segment has no
        // usable size yet. cleanup may be null; when it is not, it runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
