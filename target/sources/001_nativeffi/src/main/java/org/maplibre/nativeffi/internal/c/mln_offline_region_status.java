package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang = c :
 * struct mln_offline_region_status {
 *     uint32_t size;
 *     uint32_t download_state;
 *     uint64_t completed_resource_count;
 *     uint64_t completed_resource_size;
 *     uint64_t completed_tile_count;
 *     uint64_t required_tile_count;
 *     uint64_t completed_tile_size;
 *     uint64_t required_resource_count;
 *     bool required_resource_count_is_precise;
 *     bool complete;
 * }
 * }
 */
public class mln_offline_region_status {

    mln_offline_region_status() {
        // Suppresses default constructor, ensuring non-instantiability.
    }

    /**
     * Mirrors the C struct byte for byte. size sits at 0 and download_state at 4, the six 64-bit
     * counters at 8 through 48, and the two one-byte flags at 56 and 57. Six padding bytes follow,
     * for 64 bytes in all. Element order and widths must match the native declaration, because
     * resizing or moving any element shifts every later offset.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("download_state"),
        MapLibreNativeC.C_LONG.withName("completed_resource_count"),
        MapLibreNativeC.C_LONG.withName("completed_resource_size"),
        MapLibreNativeC.C_LONG.withName("completed_tile_count"),
        MapLibreNativeC.C_LONG.withName("required_tile_count"),
        MapLibreNativeC.C_LONG.withName("completed_tile_size"),
        MapLibreNativeC.C_LONG.withName("required_resource_count"),
        MapLibreNativeC.C_BOOL.withName("required_resource_count_is_precise"),
        MapLibreNativeC.C_BOOL.withName("complete"),
        MemoryLayout.paddingLayout(6)
    ).withName("mln_offline_region_status");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The strings given to groupElement must match the withName labels in $LAYOUT. A mismatch
     * throws while the class initializes, which leaves every accessor unusable, not just this one.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Offsets are resolved once, at class initialization, and shared by the getter and setter;
     * this one is 0.
     */
    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        // The uint32_t value lands in a signed int, so anything from 2^31 up reads negative.
        // Integer.toUnsignedLong recovers the native value.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // Writes the bit pattern unchanged, so -1 is stored as 4294967295.
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt download_state$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("download_state"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint32_t download_state
     * }
     */
    public static final ValueLayout.OfInt download_state$layout() {
        return download_state$LAYOUT;
    }

