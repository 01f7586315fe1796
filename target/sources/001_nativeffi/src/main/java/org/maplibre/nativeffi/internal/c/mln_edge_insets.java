package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct mln_edge_insets {
 *     double top;
 *     double left;
 *     double bottom;
 *     double right;
 * }
 * }
 */
public class mln_edge_insets {

    mln_edge_insets() {
        // Should not be called directly
    }

    /**
     * The struct holds four doubles with no padding: top at 0, left at 8, bottom at 16 and right
     * at 24, for 32 bytes. The order top, left, bottom, right follows the C struct, and swapping
     * members here silently moves every accessor.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    MapLibreNativeC.C_DOUBLE.withName("top"),
                    MapLibreNativeC.C_DOUBLE.withName("left"),
                    MapLibreNativeC.C_DOUBLE.withName("bottom"),
                    MapLibreNativeC.C_DOUBLE.withName("right"))
            .withName("mln_edge_insets");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * $LAYOUT is declared first because static fields initialize in textual order. The cast throws
     * during class initialization if the member stops being a double.
     */
    private static final ValueLayout.OfDouble top$LAYOUT = (ValueLayout.OfDouble) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("top"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double top
     * }
     */
    public static final ValueLayout.OfDouble top$layout() {
        return top$LAYOUT;
    }

    private static final long top$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("top"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double top
     * }
     */
    public static final long top$offset() {
        return top$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double top
     * }
     */
    public static double top(MemorySegment struct) {
        // The access is checked against the bounds of struct. A segment shorter than 32 bytes can
        // still let top through but makes right throw IndexOutOfBoundsException.
        return struct.get(top$LAYOUT, top$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double top
     * }
     */
    public static void top(MemorySegment struct, double fieldValue) {
        // Values are stored as given; negative insets and NaN are not rejected here.
        struct.set(top$LAYOUT, top$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble left$LAYOUT = (ValueLayout.OfDouble) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("left"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double left
     * }
     */
    public static final ValueLayout.OfDouble left$layout() {
        return left$LAYOUT;
    }

    private static final long left$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("left"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double left
     * }
     */
    public static final long left$offset() {
        return left$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double left
     * }
     */
    public static double left(MemorySegment struct) {
        return struct.get(left$LAYOUT, left$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double left
     * }
     */
    public static void left(MemorySegment struct, double fieldValue) {
        struct.set(left$LAYOUT, left$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble bottom$LAYOUT = (ValueLayout.OfDouble) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("bottom"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double bottom
     * }
     */
    public static final ValueLayout.OfDouble bottom$layout() {
        return bottom$LAYOUT;
    }

    private static final long bottom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bottom"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double bottom
     * }
     */
    public static final long bottom$offset() {
        return bottom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double bottom
     * }
     */
    public static double bottom(MemorySegment struct) {
        return struct.get(bottom$LAYOUT, bottom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double bottom
     * }
     */
    public static void bottom(MemorySegment struct, double fieldValue) {
        struct.set(bottom$LAYOUT, bottom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble right$LAYOUT = (ValueLayout.OfDouble) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("right"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double right
     * }
     */
    public static final ValueLayout.OfDouble right$layout() {
        return right$LAYOUT;
    }

    private static final long right$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("right"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double right
     * }
     */
    public static final long right$offset() {
        return right$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double right
     * }
     */
    public static double right(MemorySegment struct) {
        return struct.get(right$LAYOUT, right$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double right
     * }
     */
    public static void right(MemorySegment struct, double fieldValue) {
        struct.set(right$LAYOUT, right$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at
     * {@code index}.
     * The returned segment has address {@code array.address() + index *
     * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * 32 and runs to the end of array, so index 3 starts at byte
        // 96. An offset beyond the end throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using
     * {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // For an elementCount of 4 this requests 128 bytes. Negative counts and overflowing sizes
        // are rejected by sequenceLayout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup}
     * (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup}
     * (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // This is a restricted method and needs native access enabled. The 32 * elementCount bytes
        // at addr are taken on trust. The segment belongs to the scope of arena, and cleanup, if
        // non-null, runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
