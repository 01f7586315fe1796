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
 * struct mln_offline_geometry_region_definition {
 *     int32_t size;
 *     char *style_url;
 *     struct mln_buffer_view geometry;
 *     double min_zoom;
 *     double max_zoom;
 *     float pixel_ratio;
 *     bool include_ideographs;
 * }
 * }
 */
public class mln_offline_geometry_region_definition {

    /**
     * Package-private and empty, so the class is only a holder of static accessors over native
     * memory.
     */
    mln_offline_geometry_region_definition() {
        // Should not be called directly
    }

    /**
     * Member order and padding must match the C struct byte for byte. The 4 bytes after size put
     * style_url at offset 8. The tail after max_zoom is pixel_ratio (4) + include_ideographs (1) +
     * 3 padding = 8 bytes. structLayout adds no trailing padding of its own, so dropping those 3
     * bytes would make sizeof and the array stride disagree with the C struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_POINTER.withName("style_url"),
        mln_buffer_view.layout().withName("geometry"),
        MapLibreNativeC.C_DOUBLE.withName("min_zoom"),
        MapLibreNativeC.C_DOUBLE.withName("max_zoom"),
        MapLibreNativeC.C_FLOAT.withName("pixel_ratio"),
        MapLibreNativeC.C_BOOL.withName("include_ideographs"),
        MemoryLayout.paddingLayout(3)
    ).withName("mln_offline_geometry_region_definition");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static initializers run in textual order, so every cached field layout and offset must stay
     * below $LAYOUT.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final AddressLayout style_url$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("style_url"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * char *style_url
     * }
     */
    public static final AddressLayout style_url$layout() {
        return style_url$LAYOUT;
    }

    private static final long style_url$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("style_url"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * char *style_url
     * }
     */
    public static final long style_url$offset() {
        return style_url$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * char *style_url
     * }
     */
    public static MemorySegment style_url(MemorySegment struct) {
        // Returns the stored address only. No characters are read or copied here.
        return struct.get(style_url$LAYOUT, style_url$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * char *style_url
     * }
     */
    public static void style_url(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, not the characters. The memory holding the string must stay
        // allocated for as long as native code may read this struct.
        struct.set(style_url$LAYOUT, style_url$OFFSET, fieldValue);
    }

    private static final GroupLayout geometry$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("geometry"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * struct mln_buffer_view geometry
     * }
     */
    public static final GroupLayout geometry$layout() {
        return geometry$LAYOUT;
    }

    private static final long geometry$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("geometry"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * struct mln_buffer_view geometry
     * }
     */
    public static final long geometry$offset() {
        return geometry$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * struct mln_buffer_view geometry
     * }
     */
    public static MemorySegment geometry(MemorySegment struct) {
        // Returns a view into the struct, not a copy. Writes through it change this struct.
        return struct.asSlice(geometry$OFFSET, geometry$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * struct mln_buffer_view geometry
     * }
     */
    public static void geometry(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly geometry$LAYOUT.byteSize() bytes from offset 0 of fieldValue. A shorter
        // source throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, geometry$OFFSET, geometry$LAYOUT.byteSize());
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
        // Values are stored as given. No ordering between min_zoom and max_zoom is enforced here.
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
        // Writes a single byte. The 3 padding bytes that follow are left untouched.
        struct.set(include_ideographs$LAYOUT, include_ideographs$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from element index to the end of array, not one element. An offset past
        // the array's size throws IndexOutOfBoundsException.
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
        // The element stride is layout().byteSize(), which includes the trailing padding. A
        // negative elementCount makes sequenceLayout throw IllegalArgumentException.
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
        // The size is asserted, not checked against the native allocation, so elementCount must
        // not exceed what addr really holds.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
