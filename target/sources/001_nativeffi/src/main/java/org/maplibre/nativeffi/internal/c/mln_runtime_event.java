package org.maplibre.nativeffi.internal.c;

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
 * struct mln_runtime_event {
 *     uint32_t type;
 *     uint32_t source_type;
 *     uint64_t source;
 *     int32_t code;
 *     uint32_t payload_type;
 *     uint32_t message_offset;
 *     uint32_t message_size;
 *     union mln_runtime_event_payload payload;
 * }
 * }
 */
public class mln_runtime_event {

    /**
     * No instances are ever made. Every accessor is static and reads or writes the struct bytes
     * held in a MemorySegment.
     */
    mln_runtime_event() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding, so this order gives these offsets: type 0, source_type 4,
     * source 8, code 16, payload_type 20, message_offset 24, message_size 28, payload 32. The two
     * leading 4-byte ints keep source on an 8-byte boundary. A member that broke its alignment
     * would make this initializer throw. The order must match the C struct exactly, or every
     * accessor reads the wrong bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
        .structLayout(
            MapLibreNativeC.C_INT.withName("type"), MapLibreNativeC.C_INT.withName("source_type"),
            MapLibreNativeC.C_LONG.withName("source"), MapLibreNativeC.C_INT.withName("code"),
            MapLibreNativeC.C_INT.withName("payload_type"), MapLibreNativeC.C_INT.withName("message_offset"),
            MapLibreNativeC.C_INT.withName("message_size"),
            mln_runtime_event_payload.layout().withName("payload")
        )
        .withName("mln_runtime_event");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static fields initialize in textual order, so every select and byteOffset must stay below
     * $LAYOUT. The cast throws ClassCastException at class load if the selected member is not an
     * int layout.
     */
    private static final OfInt type$LAYOUT = (OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t type
     * }
     */
    public static final OfInt type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t type
     * }
     */
    public static int type(MemorySegment struct) {
        // The uint32_t comes back as a signed int, so 0xFFFFFFFF reads as -1. Use
        // Integer.toUnsignedLong when comparing values above 2^31 - 1. A zero-length segment from
        // a native pointer must be reinterpreted to sizeof() first, or this throws
        // IndexOutOfBoundsException.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        // The int's bits are stored unchanged, so -1 writes the unsigned pattern 0xFFFFFFFF.
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final OfInt source_type$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("source_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t source_type
     * }
     */
    public static final OfInt source_type$layout() {
        return source_type$LAYOUT;
    }

    private static final long source_type$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("source_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t source_type
     * }
     */
    public static final long source_type$offset() {
        return source_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t source_type
     * }
     */
    public static int source_type(MemorySegment struct) {
        return struct.get(source_type$LAYOUT, source_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t source_type
     * }
     */
    public static void source_type(MemorySegment struct, int fieldValue) {
        struct.set(source_type$LAYOUT, source_type$OFFSET, fieldValue);
    }

    private static final OfLong source$LAYOUT = (OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("source"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t source
     * }
     */
    public static final OfLong source$layout() {
        return source$LAYOUT;
    }

    private static final long source$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("source"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t source
     * }
     */
    public static final long source$offset() {
        return source$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t source
     * }
     */
    public static long source(MemorySegment struct) {
        // Unsigned 64-bit values at or above 2^63 come back negative. Long.compareUnsigned and
        // Long.toUnsignedString keep their meaning.
        return struct.get(source$LAYOUT, source$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t source
     * }
     */
    public static void source(MemorySegment struct, long fieldValue) {
        struct.set(source$LAYOUT, source$OFFSET, fieldValue);
    }

    private static final OfInt code$LAYOUT = (OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("code"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t code
     * }
     */
    public static final OfInt code$layout() {
        return code$LAYOUT;
    }

    private static final long code$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("code"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t code
     * }
     */
    public static final long code$offset() {
        return code$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t code
     * }
     */
    public static int code(MemorySegment struct) {
        // code is int32_t, the only signed 32-bit field in the struct, so a negative result here
        // is a real negative value.
        return struct.get(code$LAYOUT, code$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t code
     * }
     */
    public static void code(MemorySegment struct, int fieldValue) {
        struct.set(code$LAYOUT, code$OFFSET, fieldValue);
    }

    private static final OfInt payload_type$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("payload_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t payload_type
     * }
     */
    public static final OfInt payload_type$layout() {
        return payload_type$LAYOUT;
    }

    private static final long payload_type$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("payload_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t payload_type
     * }
     */
    public static final long payload_type$offset() {
        return payload_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t payload_type
     * }
     */
    public static int payload_type(MemorySegment struct) {
        return struct.get(payload_type$LAYOUT, payload_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t payload_type
     * }
     */
    public static void payload_type(MemorySegment struct, int fieldValue) {
        struct.set(payload_type$LAYOUT, payload_type$OFFSET, fieldValue);
    }

    private static final OfInt message_offset$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("message_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t message_offset
     * }
     */
    public static final OfInt message_offset$layout() {
        return message_offset$LAYOUT;
    }

    private static final long message_offset$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("message_offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t message_offset
     * }
     */
    public static final long message_offset$offset() {
        return message_offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t message_offset
     * }
     */
    public static int message_offset(MemorySegment struct) {
        return struct.get(message_offset$LAYOUT, message_offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t message_offset
     * }
     */
    public static void message_offset(MemorySegment struct, int fieldValue) {
        struct.set(message_offset$LAYOUT, message_offset$OFFSET, fieldValue);
    }

    private static final OfInt message_size$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("message_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t message_size
     * }
     */
    public static final OfInt message_size$layout() {
        return message_size$LAYOUT;
    }

    private static final long message_size$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("message_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t message_size
     * }
     */
    public static final long message_size$offset() {
        return message_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t message_size
     * }
     */
    public static int message_size(MemorySegment struct) {
        return struct.get(message_size$LAYOUT, message_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t message_size
     * }
     */
    public static void message_size(MemorySegment struct, int fieldValue) {
        struct.set(message_size$LAYOUT, message_size$OFFSET, fieldValue);
    }

    private static final GroupLayout payload$LAYOUT = (GroupLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("payload"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * union mln_runtime_event_payload payload
     * }
     */
    public static final GroupLayout payload$layout() {
        return payload$LAYOUT;
    }

    private static final long payload$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("payload"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * union mln_runtime_event_payload payload
     * }
     */
    public static final long payload$offset() {
        return payload$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * union mln_runtime_event_payload payload
     * }
     */
    public static MemorySegment payload(MemorySegment struct) {
        // Returns a view, not a copy. Writes into it change this struct, and it lives only as long
        // as struct's scope.
        return struct.asSlice(payload$OFFSET, payload$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * union mln_runtime_event_payload payload
     * }
     */
    public static void payload(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly payload$LAYOUT.byteSize() bytes from offset 0 of fieldValue. A shorter
        // source throws IndexOutOfBoundsException, and bytes past that size are never read.
        MemorySegment.copy(fieldValue, 0L, struct, payload$OFFSET, payload$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length bound and runs from the element at index to the end of array.
        // With 4 elements, index 1 yields the bytes of 3. A negative index or one past the end
        // throws; an index equal to the count gives an empty slice.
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
        // sequenceLayout throws IllegalArgumentException on a negative count or on a total byte
        // size that overflows long.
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
        // reinterpret is a restricted method and does not check the new size against real memory,
        // so elementCount must not exceed what the native side provides. cleanup may be null; when
        // given, it runs once arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
