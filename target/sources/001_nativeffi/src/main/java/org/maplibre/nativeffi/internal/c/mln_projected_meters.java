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
 * mln_projected_meters
 *
 * `northing` and `easting`, in meters.
 *
 */
public class mln_projected_meters {

    /**
     * No instances are made; every member is static and works on a MemorySegment that holds the
     * struct.
     */
    mln_projected_meters() {
        // Should not be called directly
    }

    /**
     * Field order sets the byte offsets: northing at 0 and easting at 8, 16 bytes in all. It must
     * match the native struct, because every offset below is read from this layout. It must also
     * stay declared above the fields that select from it, since static initializers run in textual
     * order and a later declaration would leave them reading null.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_DOUBLE.withName("northing"),
        MapLibreNativeC.C_DOUBLE.withName("easting")
    ).withName("mln_projected_meters");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfDouble northing$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("northing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double northing
     * }
     */
    public static final ValueLayout.OfDouble northing$layout() {
        return northing$LAYOUT;
    }

    private static final long northing$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("northing"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double northing
     * }
     */
    public static final long northing$offset() {
        return northing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double northing
     * }
     */
    public static double northing(MemorySegment struct) {
        // Throws if the segment ends less than 8 bytes past this offset, or if its address is not
        // aligned for a double.
        return struct.get(northing$LAYOUT, northing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double northing
     * }
     */
    public static void northing(MemorySegment struct, double fieldValue) {
        struct.set(northing$LAYOUT, northing$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble easting$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("easting"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double easting
     * }
     */
    public static final ValueLayout.OfDouble easting$layout() {
        return easting$LAYOUT;
    }

    private static final long easting$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("easting"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double easting
     * }
     */
    public static final long easting$offset() {
        return easting$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double easting
     * }
     */
    public static double easting(MemorySegment struct) {
        return struct.get(easting$LAYOUT, easting$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double easting
     * }
     */
    public static void easting(MemorySegment struct, double fieldValue) {
        struct.set(easting$LAYOUT, easting$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code arrayParam} which selects the array element at {@code index}.
     * The returned segment has address {@code arrayParam.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 starts the slice at 48 bytes. The slice runs to the end of the array rather than
        // covering one element. An index past the end throws IndexOutOfBoundsException.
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
