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
 * Layout and accessors for the native struct {@code mln_runtime_options}.
 */
public class mln_runtime_options {

    /**
     * All members are static and act on a MemorySegment passed in, so an instance would carry no
     * state. The constructor is package-private for that reason.
     */
    mln_runtime_options() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding and rejects a member placed at an offset below its alignment,
     * so field order and sizes must match the native struct exactly. If C_INT is 4 bytes, size and
     * flags end at byte 8, which lets an 8-byte-aligned asset_path follow directly. Adding or
     * removing one int would need explicit padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("flags"),
        MapLibreNativeC.C_POINTER.withName("asset_path"),
        MapLibreNativeC.C_POINTER.withName("cache_path"),
        MapLibreNativeC.C_LONG.withName("event_mask")
    ).withName("mln_runtime_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static initializers run in textual order, so $LAYOUT must stay above this line. The cast
     * must match the layout type of "size" in $LAYOUT. If the two disagree, class initialization
     * fails with ClassCastException.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field {@code size}
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field {@code size}
     */
    public static int size(MemorySegment struct) {
        // Throws IndexOutOfBoundsException if struct is shorter than this offset plus the field
        // size. It also fails on an address not aligned to the field layout.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Layout for field {@code flags}
     */
    public static final ValueLayout.OfInt flags$layout() {
        return flags$LAYOUT;
    }

    private static final long flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Offset for field {@code flags}
     */
    public static final long flags$offset() {
        return flags$OFFSET;
    }

    /**
     * Getter for field {@code flags}
     */
    public static int flags(MemorySegment struct) {
        return struct.get(flags$LAYOUT, flags$OFFSET);
    }

    /**
     * Setter for field {@code flags}
     */
    public static void flags(MemorySegment struct, int fieldValue) {
        struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
    }

    private static final AddressLayout asset_path$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("asset_path"));

    /**
     * Layout for field {@code asset_path}
     */
    public static final AddressLayout asset_path$layout() {
        return asset_path$LAYOUT;
    }

    private static final long asset_path$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("asset_path"));

    /**
     * Offset for field {@code asset_path}
     */
    public static final long asset_path$offset() {
        return asset_path$OFFSET;
    }

    /**
     * Getter for field {@code asset_path}
     */
    public static MemorySegment asset_path(MemorySegment struct) {
        // The size and scope of the returned segment come from C_POINTER's layout, not from the
        // data it points at. Reinterpret it before reading past that size.
        return struct.get(asset_path$LAYOUT, asset_path$OFFSET);
    }

    /**
     * Setter for field {@code asset_path}
     */
    public static void asset_path(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored. The memory behind it must stay alive for as
        // long as native code may read it. A heap segment cannot be stored, and MemorySegment.NULL
        // writes a null pointer.
        struct.set(asset_path$LAYOUT, asset_path$OFFSET, fieldValue);
    }

    private static final AddressLayout cache_path$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cache_path"));

    /**
     * Layout for field {@code cache_path}
     */
    public static final AddressLayout cache_path$layout() {
        return cache_path$LAYOUT;
    }

    private static final long cache_path$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cache_path"));

    /**
     * Offset for field {@code cache_path}
     */
    public static final long cache_path$offset() {
        return cache_path$OFFSET;
    }

    /**
     * Getter for field {@code cache_path}
     */
    public static MemorySegment cache_path(MemorySegment struct) {
        return struct.get(cache_path$LAYOUT, cache_path$OFFSET);
    }

    /**
     * Setter for field {@code cache_path}
     */
    public static void cache_path(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cache_path$LAYOUT, cache_path$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong event_mask$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event_mask"));

    /**
     * Layout for field {@code event_mask}
     */
    public static final ValueLayout.OfLong event_mask$layout() {
        return event_mask$LAYOUT;
    }

    private static final long event_mask$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event_mask"));

    /**
     * Offset for field {@code event_mask}
     */
    public static final long event_mask$offset() {
        return event_mask$OFFSET;
    }

    /**
     * Getter for field {@code event_mask}
     */
    public static long event_mask(MemorySegment struct) {
        return struct.get(event_mask$LAYOUT, event_mask$OFFSET);
    }

    /**
     * Setter for field {@code event_mask}
     */
    public static void event_mask(MemorySegment struct, long fieldValue) {
        struct.set(event_mask$LAYOUT, event_mask$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // asSlice with only an offset keeps everything up to the end of array, so the result
        // covers element index and every later element. An index equal to the element count gives
        // an empty segment. A negative or larger index throws IndexOutOfBoundsException.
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
        // A SegmentAllocator need not zero its memory, so any field not set explicitly may hold
        // leftover bytes.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // An elementCount of zero gives an empty segment. A negative count, or one whose total
        // byte size overflows long, throws IllegalArgumentException.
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
        // reinterpret is a restricted method and needs native access enabled. The result is valid
        // only while arena is alive, and cleanup, if not null, runs when arena closes. Nothing
        // checks that addr really holds elementCount structs.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
