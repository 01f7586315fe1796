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
 * Borrowed WebGPU texture target and explicit pixel format.<br>
 * C type : {@code mln_webgpu_borrowed_texture_descriptor}
 */
public class mln_webgpu_borrowed_texture_descriptor {

    /**
     * No instance is ever created. Every member is static and works on a MemorySegment that holds
     * the C struct.
     */
    mln_webgpu_borrowed_texture_descriptor() {
        // Should not be called directly
    }

    /**
     * Field order and the explicit paddings must match the C declaration byte for byte, because
     * every offset below is derived from this layout. The 4 bytes after size put extent at offset
     * 8. The 4 bytes after format round the total up to a multiple of the pointer alignment, so
     * consecutive elements from allocateArray keep texture and texture_view aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(MapLibreNativeC.C_INT.withName("size"), MemoryLayout.paddingLayout(4),
                    mln_render_target_extent.layout().withName("extent"),
                    MapLibreNativeC.C_INT.withName("physical_width"),
                    MapLibreNativeC.C_INT.withName("physical_height"),
                    mln_webgpu_context_descriptor.layout().withName("context"),
                    MapLibreNativeC.C_POINTER.withName("texture"),
                    MapLibreNativeC.C_POINTER.withName("texture_view"),
                    MapLibreNativeC.C_INT.withName("format"), MemoryLayout.paddingLayout(4))
            .withName("mln_webgpu_borrowed_texture_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The layout is resolved once, at class initialization. A field name missing from $LAYOUT
     * would therefore fail loading this class instead of the first access.
     */
    private static final ValueLayout.OfInt size$LAYOUT =
            (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * <pre>{@code uint32_t size}</pre>
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * <pre>{@code uint32_t size}</pre>
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code uint32_t size}</pre>
     */
    public static int size(MemorySegment struct) {
        // The C field is unsigned but is read as a Java int, so stored values above 2147483647
        // come back negative. Widen them with Integer.toUnsignedLong.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code uint32_t size}</pre>
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final GroupLayout extent$LAYOUT =
            (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("extent"));

    /**
     * Layout for field:
     * <pre>{@code mln_render_target_extent extent}</pre>
     */
    public static final GroupLayout extent$layout() {
        return extent$LAYOUT;
    }

    private static final long extent$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("extent"));

