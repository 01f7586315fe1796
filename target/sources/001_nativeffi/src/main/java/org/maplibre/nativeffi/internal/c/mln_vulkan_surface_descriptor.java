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
 * typedef struct mln_vulkan_surface_descriptor {
 *     uint32_t size;
 *     mln_render_target_extent extent;
 *     mln_vulkan_context_descriptor context;
 *     uint64_t surface;
 * } mln_vulkan_surface_descriptor
 * }
 */
public class mln_vulkan_surface_descriptor {

    mln_vulkan_surface_descriptor() {
        // Should not be called directly
    }

    /**
     * The 4 padding bytes after size start extent at offset 8. Building this layout also
     * initializes mln_render_target_extent and mln_vulkan_context_descriptor. Any change to their
     * sizes shifts context and surface, and structLayout fails at class initialization if surface
     * then lands off an 8-byte boundary.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        mln_render_target_extent.layout().withName("extent"),
        mln_vulkan_context_descriptor.layout().withName("context"),
        MapLibreNativeC.C_LONG.withName("surface")
    ).withName("mln_vulkan_surface_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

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
        // size is unsigned in C, so values above 2147483647 read back negative.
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

    private static final GroupLayout extent$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("extent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_render_target_extent extent
     * }
     */
    public static final GroupLayout extent$layout() {
        return extent$LAYOUT;
    }

    private static final long extent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("extent"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_render_target_extent extent
     * }
     */
    public static final long extent$offset() {
        return extent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_render_target_extent extent
     * }
     */
    public static MemorySegment extent(MemorySegment struct) {
        // Returns a view over the parent's own bytes, not a copy. Writes through it change this
        // struct, and it becomes unusable once the parent's arena closes.
        return struct.asSlice(extent$OFFSET, extent$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_render_target_extent extent
     * }
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the nested struct's byte count from the start of fieldValue. A shorter
        // source throws IndexOutOfBoundsException before any byte is written.
        MemorySegment.copy(fieldValue, 0L, struct, extent$OFFSET, extent$LAYOUT.byteSize());
    }

    private static final GroupLayout context$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_vulkan_context_descriptor context
     * }
     */
    public static final GroupLayout context$layout() {
        return context$LAYOUT;
    }

    private static final long context$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_vulkan_context_descriptor context
     * }
     */
    public static final long context$offset() {
        return context$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_vulkan_context_descriptor context
     * }
     */
    public static MemorySegment context(MemorySegment struct) {
        // Like extent, this is a live view into the parent, so holding it does not snapshot the
        // context.
        return struct.asSlice(context$OFFSET, context$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_vulkan_context_descriptor context
     * }
     */
    public static void context(MemorySegment struct, MemorySegment fieldValue) {
        // Overwrites the whole nested block, padding included, with fieldValue's bytes; fieldValue
        // may be larger, and only its leading bytes are used.
        MemorySegment.copy(fieldValue, 0L, struct, context$OFFSET, context$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong surface$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("surface"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t surface
     * }
     */
    public static final ValueLayout.OfLong surface$layout() {
        return surface$LAYOUT;
    }

    private static final long surface$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("surface"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t surface
     * }
     */
    public static final long surface$offset() {
        return surface$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t surface
     * }
     */
    public static long surface(MemorySegment struct) {
        // Values at or above 2^63 read back negative; treat the result as an unsigned 64-bit
        // number.
        return struct.get(surface$LAYOUT, surface$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t surface
     * }
     */
    public static void surface(MemorySegment struct, long fieldValue) {
        struct.set(surface$LAYOUT, surface$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * typedef struct mln_vulkan_surface_descriptor {
     *     uint32_t size;
     *     mln_render_target_extent extent;
     *     mln_vulkan_context_descriptor context;
     *     uint64_t surface;
     * } mln_vulkan_surface_descriptor
     * }
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 1 starts one whole descriptor in, and the slice runs on to the end of array.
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
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterpret {@code addr} using target arena {@code arena} and cleanup action {@code cleanup}.
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterpret {@code addr} using target arena {@code arena} and cleanup action {@code cleanup}.
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
