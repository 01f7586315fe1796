package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 *
 * mln_projection_mode
 *
 */
public class mln_projection_mode {

    /**
     * No instances are made; every member is static and works on a MemorySegment that holds the
     * struct.
     */
    mln_projection_mode() {
        // Should not be called directly
    }

    /**
     * Fields sit at these offsets: size at 0, fields at 4, axonometric at 8, then seven padding
     * bytes, x_skew at 16 and y_skew at 24, for 32 bytes in all. The padding keeps the doubles on
     * 8-byte boundaries; without it structLayout rejects the misaligned double when the class
     * initializes. A field added before x_skew needs the padding resized to match.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("fields"),
        MapLibreNativeC.C_BOOL.withName("axonometric"),
        MemoryLayout.paddingLayout(7),
        MapLibreNativeC.C_DOUBLE.withName("x_skew"),
        MapLibreNativeC.C_DOUBLE.withName("y_skew")
    ).withName("mln_projection_mode");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast must match the type this field has in the layout above. A mismatch throws
     * ClassCastException during class initialization and makes every member of the class unusable.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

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
        // The native field is an unsigned 32-bit value but a Java int is signed, so values above
        // 2147483647 come back negative. Integer.toUnsignedLong recovers the unsigned value.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // The bits are stored unchanged, so passing -1 writes 4294967295 on the native side.
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt fields$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fields"));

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
        // Uses the same unsigned-to-signed mapping as size.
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

    private static final ValueLayout.OfBoolean axonometric$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("axonometric"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool axonometric
     * }
     */
    public static final ValueLayout.OfBoolean axonometric$layout() {
        return axonometric$LAYOUT;
    }

    private static final long axonometric$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("axonometric"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool axonometric
     * }
     */
    public static final long axonometric$offset() {
        return axonometric$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool axonometric
     * }
     */
    public static boolean axonometric(MemorySegment struct) {
        return struct.get(axonometric$LAYOUT, axonometric$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool axonometric
     * }
     */
    public static void axonometric(MemorySegment struct, boolean fieldValue) {
        // Writes only the byte at offset 8. The seven padding bytes after it keep whatever they
        // held before.
        struct.set(axonometric$LAYOUT, axonometric$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble x_skew$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("x_skew"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double x_skew
     * }
     */
    public static final ValueLayout.OfDouble x_skew$layout() {
        return x_skew$LAYOUT;
    }

    private static final long x_skew$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("x_skew"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double x_skew
     * }
     */
    public static final long x_skew$offset() {
        return x_skew$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double x_skew
     * }
     */
    public static double x_skew(MemorySegment struct) {
        // Throws if the segment address is not 8-byte aligned, or if the segment ends before byte
        // 24.
        return struct.get(x_skew$LAYOUT, x_skew$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double x_skew
     * }
     */
    public static void x_skew(MemorySegment struct, double fieldValue) {
        struct.set(x_skew$LAYOUT, x_skew$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble y_skew$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y_skew"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double y_skew
     * }
     */
    public static final ValueLayout.OfDouble y_skew$layout() {
        return y_skew$LAYOUT;
    }

    private static final long y_skew$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y_skew"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double y_skew
     * }
     */
    public static final long y_skew$offset() {
        return y_skew$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double y_skew
     * }
     */
    public static double y_skew(MemorySegment struct) {
        return struct.get(y_skew$LAYOUT, y_skew$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double y_skew
     * }
     */
    public static void y_skew(MemorySegment struct, double fieldValue) {
        struct.set(y_skew$LAYOUT, y_skew$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code arrayParam} which selects the array element at {@code index}.
     * The returned segment has address {@code arrayParam.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 2 starts the slice at 64 bytes. The slice runs to the end of the array rather than
        // covering one element.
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
        // sequenceLayout throws IllegalArgumentException for a negative count or for a total size
        // that overflows a long. Ten elements take 320 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanupAction} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanupAction} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call and needs native access enabled. A count of zero gives an
        // empty segment. The cleanup action runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
