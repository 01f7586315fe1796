package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Rendered feature query options
 * <p>
 * {@snippet lang=c :
 * typedef struct mln_rendered_feature_query_options {
 *     int32_t size;
 *     int32_t fields;
 *     const char ** layer_ids;
 *     size_t layer_id_count;
 *     const char * filter;
 * } mln_rendered_feature_query_options
 * }
 */
public class mln_rendered_feature_query_options {

    /**
     * Static accessors only; every method takes the segment holding the struct.
     */
    mln_rendered_feature_query_options() {
        // Should not be called directly
    }

    /**
     * No padding is declared: the two ints fill bytes 0 to 7, so layer_ids already starts on an
     * 8-byte boundary. With 8-byte pointers and size_t, the offsets are 0, 4, 8, 16 and 24, and
     * the struct is 32 bytes. size_t is described by C_LONG, and the OfLong cast below fails at
     * class load if that layout is not a Java long.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_POINTER.withName("layer_ids"),
        MapLibreNativeC.C_LONG.withName("layer_id_count"),
        MapLibreNativeC.C_POINTER.withName("filter")
    ).withName("mln_rendered_feature_query_options");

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

    private static final AddressLayout layer_ids$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("layer_ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char ** layer_ids
     * }
     */
    public static final AddressLayout layer_ids$layout() {
        return layer_ids$LAYOUT;
    }

    private static final long layer_ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("layer_ids"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char ** layer_ids
     * }
     */
    public static final long layer_ids$offset() {
        return layer_ids$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char ** layer_ids
     * }
     */
    public static MemorySegment layer_ids(MemorySegment struct) {
        // The result is the stored address wrapped as a segment. Before the layer_id_count
        // pointers behind it can be read, the segment may need reinterpret to that many
        // address-sized elements.
        return struct.get(layer_ids$LAYOUT, layer_ids$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char ** layer_ids
     * }
     */
    public static void layer_ids(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The pointer array and every string it points to must stay
        // allocated for as long as native code may read this struct. Closing their arena first
        // leaves dangling pointers inside it.
        struct.set(layer_ids$LAYOUT, layer_ids$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong layer_id_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("layer_id_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t layer_id_count
     * }
     */
    public static final ValueLayout.OfLong layer_id_count$layout() {
        return layer_id_count$LAYOUT;
    }

    private static final long layer_id_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("layer_id_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t layer_id_count
     * }
     */
    public static final long layer_id_count$offset() {
        return layer_id_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t layer_id_count
     * }
     */
    public static long layer_id_count(MemorySegment struct) {
        // size_t is unsigned but Java long is signed, so a count above Long.MAX_VALUE reads back
        // negative. Use Long.compareUnsigned or Long.toUnsignedString where that range matters.
        return struct.get(layer_id_count$LAYOUT, layer_id_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t layer_id_count
     * }
     */
    public static void layer_id_count(MemorySegment struct, long fieldValue) {
        // Nothing here ties this count to the array stored in layer_ids, so keeping the two
        // consistent is up to the caller.
        struct.set(layer_id_count$LAYOUT, layer_id_count$OFFSET, fieldValue);
    }

    private static final AddressLayout filter$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("filter"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char * filter
     * }
     */
    public static final AddressLayout filter$layout() {
        return filter$LAYOUT;
    }

    private static final long filter$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("filter"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char * filter
     * }
     */
    public static final long filter$offset() {
        return filter$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char * filter
     * }
     */
    public static MemorySegment filter(MemorySegment struct) {
        return struct.get(filter$LAYOUT, filter$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char * filter
     * }
     */
    public static void filter(MemorySegment struct, MemorySegment fieldValue) {
        // MemorySegment.NULL stores a null pointer. Any other value follows the same lifetime rule
        // as layer_ids: the string must outlive every native use of this struct.
        struct.set(filter$LAYOUT, filter$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice extends to the end of array. With 32-byte elements, index 1 starts at byte 32,
        // and an out-of-range index throws IndexOutOfBoundsException.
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
        // A negative elementCount is rejected before allocation. Pointers stored in the new
        // elements start as whatever the allocator provides.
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
        // This is a restricted call. The returned segment is bound to arena, cleanup runs when
        // that arena closes, and the claimed size is not verified against the native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
