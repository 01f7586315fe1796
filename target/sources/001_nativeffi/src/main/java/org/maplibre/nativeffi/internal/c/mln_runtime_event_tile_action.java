package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Binding for a C struct with an int operation at byte 0, followed by an embedded mln_tile_id.
 */
public class mln_runtime_event_tile_action {

    mln_runtime_event_tile_action() {
        // Should not be called directly
    }
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("operation"),
        mln_tile_id.layout().withName("tile_id")
    ).withName("mln_runtime_event_tile_action");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final ValueLayout.OfInt operation$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("operation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int operation
     * }
     */
    public static final ValueLayout.OfInt operation$layout() {
        return operation$LAYOUT;
    }

    private static final long operation$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int operation
     * }
     */
    public static final long operation$offset() {
        return operation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int operation
     * }
     */
    public static int operation(MemorySegment struct) {
        return struct.get(operation$LAYOUT, operation$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int operation
     * }
     */
    public static void operation(MemorySegment struct, int fieldValue) {
        struct.set(operation$LAYOUT, operation$OFFSET, fieldValue);
    }

    private static final GroupLayout tile_id$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_tile_id tile_id
     * }
     */
    public static final GroupLayout tile_id$layout() {
        return tile_id$LAYOUT;
    }

    /**
     * Unlike the literal offsets elsewhere, this one is taken from $LAYOUT, so it follows wherever
     * the layout places tile_id. structLayout adds no padding, so tile_id sits right after the
     * 4-byte int.
     */
    private static final long tile_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tile_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_tile_id tile_id
     * }
     */
    public static final long tile_id$offset() {
        return tile_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_tile_id tile_id
     * }
     */
    public static MemorySegment tile_id(MemorySegment struct) {
        // A view into struct, not a copy. Writes through it change this struct's tile_id bytes.
        return struct.asSlice(tile_id$OFFSET, tile_id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_tile_id tile_id
     * }
     */
    public static void tile_id(MemorySegment struct, MemorySegment fieldValue) {
        // Copies tile_id$LAYOUT.byteSize() bytes from the start of fieldValue. A shorter
        // fieldValue throws, and operation is left untouched.
        MemorySegment.copy(fieldValue, 0L, struct, tile_id$OFFSET, tile_id$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element i starts at byte i * sizeof(), and the slice extends to the end of array.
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
        // reinterpret is restricted and does not verify that byteSize * elementCount bytes exist
        // at addr. cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
