package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * Static accessors over a native struct describing an image whose pixel bytes live behind a
 * pointer.
 */
public class mln_premultiplied_rgba8_image {

    mln_premultiplied_rgba8_image() {
        // Should not be called directly
    }

    /**
     * No padding is needed because the four 4-byte ints end at offset 16, an 8-byte boundary,
     * where pixels starts. With 8-byte pointers, byte_length is at 24 and the struct is 32 bytes.
     * Adding or removing a single int before pixels would misalign it, and structLayout would then
     * fail class initialization.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("width"),
        MapLibreNativeC.C_INT.withName("height"),
        MapLibreNativeC.C_INT.withName("stride"),
        MapLibreNativeC.C_POINTER.withName("pixels"),
        MapLibreNativeC.C_LONG.withName("byte_length")
    ).withName("mln_premultiplied_rgba8_image");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast fails class initialization if the member type changes.
     */
    private static final OfInt size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field {@code size}
     */
    public static final OfInt size$layout() {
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
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field {@code size}
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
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

    private static final OfInt stride$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stride"));

    /**
     * Layout for field {@code stride}
     */
    public static final OfInt stride$layout() {
        return stride$LAYOUT;
    }

    private static final long stride$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stride"));

    /**
     * Offset for field {@code stride}
     */
    public static final long stride$offset() {
        return stride$OFFSET;
    }

    /**
     * Getter for field {@code stride}
     */
    public static int stride(MemorySegment struct) {
        return struct.get(stride$LAYOUT, stride$OFFSET);
    }

    /**
     * Setter for field {@code stride}
     */
    public static void stride(MemorySegment struct, int fieldValue) {
        struct.set(stride$LAYOUT, stride$OFFSET, fieldValue);
    }

    private static final AddressLayout pixels$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pixels"));

    /**
     * Layout for field {@code pixels}
     */
    public static final AddressLayout pixels$layout() {
        return pixels$LAYOUT;
    }

    private static final long pixels$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pixels"));

    /**
     * Offset for field {@code pixels}
     */
    public static final long pixels$offset() {
        return pixels$OFFSET;
    }

    /**
     * Getter for field {@code pixels}
     */
    public static MemorySegment pixels(MemorySegment struct) {
        return struct.get(pixels$LAYOUT, pixels$OFFSET);
    }

    /**
     * Setter for field {@code pixels}
     */
    public static void pixels(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of fieldValue. The struct holds no reference that keeps that
        // memory alive, so its scope must outlive any native read of the pixels.
        struct.set(pixels$LAYOUT, pixels$OFFSET, fieldValue);
    }

    private static final OfLong byte_length$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("byte_length"));

    /**
     * Layout for field {@code byte_length}
     */
    public static final OfLong byte_length$layout() {
        return byte_length$LAYOUT;
    }

    private static final long byte_length$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("byte_length"));

    /**
     * Offset for field {@code byte_length}
     */
    public static final long byte_length$offset() {
        return byte_length$OFFSET;
    }

    /**
     * Getter for field {@code byte_length}
     */
    public static long byte_length(MemorySegment struct) {
        // An 8-byte read, so the struct base must be 8-aligned.
        return struct.get(byte_length$LAYOUT, byte_length$OFFSET);
    }

    /**
     * Setter for field {@code byte_length}
     */
    public static void byte_length(MemorySegment struct, long fieldValue) {
        struct.set(byte_length$LAYOUT, byte_length$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is byteSize times index, for example 64 for index 2 with a 32-byte struct.
        // The slice extends to the end of array.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // The element size is a multiple of the struct's alignment, so sequenceLayout accepts it.
        // len 0 gives an empty segment, and a negative len throws IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Restricted method. The result spans count structs, is valid until arena closes, and then
        // triggers cleanup. The native memory's real size is not checked.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
