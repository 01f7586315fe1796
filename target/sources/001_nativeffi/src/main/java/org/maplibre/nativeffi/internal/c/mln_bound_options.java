package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native mln_bound_options struct held in a MemorySegment. The class has no
 * instances and no state.
 */
public class mln_bound_options {

    mln_bound_options() {
        // Should not be called directly
    }

    /**
     * Must mirror the C declaration member for member. size sits at 0 and fields at 4, so bounds
     * starts at 8. The four doubles follow bounds in order, 8 bytes apart. structLayout inserts no
     * filler bytes and throws if the size of bounds leaves a double misaligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        mln_lat_lng_bounds.layout().withName("bounds"),
        MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("min_pitch"),
        MapLibreNativeC.C_DOUBLE.withName("max_pitch")
    ).withName("mln_bound_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t fields
     * }
     */
    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t fields
     * }
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t fields
     * }
     */
    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t fields
     * }
     */
    public static void fields(MemorySegment struct, int fieldValue) {
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    /**
     * Class initialisation fails with ClassCastException if bounds is ever declared as something
     * other than a struct layout.
     */
    private static final GroupLayout bounds$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static final GroupLayout bounds$layout() {
        return bounds$LAYOUT;
    }

    private static final long bounds$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static final long bounds$offset() {
        return bounds$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static MemorySegment bounds(MemorySegment struct) {
        // Returns a live view into this struct, so changes made through it are what native code
        // sees. Copy it out if a snapshot is needed.
        return struct.asSlice(bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static void bounds(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue needs at least the bounds byte size from offset 0; otherwise this throws
        // IndexOutOfBoundsException and copies nothing. An overlapping source is allowed, because
        // MemorySegment.copy behaves as if it went through a temporary buffer.
        MemorySegment.copy(fieldValue, 0L, struct, bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfDouble min_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static final ValueLayout.OfDouble min_zoom$layout() {
        return min_zoom$LAYOUT;
    }

    /**
     * This offset is measured past bounds, so min_zoom, max_zoom, min_pitch and max_pitch all
     * shift if mln_lat_lng_bounds changes size.
     */
    private static final long min_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static final long min_zoom$offset() {
        return min_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static double min_zoom(MemorySegment struct) {
        // Reads a double at an 8-byte aligned offset. A segment that is not 8-aligned there, such
        // as one over a byte array, makes this throw.
        return struct.get(min_zoom$LAYOUT, min_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static void min_zoom(MemorySegment struct, double fieldValue) {
        // The value is stored as given. Nothing here checks its range or its order against
        // max_zoom.
        struct.set(min_zoom$LAYOUT, min_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble max_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static final ValueLayout.OfDouble max_zoom$layout() {
        return max_zoom$LAYOUT;
    }

    private static final long max_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static final long max_zoom$offset() {
        return max_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static double max_zoom(MemorySegment struct) {
        return struct.get(max_zoom$LAYOUT, max_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static void max_zoom(MemorySegment struct, double fieldValue) {
        struct.set(max_zoom$LAYOUT, max_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble min_pitch$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min_pitch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double min_pitch
     * }
     */
    public static final ValueLayout.OfDouble min_pitch$layout() {
        return min_pitch$LAYOUT;
    }

    private static final long min_pitch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min_pitch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double min_pitch
     * }
     */
    public static final long min_pitch$offset() {
        return min_pitch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double min_pitch
     * }
     */
    public static double min_pitch(MemorySegment struct) {
        return struct.get(min_pitch$LAYOUT, min_pitch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double min_pitch
     * }
     */
    public static void min_pitch(MemorySegment struct, double fieldValue) {
        // Likewise, nothing here keeps min_pitch at or below max_pitch.
        struct.set(min_pitch$LAYOUT, min_pitch$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble max_pitch$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_pitch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double max_pitch
     * }
     */
    public static final ValueLayout.OfDouble max_pitch$layout() {
        return max_pitch$LAYOUT;
    }

    private static final long max_pitch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_pitch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double max_pitch
     * }
     */
    public static final long max_pitch$offset() {
        return max_pitch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double max_pitch
     * }
     */
    public static double max_pitch(MemorySegment struct) {
        return struct.get(max_pitch$LAYOUT, max_pitch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double max_pitch
     * }
     */
    public static void max_pitch(MemorySegment struct, double fieldValue) {
        struct.set(max_pitch$LAYOUT, max_pitch$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Computes only the start offset, and the slice reaches to the end of array. The slice is
        // a full struct only while index is below the element count. A negative index throws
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
        // Elements are placed back to back at the struct's byte size, which is the stride asSlice
        // assumes.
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
        // addr is often a zero-length segment returned by a native call. This widens it to
        // elementCount structs and ties it to arena. The length is not checked against real
        // memory, and reinterpret is a restricted method.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