    private static final long download_state$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("download_state"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint32_t download_state
     * }
     */
    public static final long download_state$offset() {
        return download_state$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint32_t download_state
     * }
     */
    public static int download_state(MemorySegment struct) {
        // The same unsigned rule as size applies: native values from 2^31 up appear negative here.
        return struct.get(download_state$LAYOUT, download_state$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint32_t download_state
     * }
     */
    public static void download_state(MemorySegment struct, int fieldValue) {
        struct.set(download_state$LAYOUT, download_state$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong completed_resource_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("completed_resource_count"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_count
     * }
     */
    public static final ValueLayout.OfLong completed_resource_count$layout() {
        return completed_resource_count$LAYOUT;
    }

    private static final long completed_resource_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("completed_resource_count"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_count
     * }
     */
    public static final long completed_resource_count$offset() {
        return completed_resource_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_count
     * }
     */
    public static long completed_resource_count(MemorySegment struct) {
        // A uint64_t count in a signed long reads negative from 2^63 up. Compare and print it with
        // Long.compareUnsigned and Long.toUnsignedString.
        return struct.get(completed_resource_count$LAYOUT, completed_resource_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_count
     * }
     */
    public static void completed_resource_count(MemorySegment struct, long fieldValue) {
        struct.set(completed_resource_count$LAYOUT, completed_resource_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong completed_resource_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("completed_resource_size"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_size
     * }
     */
    public static final ValueLayout.OfLong completed_resource_size$layout() {
        return completed_resource_size$LAYOUT;
    }

    private static final long completed_resource_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("completed_resource_size"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_size
     * }
     */
    public static final long completed_resource_size$offset() {
        return completed_resource_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_size
     * }
     */
    public static long completed_resource_size(MemorySegment struct) {
        return struct.get(completed_resource_size$LAYOUT, completed_resource_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint64_t completed_resource_size
     * }
     */
    public static void completed_resource_size(MemorySegment struct, long fieldValue) {
        struct.set(completed_resource_size$LAYOUT, completed_resource_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong completed_tile_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("completed_tile_count"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_count
     * }
     */
    public static final ValueLayout.OfLong completed_tile_count$layout() {
        return completed_tile_count$LAYOUT;
    }

    private static final long completed_tile_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("completed_tile_count"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_count
     * }
     */
    public static final long completed_tile_count$offset() {
        return completed_tile_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_count
     * }
     */
    public static long completed_tile_count(MemorySegment struct) {
        return struct.get(completed_tile_count$LAYOUT, completed_tile_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_count
     * }
     */
    public static void completed_tile_count(MemorySegment struct, long fieldValue) {
        struct.set(completed_tile_count$LAYOUT, completed_tile_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong required_tile_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("required_tile_count"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint64_t required_tile_count
     * }
     */
    public static final ValueLayout.OfLong required_tile_count$layout() {
        return required_tile_count$LAYOUT;
    }

    private static final long required_tile_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("required_tile_count"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint64_t required_tile_count
     * }
     */
    public static final long required_tile_count$offset() {
        return required_tile_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint64_t required_tile_count
     * }
     */
    public static long required_tile_count(MemorySegment struct) {
        return struct.get(required_tile_count$LAYOUT, required_tile_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint64_t required_tile_count
     * }
     */
    public static void required_tile_count(MemorySegment struct, long fieldValue) {
        struct.set(required_tile_count$LAYOUT, required_tile_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong completed_tile_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("completed_tile_size"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_size
     * }
     */
    public static final ValueLayout.OfLong completed_tile_size$layout() {
        return completed_tile_size$LAYOUT;
    }

    private static final long completed_tile_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("completed_tile_size"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_size
     * }
     */
    public static final long completed_tile_size$offset() {
        return completed_tile_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_size
     * }
     */
    public static long completed_tile_size(MemorySegment struct) {
        return struct.get(completed_tile_size$LAYOUT, completed_tile_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint64_t completed_tile_size
     * }
     */
    public static void completed_tile_size(MemorySegment struct, long fieldValue) {
        struct.set(completed_tile_size$LAYOUT, completed_tile_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong required_resource_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("required_resource_count"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint64_t required_resource_count
     * }
     */
    public static final ValueLayout.OfLong required_resource_count$layout() {
        return required_resource_count$LAYOUT;
    }

    private static final long required_resource_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("required_resource_count"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint64_t required_resource_count
     * }
     */
    public static final long required_resource_count$offset() {
        return required_resource_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint64_t required_resource_count
     * }
     */
    public static long required_resource_count(MemorySegment struct) {
        // This count sits last among the longs, at offset 48, directly before the two flag bytes.
        return struct.get(required_resource_count$LAYOUT, required_resource_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint64_t required_resource_count
     * }
     */
    public static void required_resource_count(MemorySegment struct, long fieldValue) {
        struct.set(required_resource_count$LAYOUT, required_resource_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean required_resource_count_is_precise$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("required_resource_count_is_precise"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * bool required_resource_count_is_precise
     * }
     */
    public static final ValueLayout.OfBoolean required_resource_count_is_precise$layout() {
        return required_resource_count_is_precise$LAYOUT;
    }

    private static final long required_resource_count_is_precise$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("required_resource_count_is_precise"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * bool required_resource_count_is_precise
     * }
     */
    public static final long required_resource_count_is_precise$offset() {
        return required_resource_count_is_precise$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * bool required_resource_count_is_precise
     * }
     */
    public static boolean required_resource_count_is_precise(MemorySegment struct) {
        // Reads the single byte at offset 56; there is no gap between it and the last counter.
        return struct.get(required_resource_count_is_precise$LAYOUT, required_resource_count_is_precise$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * bool required_resource_count_is_precise
     * }
     */
    public static void required_resource_count_is_precise(MemorySegment struct, boolean fieldValue) {
        struct.set(required_resource_count_is_precise$LAYOUT, required_resource_count_is_precise$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean complete$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("complete"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * bool complete
     * }
     */
    public static final ValueLayout.OfBoolean complete$layout() {
        return complete$LAYOUT;
    }

    private static final long complete$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("complete"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * bool complete
     * }
     */
    public static final long complete$offset() {
        return complete$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * bool complete
     * }
     */
    public static boolean complete(MemorySegment struct) {
        // complete is the byte at 57. The six bytes after it are padding and have no accessor.
        return struct.get(complete$LAYOUT, complete$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * bool complete
     * }
     */
    public static void complete(MemorySegment struct, boolean fieldValue) {
        struct.set(complete$LAYOUT, complete$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang = c :
     * struct mln_offline_region_status {
     *     uint32_t size;
     *     uint32_t download_state;
     *     uint64_t completed_resource_count;
     *     uint64_t completed_resource_size;
     *     uint64_t completed_tile_count;
     *     uint64_t required_tile_count;
     *     uint64_t completed_tile_size;
     *     uint64_t required_resource_count;
     *     bool required_resource_count_is_precise;
     *     bool complete;
     * }
     * }
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * 64 and runs to the end of array, not just one element; the
        // accessors only use its first 64 bytes. index equal to the element count gives an empty
        // slice, and a larger index throws IndexOutOfBoundsException.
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
        // No field is written here, size included; the contents are whatever the allocator
        // supplies.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code layout().byteSize() * count} using {@code allocator}
     */
    public static MemorySegment allocateArray(long count, SegmentAllocator allocator) {
        // count is in structs, not bytes, so 3 gives 192 bytes. A negative count throws
        // IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(count, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // An address from native code usually arrives as a zero-length segment, which makes every
        // getter fail its bounds check. Widening it to one struct first makes the accessors
        // usable.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize() * count}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is restricted and needs native access enabled for the calling module. The
        // new size is not checked against real memory, so a count larger than the native side owns
        // lets accessors run past it. cleanup, which may be null, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
