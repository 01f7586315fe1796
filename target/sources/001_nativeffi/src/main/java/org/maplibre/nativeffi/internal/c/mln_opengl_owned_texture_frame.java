package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfDouble;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * Static accessors over a native struct held in a MemorySegment. No instance carries state, and
 * every method takes the segment it reads or writes.
 */
public class mln_opengl_owned_texture_frame {

    /**
     * Package-private, since every member is static and nothing here needs an instance.
     */
    mln_opengl_owned_texture_frame() {
        // Should not be called directly
    }

    /**
     * Must stay above every other static field because static initializers run in text order, and
     * the field selections below call $LAYOUT.select. structLayout rejects a member whose offset
     * is not a multiple of its alignment, so the 4-byte padding after size is required. OfInt is 4
     * bytes and OfLong and OfDouble are 8, which gives these offsets: size 0, generation 8, width
     * 16, height 20, scale_factor 24, frame_id 32, texture 40, target 44, internal_format 48,
     * format 52, type 56. The trailing pad brings the total to 64, a multiple of the 8-byte
     * alignment. Without it, sequenceLayout in allocateArray would reject the struct as an
     * element.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_LONG.withName("generation"),
        MapLibreNativeC.C_INT.withName("width"),
        MapLibreNativeC.C_INT.withName("height"),
        MapLibreNativeC.C_DOUBLE.withName("scale_factor"),
        MapLibreNativeC.C_LONG.withName("frame_id"),
        MapLibreNativeC.C_INT.withName("texture"),
        MapLibreNativeC.C_INT.withName("target"),
        MapLibreNativeC.C_INT.withName("internal_format"),
        MapLibreNativeC.C_INT.withName("format"),
        MapLibreNativeC.C_INT.withName("type"),
        MemoryLayout.paddingLayout(4)
    ).withName("mln_opengl_owned_texture_frame");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast checks the member kind during class initialization. If the member above changes
     * type, loading this class fails instead of misreading memory.
     */
    private static final OfInt size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Taken from the layout once, so it follows any reordering of members. Here it is 0.
     */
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
        // The read uses the layout's byte order and alignment. A segment shorter than offset plus
        // 4 bytes throws IndexOutOfBoundsException. A misaligned address, or a heap segment whose
        // array cannot guarantee the alignment, is rejected.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final OfLong generation$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("generation"));

    /**
     * Layout for field {@code generation}
     */
    public static final OfLong generation$layout() {
        return generation$LAYOUT;
    }

