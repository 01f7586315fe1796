package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/** Struct to represent a latitude & longitude. */
public class mln_lat_lng {

    /**
     * All members are static helpers over a MemorySegment, so instances are never needed. The
     * package-private constructor keeps code outside this package from creating them.
     */
    mln_lat_lng() {
        // Should not be called directly
    }

    /**
     * Every groupElement lookup below uses these member names as keys, so renaming one makes class
     * initialization fail. Two doubles place latitude at offset 0 and longitude at offset 8, for
     * 16 bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_DOUBLE.withName("latitude"), 
        MapLibreNativeC.C_DOUBLE.withName("longitude")
    ).withName("mln_lat_lng");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * This must stay below $LAYOUT because static fields initialize in textual order. Declared
     * earlier, it would call select on a null layout.
     */
    private static final ValueLayout.OfDouble latitude$LAYOUT = (ValueLayout.OfDouble) $LAYOUT.select(MemoryLayout.PathElement.groupElement("latitude"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double latitude
     * }
     */
    public static final ValueLayout.OfDouble latitude$layout() {
        return latitude$LAYOUT;
    }

    private static final long latitude$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("latitude"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double latitude
     * }
     */
    public static final long latitude$offset() {
        return latitude$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double latitude
     * }
     */
    public static double latitude(MemorySegment struct) {
        // The segment must cover this offset plus the double's size and satisfy its alignment, or
        // get throws instead of reading.
        return struct.get(latitude$LAYOUT, latitude$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double latitude
     * }
     */
    public static void latitude(MemorySegment struct, double fieldValue) {
        // The value is written straight into the segment's memory. Any native code holding the
        // same address sees it without a copy.
        struct.set(latitude$LAYOUT, latitude$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble longitude$LAYOUT = (ValueLayout.OfDouble) $LAYOUT.select(MemoryLayout.PathElement.groupElement("longitude"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double longitude
     * }
     */
    public static final ValueLayout.OfDouble longitude$layout() {
        return longitude$LAYOUT;
    }

    private static final long longitude$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("longitude"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double longitude
     * }
     */
    public static final long longitude$offset() {
        return longitude$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double longitude
     * }
     */
    public static double longitude(MemorySegment struct) {
        return struct.get(longitude$LAYOUT, longitude$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double longitude
     * }
     */
    public static void longitude(MemorySegment struct, double fieldValue) {
        struct.set(longitude$LAYOUT, longitude$OFFSET, fieldValue);
    }

    /**
     * Returns a slice of the given array at the given index.
     *
     * @param array array slice
     * @param index The index of the slice within the given array
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is sizeof times index, so index 2 starts at byte 32. The slice runs to the
        // end of the array rather than covering one element. An index past the end throws
        // IndexOutOfBoundsException.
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
     * Allocate an array of size {@code elementCount * layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount is rejected by sequenceLayout. Zero yields an empty segment that
        // no getter can read from.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} function
     * @param addr The address to cast
     * @param arena The arena in which the new segment is associated
     * @param cleanup The cleanup action to perform
     * @return A new memory segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} function
     * @param addr The address to cast
     * @param elementCount The number of elements in the array
     * @param arena The arena in which the new segment is associated
     * @param cleanup The cleanup action to perform
     * @return A new memory segment
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. The new size is
        // sizeof times elementCount, so 3 elements span 48 bytes. elementCount must not exceed the
        // structs really present at addr. cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
