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
 * Borrowed WebGPU handles shared by owned and borrowed WebGPU textures.<br>
 * C type : {@code mln_webgpu_context_descriptor}
 */
public class mln_webgpu_context_descriptor {

    /**
     * No instance is ever created. All members are static accessors over a MemorySegment.
     */
    mln_webgpu_context_descriptor() {
        // Should not be called directly
    }

    /**
     * With 8-byte pointers, size sits at 0, then 4 padding bytes, then instance at 8, device at 16
     * and queue at 24, 32 bytes in total. Both texture descriptors embed this layout, so changing
     * it shifts every field after their context.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            MapLibreNativeC.C_INT.withName("size"), MemoryLayout.paddingLayout(4),
            MapLibreNativeC.C_POINTER.withName("instance"),
            MapLibreNativeC.C_POINTER.withName("device"),
            MapLibreNativeC.C_POINTER.withName("queue")).withName("mln_webgpu_context_descriptor");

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

    private static final AddressLayout instance$LAYOUT =
            (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("instance"));

    /**
     * Layout for field:
     * <pre>{@code void *instance}</pre>
     */
    public static final AddressLayout instance$layout() {
        return instance$LAYOUT;
    }

    private static final long instance$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("instance"));

    /**
     * Offset for field:
     * <pre>{@code void *instance}</pre>
     */
    public static final long instance$offset() {
        return instance$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code void *instance}</pre>
     */
    public static MemorySegment instance(MemorySegment struct) {
        // The returned segment holds the handle address. Its size is zero unless instance$LAYOUT
        // has a target layout.
        return struct.get(instance$LAYOUT, instance$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code void *instance}</pre>
     */
    public static void instance(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, and nothing here keeps the handle alive. MemorySegment.NULL
        // writes a null pointer.
        struct.set(instance$LAYOUT, instance$OFFSET, fieldValue);
    }

    private static final AddressLayout device$LAYOUT =
            (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Layout for field:
     * <pre>{@code void *device}</pre>
     */
    public static final AddressLayout device$layout() {
        return device$LAYOUT;
    }

    private static final long device$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Offset for field:
     * <pre>{@code void *device}</pre>
     */
    public static final long device$offset() {
        return device$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code void *device}</pre>
     */
    public static MemorySegment device(MemorySegment struct) {
        return struct.get(device$LAYOUT, device$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code void *device}</pre>
     */
    public static void device(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, and nothing here keeps the device alive.
        struct.set(device$LAYOUT, device$OFFSET, fieldValue);
    }

    private static final AddressLayout queue$LAYOUT =
            (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("queue"));

    /**
     * Layout for field:
     * <pre>{@code void *queue}</pre>
     */
    public static final AddressLayout queue$layout() {
        return queue$LAYOUT;
    }

    private static final long queue$OFFSET =
            $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("queue"));

    /**
     * Offset for field:
     * <pre>{@code void *queue}</pre>
     */
    public static final long queue$offset() {
        return queue$OFFSET;
    }

    /**
     * Getter for field:
     * <pre>{@code void *queue}</pre>
     */
    public static MemorySegment queue(MemorySegment struct) {
        return struct.get(queue$LAYOUT, queue$OFFSET);
    }

    /**
     * Setter for field:
     * <pre>{@code void *queue}</pre>
     */
    public static void queue(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, and nothing here keeps the queue alive.
        struct.set(queue$LAYOUT, queue$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice begins at element index and extends to the end of array. For index 1 with
        // 8-byte pointers it starts at byte 32.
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
        // A negative elementCount, or one whose total byte size overflows, is rejected before
        // allocation.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // This is a restricted FFM call. The caller vouches that addr holds a struct of this
        // shape.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // The size becomes elementCount * sizeof(), and the segment lives as long as arena.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
