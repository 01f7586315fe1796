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
 * Layout and accessors for the native struct {@code mln_source_feature_query_options}.
 */
public class mln_source_feature_query_options {

    mln_source_feature_query_options() {
        // Should not be called directly
    }

    /**
     * Order and sizes must match the native struct, since structLayout inserts no padding and
     * rejects misaligned members. If C_INT is 4 bytes and C_LONG and C_POINTER are 8, the offsets
     * are: size 0, fields 4, source_layer_ids 8, source_layer_id_count 16, filter 24. The whole
     * struct is then 32 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_POINTER.withName("source_layer_ids"),
        MapLibreNativeC.C_LONG.withName("source_layer_id_count"),
        MapLibreNativeC.C_POINTER.withName("filter")
    ).withName("mln_source_feature_query_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * $LAYOUT must be declared above this line, because static initializers run in order. The cast
     * must match the type given for "size" in $LAYOUT, or class initialization fails.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field {@code size}
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field {@code size}
     */
    public static int size(MemorySegment struct) {
        // Fails with IndexOutOfBoundsException if struct is shorter than this offset plus the
        // field size.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Layout for field {@code fields}
     */
    public static final ValueLayout.OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fields"));

    /**
     * Offset for field {@code fields}
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field {@code fields}
     */
    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field {@code fields}
     */
    public static void fields(MemorySegment struct, int fieldValue) {
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    private static final AddressLayout source_layer_ids$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("source_layer_ids"));

    /**
     * Layout for field {@code source_layer_ids}
     */
    public static final AddressLayout source_layer_ids$layout() {
        return source_layer_ids$LAYOUT;
    }

    private static final long source_layer_ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("source_layer_ids"));

    /**
     * Offset for field {@code source_layer_ids}
     */
    public static final long source_layer_ids$offset() {
        return source_layer_ids$OFFSET;
    }

    /**
     * Getter for field {@code source_layer_ids}
     */
    public static MemorySegment source_layer_ids(MemorySegment struct) {
        // The returned segment's size comes from C_POINTER's layout, not from
        // source_layer_id_count. Reinterpret it before walking the entries.
        return struct.get(source_layer_ids$LAYOUT, source_layer_ids$OFFSET);
    }

    /**
     * Setter for field {@code source_layer_ids}
     */
    public static void source_layer_ids(MemorySegment struct, MemorySegment fieldValue) {
        // Does not update source_layer_id_count, so the caller keeps the two in step. Only the
        // address is stored: the pointed memory must stay alive while native code may use it. A
        // heap segment cannot be stored, and MemorySegment.NULL writes a null pointer.
        struct.set(source_layer_ids$LAYOUT, source_layer_ids$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong source_layer_id_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("source_layer_id_count"));

    /**
     * Layout for field {@code source_layer_id_count}
     */
    public static final ValueLayout.OfLong source_layer_id_count$layout() {
        return source_layer_id_count$LAYOUT;
    }

    private static final long source_layer_id_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("source_layer_id_count"));

    /**
     * Offset for field {@code source_layer_id_count}
     */
    public static final long source_layer_id_count$offset() {
        return source_layer_id_count$OFFSET;
    }

    /**
     * Getter for field {@code source_layer_id_count}
     */
    public static long source_layer_id_count(MemorySegment struct) {
        return struct.get(source_layer_id_count$LAYOUT, source_layer_id_count$OFFSET);
    }

    /**
     * Setter for field {@code source_layer_id_count}
     */
    public static void source_layer_id_count(MemorySegment struct, long fieldValue) {
        // Any long is accepted, including negatives. Nothing here checks it against the array at
        // source_layer_ids.
        struct.set(source_layer_id_count$LAYOUT, source_layer_id_count$OFFSET, fieldValue);
    }

    private static final AddressLayout filter$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("filter"));

    /**
     * Layout for field {@code filter}
     */
    public static final AddressLayout filter$layout() {
        return filter$LAYOUT;
    }

    private static final long filter$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("filter"));

    /**
     * Offset for field {@code filter}
     */
    public static final long filter$offset() {
        return filter$OFFSET;
    }

    /**
     * Getter for field {@code filter}
     */
    public static MemorySegment filter(MemorySegment struct) {
        return struct.get(filter$LAYOUT, filter$OFFSET);
    }

    /**
     * Setter for field {@code filter}
     */
    public static void filter(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address. MemorySegment.NULL leaves filter as a null pointer, and any
        // other target must outlive native use of this struct.
        struct.set(filter$LAYOUT, filter$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array. With 32-byte elements, index 2 starts at byte 64.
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
        // The allocator need not zero memory, so every field should be written before the struct
        // is handed to native code.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount or an overflowing total size throws IllegalArgumentException,
        // while zero gives an empty segment.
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
        // Restricted method. The result lives only as long as arena, and cleanup, if not null,
        // runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
