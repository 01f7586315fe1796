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
 * Layout and accessors for the native struct {@code mln_screen_line_string}.
 */
public class mln_screen_line_string {

    mln_screen_line_string() {
        // Should not be called directly
    }

    /**
     * If C_POINTER and C_LONG are both 8 bytes, point_count sits at offset 8 and the struct is 16
     * bytes. In that case asSlice(array, 3) starts at byte 48.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_POINTER.withName("points"),
        MapLibreNativeC.C_LONG.withName("point_count")
    ).withName("mln_screen_line_string");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout points$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("points"));

    /**
     * Layout for field {@code points}
     */
    public static final AddressLayout points$layout() {
        return points$LAYOUT;
    }

    private static final long points$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("points"));

    /**
     * Offset for field {@code points}
     */
    public static final long points$offset() {
        return points$OFFSET;
    }

    /**
     * Getter for field {@code points}
     */
    public static MemorySegment points(MemorySegment struct) {
        // Nothing here ties the returned address to point_count. To read the elements, reinterpret
        // the segment to a size derived from point_count.
        return struct.get(points$LAYOUT, points$OFFSET);
    }

    /**
     * Setter for field {@code points}
     */
    public static void points(MemorySegment struct, MemorySegment fieldValue) {
        // Setting points leaves point_count unchanged, so the caller must keep the two consistent.
        // Only the address is stored, and the pointed memory must outlive any native use.
        struct.set(points$LAYOUT, points$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong point_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("point_count"));

    /**
     * Layout for field {@code point_count}
     */
    public static final ValueLayout.OfLong point_count$layout() {
        return point_count$LAYOUT;
    }

    private static final long point_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("point_count"));

    /**
     * Offset for field {@code point_count}
     */
    public static final long point_count$offset() {
        return point_count$OFFSET;
    }

    /**
     * Getter for field {@code point_count}
     */
    public static long point_count(MemorySegment struct) {
        return struct.get(point_count$LAYOUT, point_count$OFFSET);
    }

    /**
     * Setter for field {@code point_count}
     */
    public static void point_count(MemorySegment struct, long fieldValue) {
        // Any long is accepted, including negative values and values larger than what points
        // really holds.
        struct.set(point_count$LAYOUT, point_count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice extends to the end of array. An index equal to the element count yields an
        // empty segment.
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
        // The allocator may hand back memory that is not zeroed, so both fields should be set
        // before native use.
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
        // Restricted method. The result is valid only while arena is open, and cleanup, if given,
        // runs when it closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
