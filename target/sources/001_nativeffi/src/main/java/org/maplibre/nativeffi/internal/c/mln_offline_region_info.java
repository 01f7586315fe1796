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
 * Information about an offline region.
 *
 * <i>native declaration : {@snippet lang=c :
 * typedef struct mln_offline_region_info {
 * uint32_t size;
 * int64_t id;
 * mln_offline_region_definition definition;
 * const void *metadata;
 * size_t metadata_size;
 * } mln_offline_region_info
 * }
 */
public class mln_offline_region_info {

    /**
     * No instances are made. Every member is static and works on a MemorySegment that holds the
     * struct.
     */
    mln_offline_region_info() {
        // Should not be called directly
    }
    /**
     * Member order and padding set each field's byte offset, so they must match the native struct
     * byte for byte. Reordering a member silently shifts every read after it. The four padding
     * bytes move id from offset 4 to offset 8, so size sits at 0, id at 8 and definition starts at
     * 16.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_LONG.withName("id"),
        mln_offline_region_definition.layout().withName("definition"),
        MapLibreNativeC.C_POINTER.withName("metadata"),
        MapLibreNativeC.C_LONG.withName("metadata_size")
    ).withName("mln_offline_region_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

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

    /**
     * Each offset is computed once from the layout, so it follows any change to the member list
     * above.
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
        // The native field is unsigned but is read as a signed int. A value above 2147483647 comes
        // back negative, so widen it with Integer.toUnsignedLong before comparing.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t id
     * }
     */
    public static final ValueLayout.OfLong id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t id
     * }
     */
    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t id
     * }
     */
    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    private static final GroupLayout definition$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("definition"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_offline_region_definition definition
     * }
     */
    public static final GroupLayout definition$layout() {
        return definition$LAYOUT;
    }

    private static final long definition$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("definition"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_offline_region_definition definition
     * }
     */
    public static final long definition$offset() {
        return definition$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_offline_region_definition definition
     * }
     */
    public static MemorySegment definition(MemorySegment struct) {
        // This returns a view into struct, not a copy. Writes through it change the enclosing
        // struct, and it is valid only while struct's memory is.
        return struct.asSlice(definition$OFFSET, definition$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_offline_region_definition definition
     * }
     */
    public static void definition(MemorySegment struct, MemorySegment fieldValue) {
        // This copies definition$LAYOUT.byteSize() bytes from the start of fieldValue. fieldValue
        // must be at least that long, or the copy throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0, struct, definition$OFFSET, definition$LAYOUT.byteSize());
    }

    private static final AddressLayout metadata$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("metadata"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const void *metadata
     * }
     */
    public static final AddressLayout metadata$layout() {
        return metadata$LAYOUT;
    }

    private static final long metadata$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("metadata"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const void *metadata
     * }
     */
    public static final long metadata$offset() {
        return metadata$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const void *metadata
     * }
     */
    public static MemorySegment metadata(MemorySegment struct) {
        // The returned segment's length comes from the pointer layout, not from metadata_size.
        // Bound any read of the metadata bytes by metadata_size.
        return struct.get(metadata$LAYOUT, metadata$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const void *metadata
     * }
     */
    public static void metadata(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, not the bytes it points to, so that memory must stay alive
        // as long as the native side may read it. fieldValue must be a native segment.
        struct.set(metadata$LAYOUT, metadata$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong metadata_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("metadata_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t metadata_size
     * }
     */
    public static final ValueLayout.OfLong metadata_size$layout() {
        return metadata_size$LAYOUT;
    }

    private static final long metadata_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("metadata_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t metadata_size
     * }
     */
    public static final long metadata_size$offset() {
        return metadata_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t metadata_size
     * }
     */
    public static long metadata_size(MemorySegment struct) {
        // size_t is read as a signed long, so a count of 2^63 or more reads as negative.
        return struct.get(metadata_size$LAYOUT, metadata_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t metadata_size
     * }
     */
    public static void metadata_size(MemorySegment struct, long fieldValue) {
        struct.set(metadata_size$LAYOUT, metadata_size$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The one-argument asSlice keeps everything from the element to the end of array, so the
        // slice also covers every later element. An index beyond the element count throws.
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
        // Nothing here writes the size field; the caller sets it.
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
        // This is a restricted call. It binds a raw address to this struct's length and the
        // arena's lifetime, and cleanup runs when the arena closes. The length is not checked
        // against the real native allocation, so a wrong elementCount lets reads run past it.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
