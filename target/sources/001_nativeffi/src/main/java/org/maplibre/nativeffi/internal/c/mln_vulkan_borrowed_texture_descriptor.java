package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * Static accessors for one C struct stored in a MemorySegment. Every getter and setter takes the
 * segment that holds the struct, so the class keeps no per-struct state.
 */
public class mln_vulkan_borrowed_texture_descriptor {

    /**
     * Package-private and empty. Every member is static, so an instance would carry nothing.
     */
    mln_vulkan_borrowed_texture_descriptor() {
        // Should not be called directly
    }

    /**
     * Member order, sizes and padding must match the native struct byte for byte, because native
     * code reads the same memory. The 4 bytes after the 4-byte size put extent at offset 8. The
     * trailing 4 bytes pad the three closing ints (12 bytes) out to 16, so the total size stays a
     * multiple of the struct's alignment, which is at least 8 because of the longs. structLayout
     * throws during class initialization if a member sits off its alignment.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        mln_render_target_extent.layout().withName("extent"),
        MapLibreNativeC.C_INT.withName("physical_width"),
        MapLibreNativeC.C_INT.withName("physical_height"),
        mln_vulkan_context_descriptor.layout().withName("context"),
        MapLibreNativeC.C_LONG.withName("image"),
        MapLibreNativeC.C_LONG.withName("image_view"),
        MapLibreNativeC.C_INT.withName("format"),
        MapLibreNativeC.C_INT.withName("initial_layout"),
        MapLibreNativeC.C_INT.withName("final_layout"),
        MemoryLayout.paddingLayout(4)
    ).withName("mln_vulkan_borrowed_texture_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * Every selector and offset in this class is resolved once, by name, from LAYOUT. A string
     * that no longer matches a member name makes select or byteOffset throw, and the whole class
     * then fails to initialize.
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
        // Throws IndexOutOfBoundsException if struct is shorter than sizeOffset + 4. Throws
        // IllegalArgumentException if struct's address breaks the int's alignment.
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
        // Returns a view, not a copy. Writes through it change this struct, and it stays usable
        // only while struct's memory is alive.
        return struct.asSlice(extentOffset, extentLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_render_target_extent extent
     * }
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly extentLayout.byteSize() bytes, starting at offset 0 of fieldValue. A
        // shorter fieldValue throws IndexOutOfBoundsException, and bytes past that size are
        // ignored.
        MemorySegment.copy(fieldValue, 0L, struct, extentOffset, extentLayout.byteSize());
    }

    private static final OfInt physical_widthLayout = (OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("physical_width"));

    /**
     * Layout for field {@code physical_width}
     */
    public static final OfInt physical_width$layout() {
        return physical_widthLayout;
    }

    private static final long physical_widthOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_width"));

    /**
     * Offset for field {@code physical_width}
     */
    public static final long physical_width$offset() {
        return physical_widthOffset;
    }

    /**
     * Getter for field {@code physical_width}
     */
    public static int physical_width(MemorySegment struct) {
        return struct.get(physical_widthLayout, physical_widthOffset);
    }

    /**
     * Setter for field {@code physical_width}
     */
    public static void physical_width(MemorySegment struct, int fieldValue) {
        struct.set(physical_widthLayout, physical_widthOffset, fieldValue);
    }

    private static final OfInt physical_heightLayout = (OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("physical_height"));

    /**
     * Layout for field {@code physical_height}
     */
    public static final OfInt physical_height$layout() {
        return physical_heightLayout;
    }

    private static final long physical_heightOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_height"));

    /**
     * Offset for field {@code physical_height}
     */
    public static final long physical_height$offset() {
        return physical_heightOffset;
    }

    /**
     * Getter for field {@code physical_height}
     */
    public static int physical_height(MemorySegment struct) {
        return struct.get(physical_heightLayout, physical_heightOffset);
    }

