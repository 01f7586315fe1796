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
 * {@snippet lang=c :
 * struct mln_custom_mvt_vector_source_options {
 *     uint32_t size;
 *     uint32_t fields;
 *     P__mln_custom_mvt_vector_source_fetch_tile_callback fetch_tile;
 *     P__mln_custom_mvt_vector_source_cancel_tile_callback cancel_tile;
 *     void *user_data;
 *     double min_zoom;
 *     double max_zoom;
 *     P__mln_custom_mvt_vector_source_release_callback release_user_data;
 * }
 * }
 */
public class mln_custom_mvt_vector_source_options {

    mln_custom_mvt_vector_source_options() {
        // Should not be called directly
    }

    /**
     * Members are packed without explicit padding because each one already sits on its natural
     * boundary. With 8-byte pointers the offsets are size 0, fields 4, fetch_tile 8, cancel_tile
     * 16, user_data 24, min_zoom 32, max_zoom 40 and release_user_data 48, for 56 bytes in all.
     * The member order must match the C struct exactly, because every accessor below reads at the
     * offset derived from this layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    MapLibreNativeC.C_INT.withName("size"),
                    MapLibreNativeC.C_INT.withName("fields"),
                    MapLibreNativeC.C_POINTER.withName("fetch_tile"),
                    MapLibreNativeC.C_POINTER.withName("cancel_tile"),
                    MapLibreNativeC.C_POINTER.withName("user_data"),
                    MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
                    MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
                    MapLibreNativeC.C_POINTER.withName("release_user_data"))
            .withName("mln_custom_mvt_vector_source_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static fields initialize in textual order, so $LAYOUT has to stay declared above every
     * select and byteOffset that reads it. The cast throws ClassCastException during class
     * initialization if the member's layout kind changes.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Offsets are resolved once, at class initialization. Renaming a member in $LAYOUT without
     * updating the name in this path makes this line throw IllegalArgumentException.
     */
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
        // The uint32_t arrives as a signed Java int, so a stored 0xFFFFFFFF reads back as -1; use
        // Integer.toUnsignedLong when the full unsigned range matters. The access is checked
        // against the bounds of struct, so a segment shorter than the offset plus 4 bytes throws.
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

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("fields"));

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
        // The same signed view applies as for size: values from 2^31 upward read back negative.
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

    private static final AddressLayout fetch_tile$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("fetch_tile"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_fetch_tile_callback fetch_tile
     * }
     */
    public static final AddressLayout fetch_tile$layout() {
        return fetch_tile$LAYOUT;
    }

    private static final long fetch_tile$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("fetch_tile"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_fetch_tile_callback fetch_tile
     * }
     */
    public static final long fetch_tile$offset() {
        return fetch_tile$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_fetch_tile_callback fetch_tile
     * }
     */
    public static MemorySegment fetch_tile(MemorySegment struct) {
        return struct.get(fetch_tile$LAYOUT, fetch_tile$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_fetch_tile_callback fetch_tile
     * }
     */
    public static void fetch_tile(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. If fieldValue is an upcall stub, the arena that owns it must
        // stay open for as long as native code may call through this field, or the pointer
        // dangles.
        struct.set(fetch_tile$LAYOUT, fetch_tile$OFFSET, fieldValue);
    }

    private static final AddressLayout cancel_tile$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("cancel_tile"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_cancel_tile_callback cancel_tile
     * }
     */
    public static final AddressLayout cancel_tile$layout() {
        return cancel_tile$LAYOUT;
    }

    private static final long cancel_tile$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("cancel_tile"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_cancel_tile_callback cancel_tile
     * }
     */
    public static final long cancel_tile$offset() {
        return cancel_tile$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_cancel_tile_callback cancel_tile
     * }
     */
    public static MemorySegment cancel_tile(MemorySegment struct) {
        return struct.get(cancel_tile$LAYOUT, cancel_tile$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_cancel_tile_callback cancel_tile
     * }
     */
    public static void cancel_tile(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cancel_tile$LAYOUT, cancel_tile$OFFSET, fieldValue);
    }

    private static final AddressLayout user_data$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("user_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static final AddressLayout user_data$layout() {
        return user_data$LAYOUT;
    }

    private static final long user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("user_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static final long user_data$offset() {
        return user_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static MemorySegment user_data(MemorySegment struct) {
        return struct.get(user_data$LAYOUT, user_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static void user_data(MemorySegment struct, MemorySegment fieldValue) {
        // The value is stored as an opaque address. The memory it points to is not tied to this
        // struct, and keeping it alive is up to whoever set it.
        struct.set(user_data$LAYOUT, user_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble min_zoom$LAYOUT = (ValueLayout.OfDouble) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("min_zoom"));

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
        // Any double is stored as given. Nothing here checks the range, or that min_zoom does not
        // exceed max_zoom.
        struct.set(min_zoom$LAYOUT, min_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble max_zoom$LAYOUT = (ValueLayout.OfDouble) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static final ValueLayout.OfDouble max_zoom$layout() {
        return max_zoom$LAYOUT;
    }

    private static final long max_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static final long max_zoom$offset() {
        return max_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static double max_zoom(MemorySegment struct) {
        return struct.get(max_zoom$LAYOUT, max_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double max_zoom
     * }
     */
    public static void max_zoom(MemorySegment struct, double fieldValue) {
        struct.set(max_zoom$LAYOUT, max_zoom$OFFSET, fieldValue);
    }

    private static final AddressLayout release_user_data$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("release_user_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_release_callback release_user_data
     * }
     */
    public static final AddressLayout release_user_data$layout() {
        return release_user_data$LAYOUT;
    }

    private static final long release_user_data$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("release_user_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_release_callback release_user_data
     * }
     */
    public static final long release_user_data$offset() {
        return release_user_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_release_callback release_user_data
     * }
     */
    public static MemorySegment release_user_data(MemorySegment struct) {
        return struct.get(release_user_data$LAYOUT, release_user_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * P__mln_custom_mvt_vector_source_release_callback release_user_data
     * }
     */
    public static void release_user_data(MemorySegment struct, MemorySegment fieldValue) {
        // The same lifetime rule applies as for fetch_tile: an upcall stub stored here must
        // outlive every native call made through it.
        struct.set(release_user_data$LAYOUT, release_user_data$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at
     * {@code index}.
     * The returned segment has address {@code array.address() + index *
     * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start moves. The slice runs from index * 56 (with 8-byte pointers) to the end
        // of array, so index 2 starts at byte 112 and still covers any later elements. An offset
        // past the end throws IndexOutOfBoundsException.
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative elementCount, and also a total byte size that would
        // overflow a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup}
     * (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This delegates with a count of one, so the result covers exactly one struct, 56 bytes
        // with 8-byte pointers.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup}
     * (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access for the calling module.
        // Nothing verifies that addr really has this many bytes. The new segment lives in the
        // scope of arena, and cleanup, when non-null, runs once that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