    /**
     * Offset for field:
     * <pre>{@code mln_render_target_extent extent}</pre>
     */
    public static final long extent$offset() {
        return extent$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code mln_render_target_extent extent}</pre>
     */
    public static MemorySegment extent(MemorySegment struct) {
        // This returns a view into struct, not a copy. Writes through it change extent in place,
        // and it is only usable while struct is.
        return struct.asSlice(extent$OFFSET, extent$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>{@code mln_render_target_extent extent}</pre>
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        // This copies extent$LAYOUT.byteSize() bytes starting at offset 0 of fieldValue. A shorter
        // source makes the copy throw IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0, struct, extent$OFFSET, extent$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt physical_width$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("physical_width"));

    /**
     * Layout for field:
     * <pre>{@code uint32_t physical_width}</pre>
     */
    public static final ValueLayout.OfInt physical_width$layout() {
        return physical_width$LAYOUT;
    }

    private static final long physical_width$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_width"));

    /**
     * Offset for field:
     * <pre>{@code uint32_t physical_width}</pre>
     */
    public static final long physical_width$offset() {
        return physical_width$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code uint32_t physical_width}</pre>
     */
    public static int physical_width(MemorySegment struct) {
        // The field is unsigned in C, so a negative result stands for a width above 2147483647.
        return struct.get(physical_width$LAYOUT, physical_width$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code uint32_t physical_width}</pre>
     */
    public static void physical_width(MemorySegment struct, int fieldValue) {
        struct.set(physical_width$LAYOUT, physical_width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt physical_height$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("physical_height"));

    /**
     * Layout for field:
     * <pre>{@code uint32_t physical_height}</pre>
     */
    public static final ValueLayout.OfInt physical_height$layout() {
        return physical_height$LAYOUT;
    }

    private static final long physical_height$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_height"));

    /**
     * Offset for field:
     * <pre>{@code uint32_t physical_height}</pre>
     */
    public static final long physical_height$offset() {
        return physical_height$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code uint32_t physical_height}</pre>
     */
    public static int physical_height(MemorySegment struct) {
        // The field is unsigned in C, so a negative result stands for a height above 2147483647.
        return struct.get(physical_height$LAYOUT, physical_height$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code uint32_t physical_height}</pre>
     */
    public static void physical_height(MemorySegment struct, int fieldValue) {
        struct.set(physical_height$LAYOUT, physical_height$OFFSET, fieldValue);
    }

    private static final GroupLayout context$LAYOUT =
            (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

    /**
     * Layout for field:
     * <pre>{@code mln_webgpu_context_descriptor context}</pre>
     */
    public static final GroupLayout context$layout() {
        return context$LAYOUT;
    }

    private static final long context$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

    /**
     * Offset for field:
     * <pre>{@code mln_webgpu_context_descriptor context}</pre>
     */
    public static final long context$offset() {
        return context$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code mln_webgpu_context_descriptor context}</pre>
     */
    public static MemorySegment context(MemorySegment struct) {
        // This is a view, so the mln_webgpu_context_descriptor accessors can read and write the
        // embedded context through it directly.
        return struct.asSlice(context$OFFSET, context$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>{@code mln_webgpu_context_descriptor context}</pre>
     */
    public static void context(MemorySegment struct, MemorySegment fieldValue) {
        // The whole embedded context is overwritten, including its own size field.
        MemorySegment.copy(fieldValue, 0, struct, context$OFFSET, context$LAYOUT.byteSize());
    }

    private static final AddressLayout texture$LAYOUT =
            (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Layout for field:
     * <pre>{@code void *texture}</pre>
     */
    public static final AddressLayout texture$layout() {
        return texture$LAYOUT;
    }

    private static final long texture$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Offset for field:
     * <pre>{@code void *texture}</pre>
     */
    public static final long texture$offset() {
        return texture$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code void *texture}</pre>
     */
    public static MemorySegment texture(MemorySegment struct) {
        // The returned segment carries the address. Its size comes from the target layout of
        // texture$LAYOUT and is zero when that has none, so reinterpret it before reading the
        // pointee.
        return struct.get(texture$LAYOUT, texture$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code void *texture}</pre>
     */
    public static void texture(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored, and nothing here keeps the texture alive.
        // MemorySegment.NULL writes a null pointer, and a heap segment is rejected with
        // IllegalArgumentException.
        struct.set(texture$LAYOUT, texture$OFFSET, fieldValue);
    }

    private static final AddressLayout texture_view$LAYOUT =
            (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("texture_view"));

    /**
     * Layout for field:
     * <pre>{@code void *texture_view}</pre>
     */
    public static final AddressLayout texture_view$layout() {
        return texture_view$LAYOUT;
    }

    private static final long texture_view$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture_view"));

    /**
     * Offset for field:
     * <pre>{@code void *texture_view}</pre>
     */
    public static final long texture_view$offset() {
        return texture_view$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code void *texture_view}</pre>
     */
    public static MemorySegment texture_view(MemorySegment struct) {
        return struct.get(texture_view$LAYOUT, texture_view$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code void *texture_view}</pre>
     */
    public static void texture_view(MemorySegment struct, MemorySegment fieldValue) {
        // This follows the same rules as texture: only the address is stored, and the view must
        // outlive native use of this struct.
        struct.set(texture_view$LAYOUT, texture_view$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt format$LAYOUT =
            (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Layout for field:
     * <pre>{@code uint32_t format}</pre>
     */
    public static final ValueLayout.OfInt format$layout() {
        return format$LAYOUT;
    }

    private static final long format$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Offset for field:
     * <pre>{@code uint32_t format}</pre>
     */
    public static final long format$offset() {
        return format$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code uint32_t format}</pre>
     */
    public static int format(MemorySegment struct) {
        // The pixel format is an unsigned C value carried in a Java int.
        return struct.get(format$LAYOUT, format$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code uint32_t format}</pre>
     */
    public static void format(MemorySegment struct, int fieldValue) {
        struct.set(format$LAYOUT, format$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and runs to the end of array rather than covering one
        // element. For index 2 it starts 2 * sizeof() bytes in. A negative or too large index
        // throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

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
        // A negative elementCount, or a count whose byte size overflows a long, is rejected by
        // sequenceLayout before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted FFM method. It needs native access enabled, and the caller
        // vouches that addr really points at one such struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // The new size is elementCount * sizeof(). The segment's lifetime follows arena, and
        // cleanup runs when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
