package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Layout and field accessors for the native struct mln_opengl_owned_texture_descriptor.
 */
public class mln_opengl_owned_texture_descriptor {
    mln_opengl_owned_texture_descriptor() {
        // Intentionally empty
    }
    /**
     * The size field, the padding and extent sit at the same offsets as in
     * mln_opengl_borrowed_texture_descriptor. Here, however, context follows extent directly,
     * while the borrowed struct puts physical_width and physical_height in between. Accessors of
     * one struct therefore cannot read the other past extent.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        mln_render_target_extent.layout().withName("extent"),
        mln_opengl_context_descriptor.layout().withName("context")
    ).withName("mln_opengl_owned_texture_descriptor");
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
        // Unsigned in C and read as int, so values of 2^31 and above come back negative.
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
        return struct.asSlice(extent$OFFSET, extent$LAYOUT.byteSize());
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_render_target_extent extent
     * }
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, extent$OFFSET, extent$LAYOUT.byteSize());
    }
    private static final GroupLayout context$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor context
     * }
     */
    public static final GroupLayout context$layout() {
        return context$LAYOUT;
    }
    private static final long context$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor context
     * }
     */
    public static final long context$offset() {
        return context$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor context
     * }
     */
    public static MemorySegment context(MemorySegment struct) {
        // A live view: changes made through it, including to the inner union, land in this struct.
        return struct.asSlice(context$OFFSET, context$LAYOUT.byteSize());
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor context
     * }
     */
    public static void context(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the whole context, including its union, from offset 0 of fieldValue. The source
        // must be at least context$LAYOUT.byteSize() bytes long.
        MemorySegment.copy(fieldValue, 0L, struct, context$OFFSET, context$LAYOUT.byteSize());
    }
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts sizeof() * index bytes in and extends to the end of array.
        return array.asSlice(layout().byteSize() * index);
    }
    public static long sizeof() { return layout().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call. The size count * sizeof() is not checked against the native
        // allocation, and cleanup runs when arena closes.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
