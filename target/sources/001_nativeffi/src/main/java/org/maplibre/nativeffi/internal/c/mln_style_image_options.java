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
 * Layout and field accessors for the native struct {@code mln_style_image_options}.
 */
public class mln_style_image_options {

    /**
     * This is never instantiated. The type only groups static layout constants and accessors that
     * operate on caller-supplied segments.
     */
    mln_style_image_options() {
        // Should not be called directly
    }

    /**
     * Field order, types and the explicit padding must match the native struct byte for byte,
     * because every offset below is derived from this layout. structLayout inserts no padding of
     * its own and rejects a member placed at an offset that breaks its alignment. The trailing
     * three bytes fill out the space after the one-byte sdf, so that sizeof and the array stride
     * match the native size.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_POINTER.withName("stretch_x"),
        MapLibreNativeC.C_LONG.withName("stretch_x_count"),
        MapLibreNativeC.C_POINTER.withName("stretch_y"),
        MapLibreNativeC.C_LONG.withName("stretch_y_count"),
        mln_image_content.layout().withName("content"),
        MapLibreNativeC.C_INT.withName("text_fit_width"),
        MapLibreNativeC.C_INT.withName("text_fit_height"),
        MapLibreNativeC.C_FLOAT.withName("pixel_ratio"),
        MapLibreNativeC.C_BOOL.withName("sdf"),
        MemoryLayout.paddingLayout(3)
    ).withName("mln_style_image_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout()  {
        return $LAYOUT;
    }

    /**
     * Static initializers run in source order, so $LAYOUT must stay above every field that selects
     * from it. A cast that no longer matches a member's layout fails while the class is loading,
     * not at the call.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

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
        // Like every accessor here, this needs struct to cover at least sizeof() bytes. A raw
        // native pointer must be reinterpreted first, or the access throws.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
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

    private static final AddressLayout stretch_x$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stretch_x"));

    /**
     * Layout for field {@code stretch_x}
     */
    public static final AddressLayout stretch_x$layout() {
        return stretch_x$LAYOUT;
    }

    private static final long stretch_x$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stretch_x"));

    /**
     * Offset for field {@code stretch_x}
     */
    public static final long stretch_x$offset() {
        return stretch_x$OFFSET;
    }

    /**
     * Getter for field {@code stretch_x}
     */
    public static MemorySegment stretch_x(MemorySegment struct) {
        // An address read through a layout with no target layout gives a zero-length segment.
        // Reinterpret it to stretch_x_count elements before reading what it points to.
        return struct.get(stretch_x$LAYOUT, stretch_x$OFFSET);
    }

