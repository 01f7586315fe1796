package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static helpers over a MemorySegment that holds one native struct. Reads and writes go straight
 * to that memory.
 */
public class mln_free_camera_options {

    /**
     * Package-private and empty so that no instances are made.
     */
    mln_free_camera_options() {
        // Should not be called directly
    }

    /**
     * Member order must match the native struct, because all offsets derive from this layout.
     * position starts at offset 8 only if mln_vec3 aligns to at most 8. Otherwise structLayout
     * throws at class load rather than padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        mln_vec3.layout().withName("position"),
        mln_quaternion.layout().withName("orientation")
    ).withName("mln_free_camera_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Must stay declared after $LAYOUT, which it reads during class initialisation.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        // The native field is unsigned 32-bit but is read as a signed int, so 0x80000000 comes
        // back as -2147483648.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t fields
     * }
     */
    public static void fields(MemorySegment struct, int fieldValue) {
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    private static final GroupLayout position$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("position"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_vec3 position
     * }
     */
    public static final GroupLayout position$layout() {
        return position$LAYOUT;
    }

    private static final long position$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("position"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_vec3 position
     * }
     */
    public static final long position$offset() {
        return position$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_vec3 position
     * }
     */
    public static MemorySegment position(MemorySegment struct) {
        // The returned slice shares memory with struct, so writing to it changes position in
        // place. It is unusable once struct's arena closes.
        return struct.asSlice(position$OFFSET, position$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_vec3 position
     * }
     */
    public static void position(MemorySegment struct, MemorySegment fieldValue) {
        // Copies position's byte size from offset 0 of fieldValue. A shorter fieldValue throws
        // before anything is written.
        MemorySegment.copy(fieldValue, 0L, struct, position$OFFSET, position$LAYOUT.byteSize());
    }

    private static final GroupLayout orientation$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("orientation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_quaternion orientation
     * }
     */
    public static final GroupLayout orientation$layout() {
        return orientation$LAYOUT;
    }

    private static final long orientation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("orientation"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_quaternion orientation
     * }
     */
    public static final long orientation$offset() {
        return orientation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_quaternion orientation
     * }
     */
    public static MemorySegment orientation(MemorySegment struct) {
        // Same sharing as position: the returned slice is a view, not a copy.
        return struct.asSlice(orientation$OFFSET, orientation$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_quaternion orientation
     * }
     */
    public static void orientation(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, orientation$OFFSET, orientation$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice extends from the element at index to the end of array. A negative index, or
        // one past the element count, throws IndexOutOfBoundsException.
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
        // Throws IllegalArgumentException for a negative elementCount or a byte size that
        // overflows a long.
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
        // Restricted method: addr must really hold elementCount structs, since the size is not
        // checked against native memory. An elementCount of 0 yields an empty segment.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