    /**
     * Setter for field {@code physical_height}
     */
    public static void physical_height(MemorySegment struct, int fieldValue) {
        struct.set(physical_heightLayout, physical_heightOffset, fieldValue);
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
        // A view sharing memory with struct, like extent(struct), so later writes to either side
        // show up in the other.
        return struct.asSlice(contextOffset, contextLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_vulkan_context_descriptor context
     * }
     */
    public static void context(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the nested struct byte for byte. The pointers inside are copied as addresses, and
        // the objects they point to are not duplicated.
        MemorySegment.copy(fieldValue, 0L, struct, contextOffset, contextLayout.byteSize());
    }

    private static final OfLong imageLayout = (OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("image"));

    /**
     * Layout for field {@code image}
     */
    public static final OfLong image$layout() {
        return imageLayout;
    }

    private static final long imageOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image"));

    /**
     * Offset for field {@code image}
     */
    public static final long image$offset() {
        return imageOffset;
    }

    /**
     * Getter for field {@code image}
     */
    public static long image(MemorySegment struct) {
        // Read as a plain 64-bit value, not a segment, so no size or lifetime comes with it.
        return struct.get(imageLayout, imageOffset);
    }

    /**
     * Setter for field {@code image}
     */
    public static void image(MemorySegment struct, long fieldValue) {
        struct.set(imageLayout, imageOffset, fieldValue);
    }

    private static final OfLong image_viewLayout = (OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("image_view"));

    /**
     * Layout for field {@code image_view}
     */
    public static final OfLong image_view$layout() {
        return image_viewLayout;
    }

    private static final long image_viewOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image_view"));

    /**
     * Offset for field {@code image_view}
     */
    public static final long image_view$offset() {
        return image_viewOffset;
    }

    /**
     * Getter for field {@code image_view}
     */
    public static long image_view(MemorySegment struct) {
        return struct.get(image_viewLayout, image_viewOffset);
    }

    /**
     * Setter for field {@code image_view}
     */
    public static void image_view(MemorySegment struct, long fieldValue) {
        struct.set(image_viewLayout, image_viewOffset, fieldValue);
    }

    private static final OfInt formatLayout = (OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Layout for field {@code format}
     */
    public static final OfInt format$layout() {
        return formatLayout;
    }

    private static final long formatOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Offset for field {@code format}
     */
    public static final long format$offset() {
        return formatOffset;
    }

    /**
     * Getter for field {@code format}
     */
    public static int format(MemorySegment struct) {
        return struct.get(formatLayout, formatOffset);
    }

    /**
     * Setter for field {@code format}
     */
    public static void format(MemorySegment struct, int fieldValue) {
        struct.set(formatLayout, formatOffset, fieldValue);
    }

    private static final OfInt initial_layoutLayout = (OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("initial_layout"));

    /**
     * Layout for field {@code initial_layout}
     */
    public static final OfInt initial_layout$layout() {
        return initial_layoutLayout;
    }

    private static final long initial_layoutOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("initial_layout"));

    /**
     * Offset for field {@code initial_layout}
     */
    public static final long initial_layout$offset() {
        return initial_layoutOffset;
    }

    /**
     * Getter for field {@code initial_layout}
     */
    public static int initial_layout(MemorySegment struct) {
        return struct.get(initial_layoutLayout, initial_layoutOffset);
    }

    /**
     * Setter for field {@code initial_layout}
     */
    public static void initial_layout(MemorySegment struct, int fieldValue) {
        struct.set(initial_layoutLayout, initial_layoutOffset, fieldValue);
    }

    private static final OfInt final_layoutLayout = (OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("final_layout"));

    /**
     * Layout for field {@code final_layout}
     */
    public static final OfInt final_layout$layout() {
        return final_layoutLayout;
    }

    private static final long final_layoutOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("final_layout"));

    /**
     * Offset for field {@code final_layout}
     */
    public static final long final_layout$offset() {
        return final_layoutOffset;
    }

    /**
     * Getter for field {@code final_layout}
     */
    public static int final_layout(MemorySegment struct) {
        return struct.get(final_layoutLayout, final_layoutOffset);
    }

    /**
     * Setter for field {@code final_layout}
     */
    public static void final_layout(MemorySegment struct, int fieldValue) {
        struct.set(final_layoutLayout, final_layoutOffset, fieldValue);
    }

    /**
     * Slice of {@code array} starting at the element {@code index}.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is byteSize() * index, and the slice runs from that element to the end of
        // array, not just one element. For example, index 0 returns the whole array. An offset
        // past the end of array throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_borrowed_texture_descriptor)
     * }
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_borrowed_texture_descriptor)
     * }
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_borrowed_texture_descriptor) * n
     * }
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative len. It also rejects an element layout whose size is
        // not a multiple of its alignment, which is why the trailing padding in LAYOUT matters.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // The single-struct form, equal to a count of 1.
        return reinterpret(addr, 1L, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize() * count}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method. The caller must make sure addr really spans count
        // structs, because the new size is applied without looking at the memory. The segment
        // becomes inaccessible when arena closes, and cleanup runs then if it is non-null.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
