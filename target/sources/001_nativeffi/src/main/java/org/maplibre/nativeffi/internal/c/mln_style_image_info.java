package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * struct {@code mln_style_image_info}
 * <p/>
 * {@snippet lang=c :
 * typedef struct mln_style_image_info {
 *     uint32_t size;
 *     uint32_t width;
 *     uint32_t height;
 *     uint32_t stride;
 *     size_t byte_length;
 *     size_t stretch_x_count;
 *     size_t stretch_y_count;
 *     mln_image_content content;
 *     uint32_t text_fit_width;
 *     uint32_t text_fit_height;
 *     float pixel_ratio;
 *     bool sdf;
 *     bool has_content;
 *     bool has_text_fit_width;
 *     bool has_text_fit_height;
 * } mln_style_image_info
 * }
 */
public class mln_style_image_info {

    /**
     * Package-private and empty: the class offers only static accessors that work on a
     * MemorySegment holding the struct, so no instance is ever needed.
     */
    mln_style_image_info() {
        // Should not be called directly
    }

    /**
     * Members are listed in the same order as the C declaration, with no padding elements, so
     * every offset below follows from this order alone. structLayout rejects a member whose offset
     * does not meet its alignment, so a reordering that breaks alignment fails here, during class
     * initialization, rather than at access time. Example: the four 4-byte integers fill bytes 0
     * to 15, so byte_length begins at offset 16.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("width"),
        MapLibreNativeC.C_INT.withName("height"),
        MapLibreNativeC.C_INT.withName("stride"),
        MapLibreNativeC.C_LONG.withName("byte_length"),
        MapLibreNativeC.C_LONG.withName("stretch_x_count"),
        MapLibreNativeC.C_LONG.withName("stretch_y_count"),
        mln_image_content.layout().withName("content"),
        MapLibreNativeC.C_INT.withName("text_fit_width"),
        MapLibreNativeC.C_INT.withName("text_fit_height"),
        MapLibreNativeC.C_FLOAT.withName("pixel_ratio"),
        MapLibreNativeC.C_BOOL.withName("sdf"),
        MapLibreNativeC.C_BOOL.withName("has_content"),
        MapLibreNativeC.C_BOOL.withName("has_text_fit_width"),
        MapLibreNativeC.C_BOOL.withName("has_text_fit_height")
    ).withName("mln_style_image_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while the member is declared with an int layout. Changing that member's
     * layout type in $LAYOUT without changing this cast makes class initialization fail with
     * ClassCastException.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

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
     * The offset is resolved once, at class initialization, so each getter and setter uses a
     * constant instead of walking the layout path on every call.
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
        // uint32_t is read into a signed int, so values above Integer.MAX_VALUE come back
        // negative; for example 0xFFFFFFFF reads as -1. Convert with Integer.toUnsignedLong before
        // comparing or doing arithmetic. The segment must reach at least offset + 4 bytes and be
        // aligned for the layout, or the access throws. A zero-length pointer from native code has
        // to be resized with reinterpret first.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // The int is stored bit for bit, so passing -1 writes the unsigned value 0xFFFFFFFF into
        // the C field.
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static int width(MemorySegment struct) {
        // Same unsigned rule as size(): a width above Integer.MAX_VALUE reads as negative.
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt stride$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("stride"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t stride
     * }
     */
    public static final ValueLayout.OfInt stride$layout() {
        return stride$LAYOUT;
    }

