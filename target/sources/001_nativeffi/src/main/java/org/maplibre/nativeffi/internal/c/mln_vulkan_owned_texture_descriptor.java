package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * Static accessors for a struct made of size, extent and an embedded context. Unlike the borrowed
 * descriptor it has no image, view or layout fields.
 */
public class mln_vulkan_owned_texture_descriptor {

    /**
     * Empty and package-private. Every member is static.
     */
    mln_vulkan_owned_texture_descriptor() {
        // Should not be called directly
    }

    /**
     * The 4 padding bytes after the 4-byte size put extent at offset 8. No trailing padding is
     * declared, so the nested layouts must leave the total size a multiple of the struct's
     * alignment. Otherwise allocateArray's sequenceLayout throws.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        mln_render_target_extent.layout().withName("extent"),
        mln_vulkan_context_descriptor.layout().withName("context")
    ).withName("mln_vulkan_owned_texture_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * Resolved once by member name. A mismatch with LAYOUT fails initialization of the whole
     * class.
     */
    private static final OfInt sizeLayout = (OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final OfInt size$layout() {
        return sizeLayout;
    }

    private static final long sizeOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field {@code size}
     */
    public static final long size$offset() {
        return sizeOffset;
    }

    /**
     * Getter for field {@code size}
     */
    public static int size(MemorySegment struct) {
        return struct.get(sizeLayout, sizeOffset);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(sizeLayout, sizeOffset, fieldValue);
    }

    private static final GroupLayout extentLayout = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("extent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_render_target_extent extent
     * }
     */
    public static final GroupLayout extent$layout() {
        return extentLayout;
    }

    private static final long extentOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("extent"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_render_target_extent extent
     * }
     */
    public static final long extent$offset() {
        return extentOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct mln_render_target_extent extent
     * }
     */
    public static MemorySegment extent(MemorySegment struct) {
        // A view into struct, not a copy. Changes made through it land directly in struct.
        return struct.asSlice(extentOffset, extentLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_render_target_extent extent
     * }
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        // Copies extentLayout.byteSize() bytes from the start of fieldValue. A shorter fieldValue
        // throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, extentOffset, extentLayout.byteSize());
    }

    private static final GroupLayout contextLayout = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_vulkan_context_descriptor context
     * }
     */
    public static final GroupLayout context$layout() {
        return contextLayout;
    }

    private static final long contextOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_vulkan_context_descriptor context
     * }
     */
    public static final long context$offset() {
        return contextOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct mln_vulkan_context_descriptor context
     * }
     */
    public static MemorySegment context(MemorySegment struct) {
        // A view sharing memory with struct. Writing its pointer fields changes this descriptor in
        // place.
        return struct.asSlice(contextOffset, contextLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_vulkan_context_descriptor context
     * }
     */
    public static void context(MemorySegment struct, MemorySegment fieldValue) {
        // The pointers inside the context are copied as plain addresses, and nothing they refer to
        // is duplicated.
        MemorySegment.copy(fieldValue, 0L, struct, contextOffset, contextLayout.byteSize());
    }

    /**
     * Slice of {@code array} starting at the element {@code index}.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is byteSize() * index. The slice reaches to the end of array, not just one
        // element.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_owned_texture_descriptor)
     * }
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_owned_texture_descriptor)
     * }
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_owned_texture_descriptor) * n
     * }
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1L, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize() * count}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // A restricted method. The caller must make sure addr spans count structs, because
        // reinterpret only sets the size. arena controls when access ends and cleanup runs.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
