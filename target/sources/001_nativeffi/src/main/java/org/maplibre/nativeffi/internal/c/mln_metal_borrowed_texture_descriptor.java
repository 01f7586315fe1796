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
 * {@snippet lang=c :
 * struct mln_metal_borrowed_texture_descriptor {
 *     uint32_t size;
 *     mln_render_target_extent extent;
 *     int32_t physical_width;
 *     int32_t physical_height;
 *     void *texture;
 * }
 * }
 */
public class mln_metal_borrowed_texture_descriptor {

    /**
     * No instances are made; all access is through static methods on a MemorySegment.
     */
    mln_metal_borrowed_texture_descriptor() {
        // Should not be called directly
    }

    /**
     * The padding after size moves extent to offset 8. No padding precedes texture, so the byte
     * size of mln_render_target_extent plus the two ints must leave texture on pointer alignment;
     * otherwise structLayout fails at class load.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        mln_render_target_extent.layout().withName("extent"),
        MapLibreNativeC.C_INT.withName("physical_width"),
        MapLibreNativeC.C_INT.withName("physical_height"),
        MapLibreNativeC.C_POINTER.withName("texture")
    ).withName("mln_metal_borrowed_texture_descriptor");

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
        // The C field is unsigned but read as an int, so values above 2147483647 come back
        // negative.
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
        // The slice shares memory with struct, so edits through it change this descriptor.
        return struct.asSlice(extent$OFFSET, extent$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_render_target_extent extent
     * }
     */
    public static void extent(MemorySegment struct, MemorySegment fieldValue) {
        // This copies the nested struct's byte size from the start of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, extent$OFFSET, extent$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt physical_width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("physical_width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t physical_width
     * }
     */
    public static final ValueLayout.OfInt physical_width$layout() {
        return physical_width$LAYOUT;
    }

    private static final long physical_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t physical_width
     * }
     */
    public static final long physical_width$offset() {
        return physical_width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t physical_width
     * }
     */
    public static int physical_width(MemorySegment struct) {
        return struct.get(physical_width$LAYOUT, physical_width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t physical_width
     * }
     */
    public static void physical_width(MemorySegment struct, int fieldValue) {
        struct.set(physical_width$LAYOUT, physical_width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt physical_height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("physical_height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t physical_height
     * }
     */
    public static final ValueLayout.OfInt physical_height$layout() {
        return physical_height$LAYOUT;
    }

    private static final long physical_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t physical_height
     * }
     */
    public static final long physical_height$offset() {
        return physical_height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t physical_height
     * }
     */
    public static int physical_height(MemorySegment struct) {
        return struct.get(physical_height$LAYOUT, physical_height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t physical_height
     * }
     */
    public static void physical_height(MemorySegment struct, int fieldValue) {
        struct.set(physical_height$LAYOUT, physical_height$OFFSET, fieldValue);
    }

    private static final AddressLayout texture$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *texture
     * }
     */
    public static final AddressLayout texture$layout() {
        return texture$LAYOUT;
    }

    private static final long texture$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *texture
     * }
     */
    public static final long texture$offset() {
        return texture$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *texture
     * }
     */
    public static MemorySegment texture(MemorySegment struct) {
        // This returns a segment holding the stored address, and a null C pointer reads as address
        // 0. Its size comes from the target layout of C_POINTER.
        return struct.get(texture$LAYOUT, texture$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *texture
     * }
     */
    public static void texture(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory it points to is neither copied nor kept alive, so
        // it must outlive every native use of this descriptor.
        struct.set(texture$LAYOUT, texture$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof() and extends to the end of array.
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
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
      return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call. The result is bound to arena, and cleanup runs when that
        // arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount,  arena, cleanup);
    }
}
