package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native mln_style_transition_options struct held in a MemorySegment; the
 * class itself holds no state.
 */
public class mln_style_transition_options {

    /**
     * Package-private so instances are never created outside this package.
     */
    mln_style_transition_options() {
        // Should not be called directly
    }

    /**
     * Offsets are size 0, fields 4, duration_ms 8, delay_ms 16 and the one-byte flag 24. The 7
     * padding bytes bring the size to 32, a multiple of the 8-byte alignment of the doubles.
     * Without them sequenceLayout in allocateArray would reject the layout, and array elements
     * would fall out of alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_DOUBLE.withName("duration_ms"),
        MapLibreNativeC.C_DOUBLE.withName("delay_ms"),
        MapLibreNativeC.C_BOOL.withName("enable_placement_transitions"),
        MemoryLayout.paddingLayout(7)
    ).withName("mln_style_transition_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Lookups by name and casts happen once at class initialization; a mismatch with the layout
     * above makes class initialization fail.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int fields
     * }
     */
    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int fields
     * }
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int fields
     * }
     */
    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int fields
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

    private static final ValueLayout.OfDouble delay_ms$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delay_ms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double delay_ms
     * }
     */
    public static final ValueLayout.OfDouble delay_ms$layout() {
        return delay_ms$LAYOUT;
    }

    private static final long delay_ms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delay_ms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double delay_ms
     * }
     */
    public static final long delay_ms$offset() {
        return delay_ms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double delay_ms
     * }
     */
    public static double delay_ms(MemorySegment struct) {
        return struct.get(delay_ms$LAYOUT, delay_ms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double delay_ms
     * }
     */
    public static void delay_ms(MemorySegment struct, double fieldValue) {
        struct.set(delay_ms$LAYOUT, delay_ms$OFFSET, fieldValue);
    }

    /**
     * C_BOOL occupies a single byte at offset 24. The padding bytes that follow are never read or
     * written by these accessors.
     */
    private static final ValueLayout.OfBoolean enable_placement_transitions$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("enable_placement_transitions"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool enable_placement_transitions
     * }
     */
    public static final ValueLayout.OfBoolean enable_placement_transitions$layout() {
        return enable_placement_transitions$LAYOUT;
    }

    private static final long enable_placement_transitions$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("enable_placement_transitions"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool enable_placement_transitions
     * }
     */
    public static final long enable_placement_transitions$offset() {
        return enable_placement_transitions$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool enable_placement_transitions
     * }
     */
    public static boolean enable_placement_transitions(MemorySegment struct) {
        return struct.get(enable_placement_transitions$LAYOUT, enable_placement_transitions$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool enable_placement_transitions
     * }
     */
    public static void enable_placement_transitions(MemorySegment struct, boolean fieldValue) {
        // Writes only the one flag byte; the rest of the 8-byte slot is left as it was.
        struct.set(enable_placement_transitions$LAYOUT, enable_placement_transitions$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With a 32-byte struct, index 2 starts at byte 64, and the slice extends to the end of
        // array. An offset past the end throws IndexOutOfBoundsException.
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
        // For example, 3 elements give a 96-byte segment. A negative count makes sequenceLayout
        // throw IllegalArgumentException.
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
        // Restricted method: the caller vouches that addr refers to elementCount structs of 32
        // bytes each. cleanup may be null; when it is not, it runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
