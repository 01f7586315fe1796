package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/** Represents a latitude/longitude bounding box. */
public class mln_lat_lng_bounds {

    /**
     * All members are static helpers over a MemorySegment, so this class is never instantiated.
     */
    mln_lat_lng_bounds() {
        // Should not be called directly
    }

    /**
     * Each member embeds a whole lat/lng layout, giving southwest offset 0 and northeast offset
     * 16, 32 bytes in all. Calling mln_lat_lng.layout() here initializes that class first.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        mln_lat_lng.layout().withName("southwest"), 
        mln_lat_lng.layout().withName("northeast")
    ).withName("mln_lat_lng_bounds");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while the member is a struct layout. Changing it to a value layout would
     * throw ClassCastException during class initialization.
     */
    private static final GroupLayout southwest$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("southwest"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_lat_lng southwest
     * }
     */
    public static final GroupLayout southwest$layout() {
        return southwest$LAYOUT;
    }

    private static final long southwest$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("southwest"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_lat_lng southwest
     * }
     */
    public static final long southwest$offset() {
        return southwest$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct mln_lat_lng southwest
     * }
     */
    public static MemorySegment southwest(MemorySegment struct) {
        // The returned slice is a view that shares memory with struct. Writing through it changes
        // these bounds, and it stays usable only while struct's scope is alive.
        return struct.asSlice(southwest$OFFSET, southwest$LAYOUT.byteSize());
    }

    /**
     * Copy from src into field:
     * {@snippet lang=c :
     * struct mln_lat_lng southwest
     * }
     */
    public static void southwest(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly 16 bytes are copied from the start of fieldValue, and any extra bytes there are
        // ignored. A shorter source, or a struct smaller than offset plus 16, throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, southwest$OFFSET, southwest$LAYOUT.byteSize());
    }

    /**
     * This must stay below $LAYOUT for the same initialization-order reason as southwest.
     */
    private static final GroupLayout northeast$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("northeast"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_lat_lng northeast
     * }
     */
    public static final GroupLayout northeast$layout() {
        return northeast$LAYOUT;
    }

    private static final long northeast$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("northeast"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_lat_lng northeast
     * }
     */
    public static final long northeast$offset() {
        return northeast$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * struct mln_lat_lng northeast
     * }
     */
    public static MemorySegment northeast(MemorySegment struct) {
        return struct.asSlice(northeast$OFFSET, northeast$LAYOUT.byteSize());
    }

    /**
     * Copy from src into field:
     * {@snippet lang=c :
     * struct mln_lat_lng northeast
     * }
     */
    public static void northeast(MemorySegment struct, MemorySegment fieldValue) {
        // The copy overwrites the northeast bytes in place and keeps no reference to fieldValue
        // afterwards.
        MemorySegment.copy(fieldValue, 0L, struct, northeast$OFFSET, northeast$LAYOUT.byteSize());
    }

    /**
     * Returns a slice of the given array at the given index.
     *
     * @param array array slice
     * @param index The index of the slice within the given array
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 1 begins at byte 32, which is the next pair of corners, not the northeast half of
        // element 0.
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
     * Allocate an array of size {@code elementCount * layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount is rejected by sequenceLayout. Zero gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} function
     * @param addr The address to cast
     * @param arena The arena in which the new segment is associated
     * @param cleanup The cleanup action to perform
     * @return A new memory segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} function
     * @param addr The address to cast
     * @param elementCount The number of elements in the array
     * @param arena The arena in which the new segment is associated
     * @param cleanup The cleanup action to perform
     * @return A new memory segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method that needs native access enabled. 2 elements span 64 bytes,
        // and elementCount must match what really lies at addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
