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
 * {@snippet lang=c :
 * struct mln_resource_response {
 *     uint32_t size;
 *     uint32_t status;
 *     uint32_t error_reason;
 *     const uint8_t *bytes;
 *     uint64_t byte_count;
 *     const char *error_message;
 *     bool must_revalidate;
 *     bool has_modified;
 *     int64_t modified_unix_ms;
 *     bool has_expires;
 *     int64_t expires_unix_ms;
 *     const char *etag;
 *     bool has_retry_after;
 *     int64_t retry_after_unix_ms;
 * }
 * }
 */
public class mln_resource_response {

    /**
     * The class exposes only static members and holds no instance state, so instances serve no
     * purpose.
     */
    mln_resource_response() {
        // Should not be called directly
    }

    /**
     * Member order and explicit padding follow the C struct so that each member sits on its
     * natural boundary. structLayout rejects a member at a misaligned offset, so removing or
     * resizing a padding entry fails when the class initializes. With 8-byte pointers and 64-bit
     * longs, the offsets are: size 0, status 4, error_reason 8, bytes 16, byte_count 24,
     * error_message 32, must_revalidate 40, has_modified 41, modified_unix_ms 48, has_expires 56,
     * expires_unix_ms 64, etag 72, has_retry_after 80 and retry_after_unix_ms 88, for 96 bytes in
     * total.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    MapLibreNativeC.C_INT.withName("size"),
                    MapLibreNativeC.C_INT.withName("status"),
                    MapLibreNativeC.C_INT.withName("error_reason"),
                    MemoryLayout.paddingLayout(4),
                    MapLibreNativeC.C_POINTER.withName("bytes"),
                    MapLibreNativeC.C_LONG.withName("byte_count"),
                    MapLibreNativeC.C_POINTER.withName("error_message"),
                    MapLibreNativeC.C_BOOL.withName("must_revalidate"),
                    MapLibreNativeC.C_BOOL.withName("has_modified"),
                    MemoryLayout.paddingLayout(6),
                    MapLibreNativeC.C_LONG.withName("modified_unix_ms"),
                    MapLibreNativeC.C_BOOL.withName("has_expires"),
                    MemoryLayout.paddingLayout(7),
                    MapLibreNativeC.C_LONG.withName("expires_unix_ms"),
                    MapLibreNativeC.C_POINTER.withName("etag"),
                    MapLibreNativeC.C_BOOL.withName("has_retry_after"),
                    MemoryLayout.paddingLayout(7),
                    MapLibreNativeC.C_LONG.withName("retry_after_unix_ms")).withName("mln_resource_response");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("size"));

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
     * Offsets are looked up by member name once, at class initialization. If a member is renamed
     * in $LAYOUT, every groupElement path that names it must change too, or initialization throws.
     */
    private static final long size$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("size"));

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
        // The uint32_t is read into a signed int, so values above 2147483647 come back negative.
        // Widen with Integer.toUnsignedLong before comparing or doing arithmetic.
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

    private static final ValueLayout.OfInt status$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("status"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t status
     * }
     */
    public static final ValueLayout.OfInt status$layout() {
        return status$LAYOUT;
    }

    private static final long status$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("status"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t status
     * }
     */
    public static final long status$offset() {
        return status$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t status
     * }
     */
    public static int status(MemorySegment struct) {
        // The same unsigned rule as size applies: a stored 4294967295 reads as -1.
        return struct.get(status$LAYOUT, status$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t status
     * }
     */
    public static void status(MemorySegment struct, int fieldValue) {
        struct.set(status$LAYOUT, status$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt error_reason$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("error_reason"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t error_reason
     * }
     */
    public static final ValueLayout.OfInt error_reason$layout() {
        return error_reason$LAYOUT;
    }

    private static final long error_reason$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("error_reason"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t error_reason
     * }
     */
    public static final long error_reason$offset() {
        return error_reason$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t error_reason
     * }
     */
    public static int error_reason(MemorySegment struct) {
        // This is also a uint32_t held in an int, so compare it with Integer.compareUnsigned or
        // widen it first.
        return struct.get(error_reason$LAYOUT, error_reason$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t error_reason
     * }
     */
    public static void error_reason(MemorySegment struct, int fieldValue) {
        struct.set(error_reason$LAYOUT, error_reason$OFFSET, fieldValue);
    }

    private static final AddressLayout bytes$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("bytes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const uint8_t *bytes
     * }
     */
    public static final AddressLayout bytes$layout() {
        return bytes$LAYOUT;
    }

    private static final long bytes$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("bytes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const uint8_t *bytes
     * }
     */
    public static final long bytes$offset() {
        return bytes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const uint8_t *bytes
     * }
     */
    public static MemorySegment bytes(MemorySegment struct) {
        // The returned segment carries the address of the data. Take the number of bytes from
        // byte_count. A NULL pointer reads back as a segment with address 0, so check that before
        // reading through it.
        return struct.get(bytes$LAYOUT, bytes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const uint8_t *bytes
     * }
     */
    public static void bytes(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored in the struct. The memory it points to must stay alive for as
        // long as native code may read this struct.
        struct.set(bytes$LAYOUT, bytes$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong byte_count$LAYOUT = (ValueLayout.OfLong) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("byte_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t byte_count
     * }
     */
    public static final ValueLayout.OfLong byte_count$layout() {
        return byte_count$LAYOUT;
    }

    private static final long byte_count$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("byte_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t byte_count
     * }
     */
    public static final long byte_count$offset() {
        return byte_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t byte_count
     * }
     */
    public static long byte_count(MemorySegment struct) {
        // The uint64_t is held in a Java long, so counts at or above 2^63 read as negative. Use
        // Long.compareUnsigned when the value may be that large.
        return struct.get(byte_count$LAYOUT, byte_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t byte_count
     * }
     */
    public static void byte_count(MemorySegment struct, long fieldValue) {
        struct.set(byte_count$LAYOUT, byte_count$OFFSET, fieldValue);
    }

    private static final AddressLayout error_message$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("error_message"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *error_message
     * }
     */
    public static final AddressLayout error_message$layout() {
        return error_message$LAYOUT;
    }

    private static final long error_message$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("error_message"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *error_message
     * }
     */
    public static final long error_message$offset() {
        return error_message$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *error_message
     * }
     */
    public static MemorySegment error_message(MemorySegment struct) {
        // A NULL pointer reads back with address 0. Check address() before reading any characters
        // through the segment.
        return struct.get(error_message$LAYOUT, error_message$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *error_message
     * }
     */
    public static void error_message(MemorySegment struct, MemorySegment fieldValue) {
        // The same ownership rule as for bytes applies: the string behind this address must
        // outlive every native read of the struct.
        struct.set(error_message$LAYOUT, error_message$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean must_revalidate$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("must_revalidate"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool must_revalidate
     * }
     */
    public static final ValueLayout.OfBoolean must_revalidate$layout() {
        return must_revalidate$LAYOUT;
    }

    private static final long must_revalidate$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("must_revalidate"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool must_revalidate
     * }
     */
    public static final long must_revalidate$offset() {
        return must_revalidate$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool must_revalidate
     * }
     */
    public static boolean must_revalidate(MemorySegment struct) {
        // Each bool takes one byte. must_revalidate and has_modified share the 8-byte slot at
        // offset 40, followed by six padding bytes.
        return struct.get(must_revalidate$LAYOUT, must_revalidate$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool must_revalidate
     * }
     */
    public static void must_revalidate(MemorySegment struct, boolean fieldValue) {
        struct.set(must_revalidate$LAYOUT, must_revalidate$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean has_modified$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("has_modified"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_modified
     * }
     */
    public static final ValueLayout.OfBoolean has_modified$layout() {
        return has_modified$LAYOUT;
    }

    private static final long has_modified$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("has_modified"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_modified
     * }
     */
    public static final long has_modified$offset() {
        return has_modified$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_modified
     * }
     */
    public static boolean has_modified(MemorySegment struct) {
        return struct.get(has_modified$LAYOUT, has_modified$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_modified
     * }
     */
    public static void has_modified(MemorySegment struct, boolean fieldValue) {
        struct.set(has_modified$LAYOUT, has_modified$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong modified_unix_ms$LAYOUT = (ValueLayout.OfLong) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("modified_unix_ms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t modified_unix_ms
     * }
     */
    public static final ValueLayout.OfLong modified_unix_ms$layout() {
        return modified_unix_ms$LAYOUT;
    }

    private static final long modified_unix_ms$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("modified_unix_ms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t modified_unix_ms
     * }
     */
    public static final long modified_unix_ms$offset() {
        return modified_unix_ms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t modified_unix_ms
     * }
     */
    public static long modified_unix_ms(MemorySegment struct) {
        // 0 is an ordinary value for this field. Within the struct, presence is recorded only in
        // the separate has_modified byte.
        return struct.get(modified_unix_ms$LAYOUT, modified_unix_ms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t modified_unix_ms
     * }
     */
    public static void modified_unix_ms(MemorySegment struct, long fieldValue) {
        struct.set(modified_unix_ms$LAYOUT, modified_unix_ms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean has_expires$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("has_expires"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_expires
     * }
     */
    public static final ValueLayout.OfBoolean has_expires$layout() {
        return has_expires$LAYOUT;
    }

    private static final long has_expires$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("has_expires"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_expires
     * }
     */
    public static final long has_expires$offset() {
        return has_expires$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_expires
     * }
     */
    public static boolean has_expires(MemorySegment struct) {
        return struct.get(has_expires$LAYOUT, has_expires$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_expires
     * }
     */
    public static void has_expires(MemorySegment struct, boolean fieldValue) {
        struct.set(has_expires$LAYOUT, has_expires$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong expires_unix_ms$LAYOUT = (ValueLayout.OfLong) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("expires_unix_ms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t expires_unix_ms
     * }
     */
    public static final ValueLayout.OfLong expires_unix_ms$layout() {
        return expires_unix_ms$LAYOUT;
    }

    private static final long expires_unix_ms$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("expires_unix_ms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t expires_unix_ms
     * }
     */
    public static final long expires_unix_ms$offset() {
        return expires_unix_ms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t expires_unix_ms
     * }
     */
    public static long expires_unix_ms(MemorySegment struct) {
        // As with modified_unix_ms, presence is recorded only in has_expires, not in this value.
        return struct.get(expires_unix_ms$LAYOUT, expires_unix_ms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t expires_unix_ms
     * }
     */
    public static void expires_unix_ms(MemorySegment struct, long fieldValue) {
        struct.set(expires_unix_ms$LAYOUT, expires_unix_ms$OFFSET, fieldValue);
    }

    private static final AddressLayout etag$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("etag"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *etag
     * }
     */
    public static final AddressLayout etag$layout() {
        return etag$LAYOUT;
    }

    private static final long etag$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("etag"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *etag
     * }
     */
    public static final long etag$offset() {
        return etag$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *etag
     * }
     */
    public static MemorySegment etag(MemorySegment struct) {
        // The etag is read like error_message: the result is an address only, with address 0 for
        // NULL.
        return struct.get(etag$LAYOUT, etag$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *etag
     * }
     */
    public static void etag(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(etag$LAYOUT, etag$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean has_retry_after$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("has_retry_after"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_retry_after
     * }
     */
    public static final ValueLayout.OfBoolean has_retry_after$layout() {
        return has_retry_after$LAYOUT;
    }

    private static final long has_retry_after$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("has_retry_after"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_retry_after
     * }
     */
    public static final long has_retry_after$offset() {
        return has_retry_after$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_retry_after
     * }
     */
    public static boolean has_retry_after(MemorySegment struct) {
        return struct.get(has_retry_after$LAYOUT, has_retry_after$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_retry_after
     * }
     */
    public static void has_retry_after(MemorySegment struct, boolean fieldValue) {
        struct.set(has_retry_after$LAYOUT, has_retry_after$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong retry_after_unix_ms$LAYOUT = (ValueLayout.OfLong) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("retry_after_unix_ms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t retry_after_unix_ms
     * }
     */
    public static final ValueLayout.OfLong retry_after_unix_ms$layout() {
        return retry_after_unix_ms$LAYOUT;
    }

    private static final long retry_after_unix_ms$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("retry_after_unix_ms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t retry_after_unix_ms
     * }
     */
    public static final long retry_after_unix_ms$offset() {
        return retry_after_unix_ms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t retry_after_unix_ms
     * }
     */
    public static long retry_after_unix_ms(MemorySegment struct) {
        // Presence is recorded only in has_retry_after, so a stored 0 is not a marker for absence.
        return struct.get(retry_after_unix_ms$LAYOUT, retry_after_unix_ms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t retry_after_unix_ms
     * }
     */
    public static void retry_after_unix_ms(MemorySegment struct, long fieldValue) {
        struct.set(retry_after_unix_ms$LAYOUT, retry_after_unix_ms$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at
     * {@code index}. The returned segment has address
     * {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The one-argument asSlice keeps everything from the offset to the end of the array, not
        // just one element. With a 96-byte struct, index 2 starts at byte 192. A negative index,
        // or one whose offset exceeds array.byteSize(), throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using
     * {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Whether the bytes start zeroed depends on the allocator. Nothing here writes size or any
        // other member.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using
     * {@code allocator}. The returned segment has size {@code elementCount *
     * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException before any allocation if elementCount is
        // negative or if the total size overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This views exactly one struct, which is 96 bytes with 8-byte pointers.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so callers need native access enabled. The size is
        // an unchecked long product: a large enough elementCount wraps silently, and a negative
        // result throws IllegalArgumentException. If a cleanup is given, it runs when the arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
