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
 * Static accessors over a native mln_resource_provider struct, which pairs a function pointer with
 * an opaque user_data pointer.
 */
public class mln_resource_provider {

    mln_resource_provider() {
        // Should not be called directly
    }

    /**
     * structLayout inserts no padding of its own. This explicit gap keeps callback at the offset
     * the C struct uses. Removing it shifts callback and user_data, and a misaligned pointer
     * member makes building the layout fail.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_POINTER.withName("callback"),
        MapLibreNativeC.C_POINTER.withName("user_data")
    ).withName("mln_resource_provider");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final ValueLayout.OfInt size_LAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final ValueLayout.OfInt size$layout() {
        return size_LAYOUT;
    }

    private static final long size_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field {@code size}
     */
    public static final long size$offset() {
        return size_OFFSET;
    }

    /**
     * Getter for field {@code size}
     */
    public static int size(MemorySegment struct) {
        return struct.get(size_LAYOUT, size_OFFSET);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size_LAYOUT, size_OFFSET, fieldValue);
    }

    /**
     * The callback value is a raw address. Call it through mln_resource_provider_callback.invoke,
     * or store a stub from its allocate method.
     */
    private static final AddressLayout callback_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field {@code callback}
     */
    public static final AddressLayout callback$layout() {
        return callback_LAYOUT;
    }

    private static final long callback_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Offset for field {@code callback}
     */
    public static final long callback$offset() {
        return callback_OFFSET;
    }

    /**
     * Getter for field {@code callback}
     */
    public static MemorySegment callback(MemorySegment struct) {
        // The returned address segment has zero length, so reading through it first needs
        // reinterpret.
        return struct.get(callback_LAYOUT, callback_OFFSET);
    }

    /**
     * Setter for field {@code callback}
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_LAYOUT, callback_OFFSET, fieldValue);
    }

    private static final AddressLayout user_data_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("user_data"));

    /**
     * Layout for field {@code user_data}
     */
    public static final AddressLayout user_data$layout() {
        return user_data_LAYOUT;
    }

    private static final long user_data_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("user_data"));

    /**
     * Offset for field {@code user_data}
     */
    public static final long user_data$offset() {
        return user_data_OFFSET;
    }

    /**
     * Getter for field {@code user_data}
     */
    public static MemorySegment user_data(MemorySegment struct) {
        // user_data is opaque here and is handed back as a zero-length address segment, the same
        // as callback.
        return struct.get(user_data_LAYOUT, user_data_OFFSET);
    }

    /**
     * Setter for field {@code user_data}
     */
    public static void user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(user_data_LAYOUT, user_data_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The returned slice runs from element index to the end of the array. Its offset is index
        // * sizeof().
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
        // The product of size and count is passed as given. elementCount must match how many
        // structs the native side actually provides at addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
