package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static helpers over a MemorySegment that holds one native struct. Nothing here keeps a Java-side
 * copy, so every read and write goes straight to that memory.
 */
public class mln_feature_state_selector {

    /**
     * Package-private and empty so that no instances are made. All access is static.
     */
    mln_feature_state_selector() {
        // Should not be called directly
    }

    /**
     * Member order and types must match the native struct exactly, because every offset below is
     * computed from this layout. structLayout adds no padding and throws if a member is
     * misaligned. The two 4-byte ints end at byte 8, so source_id starts at offset 8 only if its
     * alignment is at most 8.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        mln_buffer_view.layout().withName("source_id"),
        mln_buffer_view.layout().withName("source_layer_id"),
        mln_buffer_view.layout().withName("feature_id"),
        mln_buffer_view.layout().withName("state_key")
    ).withName("mln_feature_state_selector");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Every static field below reads $LAYOUT, so $LAYOUT must stay declared first or class
     * initialisation fails. The cast also fails at class load if this member stops being an int
     * layout.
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
        // The native field is unsigned 32-bit but is read as a signed int, so 0xFFFFFFFF comes
        // back as -1. Use Integer.toUnsignedLong when values above 2147483647 matter.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // The value is stored bit for bit, so passing -1 writes 0xFFFFFFFF.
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

    private static final GroupLayout source_id$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("source_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view source_id
     * }
     */
    public static final GroupLayout source_id$layout() {
        return source_id$LAYOUT;
    }

    private static final long source_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("source_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view source_id
     * }
     */
    public static final long source_id$offset() {
        return source_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view source_id
     * }
     */
    public static MemorySegment source_id(MemorySegment struct) {
        // The returned slice shares memory and lifetime with struct. Writes through it change this
        // struct, and it becomes unusable once struct's arena closes.
        return struct.asSlice(source_id$OFFSET, source_id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view source_id
     * }
     */
    public static void source_id(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the nested struct's byte size from offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException before anything is written.
        MemorySegment.copy(fieldValue, 0L, struct, source_id$OFFSET, source_id$LAYOUT.byteSize());
    }

    private static final GroupLayout source_layer_id$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("source_layer_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view source_layer_id
     * }
     */
    public static final GroupLayout source_layer_id$layout() {
        return source_layer_id$LAYOUT;
    }

    private static final long source_layer_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("source_layer_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view source_layer_id
     * }
     */
    public static final long source_layer_id$offset() {
        return source_layer_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view source_layer_id
     * }
     */
    public static MemorySegment source_layer_id(MemorySegment struct) {
        return struct.asSlice(source_layer_id$OFFSET, source_layer_id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view source_layer_id
     * }
     */
    public static void source_layer_id(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, source_layer_id$OFFSET, source_layer_id$LAYOUT.byteSize());
    }

    private static final GroupLayout feature_id$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("feature_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view feature_id
     * }
     */
    public static final GroupLayout feature_id$layout() {
        return feature_id$LAYOUT;
    }

    private static final long feature_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("feature_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view feature_id
     * }
     */
    public static final long feature_id$offset() {
        return feature_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view feature_id
     * }
     */
    public static MemorySegment feature_id(MemorySegment struct) {
        return struct.asSlice(feature_id$OFFSET, feature_id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view feature_id
     * }
     */
    public static void feature_id(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, feature_id$OFFSET, feature_id$LAYOUT.byteSize());
    }

    private static final GroupLayout state_key$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("state_key"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view state_key
     * }
     */
    public static final GroupLayout state_key$layout() {
        return state_key$LAYOUT;
    }

    private static final long state_key$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("state_key"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view state_key
     * }
     */
    public static final long state_key$offset() {
        return state_key$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view state_key
     * }
     */
    public static MemorySegment state_key(MemorySegment struct) {
        return struct.asSlice(state_key$OFFSET, state_key$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view state_key
     * }
     */
    public static void state_key(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, state_key$OFFSET, state_key$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element at index to the end of array, not just one element. In a
        // 5-element array, index 2 gives three elements' bytes. An index equal to the element
        // count yields an empty segment; a negative or larger index throws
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
        // Throws IllegalArgumentException if elementCount is negative or if the total byte size
        // overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Views addr as exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Restricted method: the size is taken on trust, so addr must really point to elementCount
        // structs, and native access must be enabled. The result stays valid as long as arena, and
        // cleanup, which may be null, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
