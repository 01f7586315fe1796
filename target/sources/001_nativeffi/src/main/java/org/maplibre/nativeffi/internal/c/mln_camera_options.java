package org.maplibre.nativeffi.internal.c;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfDouble;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * Static-only view of the C struct mln_camera_options. Every accessor reads or writes a
 * MemorySegment passed in by the caller at a fixed byte offset, so the class holds no state of its
 * own.
 */
public class mln_camera_options {

    /**
     * Package-private so the class is not instantiated from outside the package. An instance would
     * carry nothing, since every member is static.
     */
    mln_camera_options() {
        // Should not be called directly
    }

    /**
     * Member order and types must match the C declaration exactly, because structLayout adds no
     * padding and the offsets come only from this sequence. The two 4-byte ints fill bytes 0 to 7,
     * which puts latitude at 8, longitude at 16, center_altitude at 24 and padding at 32. A
     * misaligned member would make this throw IllegalArgumentException when the class loads.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_DOUBLE.withName("latitude"),
        MapLibreNativeC.C_DOUBLE.withName("longitude"),
        MapLibreNativeC.C_DOUBLE.withName("center_altitude"),
        mln_edge_insets.layout().withName("padding"),
        mln_screen_point.layout().withName("anchor"),
        MapLibreNativeC.C_DOUBLE.withName("zoom"),
        MapLibreNativeC.C_DOUBLE.withName("bearing"),
        MapLibreNativeC.C_DOUBLE.withName("pitch"),
        MapLibreNativeC.C_DOUBLE.withName("roll"),
        MapLibreNativeC.C_DOUBLE.withName("field_of_view")
    ).withName("mln_camera_options");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static initializers run in textual order, so $LAYOUT above must already be assigned. The
     * cast fails with ClassCastException at class load if this member is ever declared with a
     * non-int layout.
     */
    private static final OfInt size$LAYOUT = (OfInt)$LAYOUT.select(groupElement("size"));

    /**
     * Layout for field:
     * {@snippet :
     * int size;
     * }
     */
    public static final OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Resolved once at class load: 0 for size and 4 for fields.
     */
    private static final long size$OFFSET = $LAYOUT.byteOffset(groupElement("size"));

