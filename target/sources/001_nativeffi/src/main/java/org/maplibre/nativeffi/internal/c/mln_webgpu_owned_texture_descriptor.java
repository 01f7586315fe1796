package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Renderer-owned WebGPU texture target plus borrowed setup resources.<br>
 * C type : {@code mln_webgpu_owned_texture_descriptor}
 */
public class mln_webgpu_owned_texture_descriptor {

    /**
     * No instance is ever created. All members are static accessors over a MemorySegment.
     */
    mln_webgpu_owned_texture_descriptor() {
        // Should not be called directly
    }

    /**
     * This starts like the borrowed descriptor, with size at 0 and extent at 8, but has no
     * physical size, texture handles or format. It needs no trailing padding, because the embedded
     * context ends on a pointer and keeps the total a multiple of pointer alignment.
     */
    private static final GroupLayout $LAYOUT =
            MemoryLayout
                    .structLayout(MapLibreNativeC.C_INT.withName("size"),
                            MemoryLayout.paddingLayout(4),
                            mln_render_target_extent.layout().withName("extent"),
                            mln_webgpu_context_descriptor.layout().withName("context"))
                    .withName("mln_webgpu_owned_texture_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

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
        // The field is unsigned in C, so stored values above 2147483647 read back negative.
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
        // This returns a view into struct, so writes through it change extent in place.
        return struct.asSlice(extent$OFFSET, extent$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>{@code mln_render_target_extent extent}</pre>
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least extent$LAYOUT.byteSize() bytes from offset 0, or the copy
        // throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0, struct, extent$OFFSET, extent$LAYOUT.byteSize());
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
        // This is a view, so the mln_webgpu_context_descriptor accessors work on it directly.
        return struct.asSlice(context$OFFSET, context$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>{@code mln_webgpu_context_descriptor context}</pre>
     */
    public static void context(MemorySegment struct, MemorySegment fieldValue) {
        // This overwrites the whole embedded context, including its size field.
        MemorySegment.copy(fieldValue, 0, struct, context$OFFSET, context$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and runs to the end of array.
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
        // A negative or overflowing element count is rejected before allocation.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena,
            Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // This is a restricted FFM call. The new size is elementCount * sizeof(), and the segment
        // lives as long as arena.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