    /**
     * Setter for field {@code stretch_x}
     */
    public static void stretch_x(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, and stretch_x_count is left unchanged. The pointed-to memory
        // must stay alive for as long as native code may read this struct.
        struct.set(stretch_x$LAYOUT, stretch_x$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong stretch_x_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stretch_x_count"));

    /**
     * Layout for field {@code stretch_x_count}
     */
    public static final ValueLayout.OfLong stretch_x_count$layout() {
        return stretch_x_count$LAYOUT;
    }

    private static final long stretch_x_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stretch_x_count"));

    /**
     * Offset for field {@code stretch_x_count}
     */
    public static final long stretch_x_count$offset() {
        return stretch_x_count$OFFSET;
    }

    /**
     * Getter for field {@code stretch_x_count}
     */
    public static long stretch_x_count(MemorySegment struct) {
        return struct.get(stretch_x_count$LAYOUT, stretch_x_count$OFFSET);
    }

    /**
     * Setter for field {@code stretch_x_count}
     */
    public static void stretch_x_count(MemorySegment struct, long fieldValue) {
        struct.set(stretch_x_count$LAYOUT, stretch_x_count$OFFSET, fieldValue);
    }

    private static final AddressLayout stretch_y$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stretch_y"));

    /**
     * Layout for field {@code stretch_y}
     */
    public static final AddressLayout stretch_y$layout() {
        return stretch_y$LAYOUT;
    }

    private static final long stretch_y$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stretch_y"));

    /**
     * Offset for field {@code stretch_y}
     */
    public static final long stretch_y$offset() {
        return stretch_y$OFFSET;
    }

    /**
     * Getter for field {@code stretch_y}
     */
    public static MemorySegment stretch_y(MemorySegment struct) {
        // This is a zero-length segment like stretch_x. Size it from stretch_y_count before
        // dereferencing.
        return struct.get(stretch_y$LAYOUT, stretch_y$OFFSET);
    }

    /**
     * Setter for field {@code stretch_y}
     */
    public static void stretch_y(MemorySegment struct, MemorySegment fieldValue) {
        // The count field is not updated here, so keep stretch_y_count consistent with the new
        // address.
        struct.set(stretch_y$LAYOUT, stretch_y$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong stretch_y_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stretch_y_count"));

    /**
     * Layout for field {@code stretch_y_count}
     */
    public static final ValueLayout.OfLong stretch_y_count$layout() {
        return stretch_y_count$LAYOUT;
    }

    private static final long stretch_y_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stretch_y_count"));

    /**
     * Offset for field {@code stretch_y_count}
     */
    public static final long stretch_y_count$offset() {
        return stretch_y_count$OFFSET;
    }

    /**
     * Getter for field {@code stretch_y_count}
     */
    public static long stretch_y_count(MemorySegment struct) {
        return struct.get(stretch_y_count$LAYOUT, stretch_y_count$OFFSET);
    }

    /**
     * Setter for field {@code stretch_y_count}
     */
    public static void stretch_y_count(MemorySegment struct, long fieldValue) {
        struct.set(stretch_y_count$LAYOUT, stretch_y_count$OFFSET, fieldValue);
    }

    private static final GroupLayout content$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("content"));

    /**
     * Layout for field {@code content}
     */
    public static final GroupLayout content$layout() {
        return content$LAYOUT;
    }

    private static final long content$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("content"));

    /**
     * Offset for field {@code content}
     */
    public static final long content$offset() {
        return content$OFFSET;
    }

    /**
     * Getter for field {@code content}
     */
    public static MemorySegment content(MemorySegment struct) {
        // This returns a view into struct rather than a copy. Writes through it change this
        // struct, and it is only valid while struct's memory is.
        return struct.asSlice(content$OFFSET, content$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code content}
     */
    public static void content(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly content's byte size from offset 0 of fieldValue. A shorter source segment
        // throws IndexOutOfBoundsException and leaves nothing written.
        MemorySegment.copy(fieldValue, 0L, struct, content$OFFSET, content$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt text_fit_width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("text_fit_width"));

    /**
     * Layout for field {@code text_fit_width}
     */
    public static final ValueLayout.OfInt text_fit_width$layout() {
        return text_fit_width$LAYOUT;
    }

    private static final long text_fit_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("text_fit_width"));

    /**
     * Offset for field {@code text_fit_width}
     */
    public static final long text_fit_width$offset() {
        return text_fit_width$OFFSET;
    }

    /**
     * Getter for field {@code text_fit_width}
     */
    public static int text_fit_width(MemorySegment struct) {
        return struct.get(text_fit_width$LAYOUT, text_fit_width$OFFSET);
    }

    /**
     * Setter for field {@code text_fit_width}
     */
    public static void text_fit_width(MemorySegment struct, int fieldValue) {
        struct.set(text_fit_width$LAYOUT, text_fit_width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt text_fit_height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("text_fit_height"));

    /**
     * Layout for field {@code text_fit_height}
     */
    public static final ValueLayout.OfInt text_fit_height$layout() {
        return text_fit_height$LAYOUT;
    }

    private static final long text_fit_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("text_fit_height"));

    /**
     * Offset for field {@code text_fit_height}
     */
    public static final long text_fit_height$offset() {
        return text_fit_height$OFFSET;
    }

    /**
     * Getter for field {@code text_fit_height}
     */
    public static int text_fit_height(MemorySegment struct) {
        return struct.get(text_fit_height$LAYOUT, text_fit_height$OFFSET);
    }

    /**
     * Setter for field {@code text_fit_height}
     */
    public static void text_fit_height(MemorySegment struct, int fieldValue) {
        struct.set(text_fit_height$LAYOUT, text_fit_height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat pixel_ratio$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pixel_ratio"));

    /**
     * Layout for field {@code pixel_ratio}
     */
    public static final ValueLayout.OfFloat pixel_ratio$layout() {
        return pixel_ratio$LAYOUT;
    }

    private static final long pixel_ratio$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pixel_ratio"));

    /**
     * Offset for field {@code pixel_ratio}
     */
    public static final long pixel_ratio$offset() {
        return pixel_ratio$OFFSET;
    }

    /**
     * Getter for field {@code pixel_ratio}
     */
    public static float pixel_ratio(MemorySegment struct) {
        return struct.get(pixel_ratio$LAYOUT, pixel_ratio$OFFSET);
    }

    /**
     * Setter for field {@code pixel_ratio}
     */
    public static void pixel_ratio(MemorySegment struct, float fieldValue) {
        struct.set(pixel_ratio$LAYOUT, pixel_ratio$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean sdf$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sdf"));

    /**
     * Layout for field {@code sdf}
     */
    public static final ValueLayout.OfBoolean sdf$layout() {
        return sdf$LAYOUT;
    }

    private static final long sdf$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sdf"));

    /**
     * Offset for field {@code sdf}
     */
    public static final long sdf$offset() {
        return sdf$OFFSET;
    }

    /**
     * Getter for field {@code sdf}
     */
    public static boolean sdf(MemorySegment struct) {
        return struct.get(sdf$LAYOUT, sdf$OFFSET);
    }

    /**
     * Setter for field {@code sdf}
     */
    public static void sdf(MemorySegment struct, boolean fieldValue) {
        struct.set(sdf$LAYOUT, sdf$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array rather than one element. Index 2 with a stride of S
        // bytes starts at offset 2 * S. An index past the end throws.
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
        // The result is sized and aligned by layout(), so it can be passed where the native struct
        // is expected.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout gives elementCount * sizeof() bytes. Elements sit back to back with
        // no gap, because the padding is already inside the struct layout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This sizes the segment for a single struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Reinterpret is a restricted method and does no bounds checking against the real native
        // object. An elementCount larger than what addr really holds lets later reads run past it
        // unnoticed. The arena governs how long the result is valid, and cleanup, if given, runs
        // when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
