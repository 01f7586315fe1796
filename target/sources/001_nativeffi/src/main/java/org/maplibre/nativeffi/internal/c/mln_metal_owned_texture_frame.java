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
 * Metal texture frame descriptor.<br>
 * C type: {@code mln_metal_owned_texture_frame}
 */
public class mln_metal_owned_texture_frame {

    /**
     * Only the static members are used. Every accessor works on a caller-supplied MemorySegment.
     */
    mln_metal_owned_texture_frame() {
        // Should not be called directly
    }

    /**
     * Offsets follow from this order, assuming 8-byte pointers: size 0, padding 4, generation 8,
     * width 16, height 20, scale_factor 24, frame_id 32, texture 40, device 48, pixel_format 56.
     * The total is 64 bytes. The padding keeps generation on the 8-byte boundary a uint64_t needs.
     * structLayout neither adds it nor accepts a misaligned member. Reordering or resizing any
     * member shifts every later offset, so the list must match the C struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_LONG.withName("generation"),
        MapLibreNativeC.C_INT.withName("width"),
        MapLibreNativeC.C_INT.withName("height"),
        MapLibreNativeC.C_DOUBLE.withName("scale_factor"),
        MapLibreNativeC.C_LONG.withName("frame_id"),
        MapLibreNativeC.C_POINTER.withName("texture"),
        MapLibreNativeC.C_POINTER.withName("device"),
        MapLibreNativeC.C_LONG.withName("pixel_format")
    ).withName("mln_metal_owned_texture_frame");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * This must follow $LAYOUT. Static initializers run in textual order, and selecting from a
     * null layout fails class initialization.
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

    private static final ValueLayout.OfLong generation$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("generation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t generation
     * }
     */
    public static final ValueLayout.OfLong generation$layout() {
        return generation$LAYOUT;
    }

    private static final long generation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("generation"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t generation
     * }
     */
    public static final long generation$offset() {
        return generation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t generation
     * }
     */
    public static long generation(MemorySegment struct) {
        // The value is uint64_t in C, but Java long is signed. Values from 2^63 up read as
        // negative, so Long.toUnsignedString or Long.compareUnsigned are needed to print or order
        // them. The same holds for frame_id and pixel_format.
        return struct.get(generation$LAYOUT, generation$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t generation
     * }
     */
    public static void generation(MemorySegment struct, long fieldValue) {
        // The long is stored bit for bit, so -1 arrives in C as 18446744073709551615.
        struct.set(generation$LAYOUT, generation$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static int width(MemorySegment struct) {
        // The value is uint32_t in C, so a width of 2^31 or more reads negative.
        // Integer.toUnsignedLong restores it. The same applies to height.
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble scale_factor$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scale_factor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static final ValueLayout.OfDouble scale_factor$layout() {
        return scale_factor$LAYOUT;
    }

    private static final long scale_factor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scale_factor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static final long scale_factor$offset() {
        return scale_factor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static double scale_factor(MemorySegment struct) {
        // The segment must reach byte 31 and be 8-byte aligned for this read, or it throws.
        return struct.get(scale_factor$LAYOUT, scale_factor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double scale_factor
     * }
     */
    public static void scale_factor(MemorySegment struct, double fieldValue) {
        struct.set(scale_factor$LAYOUT, scale_factor$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong frame_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t frame_id
     * }
     */
    public static final ValueLayout.OfLong frame_id$layout() {
        return frame_id$LAYOUT;
    }

    private static final long frame_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t frame_id
     * }
     */
    public static final long frame_id$offset() {
        return frame_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t frame_id
     * }
     */
    public static long frame_id(MemorySegment struct) {
        return struct.get(frame_id$LAYOUT, frame_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t frame_id
     * }
     */
    public static void frame_id(MemorySegment struct, long fieldValue) {
        struct.set(frame_id$LAYOUT, frame_id$OFFSET, fieldValue);
    }

    private static final AddressLayout texture$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const void *texture
     * }
     */
    public static final AddressLayout texture$layout() {
        return texture$LAYOUT;
    }

    private static final long texture$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const void *texture
     * }
     */
    public static final long texture$offset() {
        return texture$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const void *texture
     * }
     */
    public static MemorySegment texture(MemorySegment struct) {
        // Only the stored address is read. NULL comes back as a segment at address 0. Nothing here
        // owns, retains or releases the texture.
        return struct.get(texture$LAYOUT, texture$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const void *texture
     * }
     */
    public static void texture(MemorySegment struct, MemorySegment fieldValue) {
        // This writes the address alone. The referenced object is not copied, and keeping it alive
        // is up to the caller. The same applies to device.
        struct.set(texture$LAYOUT, texture$OFFSET, fieldValue);
    }

    private static final AddressLayout device$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const void *device
     * }
     */
    public static final AddressLayout device$layout() {
        return device$LAYOUT;
    }

    private static final long device$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const void *device
     * }
     */
    public static final long device$offset() {
        return device$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const void *device
     * }
     */
    public static MemorySegment device(MemorySegment struct) {
        return struct.get(device$LAYOUT, device$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const void *device
     * }
     */
    public static void device(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(device$LAYOUT, device$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong pixel_format$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pixel_format"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t pixel_format
     * }
     */
    public static final ValueLayout.OfLong pixel_format$layout() {
        return pixel_format$LAYOUT;
    }

    private static final long pixel_format$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pixel_format"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t pixel_format
     * }
     */
    public static final long pixel_format$offset() {
        return pixel_format$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t pixel_format
     * }
     */
    public static long pixel_format(MemorySegment struct) {
        return struct.get(pixel_format$LAYOUT, pixel_format$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t pixel_format
     * }
     */
    public static void pixel_format(MemorySegment struct, long fieldValue) {
        struct.set(pixel_format$LAYOUT, pixel_format$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With the 64-byte layout, index 3 starts at byte 192, and the slice runs to the end of
        // array. Index 0 returns array unchanged in extent. An index beyond the element count
        // throws.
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
        // No field value is written here. size, generation and the rest keep whatever the
        // allocator provides.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // With 64-byte elements, a count of 10 requests 640 bytes. A negative count, or one whose
        // byte total exceeds Long.MAX_VALUE, is refused by sequenceLayout before allocation.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     * <p>
     * This method is restricted.
     * Restricted method are unsafe, and, if used incorrectly, their use might crash
     * the JVM or, worse, silently result in memory corruption. Thus, clients should refrain from depending on
     * restricted methods, and use safe and supported functionalities, where possible.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Delegates with one element, so the result is sizeof() bytes long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     * <p>
     * This method is restricted.
     * Restricted method are unsafe, and, if used incorrectly, their use might crash
     * the JVM or, worse, silently result in memory corruption. Thus, clients should refrain from depending on
     * restricted methods, and use safe and supported functionalities, where possible.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The JVM takes this size and the arena's lifetime on trust. Reading past the real native
        // allocation is not detected. The product wraps when it exceeds Long.MAX_VALUE, and a
        // negative result is rejected. This is a restricted method, so the calling module needs
        // native access enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
