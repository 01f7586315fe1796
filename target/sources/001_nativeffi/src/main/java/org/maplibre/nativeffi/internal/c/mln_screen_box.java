package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct mln_screen_box {
 *     mln_screen_point min;
 *     mln_screen_point max;
 * }
 * }
 */
public class mln_screen_box {

    mln_screen_box() {
        // Should not be called directly
    }

    /**
     * Both members reuse mln_screen_point's layout, so initializing this class initializes
     * mln_screen_point first. min sits at offset 0 and max at mln_screen_point.sizeof(). With two
     * 8-byte doubles per point, max starts at byte 16 and the box is 32 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        mln_screen_point.layout().withName("min"),
        mln_screen_point.layout().withName("max")
    ).withName("mln_screen_box");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout min$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_screen_point min
     * }
     */
    public static final GroupLayout min$layout() {
        return min$LAYOUT;
    }

    private static final long min$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_screen_point min
     * }
     */
    public static final long min$offset() {
        return min$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_screen_point min
     * }
     */
    public static MemorySegment min(MemorySegment struct) {
        // Returns a view into struct, not a copy. Writes through it, for example with
        // mln_screen_point.x, change the box itself.
        return struct.asSlice(min$OFFSET, min$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_screen_point min
     * }
     */
    public static void min(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly one point's worth of bytes, starting at offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException, and any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, min$OFFSET, min$LAYOUT.byteSize());
    }

    private static final GroupLayout max$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_screen_point max
     * }
     */
    public static final GroupLayout max$layout() {
        return max$LAYOUT;
    }

    private static final long max$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_screen_point max
     * }
     */
    public static final long max$offset() {
        return max$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_screen_point max
     * }
     */
    public static MemorySegment max(MemorySegment struct) {
        // Like min, this is a live view into struct, starting one point-size into it.
        return struct.asSlice(max$OFFSET, max$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_screen_point max
     * }
     */
    public static void max(MemorySegment struct, MemorySegment fieldValue) {
        // Same rules as the min setter. Passing min(struct) copies min into max, and the two
        // regions never overlap.
        MemorySegment.copy(fieldValue, 0L, struct, max$OFFSET, max$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array, not just one box. With 32-byte boxes, index 2 starts
        // at byte 64.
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
        // Restricted method. The result lives only as long as arena, and nothing checks what addr
        // actually holds.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
