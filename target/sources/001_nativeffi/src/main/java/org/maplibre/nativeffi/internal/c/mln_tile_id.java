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
 * struct mln_tile_id {
 *     int32_t overscaled_z;
 *     int32_t wrap;
 *     int32_t canonical_z;
 *     int32_t canonical_x;
 *     int32_t canonical_y;
 * };
 * }
 */
public class mln_tile_id {

    /**
     * Package-private and empty: the class only holds static accessors, and a struct value lives
     * in a MemorySegment, never in an instance.
     */
    mln_tile_id() {
        // Should not be called directly
    }
    /**
     * Member order and types must match the C struct exactly, because every offset below is
     * derived from this list; swapping two names would silently read the wrong field. Five 4-byte
     * ints need no padding, giving offsets 0, 4, 8, 12, 16 and a total size of 20 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("overscaled_z"),
        MapLibreNativeC.C_INT.withName("wrap"),
        MapLibreNativeC.C_INT.withName("canonical_z"),
        MapLibreNativeC.C_INT.withName("canonical_x"),
        MapLibreNativeC.C_INT.withName("canonical_y")
    ).withName("mln_tile_id");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * The cast holds because select returns the member layout itself, which is C_INT here; a
     * non-int member would fail with ClassCastException when the class initializes.
     */
    private static final ValueLayout.OfInt overscaled_z$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("overscaled_z"));

    /**
     * Layout for field:
     * {@snippet :
     * int32_t overscaled_z;
     * }
     */
    public static final ValueLayout.OfInt overscaled_z$layout() {
        return overscaled_z$LAYOUT;
    }
    /**
     * Computed once at class initialization; 0 for this first member.
     */
    private static final long overscaled_z$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("overscaled_z"));

    /**
     * Offset for field:
     * {@snippet :
     * int32_t overscaled_z;
     * }
     */
    public static final long overscaled_z$offset() {
        return overscaled_z$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int32_t overscaled_z;
     * }
     */
    public static int overscaled_z(MemorySegment struct) {
        // The segment must cover this offset plus 4 bytes and be suitably aligned. A zero-length
        // segment, such as a raw pointer returned from native code, throws until it goes through
        // reinterpret.
        return struct.get(overscaled_z$LAYOUT, overscaled_z$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int32_t overscaled_z;
     * }
     */
    public static void overscaled_z(MemorySegment struct, int fieldValue) {
        struct.set(overscaled_z$LAYOUT, overscaled_z$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt wrap$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("wrap"));

    /**
     * Layout for field:
     * {@snippet :
     * int32_t wrap;
     * }
     */
    public static final ValueLayout.OfInt wrap$layout() {
        return wrap$LAYOUT;
    }
    /**
     * 4, one int past overscaled_z.
     */
    private static final long wrap$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("wrap"));

    /**
     * Offset for field:
     * {@snippet :
     * int32_t wrap;
     * }
     */
    public static final long wrap$offset() {
        return wrap$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int32_t wrap;
     * }
     */
    public static int wrap(MemorySegment struct) {
        return struct.get(wrap$LAYOUT, wrap$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int32_t wrap;
     * }
     */
    public static void wrap(MemorySegment struct, int fieldValue) {
        struct.set(wrap$LAYOUT, wrap$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt canonical_z$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("canonical_z"));

    /**
     * Layout for field:
     * {@snippet :
     * int32_t canonical_z;
     * }
     */
    public static final ValueLayout.OfInt canonical_z$layout() {
        return canonical_z$LAYOUT;
    }
    /**
     * 8, after overscaled_z and wrap.
     */
    private static final long canonical_z$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("canonical_z"));

    /**
     * Offset for field:
     * {@snippet :
     * int32_t canonical_z;
     * }
     */
    public static final long canonical_z$offset() {
        return canonical_z$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int32_t canonical_z;
     * }
     */
    public static int canonical_z(MemorySegment struct) {
        return struct.get(canonical_z$LAYOUT, canonical_z$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int32_t canonical_z;
     * }
     */
    public static void canonical_z(MemorySegment struct, int fieldValue) {
        struct.set(canonical_z$LAYOUT, canonical_z$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt canonical_x$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("canonical_x"));

    /**
     * Layout for field:
     * {@snippet :
     * int32_t canonical_x;
     * }
     */
    public static final ValueLayout.OfInt canonical_x$layout() {
        return canonical_x$LAYOUT;
    }
    /**
     * 12.
     */
    private static final long canonical_x$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("canonical_x"));

    /**
     * Offset for field:
     * {@snippet :
     * int32_t canonical_x;
     * }
     */
    public static final long canonical_x$offset() {
        return canonical_x$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int32_t canonical_x;
     * }
     */
    public static int canonical_x(MemorySegment struct) {
        return struct.get(canonical_x$LAYOUT, canonical_x$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int32_t canonical_x;
     * }
     */
    public static void canonical_x(MemorySegment struct, int fieldValue) {
        struct.set(canonical_x$LAYOUT, canonical_x$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt canonical_y$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("canonical_y"));

    /**
     * Layout for field:
     * {@snippet :
     * int32_t canonical_y;
     * }
     */
    public static final ValueLayout.OfInt canonical_y$layout() {
        return canonical_y$LAYOUT;
    }
    /**
     * 16, the last member, so the struct ends at byte 20.
     */
    private static final long canonical_y$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("canonical_y"));

    /**
     * Offset for field:
     * {@snippet :
     * int32_t canonical_y;
     * }
     */
    public static final long canonical_y$offset() {
        return canonical_y$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int32_t canonical_y;
     * }
     */
    public static int canonical_y(MemorySegment struct) {
        return struct.get(canonical_y$LAYOUT, canonical_y$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int32_t canonical_y;
     * }
     */
    public static void canonical_y(MemorySegment struct, int fieldValue) {
        struct.set(canonical_y$LAYOUT, canonical_y$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 20, so index 3 starts at byte 60. The slice runs from there to
        // the end of array rather than covering one element, and an index past the end throws
        // IndexOutOfBoundsException.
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
        // An elementCount of 4 requests 80 bytes; a negative count, or one whose byte size
        // overflows long, is rejected by sequenceLayout before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional cleanup {@code action}.
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> action) {
        // A single element, so the resulting segment is 20 bytes.
        return reinterpret(addr, 1, arena, action);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional cleanup {@code action}.
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> action) {
        // Resizes a segment, typically a pointer from native code, to elementCount structs and
        // ties its lifetime to arena; action runs when arena closes. Nothing checks that the
        // native memory really extends that far. This is a restricted method, so native access
        // must be enabled for the calling module.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, action);
    }
}
