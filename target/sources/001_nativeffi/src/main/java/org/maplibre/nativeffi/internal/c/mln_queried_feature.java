package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 *
 * mln_queried_feature
 *
 * A queried feature plus its source metadata.
 *
 */
public class mln_queried_feature {

    /**
     * No instances are made; every member is static and works on a MemorySegment that holds the
     * struct.
     */
    mln_queried_feature() {
        // Should not be called directly
    }

    /**
     * The two uint32 fields fill the first 8 bytes. The four mln_buffer_view members follow in
     * this order. Their offsets and the total size come from mln_buffer_view's layout, so any
     * change to that layout moves every offset here. Keep this declaration above the field
     * constants, because static initializers run in textual order.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        mln_buffer_view.layout().withName("feature"),
        mln_buffer_view.layout().withName("source_id"),
        mln_buffer_view.layout().withName("source_layer_id"),
        mln_buffer_view.layout().withName("state")
    ).withName("mln_queried_feature");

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
        // The native field is unsigned 32-bit, so values above 2147483647 read back as negative.
        // Integer.toUnsignedLong recovers the unsigned value.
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
        // Uses the same unsigned-to-signed mapping as size.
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

    /**
     * The cast is to GroupLayout because this member is a nested struct rather than a scalar
     * value.
     */
    private static final GroupLayout feature$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("feature"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view feature
     * }
     */
    public static final GroupLayout feature$layout() {
        return feature$LAYOUT;
    }

    private static final long feature$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("feature"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view feature
     * }
     */
    public static final long feature$offset() {
        return feature$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view feature
     * }
     */
    public static MemorySegment feature(MemorySegment struct) {
        // Returns a view, not a copy. It shares memory and lifetime with struct, so writes through
        // it change struct. It can no longer be accessed once the scope of struct is closed.
        return struct.asSlice(feature$OFFSET, feature$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view feature
     * }
     */
    public static void feature(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly feature$LAYOUT.byteSize() bytes from the start of fieldValue. If
        // fieldValue is shorter, this throws IndexOutOfBoundsException before any byte is written.
        MemorySegment.copy(fieldValue, 0L, struct, feature$OFFSET, feature$LAYOUT.byteSize());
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
        // Returns a view that shares memory and lifetime with struct, as feature does.
        return struct.asSlice(source_id$OFFSET, source_id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view source_id
     * }
     */
    public static void source_id(MemorySegment struct, MemorySegment fieldValue) {
        // Copies a whole mln_buffer_view from offset 0 of fieldValue. A shorter fieldValue throws
        // IndexOutOfBoundsException.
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
        // Returns a view that shares memory and lifetime with struct, as feature does.
        return struct.asSlice(source_layer_id$OFFSET, source_layer_id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view source_layer_id
     * }
     */
    public static void source_layer_id(MemorySegment struct, MemorySegment fieldValue) {
        // Copies a whole mln_buffer_view from offset 0 of fieldValue. A shorter fieldValue throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, source_layer_id$OFFSET, source_layer_id$LAYOUT.byteSize());
    }

    private static final GroupLayout state$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("state"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_buffer_view state
     * }
     */
    public static final GroupLayout state$layout() {
        return state$LAYOUT;
    }

    private static final long state$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("state"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_buffer_view state
     * }
     */
    public static final long state$offset() {
        return state$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_buffer_view state
     * }
     */
    public static MemorySegment state(MemorySegment struct) {
        // Returns a view that shares memory and lifetime with struct, as feature does.
        return struct.asSlice(state$OFFSET, state$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_buffer_view state
     * }
     */
    public static void state(MemorySegment struct, MemorySegment fieldValue) {
        // Copies a whole mln_buffer_view from offset 0 of fieldValue. A shorter fieldValue throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, state$OFFSET, state$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code arrayParam} which selects the array element at {@code index}.
     * The returned segment has address {@code arrayParam.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The step is the full struct size, including all four nested views. The slice runs to the
        // end of the array rather than covering one element.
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
        // A negative count, or a total size that overflows a long, throws
        // IllegalArgumentException. A count of zero yields an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanupAction} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanupAction} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call and needs native access enabled. The returned segment lives as
        // long as the arena does, and the cleanup action runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
