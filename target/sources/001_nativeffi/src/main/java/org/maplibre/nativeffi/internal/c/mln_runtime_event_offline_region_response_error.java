package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * Byte offsets are region_id 0 and reason 8, followed by 4 pad bytes for 16 bytes in all.
 */
public class mln_runtime_event_offline_region_response_error {

    mln_runtime_event_offline_region_response_error() {
        // Should not be called directly
    }

    /**
     * The 4 pad bytes round 12 up to 16, the multiple of 8 that region_id's alignment requires.
     * Without them, array strides and the struct size would differ from native memory.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_LONG.withName("region_id"),
        MapLibreNativeC.C_INT.withName("reason"),
        MemoryLayout.paddingLayout(4)
    ).withName("mln_runtime_event_offline_region_response_error");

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

    private static final OfInt reason_LAYOUT = (OfInt)LAYOUT.select(groupElement("reason"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t reason
     * }
     */
    public static final OfInt reason$layout() {
        return reason_LAYOUT;
    }

    private static final long reason_OFFSET = LAYOUT.byteOffset(groupElement("reason"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t reason
     * }
     */
    public static final long reason$offset() {
        return reason_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t reason
     * }
     */
    public static int reason(MemorySegment struct) {
        // The native value is unsigned 32-bit, so values above Integer.MAX_VALUE come back
        // negative. Widen with Integer.toUnsignedLong before comparing.
        return struct.get(reason_LAYOUT, reason_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t reason
     * }
     */
    public static void reason(MemorySegment struct, int fieldValue) {
        struct.set(reason_LAYOUT, reason_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With 16-byte elements, index 3 starts at byte 48. The slice extends to the end of the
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
        // The size 16 * elementCount is not checked against native memory, so the count must match
        // what the native side allocated.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
