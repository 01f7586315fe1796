package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct mln_runtime_event_camera_transition_finished {
 *     uint64_t transition_id;
 * }
 * }
 */
public class mln_runtime_event_camera_transition_finished {

    /**
     * No instances are ever made. All accessors are static and take the struct's MemorySegment.
     */
    mln_runtime_event_camera_transition_finished() {
        // Should not be called directly
    }

    /**
     * The struct has one uint64_t at offset 0, so sizeof() is 8 and n entries take 8n bytes.
     * asSlice(array, 3) starts at byte 24.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
        .structLayout(MapLibreNativeC.C_LONG.withName("transition_id"))
        .withName("mln_runtime_event_camera_transition_finished");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final OfLong transition_id$LAYOUT = (OfLong) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("transition_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t transition_id
     * }
     */
    public static final OfLong transition_id$layout() {
        return transition_id$LAYOUT;
    }

    private static final long transition_id$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("transition_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t transition_id
     * }
     */
    public static final long transition_id$offset() {
        return transition_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t transition_id
     * }
     */
    public static long transition_id(MemorySegment struct) {
        // The id is read as a signed long, so 0xFFFFFFFFFFFFFFFF comes back as -1. Compare ids
        // with equality or Long.compareUnsigned, not with < or >.
        return struct.get(transition_id$LAYOUT, transition_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t transition_id
     * }
     */
    public static void transition_id(MemorySegment struct, long fieldValue) {
        // The long's bits are stored unchanged, so -1 writes the all-ones id.
        struct.set(transition_id$LAYOUT, transition_id$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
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
    public static MemorySegment reinterpret(
        MemorySegment addr,
        long elementCount,
        Arena arena,
        Consumer<MemorySegment> cleanup
    ) {
        // This is a restricted method, and the size is 8 * elementCount bytes, unchecked against
        // real memory. cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
