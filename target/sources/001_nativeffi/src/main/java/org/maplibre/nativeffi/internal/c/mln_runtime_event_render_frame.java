package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Binding for a C struct with mode at byte 0, the two flags at bytes 4 and 5, and stats at byte 8.
 */
public class mln_runtime_event_render_frame {

    mln_runtime_event_render_frame() {
        // Should not be called directly
    }
    /**
     * The padding is written out because structLayout inserts none of its own: a 4-byte int plus
     * two 1-byte bools end at byte 6, and 2 padding bytes bring stats to byte 8. Without the
     * padding, stats would land at 6 and disagree with stats$OFFSET.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("mode"),
        MapLibreNativeC.C_BOOL.withName("needs_repaint"),
        MapLibreNativeC.C_BOOL.withName("placement_changed"),
        MemoryLayout.paddingLayout(2),
        mln_rendering_stats.layout().withName("stats")
    ).withName("mln_runtime_event_render_frame");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final ValueLayout.OfInt mode$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int mode
     * }
     */
    public static final ValueLayout.OfInt mode$layout() {
        return mode$LAYOUT;
    }

    private static final long mode$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int mode
     * }
     */
    public static final long mode$offset() {
        return mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int mode
     * }
     */
    public static int mode(MemorySegment struct) {
        return struct.get(mode$LAYOUT, mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int mode
     * }
     */
    public static void mode(MemorySegment struct, int fieldValue) {
        struct.set(mode$LAYOUT, mode$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean needs_repaint$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("needs_repaint"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool needs_repaint
     * }
     */
    public static final ValueLayout.OfBoolean needs_repaint$layout() {
        return needs_repaint$LAYOUT;
    }

    private static final long needs_repaint$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool needs_repaint
     * }
     */
    public static final long needs_repaint$offset() {
        return needs_repaint$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool needs_repaint
     * }
     */
    public static boolean needs_repaint(MemorySegment struct) {
        // Reads the single byte at offset 4 as a Java boolean.
        return struct.get(needs_repaint$LAYOUT, needs_repaint$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool needs_repaint
     * }
     */
    public static void needs_repaint(MemorySegment struct, boolean fieldValue) {
        // Writes only the byte at offset 4, leaving placement_changed and the padding untouched.
        struct.set(needs_repaint$LAYOUT, needs_repaint$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean placement_changed$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("placement_changed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool placement_changed
     * }
     */
    public static final ValueLayout.OfBoolean placement_changed$layout() {
        return placement_changed$LAYOUT;
    }

    private static final long placement_changed$OFFSET = 5;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool placement_changed
     * }
     */
    public static final long placement_changed$offset() {
        return placement_changed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool placement_changed
     * }
     */
    public static boolean placement_changed(MemorySegment struct) {
        return struct.get(placement_changed$LAYOUT, placement_changed$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool placement_changed
     * }
     */
    public static void placement_changed(MemorySegment struct, boolean fieldValue) {
        struct.set(placement_changed$LAYOUT, placement_changed$OFFSET, fieldValue);
    }

    private static final GroupLayout stats$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stats"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_rendering_stats stats
     * }
     */
    public static final GroupLayout stats$layout() {
        return stats$LAYOUT;
    }

    /**
     * These literal offsets must match $LAYOUT. Reordering or resizing fields above stats means
     * updating every $OFFSET constant by hand.
     */
    private static final long stats$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_rendering_stats stats
     * }
     */
    public static final long stats$offset() {
        return stats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_rendering_stats stats
     * }
     */
    public static MemorySegment stats(MemorySegment struct) {
        // A view into struct, not a copy. Changes made through it alter this struct's stats bytes.
        return struct.asSlice(stats$OFFSET, stats$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_rendering_stats stats
     * }
     */
    public static void stats(MemorySegment struct, MemorySegment fieldValue) {
        // Copies stats$LAYOUT.byteSize() bytes from the start of fieldValue, which must be at
        // least that long or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, stats$OFFSET, stats$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Slices from index * sizeof() to the end of array. Element i starts at byte i * sizeof().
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
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
