package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native mln_animation_options struct held in a MemorySegment. The class
 * has no state of its own, so every accessor takes the segment it reads or writes.
 */
public class mln_animation_options {

    mln_animation_options() {
        // Should not be called directly
    }

    /**
     * Member order and types must match the C declaration exactly. structLayout adds no filler
     * bytes and throws if a member falls off its alignment, so a mismatch fails when the class
     * initialises. After the two 4-byte ints, duration_ms starts at 8, velocity at 16, min_zoom at
     * 24 and easing at 32. transition_id follows easing.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_DOUBLE.withName("duration_ms"),
        MapLibreNativeC.C_DOUBLE.withName("velocity"),
        MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
        mln_unit_bezier.layout().withName("easing"),
        MapLibreNativeC.C_LONG.withName("transition_id")
    ).withName("mln_animation_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast throws ClassCastException during class initialisation if size is ever declared as
     * something other than an int layout.
     */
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

    /**
     * Offsets are resolved once here, so the accessors below do no path lookup on each call.
     */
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
        // The segment must cover this offset plus 4 bytes and be 4-byte aligned there, or the read
        // throws.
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

    private static final ValueLayout.OfDouble duration_ms$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("duration_ms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double duration_ms
     * }
     */
    public static final ValueLayout.OfDouble duration_ms$layout() {
        return duration_ms$LAYOUT;
    }

    private static final long duration_ms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("duration_ms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double duration_ms
     * }
     */
    public static final long duration_ms$offset() {
        return duration_ms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double duration_ms
     * }
     */
    public static double duration_ms(MemorySegment struct) {
        // Reads 8 bytes at offset 8. The segment must be 8-byte aligned at that point; allocate()
        // below guarantees this.
        return struct.get(duration_ms$LAYOUT, duration_ms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double duration_ms
     * }
     */
    public static void duration_ms(MemorySegment struct, double fieldValue) {
        struct.set(duration_ms$LAYOUT, duration_ms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble velocity$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("velocity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double velocity
     * }
     */
    public static final ValueLayout.OfDouble velocity$layout() {
        return velocity$LAYOUT;
    }

    private static final long velocity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("velocity"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double velocity
     * }
     */
    public static final long velocity$offset() {
        return velocity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double velocity
     * }
     */
    public static double velocity(MemorySegment struct) {
        return struct.get(velocity$LAYOUT, velocity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double velocity
     * }
     */
    public static void velocity(MemorySegment struct, double fieldValue) {
        struct.set(velocity$LAYOUT, velocity$OFFSET, fieldValue);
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
        return struct.get(min_zoom$LAYOUT, min_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double min_zoom
     * }
     */
    public static void min_zoom(MemorySegment struct, double fieldValue) {
        struct.set(min_zoom$LAYOUT, min_zoom$OFFSET, fieldValue);
    }

    private static final GroupLayout easing$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("easing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_unit_bezier easing
     * }
     */
    public static final GroupLayout easing$layout() {
        return easing$LAYOUT;
    }

    private static final long easing$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("easing"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_unit_bezier easing
     * }
     */
    public static final long easing$offset() {
        return easing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_unit_bezier easing
     * }
     */
    public static MemorySegment easing(MemorySegment struct) {
        // Returns a view over the same memory, not a copy. Writes through it change this struct,
        // and the view stops working when the struct's arena closes.
        return struct.asSlice(easing$OFFSET, easing$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_unit_bezier easing
     * }
     */
    public static void easing(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the easing byte size from the start of fieldValue, which must be at least
        // that long. Any further bytes in fieldValue are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, easing$OFFSET, easing$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong transition_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("transition_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t transition_id
     * }
     */
    public static final ValueLayout.OfLong transition_id$layout() {
        return transition_id$LAYOUT;
    }

    /**
     * This offset depends on the byte size of mln_unit_bezier, so any change to that struct moves
     * transition_id.
     */
    private static final long transition_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("transition_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t transition_id
     * }
     */
    public static final long transition_id$offset() {
        return transition_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t transition_id
     * }
     */
    public static long transition_id(MemorySegment struct) {
        return struct.get(transition_id$LAYOUT, transition_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t transition_id
     * }
     */
    public static void transition_id(MemorySegment struct, long fieldValue) {
        struct.set(transition_id$LAYOUT, transition_id$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only a start offset is given, so the slice runs to the end of array. For an element of s
        // bytes, index 2 starts at 2*s. An index equal to the element count yields an empty slice,
        // and field reads on it throw.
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
        // Allocating by layout aligns the segment for the widest member, so the aligned double and
        // long accesses succeed.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Zero elements gives an empty segment. A negative count, or one whose total byte size
        // overflows a long, throws IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Same as the general form with an element count of one.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method. Nothing checks that elementCount structs really
        // exist at addr; the caller is responsible for the length. The result lives as long as
        // arena, and cleanup runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
