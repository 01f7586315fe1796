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
 * typedef struct mln_vulkan_owned_texture_frame {
 *     uint32_t size;
 *     uint64_t generation;
 *     uint32_t width;
 *     uint32_t height;
 *     double scale_factor;
 *     uint64_t frame_id;
 *     uint64_t image;
 *     uint64_t image_view;
 *     void *device;
 *     uint32_t format;
 *     uint32_t layout;
 * } mln_vulkan_owned_texture_frame
 * }
 */
public class mln_vulkan_owned_texture_frame {

    /**
     * The class only groups static accessors over a MemorySegment, so it is never instantiated.
     */
    mln_vulkan_owned_texture_frame() {
        // Should not be called directly
    }

    /**
     * The explicit 4 bytes after size put generation at offset 8. structLayout rejects a member
     * whose offset breaks its alignment, so dropping them makes class initialization fail. With an
     * 8-byte pointer the offsets run 0, 8, 16, 20, 24, 32, 40, 48, 56, 64 and 68, for a total of
     * 72 bytes with no tail padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_LONG.withName("generation"),
        MapLibreNativeC.C_INT.withName("width"),
        MapLibreNativeC.C_INT.withName("height"),
        MapLibreNativeC.C_DOUBLE.withName("scale_factor"),
        MapLibreNativeC.C_LONG.withName("frame_id"),
        MapLibreNativeC.C_LONG.withName("image"),
        MapLibreNativeC.C_LONG.withName("image_view"),
        MapLibreNativeC.C_POINTER.withName("device"),
        MapLibreNativeC.C_INT.withName("format"),
        MapLibreNativeC.C_INT.withName("layout")
    ).withName("mln_vulkan_owned_texture_frame");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Every field layout and offset below is read from $LAYOUT during static initialization. That
     * runs in source order, so $LAYOUT must stay declared above them.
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
        // The C field is unsigned but read as a Java int, so values above 2147483647 come back
        // negative; Integer.toUnsignedLong recovers them. The same holds for width, height, format
        // and layout.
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
        // uint64_t is held in a signed long, so values at or above 2^63 appear negative; compare
        // and print them with the Long unsigned helpers. The struct segment must be 8-byte aligned
        // for this and the other 64-bit fields, because native access at a misaligned address
        // throws.
        return struct.get(generation$LAYOUT, generation$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t generation
     * }
     */
    public static void generation(MemorySegment struct, long fieldValue) {
        // A negative long writes the same 64 bits as the matching unsigned value, so no range
        // check is needed here.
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

    private static final ValueLayout.OfLong image$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t image
     * }
     */
    public static final ValueLayout.OfLong image$layout() {
        return image$LAYOUT;
    }

    private static final long image$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t image
     * }
     */
    public static final long image$offset() {
        return image$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t image
     * }
     */
    public static long image(MemorySegment struct) {
        return struct.get(image$LAYOUT, image$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t image
     * }
     */
    public static void image(MemorySegment struct, long fieldValue) {
        struct.set(image$LAYOUT, image$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong image_view$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_view"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t image_view
     * }
     */
    public static final ValueLayout.OfLong image_view$layout() {
        return image_view$LAYOUT;
    }

    private static final long image_view$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image_view"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t image_view
     * }
     */
    public static final long image_view$offset() {
        return image_view$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t image_view
     * }
     */
    public static long image_view(MemorySegment struct) {
        return struct.get(image_view$LAYOUT, image_view$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t image_view
     * }
     */
    public static void image_view(MemorySegment struct, long fieldValue) {
        struct.set(image_view$LAYOUT, image_view$OFFSET, fieldValue);
    }

    private static final AddressLayout device$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *device
     * }
     */
    public static final AddressLayout device$layout() {
        return device$LAYOUT;
    }

    private static final long device$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *device
     * }
     */
    public static final long device$offset() {
        return device$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *device
     * }
     */
    public static MemorySegment device(MemorySegment struct) {
        // Returns the stored address as a segment. A zero address comes back equal to
        // MemorySegment.NULL, so test for that before using the result.
        return struct.get(device$LAYOUT, device$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *device
     * }
     */
    public static void device(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only fieldValue's address; the memory it points to is not copied, so that memory
        // must outlive every native use of this struct.
        struct.set(device$LAYOUT, device$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt format$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t format
     * }
     */
    public static final ValueLayout.OfInt format$layout() {
        return format$LAYOUT;
    }

    private static final long format$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t format
     * }
     */
    public static final long format$offset() {
        return format$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t format
     * }
     */
    public static int format(MemorySegment struct) {
        return struct.get(format$LAYOUT, format$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t format
     * }
     */
    public static void format(MemorySegment struct, int fieldValue) {
        struct.set(format$LAYOUT, format$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt layout$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("layout"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t layout
     * }
     */
    public static final ValueLayout.OfInt layout$layout() {
        return layout$LAYOUT;
    }

    private static final long layout$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("layout"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t layout
     * }
     */
    public static final long layout$offset() {
        return layout$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t layout
     * }
     */
    public static int layout(MemorySegment struct) {
        return struct.get(layout$LAYOUT, layout$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t layout
     * }
     */
    public static void layout(MemorySegment struct, int fieldValue) {
        struct.set(layout$LAYOUT, layout$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * typedef struct mln_vulkan_owned_texture_frame {
     *     uint32_t size;
     *     uint64_t generation;
     *     uint32_t width;
     *     uint32_t height;
     *     double scale_factor;
     *     uint64_t frame_id;
     *     uint64_t image;
     *     uint64_t image_view;
     *     void *device;
     *     uint32_t format;
     *     uint32_t layout;
     * } mln_vulkan_owned_texture_frame
     * }
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Skips index whole structs; with a 72-byte struct, index 3 gives offset 216. The slice
        // runs to the end of array rather than covering one element, and an index beyond the
        // element count throws IndexOutOfBoundsException.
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
        // The allocator receives the struct's alignment as well as its size, which keeps the
        // 64-bit field accesses aligned.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException for a negative elementCount or when the
        // total byte size overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterpret {@code addr} using target arena {@code arena} and cleanup action {@code cleanup}.
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // The usual input is a zero-length address returned by native code; this gives it the size
        // of one struct so the accessors stay in bounds.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterpret {@code addr} using target arena {@code arena} and cleanup action {@code cleanup}.
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled for the calling
        // module. The result lives as long as arena, and cleanup runs when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
