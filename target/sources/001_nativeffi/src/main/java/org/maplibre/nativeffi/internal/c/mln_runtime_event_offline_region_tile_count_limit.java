package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * Byte offsets are region_id 0 and limit 8, for 16 bytes in all. No padding is needed because both
 * fields are 8-byte.
 */
public class mln_runtime_event_offline_region_tile_count_limit {

    mln_runtime_event_offline_region_tile_count_limit() {
        // Should not be called directly
    }

    /**
     * Field order must match the native struct. Swapping the two fields would silently read each
     * value from the other's slot.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_LONG.withName("region_id"),
        MapLibreNativeC.C_LONG.withName("limit")
    ).withName("mln_runtime_event_offline_region_tile_count_limit");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final OfLong region_id_LAYOUT = (OfLong)LAYOUT.select(groupElement("region_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t region_id
     * }
     */
    public static final OfLong region_id$layout() {
        return region_id_LAYOUT;
    }

    private static final long region_id_OFFSET = LAYOUT.byteOffset(groupElement("region_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t region_id
     * }
     */
    public static final long region_id$offset() {
        return region_id_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t region_id
     * }
     */
    public static long region_id(MemorySegment struct) {
        // Signed 64-bit in native code as well, so the value reads back unchanged.
        return struct.get(region_id_LAYOUT, region_id_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t region_id
     * }
     */
    public static void region_id(MemorySegment struct, long fieldValue) {
        struct.set(region_id_LAYOUT, region_id_OFFSET, fieldValue);
    }

    private static final OfLong limit_LAYOUT = (OfLong)LAYOUT.select(groupElement("limit"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t limit
     * }
     */
    public static final OfLong limit$layout() {
        return limit_LAYOUT;
    }

    private static final long limit_OFFSET = LAYOUT.byteOffset(groupElement("limit"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t limit
     * }
     */
    public static final long limit$offset() {
        return limit_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t limit
     * }
     */
    public static long limit(MemorySegment struct) {
        // Read as signed 64-bit with no conversion, so negative native values stay negative.
        return struct.get(limit_LAYOUT, limit_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t limit
     * }
     */
    public static void limit(MemorySegment struct, long fieldValue) {
        struct.set(limit_LAYOUT, limit_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With 16-byte elements, index 2 starts at byte 32. The slice runs to the end of the
        // array.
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
        // The result holds elementCount * 16 bytes. A negative count or an overflowing product
        // makes sequenceLayout throw.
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
        // reinterpret is a restricted method, and the size 16 * elementCount is not checked
        // against native memory. The cleanup action runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
