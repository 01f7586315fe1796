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
 * View over one resource request.<br>
 * C type: {@code struct mln_resource_request}
 */
public class mln_resource_request {
    /**
     * Package-private constructor: every accessor is static and works on a segment the caller
     * supplies, so an instance would carry no state.
     */
    mln_resource_request() {}

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * With 8-byte C_POINTER and C_LONG, the offsets are: size 0, requested_url 8, resolved_url 16,
     * kind 24, loading_method 28, priority 32, usage 36, storage_policy 40, has_range 44,
     * range_start 48, range_end 56, has_prior_modified 64, prior_modified_unix_ms 72,
     * has_prior_expires 80, prior_expires_unix_ms 88, prior_etag 96, prior_data 104 and
     * prior_data_size 112. That gives 120 bytes in total. The padding entries keep each 8-byte
     * field on an 8-byte boundary, and structLayout rejects a member that lands misaligned. Any
     * field added, removed or reordered here must match the C struct byte for byte, padding
     * included.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_POINTER.withName("requested_url"),
        MapLibreNativeC.C_POINTER.withName("resolved_url"),
        MapLibreNativeC.C_INT.withName("kind"),
        MapLibreNativeC.C_INT.withName("loading_method"),
        MapLibreNativeC.C_INT.withName("priority"),
        MapLibreNativeC.C_INT.withName("usage"),
        MapLibreNativeC.C_INT.withName("storage_policy"),
        MapLibreNativeC.C_BOOL.withName("has_range"),
        MemoryLayout.paddingLayout(3),
        MapLibreNativeC.C_LONG.withName("range_start"),
        MapLibreNativeC.C_LONG.withName("range_end"),
        MapLibreNativeC.C_BOOL.withName("has_prior_modified"),
        MemoryLayout.paddingLayout(7),
        MapLibreNativeC.C_LONG.withName("prior_modified_unix_ms"),
        MapLibreNativeC.C_BOOL.withName("has_prior_expires"),
        MemoryLayout.paddingLayout(7),
        MapLibreNativeC.C_LONG.withName("prior_expires_unix_ms"),
        MapLibreNativeC.C_POINTER.withName("prior_etag"),
        MapLibreNativeC.C_POINTER.withName("prior_data"),
        MapLibreNativeC.C_LONG.withName("prior_data_size")
    ).withName("mln_resource_request");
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
     * The cast holds only because the field is declared with C_INT above. If the field's layout
     * kind changes, class initialisation fails with a ClassCastException. The same applies to
     * every other field's layout constant.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));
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
     * Offsets are computed once, at class initialisation, from $LAYOUT, so they already account
     * for the padding entries.
     */
    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        // The C field is unsigned 32-bit but is read into a signed int, so values of 2^31 and
        // above come back negative. For example, 0x80000000 reads as -2147483648. Use
        // Integer.toUnsignedLong to get the true value.
        return struct.get(size$LAYOUT, size$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        // The raw 32 bits are written unchanged, so passing -1 stores 4294967295 in the C field.
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *requested_url
     * }
     */
    public static final AddressLayout requested_url$layout() {
        return requested_url$LAYOUT;
    }
    private static final AddressLayout requested_url$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("requested_url"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *requested_url
     * }
     */
    public static final long requested_url$offset() {
        return requested_url$OFFSET;
    }
    private static final long requested_url$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("requested_url"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *requested_url
     * }
     */
    public static MemorySegment requested_url(MemorySegment struct) {
        // A null C pointer comes back as a segment whose address() is 0. Nothing here ties the
        // lifetime of the pointed-to string to the struct segment.
        return struct.get(requested_url$LAYOUT, requested_url$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *requested_url
     * }
     */
    public static void requested_url(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The C string it points to must stay allocated for as long as
        // native code may read this field.
        struct.set(requested_url$LAYOUT, requested_url$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *resolved_url
     * }
     */
    public static final AddressLayout resolved_url$layout() {
        return resolved_url$LAYOUT;
    }
    private static final AddressLayout resolved_url$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("resolved_url"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *resolved_url
     * }
     */
    public static final long resolved_url$offset() {
        return resolved_url$OFFSET;
    }
    private static final long resolved_url$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("resolved_url"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *resolved_url
     * }
     */
    public static MemorySegment resolved_url(MemorySegment struct) {
        return struct.get(resolved_url$LAYOUT, resolved_url$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *resolved_url
     * }
     */
    public static void resolved_url(MemorySegment struct, MemorySegment fieldValue) {
        // The same rule applies as for requested_url: the pointed-to string must outlive every
        // native read of this field.
        struct.set(resolved_url$LAYOUT, resolved_url$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_resource_kind kind
     * }
     */
    public static final ValueLayout.OfInt kind$layout() {
        return kind$LAYOUT;
    }
    private static final ValueLayout.OfInt kind$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kind"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_resource_kind kind
     * }
     */
    public static final long kind$offset() {
        return kind$OFFSET;
    }
    private static final long kind$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kind"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_resource_kind kind
     * }
     */
    public static int kind(MemorySegment struct) {
        // The enum value is returned as a raw int. No range check is done on read.
        return struct.get(kind$LAYOUT, kind$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_resource_kind kind
     * }
     */
    public static void kind(MemorySegment struct, int fieldValue) {
        // Any int is accepted and written as it is, including values the C enum does not define.
        struct.set(kind$LAYOUT, kind$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_resource_loading_method loading_method
     * }
     */
    public static final ValueLayout.OfInt loading_method$layout() {
        return loading_method$LAYOUT;
    }
    private static final ValueLayout.OfInt loading_method$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("loading_method"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_resource_loading_method loading_method
     * }
     */
    public static final long loading_method$offset() {
        return loading_method$OFFSET;
    }
    private static final long loading_method$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("loading_method"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_resource_loading_method loading_method
     * }
     */
    public static int loading_method(MemorySegment struct) {
        return struct.get(loading_method$LAYOUT, loading_method$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_resource_loading_method loading_method
     * }
     */
    public static void loading_method(MemorySegment struct, int fieldValue) {
        struct.set(loading_method$LAYOUT, loading_method$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_resource_priority priority
     * }
     */
    public static final ValueLayout.OfInt priority$layout() {
        return priority$LAYOUT;
    }
    private static final ValueLayout.OfInt priority$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("priority"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_resource_priority priority
     * }
     */
    public static final long priority$offset() {
        return priority$OFFSET;
    }
    private static final long priority$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("priority"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_resource_priority priority
     * }
     */
    public static int priority(MemorySegment struct) {
        return struct.get(priority$LAYOUT, priority$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_resource_priority priority
     * }
     */
    public static void priority(MemorySegment struct, int fieldValue) {
        struct.set(priority$LAYOUT, priority$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_resource_usage usage
     * }
     */
    public static final ValueLayout.OfInt usage$layout() {
        return usage$LAYOUT;
    }
    private static final ValueLayout.OfInt usage$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("usage"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_resource_usage usage
     * }
     */
    public static final long usage$offset() {
        return usage$OFFSET;
    }
    private static final long usage$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("usage"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_resource_usage usage
     * }
     */
    public static int usage(MemorySegment struct) {
        return struct.get(usage$LAYOUT, usage$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_resource_usage usage
     * }
     */
    public static void usage(MemorySegment struct, int fieldValue) {
        struct.set(usage$LAYOUT, usage$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_resource_storage_policy storage_policy
     * }
     */
    public static final ValueLayout.OfInt storage_policy$layout() {
        return storage_policy$LAYOUT;
    }
    private static final ValueLayout.OfInt storage_policy$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("storage_policy"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_resource_storage_policy storage_policy
     * }
     */
    public static final long storage_policy$offset() {
        return storage_policy$OFFSET;
    }
    private static final long storage_policy$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("storage_policy"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_resource_storage_policy storage_policy
     * }
     */
    public static int storage_policy(MemorySegment struct) {
        return struct.get(storage_policy$LAYOUT, storage_policy$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_resource_storage_policy storage_policy
     * }
     */
    public static void storage_policy(MemorySegment struct, int fieldValue) {
        struct.set(storage_policy$LAYOUT, storage_policy$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_range
     * }
     */
    public static final ValueLayout.OfBoolean has_range$layout() {
        return has_range$LAYOUT;
    }
    private static final ValueLayout.OfBoolean has_range$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("has_range"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_range
     * }
     */
    public static final long has_range$offset() {
        return has_range$OFFSET;
    }
    /**
     * has_range is one byte at offset 44, followed by 3 padding bytes so that range_start starts
     * at 48.
     */
    private static final long has_range$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_range"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_range
     * }
     */
    public static boolean has_range(MemorySegment struct) {
        // The range accessors never consult this flag. range_start and range_end return whatever
        // was last written, whether or not has_range is true.
        return struct.get(has_range$LAYOUT, has_range$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_range
     * }
     */
    public static void has_range(MemorySegment struct, boolean fieldValue) {
        struct.set(has_range$LAYOUT, has_range$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t range_start
     * }
     */
    public static final ValueLayout.OfLong range_start$layout() {
        return range_start$LAYOUT;
    }
    private static final ValueLayout.OfLong range_start$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("range_start"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t range_start
     * }
     */
    public static final long range_start$offset() {
        return range_start$OFFSET;
    }
    private static final long range_start$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("range_start"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t range_start
     * }
     */
    public static long range_start(MemorySegment struct) {
        return struct.get(range_start$LAYOUT, range_start$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t range_start
     * }
     */
    public static void range_start(MemorySegment struct, long fieldValue) {
        struct.set(range_start$LAYOUT, range_start$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t range_end
     * }
     */
    public static final ValueLayout.OfLong range_end$layout() {
        return range_end$LAYOUT;
    }
    private static final ValueLayout.OfLong range_end$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("range_end"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t range_end
     * }
     */
    public static final long range_end$offset() {
        return range_end$OFFSET;
    }
    private static final long range_end$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("range_end"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t range_end
     * }
     */
    public static long range_end(MemorySegment struct) {
        return struct.get(range_end$LAYOUT, range_end$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t range_end
     * }
     */
    public static void range_end(MemorySegment struct, long fieldValue) {
        struct.set(range_end$LAYOUT, range_end$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_prior_modified
     * }
     */
    public static final ValueLayout.OfBoolean has_prior_modified$layout() {
        return has_prior_modified$LAYOUT;
    }
    private static final ValueLayout.OfBoolean has_prior_modified$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("has_prior_modified"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_prior_modified
     * }
     */
    public static final long has_prior_modified$offset() {
        return has_prior_modified$OFFSET;
    }
    private static final long has_prior_modified$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_prior_modified"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_prior_modified
     * }
     */
    public static boolean has_prior_modified(MemorySegment struct) {
        // prior_modified_unix_ms is read independently of this flag. Check the flag first if the
        // timestamp should only count when it is set.
        return struct.get(has_prior_modified$LAYOUT, has_prior_modified$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_prior_modified
     * }
     */
    public static void has_prior_modified(MemorySegment struct, boolean fieldValue) {
        struct.set(has_prior_modified$LAYOUT, has_prior_modified$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t prior_modified_unix_ms
     * }
     */
    public static final ValueLayout.OfLong prior_modified_unix_ms$layout() {
        return prior_modified_unix_ms$LAYOUT;
    }
    private static final ValueLayout.OfLong prior_modified_unix_ms$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prior_modified_unix_ms"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t prior_modified_unix_ms
     * }
     */
    public static final long prior_modified_unix_ms$offset() {
        return prior_modified_unix_ms$OFFSET;
    }
    private static final long prior_modified_unix_ms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prior_modified_unix_ms"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t prior_modified_unix_ms
     * }
     */
    public static long prior_modified_unix_ms(MemorySegment struct) {
        return struct.get(prior_modified_unix_ms$LAYOUT, prior_modified_unix_ms$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t prior_modified_unix_ms
     * }
     */
    public static void prior_modified_unix_ms(MemorySegment struct, long fieldValue) {
        struct.set(prior_modified_unix_ms$LAYOUT, prior_modified_unix_ms$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool has_prior_expires
     * }
     */
    public static final ValueLayout.OfBoolean has_prior_expires$layout() {
        return has_prior_expires$LAYOUT;
    }
    private static final ValueLayout.OfBoolean has_prior_expires$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("has_prior_expires"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool has_prior_expires
     * }
     */
    public static final long has_prior_expires$offset() {
        return has_prior_expires$OFFSET;
    }
    private static final long has_prior_expires$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_prior_expires"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool has_prior_expires
     * }
     */
    public static boolean has_prior_expires(MemorySegment struct) {
        // The same pattern applies here: prior_expires_unix_ms does not check this flag.
        return struct.get(has_prior_expires$LAYOUT, has_prior_expires$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool has_prior_expires
     * }
     */
    public static void has_prior_expires(MemorySegment struct, boolean fieldValue) {
        struct.set(has_prior_expires$LAYOUT, has_prior_expires$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t prior_expires_unix_ms
     * }
     */
    public static final ValueLayout.OfLong prior_expires_unix_ms$layout() {
        return prior_expires_unix_ms$LAYOUT;
    }
    private static final ValueLayout.OfLong prior_expires_unix_ms$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prior_expires_unix_ms"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t prior_expires_unix_ms
     * }
     */
    public static final long prior_expires_unix_ms$offset() {
        return prior_expires_unix_ms$OFFSET;
    }
    private static final long prior_expires_unix_ms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prior_expires_unix_ms"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t prior_expires_unix_ms
     * }
     */
    public static long prior_expires_unix_ms(MemorySegment struct) {
        return struct.get(prior_expires_unix_ms$LAYOUT, prior_expires_unix_ms$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t prior_expires_unix_ms
     * }
     */
    public static void prior_expires_unix_ms(MemorySegment struct, long fieldValue) {
        struct.set(prior_expires_unix_ms$LAYOUT, prior_expires_unix_ms$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *prior_etag
     * }
     */
    public static final AddressLayout prior_etag$layout() {
        return prior_etag$LAYOUT;
    }
    private static final AddressLayout prior_etag$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prior_etag"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *prior_etag
     * }
     */
    public static final long prior_etag$offset() {
        return prior_etag$OFFSET;
    }
    private static final long prior_etag$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prior_etag"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *prior_etag
     * }
     */
    public static MemorySegment prior_etag(MemorySegment struct) {
        return struct.get(prior_etag$LAYOUT, prior_etag$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *prior_etag
     * }
     */
    public static void prior_etag(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(prior_etag$LAYOUT, prior_etag$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * const uint8_t *prior_data
     * }
     */
    public static final AddressLayout prior_data$layout() {
        return prior_data$LAYOUT;
    }
    private static final AddressLayout prior_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prior_data"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * const uint8_t *prior_data
     * }
     */
    public static final long prior_data$offset() {
        return prior_data$OFFSET;
    }
    private static final long prior_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prior_data"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * const uint8_t *prior_data
     * }
     */
    public static MemorySegment prior_data(MemorySegment struct) {
        // The returned address carries no usable length. The byte count lives separately in
        // prior_data_size, and the two are never checked against each other.
        return struct.get(prior_data$LAYOUT, prior_data$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * const uint8_t *prior_data
     * }
     */
    public static void prior_data(MemorySegment struct, MemorySegment fieldValue) {
        // The pointer and prior_data_size are independent writes. Update both together so native
        // code never pairs a new buffer with a stale length. The buffer must outlive native use.
        struct.set(prior_data$LAYOUT, prior_data$OFFSET, fieldValue);
    }
    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t prior_data_size
     * }
     */
    public static final ValueLayout.OfLong prior_data_size$layout() {
        return prior_data_size$LAYOUT;
    }
    private static final ValueLayout.OfLong prior_data_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prior_data_size"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t prior_data_size
     * }
     */
    public static final long prior_data_size$offset() {
        return prior_data_size$OFFSET;
    }
    private static final long prior_data_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prior_data_size"));
    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t prior_data_size
     * }
     */
    public static long prior_data_size(MemorySegment struct) {
        // size_t is read into a signed long, so values above Long.MAX_VALUE come back negative.
        return struct.get(prior_data_size$LAYOUT, prior_data_size$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t prior_data_size
     * }
     */
    public static void prior_data_size(MemorySegment struct, long fieldValue) {
        // A negative long stores the matching unsigned 64-bit value in the C field.
        struct.set(prior_data_size$LAYOUT, prior_data_size$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which represents an array of {@code mln_resource_request}.
     * The returned segment starts at {@code array.address() + index * layout().byteSize()} and extends to the end of {@code array}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times the struct size. With 120 bytes, index 2 starts at byte 240.
        // The slice runs to the end of array rather than covering one element. An offset that is
        // negative or past the end throws IndexOutOfBoundsException.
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
        // The segment gets the layout's size and alignment: 120 bytes at 8-byte alignment under
        // the offsets above.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative count, or one whose byte size overflows a long, makes sequenceLayout throw
        // IllegalArgumentException before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the one-element case. The result spans exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for the calling
        // module. The new size is taken on trust, and reading beyond the real native allocation is
        // not detected. A negative size throws IllegalArgumentException. The cleanup action runs
        // when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