    /**
     * Offset for field:
     * {@snippet :
     * int size;
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int size;
     * }
     */
    public static int size(MemorySegment struct) {
        // The segment must cover this offset plus 4 bytes and meet the layout's alignment, or get
        // throws. A segment from allocate meets both.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int size;
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final OfInt fields$LAYOUT = (OfInt)$LAYOUT.select(groupElement("fields"));

    /**
     * Layout for field:
     * {@snippet :
     * int fields;
     * }
     */
    public static final OfInt fields$layout() {
        return fields$LAYOUT;
    }

    private static final long fields$OFFSET = $LAYOUT.byteOffset(groupElement("fields"));

    /**
     * Offset for field:
     * {@snippet :
     * int fields;
     * }
     */
    public static final long fields$offset() {
        return fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int fields;
     * }
     */
    public static int fields(MemorySegment struct) {
        return struct.get(fields$LAYOUT, fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int fields;
     * }
     */
    public static void fields(MemorySegment struct, int fieldValue) {
        struct.set(fields$LAYOUT, fields$OFFSET, fieldValue);
    }

    private static final OfDouble latitude$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("latitude"));

    /**
     * Layout for field:
     * {@snippet :
     * double latitude;
     * }
     */
    public static final OfDouble latitude$layout() {
        return latitude$LAYOUT;
    }

    private static final long latitude$OFFSET = $LAYOUT.byteOffset(groupElement("latitude"));

    /**
     * Offset for field:
     * {@snippet :
     * double latitude;
     * }
     */
    public static final long latitude$offset() {
        return latitude$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double latitude;
     * }
     */
    public static double latitude(MemorySegment struct) {
        // Reads bytes 8 to 15. The same bounds and alignment rules apply as for the int accessors,
        // with an 8-byte value.
        return struct.get(latitude$LAYOUT, latitude$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double latitude;
     * }
     */
    public static void latitude(MemorySegment struct, double fieldValue) {
        struct.set(latitude$LAYOUT, latitude$OFFSET, fieldValue);
    }

    private static final OfDouble longitude$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("longitude"));

    /**
     * Layout for field:
     * {@snippet :
     * double longitude;
     * }
     */
    public static final OfDouble longitude$layout() {
        return longitude$LAYOUT;
    }

    private static final long longitude$OFFSET = $LAYOUT.byteOffset(groupElement("longitude"));

    /**
     * Offset for field:
     * {@snippet :
     * double longitude;
     * }
     */
    public static final long longitude$offset() {
        return longitude$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double longitude;
     * }
     */
    public static double longitude(MemorySegment struct) {
        return struct.get(longitude$LAYOUT, longitude$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double longitude;
     * }
     */
    public static void longitude(MemorySegment struct, double fieldValue) {
        struct.set(longitude$LAYOUT, longitude$OFFSET, fieldValue);
    }

    private static final OfDouble center_altitude$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("center_altitude"));

    /**
     * Layout for field:
     * {@snippet :
     * double center_altitude;
     * }
     */
    public static final OfDouble center_altitude$layout() {
        return center_altitude$LAYOUT;
    }

    private static final long center_altitude$OFFSET = $LAYOUT.byteOffset(groupElement("center_altitude"));

    /**
     * Offset for field:
     * {@snippet :
     * double center_altitude;
     * }
     */
    public static final long center_altitude$offset() {
        return center_altitude$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double center_altitude;
     * }
     */
    public static double center_altitude(MemorySegment struct) {
        return struct.get(center_altitude$LAYOUT, center_altitude$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double center_altitude;
     * }
     */
    public static void center_altitude(MemorySegment struct, double fieldValue) {
        struct.set(center_altitude$LAYOUT, center_altitude$OFFSET, fieldValue);
    }

    private static final GroupLayout padding$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("padding"));

    /**
     * Layout for field:
     * {@snippet :
     * mln_edge_insets padding;
     * }
     */
    public static final GroupLayout padding$layout() {
        return padding$LAYOUT;
    }

    private static final long padding$OFFSET = $LAYOUT.byteOffset(groupElement("padding"));

    /**
     * Offset for field:
     * {@snippet :
     * mln_edge_insets padding;
     * }
     */
    public static final long padding$offset() {
        return padding$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * mln_edge_insets padding;
     * }
     */
    public static MemorySegment padding(MemorySegment struct) {
        // Returns a view, not a copy. Writes through the returned segment change this struct, and
        // the view is usable only while the struct's segment is alive.
        return struct.asSlice(padding$OFFSET, padding$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * mln_edge_insets padding;
     * }
     */
    public static void padding(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly padding$LAYOUT.byteSize() bytes from the start of fieldValue. A shorter
        // fieldValue makes the copy throw IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, padding$OFFSET, padding$LAYOUT.byteSize());
    }

    private static final GroupLayout anchor$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("anchor"));

    /**
     * Layout for field:
     * {@snippet :
     * mln_screen_point anchor;
     * }
     */
    public static final GroupLayout anchor$layout() {
        return anchor$LAYOUT;
    }

    private static final long anchor$OFFSET = $LAYOUT.byteOffset(groupElement("anchor"));

    /**
     * Offset for field:
     * {@snippet :
     * mln_screen_point anchor;
     * }
     */
    public static final long anchor$offset() {
        return anchor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * mln_screen_point anchor;
     * }
     */
    public static MemorySegment anchor(MemorySegment struct) {
        // Same aliasing as padding: the slice shares memory with the struct and does not outlive
        // it.
        return struct.asSlice(anchor$OFFSET, anchor$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * mln_screen_point anchor;
     * }
     */
    public static void anchor(MemorySegment struct, MemorySegment fieldValue) {
        // Only the first anchor$LAYOUT.byteSize() bytes of fieldValue are read. Any extra bytes
        // are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, anchor$OFFSET, anchor$LAYOUT.byteSize());
    }

    private static final OfDouble zoom$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("zoom"));

    /**
     * Layout for field:
     * {@snippet :
     * double zoom;
     * }
     */
    public static final OfDouble zoom$layout() {
        return zoom$LAYOUT;
    }

    private static final long zoom$OFFSET = $LAYOUT.byteOffset(groupElement("zoom"));

    /**
     * Offset for field:
     * {@snippet :
     * double zoom;
     * }
     */
    public static final long zoom$offset() {
        return zoom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double zoom;
     * }
     */
    public static double zoom(MemorySegment struct) {
        return struct.get(zoom$LAYOUT, zoom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double zoom;
     * }
     */
    public static void zoom(MemorySegment struct, double fieldValue) {
        struct.set(zoom$LAYOUT, zoom$OFFSET, fieldValue);
    }

    private static final OfDouble bearing$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("bearing"));

    /**
     * Layout for field:
     * {@snippet :
     * double bearing;
     * }
     */
    public static final OfDouble bearing$layout() {
        return bearing$LAYOUT;
    }

    private static final long bearing$OFFSET = $LAYOUT.byteOffset(groupElement("bearing"));

    /**
     * Offset for field:
     * {@snippet :
     * double bearing;
     * }
     */
    public static final long bearing$offset() {
        return bearing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double bearing;
     * }
     */
    public static double bearing(MemorySegment struct) {
        return struct.get(bearing$LAYOUT, bearing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double bearing;
     * }
     */
    public static void bearing(MemorySegment struct, double fieldValue) {
        struct.set(bearing$LAYOUT, bearing$OFFSET, fieldValue);
    }

    private static final OfDouble pitch$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("pitch"));

    /**
     * Layout for field:
     * {@snippet :
     * double pitch;
     * }
     */
    public static final OfDouble pitch$layout() {
        return pitch$LAYOUT;
    }

    private static final long pitch$OFFSET = $LAYOUT.byteOffset(groupElement("pitch"));

    /**
     * Offset for field:
     * {@snippet :
     * double pitch;
     * }
     */
    public static final long pitch$offset() {
        return pitch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double pitch;
     * }
     */
    public static double pitch(MemorySegment struct) {
        return struct.get(pitch$LAYOUT, pitch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double pitch;
     * }
     */
    public static void pitch(MemorySegment struct, double fieldValue) {
        struct.set(pitch$LAYOUT, pitch$OFFSET, fieldValue);
    }

    private static final OfDouble roll$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("roll"));

    /**
     * Layout for field:
     * {@snippet :
     * double roll;
     * }
     */
    public static final OfDouble roll$layout() {
        return roll$LAYOUT;
    }

    private static final long roll$OFFSET = $LAYOUT.byteOffset(groupElement("roll"));

    /**
     * Offset for field:
     * {@snippet :
     * double roll;
     * }
     */
    public static final long roll$offset() {
        return roll$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double roll;
     * }
     */
    public static double roll(MemorySegment struct) {
        return struct.get(roll$LAYOUT, roll$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double roll;
     * }
     */
    public static void roll(MemorySegment struct, double fieldValue) {
        struct.set(roll$LAYOUT, roll$OFFSET, fieldValue);
    }

    private static final OfDouble field_of_view$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("field_of_view"));

    /**
     * Layout for field:
     * {@snippet :
     * double field_of_view;
     * }
     */
    public static final OfDouble field_of_view$layout() {
        return field_of_view$LAYOUT;
    }

    private static final long field_of_view$OFFSET = $LAYOUT.byteOffset(groupElement("field_of_view"));

    /**
     * Offset for field:
     * {@snippet :
     * double field_of_view;
     * }
     */
    public static final long field_of_view$offset() {
        return field_of_view$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double field_of_view;
     * }
     */
    public static double field_of_view(MemorySegment struct) {
        return struct.get(field_of_view$LAYOUT, field_of_view$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double field_of_view;
     * }
     */
    public static void field_of_view(MemorySegment struct, double fieldValue) {
        struct.set(field_of_view$LAYOUT, field_of_view$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The one-argument asSlice keeps everything from that element to the end of array, so the
        // result spans all remaining elements, not just one. An index equal to the element count
        // gives an empty segment, and a larger or negative index throws IndexOutOfBoundsException.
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
        // Allocation honours the layout's alignment as well as its size, so the double members
        // land on suitably aligned addresses.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws for a negative elementCount or a total size that overflows long. A
        // count of zero is accepted.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Equivalent to a one-element view of the struct at addr.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method. Without native access enabled for the calling module
        // it warns or throws. The new segment lives as long as arena, and cleanup, which may be
        // null, runs when that arena closes. Nothing checks the computed size against what native
        // code actually allocated.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
