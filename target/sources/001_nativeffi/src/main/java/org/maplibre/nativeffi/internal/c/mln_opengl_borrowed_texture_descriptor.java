package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Layout and field accessors for the native struct mln_opengl_borrowed_texture_descriptor.
 */
public class mln_opengl_borrowed_texture_descriptor {
    /**
     * Not instantiable from outside the package; the class only carries static layout data and
     * accessors for memory held elsewhere.
     */
    mln_opengl_borrowed_texture_descriptor() {
        // Intentionally empty
    }
    /**
     * Field order and the explicit 4 bytes of padding after size must match the native struct
     * exactly, because every offset below is derived from this layout. MemoryLayout.structLayout
     * rejects a member whose alignment is not met at its offset. Dropping or resizing the padding
     * therefore makes class initialization fail rather than silently shift the later fields.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        mln_render_target_extent.layout().withName("extent"),
        MapLibreNativeC.C_INT.withName("physical_width"),
        MapLibreNativeC.C_INT.withName("physical_height"),
        mln_opengl_context_descriptor.layout().withName("context"),
        MapLibreNativeC.C_INT.withName("texture"),
        MapLibreNativeC.C_INT.withName("target")
    ).withName("mln_opengl_borrowed_texture_descriptor");
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * Each layout and offset is resolved once, by field name, during class initialization.
     * Renaming a member in $LAYOUT without updating these paths throws at that point.
     */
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
        // The native field is unsigned 32-bit but is read as a Java int, so values from 2^31 up
        // come back negative: 0xFFFFFFFF reads as -1. Widen with Integer.toUnsignedLong when the
        // full range matters.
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
        // Returns a view, not a copy. Writes through the returned slice change this struct, and
        // the slice lives only as long as the struct's memory.
        return struct.asSlice(extent$OFFSET, extent$LAYOUT.byteSize());
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_render_target_extent extent
     * }
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly extent$LAYOUT.byteSize() bytes from the start of fieldValue. A shorter
        // source throws IndexOutOfBoundsException, and bytes beyond that size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, extent$OFFSET, extent$LAYOUT.byteSize());
    }
    private static final ValueLayout.OfInt physical_width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("physical_width"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t physical_width
     * }
     */
    public static final ValueLayout.OfInt physical_width$layout() {
        return physical_width$LAYOUT;
    }
    private static final long physical_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_width"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t physical_width
     * }
     */
    public static final long physical_width$offset() {
        return physical_width$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t physical_width
     * }
     */
    public static int physical_width(MemorySegment struct) {
        return struct.get(physical_width$LAYOUT, physical_width$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t physical_width
     * }
     */
    public static void physical_width(MemorySegment struct, int fieldValue) {
        struct.set(physical_width$LAYOUT, physical_width$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt physical_height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("physical_height"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t physical_height
     * }
     */
    public static final ValueLayout.OfInt physical_height$layout() {
        return physical_height$LAYOUT;
    }
    private static final long physical_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_height"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t physical_height
     * }
     */
    public static final long physical_height$offset() {
        return physical_height$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t physical_height
     * }
     */
    public static int physical_height(MemorySegment struct) {
        return struct.get(physical_height$LAYOUT, physical_height$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t physical_height
     * }
     */
    public static void physical_height(MemorySegment struct, int fieldValue) {
        struct.set(physical_height$LAYOUT, physical_height$OFFSET, fieldValue);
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
        // Like extent(), this is a live view, so the nested union inside the context is shared as
        // well.
        return struct.asSlice(context$OFFSET, context$LAYOUT.byteSize());
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor context
     * }
     */
    public static void context(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, context$OFFSET, context$LAYOUT.byteSize());
    }
    private static final ValueLayout.OfInt texture$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t texture
     * }
     */
    public static final ValueLayout.OfInt texture$layout() {
        return texture$LAYOUT;
    }
    private static final long texture$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t texture
     * }
     */
    public static final long texture$offset() {
        return texture$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t texture
     * }
     */
    public static int texture(MemorySegment struct) {
        return struct.get(texture$LAYOUT, texture$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t texture
     * }
     */
    public static void texture(MemorySegment struct, int fieldValue) {
        // Any int is stored as its raw 32-bit pattern; for example, -1 writes 0xFFFFFFFF into the
        // unsigned field.
        struct.set(texture$LAYOUT, texture$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt target$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("target"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t target
     * }
     */
    public static final ValueLayout.OfInt target$layout() {
        return target$LAYOUT;
    }
    private static final long target$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("target"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t target
     * }
     */
    public static final long target$offset() {
        return target$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t target
     * }
     */
    public static int target(MemorySegment struct) {
        return struct.get(target$LAYOUT, target$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t target
     * }
     */
    public static void target(MemorySegment struct, int fieldValue) {
        struct.set(target$LAYOUT, target$OFFSET, fieldValue);
    }
    /**
     * The start offset is sizeof() * index, and the slice runs to the end of array rather than
     * covering one element. With index 3 it begins 3 * sizeof() bytes in. An offset past the end
     * throws IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }
    public static long sizeof() { return layout().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }
    /**
     * Elements are laid out back to back with a stride of sizeof(). A negative len, or a total
     * size that overflows long, is rejected by sequenceLayout with IllegalArgumentException.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }
    /**
     * Single-element form of the overload below.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }
    /**
     * Gives a raw address a size of count * sizeof() and ties its lifetime to arena, which runs
     * cleanup when it closes. reinterpret is a restricted method, so native access must be
     * enabled. The size is not checked against the real native allocation.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
