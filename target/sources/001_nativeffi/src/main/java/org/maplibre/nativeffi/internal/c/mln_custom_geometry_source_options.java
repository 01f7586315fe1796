package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors over a native struct shaped by $LAYOUT. Every method takes the segment that
 * holds the struct and reads or writes at a fixed byte offset, so that segment must span at least
 * sizeof() bytes.
 */
public class mln_custom_geometry_source_options {

    mln_custom_geometry_source_options() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding and rejects a member placed off its alignment. The member order
     * and the explicit padding must therefore mirror the native struct exactly. With 8-byte
     * pointers and 1-byte bools the offsets are: size 0, fields 4, fetch_tile 8, cancel_tile 16,
     * user_data 24, min_zoom 32, max_zoom 40, tolerance 48, tile_size 56, buffer 60, clip 64, wrap
     * 65. The six padding bytes lift 66 to 72 for release_user_data, and the struct totals 80
     * bytes. Dropping the padding makes class initialisation fail.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_POINTER.withName("fetch_tile"),
        MapLibreNativeC.C_POINTER.withName("cancel_tile"),
        MapLibreNativeC.C_POINTER.withName("user_data"),
        MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("tolerance"),
        MapLibreNativeC.C_INT.withName("tile_size"),
        MapLibreNativeC.C_INT.withName("buffer"),
        MapLibreNativeC.C_BOOL.withName("clip"),
        MapLibreNativeC.C_BOOL.withName("wrap"),
        MemoryLayout.paddingLayout(6),
        MapLibreNativeC.C_POINTER.withName("release_user_data")
    ).withName("mln_custom_geometry_source_options");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select throws if no member has this name, and the cast fails if the member is of another
     * kind. Renaming or retyping a member in $LAYOUT without updating these lines breaks class
     * initialisation.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Reads are bounds- and alignment-checked. A segment shorter than the offset plus the field
     * width, or a misaligned one, throws instead of reading. A raw native pointer has size zero,
     * so reinterpret it first.
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    public static final long fields$offset() {
        return fields$OFFSET;
    }

    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    public static void fields(MemorySegment struct, int fieldValue) {
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    private static final AddressLayout fetch_tile$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fetch_tile"));

    public static final AddressLayout fetch_tile$layout() {
        return fetch_tile$LAYOUT;
    }

    private static final long fetch_tile$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fetch_tile"));

    public static final long fetch_tile$offset() {
        return fetch_tile$OFFSET;
    }

    public static MemorySegment fetch_tile(MemorySegment struct) {
        return struct.get(fetch_tile$LAYOUT, fetch_tile$OFFSET);
    }

    /**
     * Only the address is stored. The memory or upcall stub behind fieldValue must stay alive for
     * as long as native code may read this struct. A heap segment has no native address and is
     * rejected.
     */
    public static void fetch_tile(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(fetch_tile$LAYOUT, fetch_tile$OFFSET, fieldValue);
    }

    private static final AddressLayout cancel_tile$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cancel_tile"));

    public static final AddressLayout cancel_tile$layout() {
        return cancel_tile$LAYOUT;
    }

    private static final long cancel_tile$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cancel_tile"));

    public static final long cancel_tile$offset() {
        return cancel_tile$OFFSET;
    }

    public static MemorySegment cancel_tile(MemorySegment struct) {
        return struct.get(cancel_tile$LAYOUT, cancel_tile$OFFSET);
    }

    public static void cancel_tile(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cancel_tile$LAYOUT, cancel_tile$OFFSET, fieldValue);
    }

    private static final AddressLayout user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("user_data"));

    public static final AddressLayout user_data$layout() {
        return user_data$LAYOUT;
    }

    private static final long user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("user_data"));

    public static final long user_data$offset() {
        return user_data$OFFSET;
    }

    public static MemorySegment user_data(MemorySegment struct) {
        return struct.get(user_data$LAYOUT, user_data$OFFSET);
    }

    /**
     * Only the raw address goes into the struct; the data it points to is not copied.
     */
    public static void user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(user_data$LAYOUT, user_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble min_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min_zoom"));

    public static final ValueLayout.OfDouble min_zoom$layout() {
        return min_zoom$LAYOUT;
    }

    private static final long min_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min_zoom"));

    public static final long min_zoom$offset() {
        return min_zoom$OFFSET;
    }

    public static double min_zoom(MemorySegment struct) {
        return struct.get(min_zoom$LAYOUT, min_zoom$OFFSET);
    }

    public static void min_zoom(MemorySegment struct, double fieldValue) {
        struct.set(min_zoom$LAYOUT, min_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble max_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_zoom"));

    public static final ValueLayout.OfDouble max_zoom$layout() {
        return max_zoom$LAYOUT;
    }

    private static final long max_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_zoom"));

    public static final long max_zoom$offset() {
        return max_zoom$OFFSET;
    }

    public static double max_zoom(MemorySegment struct) {
        return struct.get(max_zoom$LAYOUT, max_zoom$OFFSET);
    }

    public static void max_zoom(MemorySegment struct, double fieldValue) {
        struct.set(max_zoom$LAYOUT, max_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble tolerance$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tolerance"));

    public static final ValueLayout.OfDouble tolerance$layout() {
        return tolerance$LAYOUT;
    }

    private static final long tolerance$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tolerance"));

    public static final long tolerance$offset() {
        return tolerance$OFFSET;
    }

    public static double tolerance(MemorySegment struct) {
        return struct.get(tolerance$LAYOUT, tolerance$OFFSET);
    }

    public static void tolerance(MemorySegment struct, double fieldValue) {
        struct.set(tolerance$LAYOUT, tolerance$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt tile_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_size"));

    public static final ValueLayout.OfInt tile_size$layout() {
        return tile_size$LAYOUT;
    }

    private static final long tile_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tile_size"));

    public static final long tile_size$offset() {
        return tile_size$OFFSET;
    }

    public static int tile_size(MemorySegment struct) {
        return struct.get(tile_size$LAYOUT, tile_size$OFFSET);
    }

    public static void tile_size(MemorySegment struct, int fieldValue) {
        struct.set(tile_size$LAYOUT, tile_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt buffer$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buffer"));

    public static final ValueLayout.OfInt buffer$layout() {
        return buffer$LAYOUT;
    }

    private static final long buffer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buffer"));

    public static final long buffer$offset() {
        return buffer$OFFSET;
    }

    public static int buffer(MemorySegment struct) {
        return struct.get(buffer$LAYOUT, buffer$OFFSET);
    }

    public static void buffer(MemorySegment struct, int fieldValue) {
        struct.set(buffer$LAYOUT, buffer$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean clip$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("clip"));

    public static final ValueLayout.OfBoolean clip$layout() {
        return clip$LAYOUT;
    }

    private static final long clip$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("clip"));

    public static final long clip$offset() {
        return clip$OFFSET;
    }

    public static boolean clip(MemorySegment struct) {
        return struct.get(clip$LAYOUT, clip$OFFSET);
    }

    public static void clip(MemorySegment struct, boolean fieldValue) {
        struct.set(clip$LAYOUT, clip$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean wrap$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("wrap"));

    public static final ValueLayout.OfBoolean wrap$layout() {
        return wrap$LAYOUT;
    }

    private static final long wrap$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("wrap"));

    public static final long wrap$offset() {
        return wrap$OFFSET;
    }

    public static boolean wrap(MemorySegment struct) {
        return struct.get(wrap$LAYOUT, wrap$OFFSET);
    }

    public static void wrap(MemorySegment struct, boolean fieldValue) {
        struct.set(wrap$LAYOUT, wrap$OFFSET, fieldValue);
    }

    private static final AddressLayout release_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("release_user_data"));

    public static final AddressLayout release_user_data$layout() {
        return release_user_data$LAYOUT;
    }

    private static final long release_user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("release_user_data"));

    public static final long release_user_data$offset() {
        return release_user_data$OFFSET;
    }

    public static MemorySegment release_user_data(MemorySegment struct) {
        return struct.get(release_user_data$LAYOUT, release_user_data$OFFSET);
    }

    public static void release_user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(release_user_data$LAYOUT, release_user_data$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof() but runs to the end of array, so it covers this
        // element and every one after it. With an 80-byte struct, index 2 starts at byte 160. An
        // offset past the end of array throws.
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
        // sequenceLayout rejects a negative elementCount and a count whose total byte size
        // overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     *
     * @see MemorySegment#reinterpret(long, Arena, Consumer)
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     *
     * @see MemorySegment#reinterpret(long, Arena, Consumer)
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method. Nothing checks that the native memory at addr really spans
        // this many bytes, so the caller must know it does. cleanup, when not null, runs once
        // arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