    private static final long stride$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stride"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t stride
     * }
     */
    public static final long stride$offset() {
        return stride$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t stride
     * }
     */
    public static int stride(MemorySegment struct) {
        return struct.get(stride$LAYOUT, stride$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t stride
     * }
     */
    public static void stride(MemorySegment struct, int fieldValue) {
        struct.set(stride$LAYOUT, stride$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong byte_length$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("byte_length"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t byte_length
     * }
     */
    public static final ValueLayout.OfLong byte_length$layout() {
        return byte_length$LAYOUT;
    }

    private static final long byte_length$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("byte_length"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t byte_length
     * }
     */
    public static final long byte_length$offset() {
        return byte_length$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t byte_length
     * }
     */
    public static long byte_length(MemorySegment struct) {
        // size_t is read into a signed long, so a value with the top bit set comes back negative.
        // Use the unsigned Long methods when comparing or dividing.
        return struct.get(byte_length$LAYOUT, byte_length$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t byte_length
     * }
     */
    public static void byte_length(MemorySegment struct, long fieldValue) {
        struct.set(byte_length$LAYOUT, byte_length$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong stretch_x_count$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("stretch_x_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t stretch_x_count
     * }
     */
    public static final ValueLayout.OfLong stretch_x_count$layout() {
        return stretch_x_count$LAYOUT;
    }

    private static final long stretch_x_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stretch_x_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t stretch_x_count
     * }
     */
    public static final long stretch_x_count$offset() {
        return stretch_x_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t stretch_x_count
     * }
     */
    public static long stretch_x_count(MemorySegment struct) {
        return struct.get(stretch_x_count$LAYOUT, stretch_x_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t stretch_x_count
     * }
     */
    public static void stretch_x_count(MemorySegment struct, long fieldValue) {
        struct.set(stretch_x_count$LAYOUT, stretch_x_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong stretch_y_count$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("stretch_y_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t stretch_y_count
     * }
     */
    public static final ValueLayout.OfLong stretch_y_count$layout() {
        return stretch_y_count$LAYOUT;
    }

    private static final long stretch_y_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stretch_y_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t stretch_y_count
     * }
     */
    public static final long stretch_y_count$offset() {
        return stretch_y_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t stretch_y_count
     * }
     */
    public static long stretch_y_count(MemorySegment struct) {
        return struct.get(stretch_y_count$LAYOUT, stretch_y_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t stretch_y_count
     * }
     */
    public static void stretch_y_count(MemorySegment struct, long fieldValue) {
        struct.set(stretch_y_count$LAYOUT, stretch_y_count$OFFSET, fieldValue);
    }

    private static final GroupLayout content$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("content"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_image_content content
     * }
     */
    public static final GroupLayout content$layout() {
        return content$LAYOUT;
    }

    private static final long content$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("content"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_image_content content
     * }
     */
    public static final long content$offset() {
        return content$OFFSET;
    }

    /**
     * {@snippet lang=c :
     * mln_image_content content
     * }
     */
    public static MemorySegment content(MemorySegment struct) {
        // The returned slice shares memory with struct rather than copying it. Writes through it
        // change this struct, and it stays usable only while struct's scope is alive.
        return struct.asSlice(content$OFFSET, content$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * mln_image_content content
     * }
     */
    public static void content(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly content$LAYOUT.byteSize() bytes, starting at offset 0 of fieldValue. A
        // shorter fieldValue throws IndexOutOfBoundsException before anything is written, and any
        // bytes beyond that size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, content$OFFSET, content$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt text_fit_width$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("text_fit_width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t text_fit_width
     * }
     */
    public static final ValueLayout.OfInt text_fit_width$layout() {
        return text_fit_width$LAYOUT;
    }

    private static final long text_fit_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("text_fit_width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t text_fit_width
     * }
     */
    public static final long text_fit_width$offset() {
        return text_fit_width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t text_fit_width
     * }
     */
    public static int text_fit_width(MemorySegment struct) {
        return struct.get(text_fit_width$LAYOUT, text_fit_width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t text_fit_width
     * }
     */
    public static void text_fit_width(MemorySegment struct, int fieldValue) {
        struct.set(text_fit_width$LAYOUT, text_fit_width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt text_fit_height$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("text_fit_height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t text_fit_height
     * }
     */
    public static final ValueLayout.OfInt text_fit_height$layout() {
        return text_fit_height$LAYOUT;
    }

    private static final long text_fit_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("text_fit_height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t text_fit_height
     * }
     */
    public static final long text_fit_height$offset() {
        return text_fit_height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t text_fit_height
     * }
     */
    public static int text_fit_height(MemorySegment struct) {
        return struct.get(text_fit_height$LAYOUT, text_fit_height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t text_fit_height
     * }
     */
    public static void text_fit_height(MemorySegment struct, int fieldValue) {
        struct.set(text_fit_height$LAYOUT, text_fit_height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat pixel_ratio$LAYOUT = (ValueLayout.OfFloat) $LAYOUT.select(MemoryLayout.PathElement.groupElement("pixel_ratio"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float pixel_ratio
     * }
     */
    public static final ValueLayout.OfFloat pixel_ratio$layout() {
        return pixel_ratio$LAYOUT;
    }

    private static final long pixel_ratio$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pixel_ratio"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float pixel_ratio
     * }
     */
    public static final long pixel_ratio$offset() {
        return pixel_ratio$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float pixel_ratio
     * }
     */
    public static float pixel_ratio(MemorySegment struct) {
        return struct.get(pixel_ratio$LAYOUT, pixel_ratio$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float pixel_ratio
     * }
     */
    public static void pixel_ratio(MemorySegment struct, float fieldValue) {
        struct.set(pixel_ratio$LAYOUT, pixel_ratio$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean sdf$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("sdf"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool sdf
     * }
     */
    public static final ValueLayout.OfBoolean sdf$layout() {
        return sdf$LAYOUT;
    }

    private static final long sdf$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sdf"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool sdf
     * }
     */
    public static final long sdf$offset() {
        return sdf$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool sdf
     * }
     */
    public static boolean sdf(MemorySegment struct) {
        return struct.get(sdf$LAYOUT, sdf$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool sdf
     * }
     */
    public static void sdf(MemorySegment struct, boolean fieldValue) {
        struct.set(sdf$LAYOUT, sdf$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean has_content$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("has_content"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_content
     * }
     */
    public static final ValueLayout.OfBoolean has_content$layout() {
        return has_content$LAYOUT;
    }

    private static final long has_content$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_content"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_content
     * }
     */
    public static final long has_content$offset() {
        return has_content$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_content
     * }
     */
    public static boolean has_content(MemorySegment struct) {
        return struct.get(has_content$LAYOUT, has_content$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_content
     * }
     */
    public static void has_content(MemorySegment struct, boolean fieldValue) {
        struct.set(has_content$LAYOUT, has_content$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean has_text_fit_width$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("has_text_fit_width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_text_fit_width
     * }
     */
    public static final ValueLayout.OfBoolean has_text_fit_width$layout() {
        return has_text_fit_width$LAYOUT;
    }

    private static final long has_text_fit_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_text_fit_width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_text_fit_width
     * }
     */
    public static final long has_text_fit_width$offset() {
        return has_text_fit_width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_text_fit_width
     * }
     */
    public static boolean has_text_fit_width(MemorySegment struct) {
        return struct.get(has_text_fit_width$LAYOUT, has_text_fit_width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_text_fit_width
     * }
     */
    public static void has_text_fit_width(MemorySegment struct, boolean fieldValue) {
        struct.set(has_text_fit_width$LAYOUT, has_text_fit_width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean has_text_fit_height$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("has_text_fit_height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_text_fit_height
     * }
     */
    public static final ValueLayout.OfBoolean has_text_fit_height$layout() {
        return has_text_fit_height$LAYOUT;
    }

    private static final long has_text_fit_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_text_fit_height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_text_fit_height
     * }
     */
    public static final long has_text_fit_height$offset() {
        return has_text_fit_height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_text_fit_height
     * }
     */
    public static boolean has_text_fit_height(MemorySegment struct) {
        return struct.get(has_text_fit_height$LAYOUT, has_text_fit_height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_text_fit_height
     * }
     */
    public static void has_text_fit_height(MemorySegment struct, boolean fieldValue) {
        struct.set(has_text_fit_height$LAYOUT, has_text_fit_height$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof() and runs to the end of array rather than covering
        // one element. The field accessors on it still touch only the first sizeof() bytes. A
        // negative index, or one whose offset lies past the end, throws IndexOutOfBoundsException.
        // An index equal to the element count gives an empty slice. Example: index 2 gives a slice
        // beginning 2 * sizeof() bytes in.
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
        // Size and alignment come from layout(), so the segment satisfies the alignment checks of
        // every accessor here. Whether its bytes start zeroed depends on the allocator; Arena
        // allocations are zeroed.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount makes sequenceLayout throw IllegalArgumentException, and so does
        // a count whose total byte size overflows a long. A count of zero gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Single-element form. Use it to give a pointer returned by native code, which arrives
        // with length zero, enough length for the field accessors.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so the calling module needs native access enabled or
        // the JVM warns or refuses. Nothing checks that the native memory really spans the
        // requested size: an elementCount larger than the native allocation lets the accessors
        // here read past it without a bounds error. The segment's lifetime is tied to arena, and
        // cleanup, if not null, runs when arena is closed. Example: elementCount 3 gives a segment
        // of 3 * sizeof() bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
