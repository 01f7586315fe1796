package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors over a native mln_rendering_stats struct held in a MemorySegment. No instance
 * holds any state, and every method takes the segment to read or write.
 */
public class mln_rendering_stats {

    mln_rendering_stats() {
        // Should not be called directly
    }

    /**
     * This must stay above the field constants below. Static initializers run in textual order, so
     * a field constant declared earlier would call select on a null LAYOUT and fail class
     * initialization.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_DOUBLE.withName("encoding_time"),
        MapLibreNativeC.C_DOUBLE.withName("rendering_time"),
        MapLibreNativeC.C_LONG.withName("frame_count"),
        MapLibreNativeC.C_LONG.withName("draw_call_count"),
        MapLibreNativeC.C_LONG.withName("total_draw_call_count")
    ).withName("mln_rendering_stats");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * The cast holds only while the field is built from a double layout. Changing the field's type
     * in LAYOUT makes this throw ClassCastException when the class loads.
     */
    private static final ValueLayout.OfDouble encoding_time_LAYOUT = (ValueLayout.OfDouble)LAYOUT.select(MemoryLayout.PathElement.groupElement("encoding_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double encoding_time
     * }
     */
    public static final ValueLayout.OfDouble encoding_time$layout() {
        return encoding_time_LAYOUT;
    }

    /**
     * Offsets come from the layout, not from hand counts. With 8-byte doubles, encoding_time sits
     * at 0 and rendering_time at 8, and the counts follow from 16.
     */
    private static final long encoding_time_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("encoding_time"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double encoding_time
     * }
     */
    public static final long encoding_time$offset() {
        return encoding_time_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double encoding_time
     * }
     */
    public static double encoding_time(MemorySegment struct) {
        // This throws IndexOutOfBoundsException if the segment is shorter than offset plus field
        // size. It throws IllegalStateException if the segment's arena is closed, and
        // IllegalArgumentException if the address is not aligned for the field layout.
        return struct.get(encoding_time_LAYOUT, encoding_time_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double encoding_time
     * }
     */
    public static void encoding_time(MemorySegment struct, double fieldValue) {
        // Writes go straight to native memory and are visible to any native code that holds the
        // same address.
        struct.set(encoding_time_LAYOUT, encoding_time_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble rendering_time_LAYOUT = (ValueLayout.OfDouble)LAYOUT.select(MemoryLayout.PathElement.groupElement("rendering_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double rendering_time
     * }
     */
    public static final ValueLayout.OfDouble rendering_time$layout() {
        return rendering_time_LAYOUT;
    }

    private static final long rendering_time_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rendering_time"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double rendering_time
     * }
     */
    public static final long rendering_time$offset() {
        return rendering_time_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double rendering_time
     * }
     */
    public static double rendering_time(MemorySegment struct) {
        return struct.get(rendering_time_LAYOUT, rendering_time_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double rendering_time
     * }
     */
    public static void rendering_time(MemorySegment struct, double fieldValue) {
        struct.set(rendering_time_LAYOUT, rendering_time_OFFSET, fieldValue);
    }

    /**
     * As with the double fields, this cast ties the field constant to the long kind used in
     * LAYOUT.
     */
    private static final ValueLayout.OfLong frame_count_LAYOUT = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_count"));

    /**
     * Layout for field {@code frame_count}
     */
    public static final ValueLayout.OfLong frame_count$layout() {
        return frame_count_LAYOUT;
    }

    private static final long frame_count_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_count"));

    /**
     * Offset for field {@code frame_count}
     */
    public static final long frame_count$offset() {
        return frame_count_OFFSET;
    }

    /**
     * Getter for field {@code frame_count}
     */
    public static long frame_count(MemorySegment struct) {
        return struct.get(frame_count_LAYOUT, frame_count_OFFSET);
    }

    /**
     * Setter for field {@code frame_count}
     */
    public static void frame_count(MemorySegment struct, long fieldValue) {
        struct.set(frame_count_LAYOUT, frame_count_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong draw_call_count_LAYOUT = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("draw_call_count"));

    /**
     * Layout for field {@code draw_call_count}
     */
    public static final ValueLayout.OfLong draw_call_count$layout() {
        return draw_call_count_LAYOUT;
    }

    private static final long draw_call_count_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("draw_call_count"));

    /**
     * Offset for field {@code draw_call_count}
     */
    public static final long draw_call_count$offset() {
        return draw_call_count_OFFSET;
    }

    /**
     * Getter for field {@code draw_call_count}
     */
    public static long draw_call_count(MemorySegment struct) {
        return struct.get(draw_call_count_LAYOUT, draw_call_count_OFFSET);
    }

    /**
     * Setter for field {@code draw_call_count}
     */
    public static void draw_call_count(MemorySegment struct, long fieldValue) {
        struct.set(draw_call_count_LAYOUT, draw_call_count_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong total_draw_call_count_LAYOUT = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("total_draw_call_count"));

    /**
     * Layout for field {@code total_draw_call_count}
     */
    public static final ValueLayout.OfLong total_draw_call_count$layout() {
        return total_draw_call_count_LAYOUT;
    }

    private static final long total_draw_call_count_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("total_draw_call_count"));

    /**
     * Offset for field {@code total_draw_call_count}
     */
    public static final long total_draw_call_count$offset() {
        return total_draw_call_count_OFFSET;
    }

    /**
     * Getter for field {@code total_draw_call_count}
     */
    public static long total_draw_call_count(MemorySegment struct) {
        return struct.get(total_draw_call_count_LAYOUT, total_draw_call_count_OFFSET);
    }

    /**
     * Setter for field {@code total_draw_call_count}
     */
    public static void total_draw_call_count(MemorySegment struct, long fieldValue) {
        struct.set(total_draw_call_count_LAYOUT, total_draw_call_count_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The single-argument asSlice keeps everything from the element to the end of the array,
        // not just one element. Index 2 starts at byte 2 * sizeof(). A negative index, or one past
        // the end, throws IndexOutOfBoundsException.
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
        // The segment is sized and aligned from the layout. How it is initialized and how long it
        // lives depend on the allocator passed in.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative count. A count of zero gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the usual path for a raw address from native code, which carries no usable size
        // until it is resized here.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for the caller's
        // module. The cleanup may be null, and if given it runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
