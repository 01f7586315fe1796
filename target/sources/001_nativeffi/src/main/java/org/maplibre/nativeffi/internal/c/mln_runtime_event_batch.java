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
 * {@snippet lang=c :
 * struct mln_runtime_event_batch {
 *     uint32_t size;
 *     uint32_t event_size;
 *     const struct mln_runtime_event *events;
 *     size_t event_count;
 *     const uint8_t *messages;
 *     size_t messages_size;
 *     size_t remaining_count;
 * }
 * }
 */
public class mln_runtime_event_batch {

    /**
     * No instances are ever made. All access goes through the static methods on a MemorySegment.
     */
    mln_runtime_event_batch() {
        // Should not be called directly
    }

    /**
     * No padding is added: size sits at 0, event_size at 4, events at 8, and the remaining members
     * follow in declared order. The two leading ints keep the pointer on an 8-byte boundary. The
     * order must match the C struct, or every accessor reads the wrong bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
        .structLayout(
            MapLibreNativeC.C_INT.withName("size"), MapLibreNativeC.C_INT.withName("event_size"),
            MapLibreNativeC.C_POINTER.withName("events"), MapLibreNativeC.C_LONG.withName("event_count"),
            MapLibreNativeC.C_POINTER.withName("messages"), MapLibreNativeC.C_LONG.withName("messages_size"),
            MapLibreNativeC.C_LONG.withName("remaining_count")
        )
        .withName("mln_runtime_event_batch");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Every select and byteOffset must stay below $LAYOUT because static fields initialize top to
     * bottom. A wrong cast here fails at class load with ClassCastException.
     */
    private static final OfInt size$LAYOUT = (OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final OfInt size$layout() {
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
        // The uint32_t is read as a signed int, so 0x80000000 comes back as -2147483648.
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

    private static final OfInt event_size$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("event_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t event_size
     * }
     */
    public static final OfInt event_size$layout() {
        return event_size$LAYOUT;
    }

    private static final long event_size$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("event_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t event_size
     * }
     */
    public static final long event_size$offset() {
        return event_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t event_size
     * }
     */
    public static int event_size(MemorySegment struct) {
        // mln_runtime_event.asSlice steps by mln_runtime_event.sizeof(), not by the value read
        // here. Indexing events that way relies on the two being equal.
        return struct.get(event_size$LAYOUT, event_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t event_size
     * }
     */
    public static void event_size(MemorySegment struct, int fieldValue) {
        struct.set(event_size$LAYOUT, event_size$OFFSET, fieldValue);
    }

    private static final AddressLayout events$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("events"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const struct mln_runtime_event *events
     * }
     */
    public static final AddressLayout events$layout() {
        return events$LAYOUT;
    }

    private static final long events$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("events"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const struct mln_runtime_event *events
     * }
     */
    public static final long events$offset() {
        return events$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const struct mln_runtime_event *events
     * }
     */
    public static MemorySegment events(MemorySegment struct) {
        // A C NULL comes back as a segment at address 0, equal to MemorySegment.NULL, so check for
        // it first. To walk the array, pass this address to mln_runtime_event.reinterpret with a
        // count no larger than event_count.
        return struct.get(events$LAYOUT, events$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const struct mln_runtime_event *events
     * }
     */
    public static void events(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, and ownership of the memory it points to does not change. A
        // heap segment has no native address, so passing one throws IllegalArgumentException.
        struct.set(events$LAYOUT, events$OFFSET, fieldValue);
    }

    private static final OfLong event_count$LAYOUT = (OfLong) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("event_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t event_count
     * }
     */
    public static final OfLong event_count$layout() {
        return event_count$LAYOUT;
    }

    private static final long event_count$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("event_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t event_count
     * }
     */
    public static final long event_count$offset() {
        return event_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t event_count
     * }
     */
    public static long event_count(MemorySegment struct) {
        // The size_t is read as a signed long, so values at or above 2^63 come back negative.
        return struct.get(event_count$LAYOUT, event_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t event_count
     * }
     */
    public static void event_count(MemorySegment struct, long fieldValue) {
        struct.set(event_count$LAYOUT, event_count$OFFSET, fieldValue);
    }

    private static final AddressLayout messages$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("messages"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const uint8_t *messages
     * }
     */
    public static final AddressLayout messages$layout() {
        return messages$LAYOUT;
    }

    private static final long messages$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("messages"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const uint8_t *messages
     * }
     */
    public static final long messages$offset() {
        return messages$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const uint8_t *messages
     * }
     */
    public static MemorySegment messages(MemorySegment struct) {
        // A C NULL reads back as address 0. The returned segment carries no usable length, so
        // reinterpret it to the intended byte count before reading.
        return struct.get(messages$LAYOUT, messages$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const uint8_t *messages
     * }
     */
    public static void messages(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(messages$LAYOUT, messages$OFFSET, fieldValue);
    }

    private static final OfLong messages_size$LAYOUT = (OfLong) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("messages_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t messages_size
     * }
     */
    public static final OfLong messages_size$layout() {
        return messages_size$LAYOUT;
    }

    private static final long messages_size$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("messages_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t messages_size
     * }
     */
    public static final long messages_size$offset() {
        return messages_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t messages_size
     * }
     */
    public static long messages_size(MemorySegment struct) {
        return struct.get(messages_size$LAYOUT, messages_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t messages_size
     * }
     */
    public static void messages_size(MemorySegment struct, long fieldValue) {
        struct.set(messages_size$LAYOUT, messages_size$OFFSET, fieldValue);
    }

    private static final OfLong remaining_count$LAYOUT = (OfLong) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("remaining_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t remaining_count
     * }
     */
    public static final OfLong remaining_count$layout() {
        return remaining_count$LAYOUT;
    }

    private static final long remaining_count$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("remaining_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t remaining_count
     * }
     */
    public static final long remaining_count$offset() {
        return remaining_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t remaining_count
     * }
     */
    public static long remaining_count(MemorySegment struct) {
        // The same signed reading applies: a size_t at or above 2^63 comes back negative.
        return struct.get(remaining_count$LAYOUT, remaining_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t remaining_count
     * }
     */
    public static void remaining_count(MemorySegment struct, long fieldValue) {
        struct.set(remaining_count$LAYOUT, remaining_count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length bound and runs from element index to the end of array. Index
        // equal to the count yields an empty slice; past that, it throws.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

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
    public static MemorySegment reinterpret(
        MemorySegment addr,
        long elementCount,
        Arena arena,
        Consumer<MemorySegment> cleanup
    ) {
        // This is a restricted method with no check against real memory. For 3 elements, the size
        // is 3 * sizeof() bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
