package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native mln_texture_image_info struct stored in a MemorySegment; the class
 * holds no state.
 */
public class mln_texture_image_info {

    /**
     * Package-private so the class is only used through its static members.
     */
    mln_texture_image_info() {
        // Should not be called directly
    }

    /**
     * The four ints fill offsets 0 to 15, so byte_length starts at 16, already a multiple of 8,
     * and no padding member is needed. With an 8-byte C_LONG the struct is 24 bytes, which is
     * again a multiple of 8, so no trailing padding is needed for arrays either.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("width"),
        MapLibreNativeC.C_INT.withName("height"),
        MapLibreNativeC.C_INT.withName("stride"),
        MapLibreNativeC.C_LONG.withName("byte_length")
    ).withName("mln_texture_image_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Members are resolved by name and cast once during class initialization; a name or type that
     * no longer matches the layout makes initialization fail.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static int width(MemorySegment struct) {
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt stride$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stride"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static final ValueLayout.OfInt stride$layout() {
        return stride$LAYOUT;
    }

    private static final long stride$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stride"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static final long stride$offset() {
        return stride$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static int stride(MemorySegment struct) {
        return struct.get(stride$LAYOUT, stride$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static void stride(MemorySegment struct, int fieldValue) {
        struct.set(stride$LAYOUT, stride$OFFSET, fieldValue);
    }

    /**
     * The cast holds only while C_LONG is a long-carrier layout. If that definition changes, class
     * initialization fails here.
     */
    private static final ValueLayout.OfLong byte_length$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("byte_length"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long byte_length
     * }
     */
    public static final ValueLayout.OfLong byte_length$layout() {
        return byte_length$LAYOUT;
    }

    private static final long byte_length$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("byte_length"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long byte_length
     * }
     */
    public static final long byte_length$offset() {
        return byte_length$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long byte_length
     * }
     */
    public static long byte_length(MemorySegment struct) {
        // The segment must extend at least to offset 16 plus the byte size of C_LONG, or the read
        // throws IndexOutOfBoundsException.
        return struct.get(byte_length$LAYOUT, byte_length$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long byte_length
     * }
     */
    public static void byte_length(MemorySegment struct, long fieldValue) {
        // Throws UnsupportedOperationException on a read-only segment.
        struct.set(byte_length$LAYOUT, byte_length$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With a 24-byte struct, index 3 starts at byte 72, and the slice runs to the end of
        // array, not just one element.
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
        // elementCount times the struct size must fit in a long, and the count must not be
        // negative, or sequenceLayout throws IllegalArgumentException.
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
        // Restricted method: nothing checks that addr really holds elementCount structs. cleanup
        // may be null; when it is not, it runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
