package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * Static accessors for the nested context struct. The two texture descriptors embed this layout by
 * value.
 */
public class mln_vulkan_context_descriptor {

    /**
     * Empty and package-private. All access goes through the static members.
     */
    mln_vulkan_context_descriptor() {
        // Should not be called directly
    }

    /**
     * With 4-byte ints and 8-byte pointers the offsets are: size 0, instance 8, physical_device
     * 16, device 24, graphics_queue 32, graphics_queue_family_index 40, get_instance_proc_addr 48,
     * get_device_proc_addr 56, and the total is 64. Each 4-byte padding keeps the pointer after an
     * int on its 8-byte alignment. Dropping one would shift every later field, and structLayout
     * would throw during initialization.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_POINTER.withName("instance"),
        MapLibreNativeC.C_POINTER.withName("physical_device"),
        MapLibreNativeC.C_POINTER.withName("device"),
        MapLibreNativeC.C_POINTER.withName("graphics_queue"),
        MapLibreNativeC.C_INT.withName("graphics_queue_family_index"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_POINTER.withName("get_instance_proc_addr"),
        MapLibreNativeC.C_POINTER.withName("get_device_proc_addr")
    ).withName("mln_vulkan_context_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * Offsets and selectors are looked up by member name once at class initialization. A renamed
     * member in LAYOUT must be renamed in every string here too.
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

    /**
     * Declared as an AddressLayout, so the getter and setter below exchange MemorySegments, not
     * raw longs.
     */
    private static final AddressLayout instanceLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("instance"));

    /**
     * Layout for field {@code instance}
     */
    public static final AddressLayout instance$layout() {
        return instanceLayout;
    }

    private static final long instanceOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("instance"));

    /**
     * Offset for field {@code instance}
     */
    public static final long instance$offset() {
        return instanceOffset;
    }

    /**
     * Getter for field {@code instance}
     */
    public static MemorySegment instance(MemorySegment struct) {
        // Reads the stored address. Throws IndexOutOfBoundsException if struct is shorter than
        // instanceOffset plus the pointer size.
        return struct.get(instanceLayout, instanceOffset);
    }

    /**
     * Setter for field {@code instance}
     */
    public static void instance(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be a native segment, and a heap segment throws IllegalArgumentException.
        // Only its address is stored, so the memory it points to must outlive any native use of
        // this struct.
        struct.set(instanceLayout, instanceOffset, fieldValue);
    }

    private static final AddressLayout physical_deviceLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("physical_device"));

    /**
     * Layout for field {@code physical_device}
     */
    public static final AddressLayout physical_device$layout() {
        return physical_deviceLayout;
    }

    private static final long physical_deviceOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("physical_device"));

    /**
     * Offset for field {@code physical_device}
     */
    public static final long physical_device$offset() {
        return physical_deviceOffset;
    }

    /**
     * Getter for field {@code physical_device}
     */
    public static MemorySegment physical_device(MemorySegment struct) {
        return struct.get(physical_deviceLayout, physical_deviceOffset);
    }

    /**
     * Setter for field {@code physical_device}
     */
    public static void physical_device(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(physical_deviceLayout, physical_deviceOffset, fieldValue);
    }

    private static final AddressLayout deviceLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Layout for field {@code device}
     */
    public static final AddressLayout device$layout() {
        return deviceLayout;
    }

    private static final long deviceOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Offset for field {@code device}
     */
    public static final long device$offset() {
        return deviceOffset;
    }

    /**
     * Getter for field {@code device}
     */
    public static MemorySegment device(MemorySegment struct) {
        return struct.get(deviceLayout, deviceOffset);
    }

    /**
     * Setter for field {@code device}
     */
    public static void device(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(deviceLayout, deviceOffset, fieldValue);
    }

    private static final AddressLayout graphics_queueLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("graphics_queue"));

    /**
     * Layout for field {@code graphics_queue}
     */
    public static final AddressLayout graphics_queue$layout() {
        return graphics_queueLayout;
    }

    private static final long graphics_queueOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("graphics_queue"));

    /**
     * Offset for field {@code graphics_queue}
     */
    public static final long graphics_queue$offset() {
        return graphics_queueOffset;
    }

    /**
     * Getter for field {@code graphics_queue}
     */
    public static MemorySegment graphics_queue(MemorySegment struct) {
        return struct.get(graphics_queueLayout, graphics_queueOffset);
    }

    /**
     * Setter for field {@code graphics_queue}
     */
    public static void graphics_queue(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(graphics_queueLayout, graphics_queueOffset, fieldValue);
    }

    /**
     * The only int between the pointers. The padding after it is what puts get_instance_proc_addr
     * back on pointer alignment.
     */
    private static final OfInt graphics_queue_family_indexLayout = (OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("graphics_queue_family_index"));

    /**
     * Layout for field {@code graphics_queue_family_index}
     */
    public static final OfInt graphics_queue_family_index$layout() {
        return graphics_queue_family_indexLayout;
    }

    private static final long graphics_queue_family_indexOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("graphics_queue_family_index"));

    /**
     * Offset for field {@code graphics_queue_family_index}
     */
    public static final long graphics_queue_family_index$offset() {
        return graphics_queue_family_indexOffset;
    }

    /**
     * Getter for field {@code graphics_queue_family_index}
     */
    public static int graphics_queue_family_index(MemorySegment struct) {
        // With 8-byte pointers this reads the 4 bytes at offset 40.
        return struct.get(graphics_queue_family_indexLayout, graphics_queue_family_indexOffset);
    }

    /**
     * Setter for field {@code graphics_queue_family_index}
     */
    public static void graphics_queue_family_index(MemorySegment struct, int fieldValue) {
        struct.set(graphics_queue_family_indexLayout, graphics_queue_family_indexOffset, fieldValue);
    }

    private static final AddressLayout get_instance_proc_addrLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("get_instance_proc_addr"));

    /**
     * Layout for field {@code get_instance_proc_addr}
     */
    public static final AddressLayout get_instance_proc_addr$layout() {
        return get_instance_proc_addrLayout;
    }

    private static final long get_instance_proc_addrOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("get_instance_proc_addr"));

    /**
     * Offset for field {@code get_instance_proc_addr}
     */
    public static final long get_instance_proc_addr$offset() {
        return get_instance_proc_addrOffset;
    }

    /**
     * Getter for field {@code get_instance_proc_addr}
     */
    public static MemorySegment get_instance_proc_addr(MemorySegment struct) {
        return struct.get(get_instance_proc_addrLayout, get_instance_proc_addrOffset);
    }

    /**
     * Setter for field {@code get_instance_proc_addr}
     */
    public static void get_instance_proc_addr(MemorySegment struct, MemorySegment fieldValue) {
        // Stores just the address. The function it points to is neither checked nor kept alive by
        // this struct.
        struct.set(get_instance_proc_addrLayout, get_instance_proc_addrOffset, fieldValue);
    }

    private static final AddressLayout get_device_proc_addrLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("get_device_proc_addr"));

    /**
     * Layout for field {@code get_device_proc_addr}
     */
    public static final AddressLayout get_device_proc_addr$layout() {
        return get_device_proc_addrLayout;
    }

    private static final long get_device_proc_addrOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("get_device_proc_addr"));

    /**
     * Offset for field {@code get_device_proc_addr}
     */
    public static final long get_device_proc_addr$offset() {
        return get_device_proc_addrOffset;
    }

    /**
     * Getter for field {@code get_device_proc_addr}
     */
    public static MemorySegment get_device_proc_addr(MemorySegment struct) {
        return struct.get(get_device_proc_addrLayout, get_device_proc_addrOffset);
    }

    /**
     * Setter for field {@code get_device_proc_addr}
     */
    public static void get_device_proc_addr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(get_device_proc_addrLayout, get_device_proc_addrOffset, fieldValue);
    }

    /**
     * Slice of {@code array} starting at the element {@code index}.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and extends to the end of array. An index whose offset
        // lies past the end throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_context_descriptor)
     * }
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_context_descriptor)
     * }
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * {@snippet lang=c :
     * sizeof(struct mln_vulkan_context_descriptor) * n
     * }
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // sequenceLayout throws on a negative len or on a total byte size that overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Same as the counted form with a count of 1.
        return reinterpret(addr, 1L, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize() * count}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // A restricted method. The size is set to byteSize() * count without checking the native
        // memory, so addr must really cover that many structs. Closing arena ends access and runs
        // cleanup if it is given.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
