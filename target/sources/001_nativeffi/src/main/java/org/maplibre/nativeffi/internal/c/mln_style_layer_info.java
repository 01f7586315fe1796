package org.maplibre.nativeffi.internal.c;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * typedef struct mln_style_layer_info {
 *     uint32_t size;
 *     struct mln_buffer_view id;
 *     struct mln_buffer_view type;
 *     struct mln_buffer_view source_id;
 *     struct mln_buffer_view source_layer;
 * } mln_style_layer_info
 * }
 */
public class mln_style_layer_info {

    /**
     * Every member is static and works on a MemorySegment that holds the struct, so the
     * package-private constructor only stops callers from creating an instance.
     */
    mln_style_layer_info() {
        // Should not be called directly
    }

    /**
     * The 4 padding bytes after the 4-byte size start id at offset 8. Without them id would begin
     * at offset 4, and structLayout throws at class load if mln_buffer_view's alignment is larger
     * than 4. With B as mln_buffer_view's byteSize, the views sit at 8, 8 + B, 8 + 2B and 8 + 3B,
     * and the struct takes 8 + 4B bytes. This layout must stay declared above the constants that
     * select from it, because static fields initialize in textual order.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(MapLibreNativeC.C_INT.withName("size"), MemoryLayout.paddingLayout(4L),
                    mln_buffer_view.layout().withName("id"), mln_buffer_view.layout().withName("type"),
                    mln_buffer_view.layout().withName("source_id"), mln_buffer_view.layout().withName("source_layer"))
            .withName("mln_style_layer_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final OfInt size$LAYOUT = (OfInt) $LAYOUT.select(groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(groupElement("size"));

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
        // uint32_t comes back as a signed int, so 4294967295 reads as -1. Integer.toUnsignedLong
        // recovers the C value.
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

    private static final GroupLayout id$LAYOUT = (GroupLayout) $LAYOUT.select(groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_buffer_view id
     * }
     */
    public static final GroupLayout id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_buffer_view id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view id
     * }
     */
    public static MemorySegment id(MemorySegment struct) {
        // The result is a slice of struct, not a copy: writes through it change id in place. The
        // same holds for type, source_id and source_layer.
        return struct.asSlice(id$OFFSET, id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view id
     * }
     */
    public static void id(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly id$LAYOUT.byteSize() bytes are copied from offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException. The other view setters behave alike.
        MemorySegment.copy(fieldValue, 0L, struct, id$OFFSET, id$LAYOUT.byteSize());
    }

    private static final GroupLayout type$LAYOUT = (GroupLayout) $LAYOUT.select(groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_buffer_view type
     * }
     */
    public static final GroupLayout type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_buffer_view type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view type
     * }
     */
    public static MemorySegment type(MemorySegment struct) {
        return struct.asSlice(type$OFFSET, type$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view type
     * }
     */
    public static void type(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, type$OFFSET, type$LAYOUT.byteSize());
    }

    private static final GroupLayout source_id$LAYOUT = (GroupLayout) $LAYOUT.select(groupElement("source_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_id
     * }
     */
    public static final GroupLayout source_id$layout() {
        return source_id$LAYOUT;
    }

    private static final long source_id$OFFSET = $LAYOUT.byteOffset(groupElement("source_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_id
     * }
     */
    public static final long source_id$offset() {
        return source_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_id
     * }
     */
    public static MemorySegment source_id(MemorySegment struct) {
        return struct.asSlice(source_id$OFFSET, source_id$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_id
     * }
     */
    public static void source_id(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, source_id$OFFSET, source_id$LAYOUT.byteSize());
    }

    private static final GroupLayout source_layer$LAYOUT = (GroupLayout) $LAYOUT.select(groupElement("source_layer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_layer
     * }
     */
    public static final GroupLayout source_layer$layout() {
        return source_layer$LAYOUT;
    }

    private static final long source_layer$OFFSET = $LAYOUT.byteOffset(groupElement("source_layer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_layer
     * }
     */
    public static final long source_layer$offset() {
        return source_layer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_layer
     * }
     */
    public static MemorySegment source_layer(MemorySegment struct) {
        return struct.asSlice(source_layer$OFFSET, source_layer$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct mln_buffer_view source_layer
     * }
     */
    public static void source_layer(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, source_layer$OFFSET, source_layer$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at
     * {@code index}. The returned segment has address
     * {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start moves, so the slice runs to the end of array. Index 1 starts at 8 + 4B
        // bytes.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using
     * {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Allocating by layout also applies the struct's alignment, not just its size.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount makes sequenceLayout throw. Zero yields an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // This is a restricted call that needs native access enabled. The size is not checked
        // against what addr really points at. The result lives as long as arena, and cleanup, if
        // not null, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
