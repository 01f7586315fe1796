package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet :
 * struct mln_unit_bezier {
 *     double x1;
 *     double y1;
 *     double x2;
 *     double y2;
 * };
 * }
 */
public class mln_unit_bezier {

    /**
     * Package-private and empty: all access goes through the static methods on a MemorySegment.
     */
    mln_unit_bezier() {
        // Should not be called directly
    }
    /**
     * Member order must match the C struct; offsets are derived from it. Four 8-byte doubles need
     * no padding: offsets 0, 8, 16, 24 and a size of 32 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_DOUBLE.withName("x1"),
        MapLibreNativeC.C_DOUBLE.withName("y1"),
        MapLibreNativeC.C_DOUBLE.withName("x2"),
        MapLibreNativeC.C_DOUBLE.withName("y2")
    ).withName("mln_unit_bezier");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * The cast holds because the selected member is C_DOUBLE; a non-double member would throw
     * ClassCastException at class initialization.
     */
    private static final ValueLayout.OfDouble x1$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("x1"));

    /**
     * Layout for field:
     * {@snippet :
     * double x1;
     * }
     */
    public static final ValueLayout.OfDouble x1$layout() {
        return x1$LAYOUT;
    }
    private static final long x1$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("x1"));

    /**
     * Offset for field:
     * {@snippet :
     * double x1;
     * }
     */
    public static final long x1$offset() {
        return x1$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double x1;
     * }
     */
    public static double x1(MemorySegment struct) {
        // The segment must cover this offset plus 8 bytes and meet the double layout's alignment.
        // A zero-length native pointer must be reinterpreted first.
        return struct.get(x1$LAYOUT, x1$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double x1;
     * }
     */
    public static void x1(MemorySegment struct, double fieldValue) {
        struct.set(x1$LAYOUT, x1$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfDouble y1$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y1"));

    /**
     * Layout for field:
     * {@snippet :
     * double y1;
     * }
     */
    public static final ValueLayout.OfDouble y1$layout() {
        return y1$LAYOUT;
    }
    /**
     * 8, directly after x1.
     */
    private static final long y1$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y1"));

    /**
     * Offset for field:
     * {@snippet :
     * double y1;
     * }
     */
    public static final long y1$offset() {
        return y1$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double y1;
     * }
     */
    public static double y1(MemorySegment struct) {
        return struct.get(y1$LAYOUT, y1$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double y1;
     * }
     */
    public static void y1(MemorySegment struct, double fieldValue) {
        struct.set(y1$LAYOUT, y1$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfDouble x2$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("x2"));

    /**
     * Layout for field:
     * {@snippet :
     * double x2;
     * }
     */
    public static final ValueLayout.OfDouble x2$layout() {
        return x2$LAYOUT;
    }
    /**
     * 16.
     */
    private static final long x2$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("x2"));

    /**
     * Offset for field:
     * {@snippet :
     * double x2;
     * }
     */
    public static final long x2$offset() {
        return x2$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double x2;
     * }
     */
    public static double x2(MemorySegment struct) {
        return struct.get(x2$LAYOUT, x2$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double x2;
     * }
     */
    public static void x2(MemorySegment struct, double fieldValue) {
        struct.set(x2$LAYOUT, x2$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfDouble y2$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y2"));

    /**
     * Layout for field:
     * {@snippet :
     * double y2;
     * }
     */
    public static final ValueLayout.OfDouble y2$layout() {
        return y2$LAYOUT;
    }
    /**
     * 24, the last member, so the struct ends at byte 32.
     */
    private static final long y2$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y2"));

    /**
     * Offset for field:
     * {@snippet :
     * double y2;
     * }
     */
    public static final long y2$offset() {
        return y2$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double y2;
     * }
     */
    public static double y2(MemorySegment struct) {
        return struct.get(y2$LAYOUT, y2$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double y2;
     * }
     */
    public static void y2(MemorySegment struct, double fieldValue) {
        struct.set(y2$LAYOUT, y2$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 32, so index 2 starts at byte 64. The slice extends to the end
        // of array, not just one element.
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
        // An elementCount of 3 requests 96 bytes; a negative or overflowing count is rejected by
        // sequenceLayout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional cleanup {@code action}.
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> action) {
        // A single element, so the resulting segment is 32 bytes.
        return reinterpret(addr, 1, arena, action);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional cleanup {@code action}.
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> action) {
        // Gives a native pointer a size of elementCount times 32 bytes and the lifetime of arena,
        // with action run when arena closes. The size is not checked against the real native
        // allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, action);
    }
}