    private static final long generation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("generation"));

    /**
     * Offset for field {@code generation}
     */
    public static final long generation$offset() {
        return generation$OFFSET;
    }

    /**
     * Getter for field {@code generation}
     */
    public static long generation(MemorySegment struct) {
        // generation sits at offset 8, after the padding, so this 8-byte read needs the struct
        // base to be 8-aligned.
        return struct.get(generation$LAYOUT, generation$OFFSET);
    }

    /**
     * Setter for field {@code generation}
     */
    public static void generation(MemorySegment struct, long fieldValue) {
        struct.set(generation$LAYOUT, generation$OFFSET, fieldValue);
    }

    private static final OfInt width$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field {@code width}
     */
    public static final OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field {@code width}
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field {@code width}
     */
    public static int width(MemorySegment struct) {
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field {@code width}
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final OfInt height$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field {@code height}
     */
    public static final OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field {@code height}
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field {@code height}
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field {@code height}
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final OfDouble scale_factor$LAYOUT = (OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scale_factor"));

    /**
     * Layout for field {@code scale_factor}
     */
    public static final OfDouble scale_factor$layout() {
        return scale_factor$LAYOUT;
    }

    private static final long scale_factor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scale_factor"));

    /**
     * Offset for field {@code scale_factor}
     */
    public static final long scale_factor$offset() {
        return scale_factor$OFFSET;
    }

    /**
     * Getter for field {@code scale_factor}
     */
    public static double scale_factor(MemorySegment struct) {
        // scale_factor is an 8-byte double at offset 24, so the same alignment rule as generation
        // applies.
        return struct.get(scale_factor$LAYOUT, scale_factor$OFFSET);
    }

    /**
     * Setter for field {@code scale_factor}
     */
    public static void scale_factor(MemorySegment struct, double fieldValue) {
        struct.set(scale_factor$LAYOUT, scale_factor$OFFSET, fieldValue);
    }

    private static final OfLong frame_id$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_id"));

    /**
     * Layout for field {@code frame_id}
     */
    public static final OfLong frame_id$layout() {
        return frame_id$LAYOUT;
    }

    private static final long frame_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_id"));

    /**
     * Offset for field {@code frame_id}
     */
    public static final long frame_id$offset() {
        return frame_id$OFFSET;
    }

    /**
     * Getter for field {@code frame_id}
     */
    public static long frame_id(MemorySegment struct) {
        return struct.get(frame_id$LAYOUT, frame_id$OFFSET);
    }

    /**
     * Setter for field {@code frame_id}
     */
    public static void frame_id(MemorySegment struct, long fieldValue) {
        struct.set(frame_id$LAYOUT, frame_id$OFFSET, fieldValue);
    }

    private static final OfInt texture$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Layout for field {@code texture}
     */
    public static final OfInt texture$layout() {
        return texture$LAYOUT;
    }

    private static final long texture$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture"));

    /**
     * Offset for field {@code texture}
     */
    public static final long texture$offset() {
        return texture$OFFSET;
    }

    /**
     * Getter for field {@code texture}
     */
    public static int texture(MemorySegment struct) {
        return struct.get(texture$LAYOUT, texture$OFFSET);
    }

    /**
     * Setter for field {@code texture}
     */
    public static void texture(MemorySegment struct, int fieldValue) {
        struct.set(texture$LAYOUT, texture$OFFSET, fieldValue);
    }

    private static final OfInt target$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("target"));

    /**
     * Layout for field {@code target}
     */
    public static final OfInt target$layout() {
        return target$LAYOUT;
    }

    private static final long target$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("target"));

    /**
     * Offset for field {@code target}
     */
    public static final long target$offset() {
        return target$OFFSET;
    }

    /**
     * Getter for field {@code target}
     */
    public static int target(MemorySegment struct) {
        return struct.get(target$LAYOUT, target$OFFSET);
    }

    /**
     * Setter for field {@code target}
     */
    public static void target(MemorySegment struct, int fieldValue) {
        struct.set(target$LAYOUT, target$OFFSET, fieldValue);
    }

    private static final OfInt internal_format$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("internal_format"));

    /**
     * Layout for field {@code internal_format}
     */
    public static final OfInt internal_format$layout() {
        return internal_format$LAYOUT;
    }

    private static final long internal_format$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("internal_format"));

    /**
     * Offset for field {@code internal_format}
     */
    public static final long internal_format$offset() {
        return internal_format$OFFSET;
    }

    /**
     * Getter for field {@code internal_format}
     */
    public static int internal_format(MemorySegment struct) {
        return struct.get(internal_format$LAYOUT, internal_format$OFFSET);
    }

    /**
     * Setter for field {@code internal_format}
     */
    public static void internal_format(MemorySegment struct, int fieldValue) {
        struct.set(internal_format$LAYOUT, internal_format$OFFSET, fieldValue);
    }

    private static final OfInt format$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Layout for field {@code format}
     */
    public static final OfInt format$layout() {
        return format$LAYOUT;
    }

    private static final long format$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Offset for field {@code format}
     */
    public static final long format$offset() {
        return format$OFFSET;
    }

    /**
     * Getter for field {@code format}
     */
    public static int format(MemorySegment struct) {
        return struct.get(format$LAYOUT, format$OFFSET);
    }

    /**
     * Setter for field {@code format}
     */
    public static void format(MemorySegment struct, int fieldValue) {
        struct.set(format$LAYOUT, format$OFFSET, fieldValue);
    }

    private static final OfInt type$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field {@code type}
     */
    public static final OfInt type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field {@code type}
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field {@code type}
     */
    public static int type(MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field {@code type}
     */
    public static void type(MemorySegment struct, int fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is byteSize times index; for example, index 3 gives 192 with the 64-byte
        // layout. The slice runs to the end of array, not just one struct. A negative index, or
        // one past the end, throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // len 0 gives an empty segment, and a negative len throws IllegalArgumentException. The
        // memory lives as long as the allocator's scope.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Same as the counted overload with count 1.
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // MemorySegment.reinterpret is a restricted method, so callers need native access enabled.
        // The result spans count structs, for example 128 bytes for count 2, and nothing checks
        // that the native memory really holds that many. It is valid until arena closes, and
        // cleanup runs at that point.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
