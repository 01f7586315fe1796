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
 * {@snippet lang = c :
 * struct mln_offline_tile_pyramid_region_definition {
 *     uint32_t size;
 *     const char * style_url;
 *     mln_lat_lng_bounds bounds;
 *     double min_zoom;
 *     double max_zoom;
 *     float pixel_ratio;
 *     bool include_ideographs;
 * }
 * }
 */
public class mln_offline_tile_pyramid_region_definition {

    mln_offline_tile_pyramid_region_definition() {
        // Suppresses default constructor, ensuring non-instantiability.
    }

    /**
     * size is at 0, then 4 padding bytes put the pointer style_url on its 8-byte boundary at
     * offset 8, and bounds starts at 16. Without that padding the pointer would be misaligned and
     * structLayout would throw during class initialization.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_POINTER.withName("style_url"),
        mln_lat_lng_bounds.layout().withName("bounds"),
        MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
        MapLibreNativeC.C_FLOAT.withName("pixel_ratio"),
        MapLibreNativeC.C_BOOL.withName("include_ideographs"),
        MemoryLayout.paddingLayout(3)
    ).withName("mln_offline_tile_pyramid_region_definition");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The groupElement names must equal the withName labels above, or class initialization fails.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        // A uint32_t in a signed int reads negative from 2^31 up; use Integer.toUnsignedLong for
        // the native value.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final AddressLayout style_url$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("style_url"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * const char * style_url
     * }
     */
    public static final AddressLayout style_url$layout() {
        return style_url$LAYOUT;
    }

    private static final long style_url$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("style_url"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * const char * style_url
     * }
     */
    public static final long style_url$offset() {
        return style_url$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * const char * style_url
     * }
     */
    public static MemorySegment style_url(MemorySegment struct) {
        // Only the pointer lives in the struct; the characters stay wherever the setter's segment
        // pointed.
        return struct.get(style_url$LAYOUT, style_url$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * const char * style_url
     * }
     */
    public static void style_url(MemorySegment struct, MemorySegment fieldValue) {
        // Stores the address of fieldValue, not a copy of its bytes. That memory must stay
        // allocated for as long as native code may read this struct.
        struct.set(style_url$LAYOUT, style_url$OFFSET, fieldValue);
    }

    private static final GroupLayout bounds$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static final GroupLayout bounds$layout() {
        return bounds$LAYOUT;
    }

    private static final long bounds$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bounds"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static final long bounds$offset() {
        return bounds$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static MemorySegment bounds(MemorySegment struct) {
        // Returns a view into struct, not a copy. Writes through it change this struct, and it
        // stops being valid once struct's memory is released.
        return struct.asSlice(bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * mln_lat_lng_bounds bounds
     * }
     */
    public static void bounds(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly bounds$LAYOUT.byteSize() bytes starting at offset 0 of fieldValue. A
        // shorter source throws IndexOutOfBoundsException, and extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, bounds$OFFSET, bounds$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfDouble min_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * double min_zoom
     * }
     */
    public static final ValueLayout.OfDouble min_zoom$layout() {
        return min_zoom$LAYOUT;
    }

    private static final long min_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min_zoom"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * double min_zoom
     * }
     */
    public static final long min_zoom$offset() {
        return min_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * double min_zoom
     * }
     */
    public static double min_zoom(MemorySegment struct) {
        return struct.get(min_zoom$LAYOUT, min_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * double min_zoom
     * }
     */
    public static void min_zoom(MemorySegment struct, double fieldValue) {
        // Any double is written, NaN included; nothing here checks min_zoom against max_zoom.
        struct.set(min_zoom$LAYOUT, min_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble max_zoom$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * double max_zoom
     * }
     */
    public static final ValueLayout.OfDouble max_zoom$layout() {
        return max_zoom$LAYOUT;
    }

    private static final long max_zoom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_zoom"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * double max_zoom
     * }
     */
    public static final long max_zoom$offset() {
        return max_zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * double max_zoom
     * }
     */
    public static double max_zoom(MemorySegment struct) {
        return struct.get(max_zoom$LAYOUT, max_zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * double max_zoom
     * }
     */
    public static void max_zoom(MemorySegment struct, double fieldValue) {
        struct.set(max_zoom$LAYOUT, max_zoom$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat pixel_ratio$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pixel_ratio"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * float pixel_ratio
     * }
     */
    public static final ValueLayout.OfFloat pixel_ratio$layout() {
        return pixel_ratio$LAYOUT;
    }

    private static final long pixel_ratio$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pixel_ratio"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * float pixel_ratio
     * }
     */
    public static final long pixel_ratio$offset() {
        return pixel_ratio$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * float pixel_ratio
     * }
     */
    public static float pixel_ratio(MemorySegment struct) {
        return struct.get(pixel_ratio$LAYOUT, pixel_ratio$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * float pixel_ratio
     * }
     */
    public static void pixel_ratio(MemorySegment struct, float fieldValue) {
        // The float is 4 bytes and is followed immediately by include_ideographs, with padding
        // only after that flag.
        struct.set(pixel_ratio$LAYOUT, pixel_ratio$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean include_ideographs$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("include_ideographs"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * bool include_ideographs
     * }
     */
    public static final ValueLayout.OfBoolean include_ideographs$layout() {
        return include_ideographs$LAYOUT;
    }

    private static final long include_ideographs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("include_ideographs"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * bool include_ideographs
     * }
     */
    public static final long include_ideographs$offset() {
        return include_ideographs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * bool include_ideographs
     * }
     */
    public static boolean include_ideographs(MemorySegment struct) {
        return struct.get(include_ideographs$LAYOUT, include_ideographs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * bool include_ideographs
     * }
     */
    public static void include_ideographs(MemorySegment struct, boolean fieldValue) {
        struct.set(include_ideographs$LAYOUT, include_ideographs$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang = c :
     * struct mln_offline_tile_pyramid_region_definition {
     *     uint32_t size;
     *     const char * style_url;
     *     mln_lat_lng_bounds bounds;
     *     double min_zoom;
     *     double max_zoom;
     *     float pixel_ratio;
     *     bool include_ideographs;
     * }
     * }
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times the struct size and runs to the end of array; only its
        // first struct is read by the accessors.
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
        // No field is written here, so size and the pointer keep whatever the allocator supplies.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code layout().byteSize() * count} using {@code allocator}
     */
    public static MemorySegment allocateArray(long count, SegmentAllocator allocator) {
        // count is in structs; a negative count throws IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(count, layout()));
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
     * The returned segment has size {@code layout().byteSize() * count}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is restricted and needs native access enabled. The size is not checked
        // against real memory, and cleanup, which may be null, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
