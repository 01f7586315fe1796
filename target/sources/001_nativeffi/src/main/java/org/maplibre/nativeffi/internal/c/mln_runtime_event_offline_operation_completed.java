package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * Static-only view of the native struct. Byte offsets are operation_id 0, operation_kind 8,
 * result_kind 12, result_status 16 and found 20, followed by 3 pad bytes for 24 bytes in all.
 */
public class mln_runtime_event_offline_operation_completed {

    /**
     * Package-private and empty, so no instances are made outside this package. Every accessor is
     * static and takes the struct segment as its first argument.
     */
    mln_runtime_event_offline_operation_completed() {
        // Should not be called directly
    }

    /**
     * structLayout inserts no padding, so field order and the trailing pad must match the native
     * struct byte for byte. The 3 pad bytes round 21 up to 24, a multiple of operation_id's 8-byte
     * alignment. Without them, sequence layouts used by allocateArray would reject the element and
     * array strides would differ from native memory.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_LONG.withName("operation_id"),
        MapLibreNativeC.C_INT.withName("operation_kind"),
        MapLibreNativeC.C_INT.withName("result_kind"),
        MapLibreNativeC.C_INT.withName("result_status"),
        MapLibreNativeC.C_BOOL.withName("found"),
        MemoryLayout.paddingLayout(3)
    ).withName("mln_runtime_event_offline_operation_completed");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * The cast fails during class initialization if this field is ever not an OfLong. Every field
     * lookup must stay below LAYOUT, because static fields initialize in textual order.
     */
    private static final OfLong operation_id_LAYOUT = (OfLong)LAYOUT.select(groupElement("operation_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t operation_id
     * }
     */
    public static final OfLong operation_id$layout() {
        return operation_id_LAYOUT;
    }

    private static final long operation_id_OFFSET = LAYOUT.byteOffset(groupElement("operation_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t operation_id
     * }
     */
    public static final long operation_id$offset() {
        return operation_id_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t operation_id
     * }
     */
    public static long operation_id(MemorySegment struct) {
        // The native value is unsigned 64-bit, so values of 2^63 and up come back negative. Use
        // Long.toUnsignedString or Long.compareUnsigned for display and ordering.
        return struct.get(operation_id_LAYOUT, operation_id_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t operation_id
     * }
     */
    public static void operation_id(MemorySegment struct, long fieldValue) {
        struct.set(operation_id_LAYOUT, operation_id_OFFSET, fieldValue);
    }

    private static final OfInt operation_kind_LAYOUT = (OfInt)LAYOUT.select(groupElement("operation_kind"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t operation_kind
     * }
     */
    public static final OfInt operation_kind$layout() {
        return operation_kind_LAYOUT;
    }

    private static final long operation_kind_OFFSET = LAYOUT.byteOffset(groupElement("operation_kind"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t operation_kind
     * }
     */
    public static final long operation_kind$offset() {
        return operation_kind_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t operation_kind
     * }
     */
    public static int operation_kind(MemorySegment struct) {
        // The native value is unsigned 32-bit. For example, 0xFFFFFFFF reads as -1, so widen with
        // Integer.toUnsignedLong before comparing.
        return struct.get(operation_kind_LAYOUT, operation_kind_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t operation_kind
     * }
     */
    public static void operation_kind(MemorySegment struct, int fieldValue) {
        struct.set(operation_kind_LAYOUT, operation_kind_OFFSET, fieldValue);
    }

    private static final OfInt result_kind_LAYOUT = (OfInt)LAYOUT.select(groupElement("result_kind"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t result_kind
     * }
     */
    public static final OfInt result_kind$layout() {
        return result_kind_LAYOUT;
    }

    private static final long result_kind_OFFSET = LAYOUT.byteOffset(groupElement("result_kind"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t result_kind
     * }
     */
    public static final long result_kind$offset() {
        return result_kind_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t result_kind
     * }
     */
    public static int result_kind(MemorySegment struct) {
        return struct.get(result_kind_LAYOUT, result_kind_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t result_kind
     * }
     */
    public static void result_kind(MemorySegment struct, int fieldValue) {
        struct.set(result_kind_LAYOUT, result_kind_OFFSET, fieldValue);
    }

    private static final OfInt result_status_LAYOUT = (OfInt)LAYOUT.select(groupElement("result_status"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t result_status
     * }
     */
    public static final OfInt result_status$layout() {
        return result_status_LAYOUT;
    }

    private static final long result_status_OFFSET = LAYOUT.byteOffset(groupElement("result_status"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t result_status
     * }
     */
    public static final long result_status$offset() {
        return result_status_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t result_status
     * }
     */
    public static int result_status(MemorySegment struct) {
        return struct.get(result_status_LAYOUT, result_status_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t result_status
     * }
     */
    public static void result_status(MemorySegment struct, int fieldValue) {
        struct.set(result_status_LAYOUT, result_status_OFFSET, fieldValue);
    }

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool found
     * }
     */
    public static final ValueLayout.OfBoolean found$layout() {
        return found_LAYOUT;
    }

    /**
     * Declared after found$layout, which works because no static initializer calls that method. It
     * must still stay below LAYOUT.
     */
    private static final ValueLayout.OfBoolean found_LAYOUT = (ValueLayout.OfBoolean)LAYOUT.select(groupElement("found"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool found
     * }
     */
    public static final long found$offset() {
        return found_OFFSET;
    }

    private static final long found_OFFSET = LAYOUT.byteOffset(groupElement("found"));

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool found
     * }
     */
    public static boolean found(MemorySegment struct) {
        return struct.get(found_LAYOUT, found_OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool found
     * }
     */
    public static void found(MemorySegment struct, boolean fieldValue) {
        struct.set(found_LAYOUT, found_OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the chosen element to the end of the array, not just one element.
        // With 24-byte elements, index 2 starts at byte 48, and an index past the end throws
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
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The result holds elementCount * 24 bytes. A negative count, or a product too large for a
        // long, makes sequenceLayout throw.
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
        // reinterpret is a restricted method, and the new size is not checked against real native
        // memory. elementCount must not exceed what the native side actually provided. The cleanup
        // action runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
