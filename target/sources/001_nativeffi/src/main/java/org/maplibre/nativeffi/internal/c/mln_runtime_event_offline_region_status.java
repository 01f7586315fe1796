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
 * Region-status event payload.
 */
public class mln_runtime_event_offline_region_status {

    /**
     * Package-private and empty, so no instances are made outside this package. All access goes
     * through the static methods.
     */
    mln_runtime_event_offline_region_status() {
        // Should not be called directly
    }

    /**
     * The nested status struct starts right after region_id at byte 8, because structLayout adds
     * no padding. Class initialization fails if the nested layout's alignment does not fit that
     * offset. The total size is 8 plus the size of the status layout.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_LONG.withName("region_id"),
        mln_offline_region_status.layout().withName("status")
    ).withName("mln_runtime_event_offline_region_status");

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

    /**
     * The field is a nested struct, so it is selected as a GroupLayout rather than a value layout.
     */
    private static final GroupLayout status_LAYOUT = (GroupLayout)LAYOUT.select(groupElement("status"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_offline_region_status status
     * }
     */
    public static final GroupLayout status$layout() {
        return status_LAYOUT;
    }

    private static final long status_OFFSET = LAYOUT.byteOffset(groupElement("status"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_offline_region_status status
     * }
     */
    public static final long status$offset() {
        return status_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_offline_region_status status
     * }
     */
    public static MemorySegment status(MemorySegment struct) {
        // Returns a view sharing memory with the struct, not a copy. Writes through it change this
        // event, and it stays usable only while the struct's segment is alive.
        return struct.asSlice(status_OFFSET, status_LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_offline_region_status status
     * }
     */
    public static void status(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the status size, starting at byte 0 of fieldValue. A smaller fieldValue
        // throws IndexOutOfBoundsException. Overlapping source and target are copied correctly.
        MemorySegment.copy(fieldValue, 0L, struct, status_OFFSET, status_LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times this struct's size and extends to the end of the array.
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
        // The size is not checked against real native memory, so elementCount must not exceed what
        // the native side provided.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
