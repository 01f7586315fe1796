package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native mln_camera_fit_options struct held in a MemorySegment. The class
 * has no instances and no state.
 */
public class mln_camera_fit_options {

    mln_camera_fit_options() {
        // Should not be called directly
    }

    /**
     * padding is the name of a member holding an mln_edge_insets struct; it is not filler bytes.
     * It begins at offset 8, after the two ints. bearing and pitch follow it, so their offsets
     * move if mln_edge_insets changes size. structLayout adds no alignment filler and rejects a
     * misaligned double during class initialisation.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        mln_edge_insets.layout().withName("padding"),
        MapLibreNativeC.C_DOUBLE.withName("bearing"),
        MapLibreNativeC.C_DOUBLE.withName("pitch")
    ).withName("mln_camera_fit_options");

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
     * The cast throws during class initialisation if padding is ever declared as a non-struct
     * layout.
     */
    private static final GroupLayout padding$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("padding"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_edge_insets padding
     * }
     */
    public static final GroupLayout padding$layout() {
        return padding$LAYOUT;
    }

    private static final long padding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("padding"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_edge_insets padding
     * }
     */
    public static final long padding$offset() {
        return padding$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_edge_insets padding
     * }
     */
    public static MemorySegment padding(MemorySegment struct) {
        // Returns a slice that shares memory with struct, so edits to it are edits to the padding
        // member. The slice becomes invalid once the struct's arena closes.
        return struct.asSlice(padding$OFFSET, padding$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_edge_insets padding
     * }
     */
    public static void padding(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the padding byte size, starting at offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException before anything is written.
        MemorySegment.copy(fieldValue, 0L, struct, padding$OFFSET, padding$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfDouble bearing$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bearing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double bearing
     * }
     */
    public static final ValueLayout.OfDouble bearing$layout() {
        return bearing$LAYOUT;
    }

    private static final long bearing$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bearing"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double bearing
     * }
     */
    public static final long bearing$offset() {
        return bearing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double bearing
     * }
     */
    public static double bearing(MemorySegment struct) {
        // The segment must span the bearing offset plus 8 bytes and be 8-byte aligned there, or
        // the read throws.
        return struct.get(bearing$LAYOUT, bearing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double bearing
     * }
     */
    public static void bearing(MemorySegment struct, double fieldValue) {
        struct.set(bearing$LAYOUT, bearing$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble pitch$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pitch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double pitch
     * }
     */
    public static final ValueLayout.OfDouble pitch$layout() {
        return pitch$LAYOUT;
    }

    private static final long pitch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pitch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double pitch
     * }
     */
    public static final long pitch$offset() {
        return pitch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double pitch
     * }
     */
    public static double pitch(MemorySegment struct) {
        return struct.get(pitch$LAYOUT, pitch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double pitch
     * }
     */
    public static void pitch(MemorySegment struct, double fieldValue) {
        struct.set(pitch$LAYOUT, pitch$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The start is index times the struct size, and the slice always runs to the end of array.
        // Index 0 starts at byte 0 and covers all of array.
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
        // A count of zero yields an empty segment. A negative count, or one whose total size
        // overflows a long, throws IllegalArgumentException.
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
        // reinterpret is a restricted method. The caller must ensure that elementCount structs
        // really lie at addr. The cleanup action runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
