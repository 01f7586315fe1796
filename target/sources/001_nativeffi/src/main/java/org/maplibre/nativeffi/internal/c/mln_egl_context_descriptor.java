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
 * struct mln_egl_context_descriptor {
 *     uint32_t size;
 *     void *display;
 *     void *config;
 *     void *share_context;
 *     uint32_t client_api;
 *     P__mln_egl_get_proc_address_callback get_proc_address;
 * }
 * }
 */
public class mln_egl_context_descriptor {

    mln_egl_context_descriptor() {
        // Should not be called directly
    }

    /**
     * Explicit 4-byte padding is required after size and after client_api. structLayout does not
     * insert padding and rejects a member that is out of alignment, so without these class
     * initialization fails. With 8-byte pointers the offsets are size 0, display 8, config 16,
     * share_context 24, client_api 32 and get_proc_address 40, for 48 bytes. This differs from
     * mln_custom_mvt_vector_source_options, where two uint32_t fields fill the gap; here each int
     * stands alone before a pointer.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    MapLibreNativeC.C_INT.withName("size"),
                    MemoryLayout.paddingLayout(4),
                    MapLibreNativeC.C_POINTER.withName("display"),
                    MapLibreNativeC.C_POINTER.withName("config"),
                    MapLibreNativeC.C_POINTER.withName("share_context"),
                    MapLibreNativeC.C_INT.withName("client_api"),
                    MemoryLayout.paddingLayout(4),
                    MapLibreNativeC.C_POINTER.withName("get_proc_address"))
            .withName("mln_egl_context_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static fields initialize in textual order, so $LAYOUT stays above this select. Selecting by
     * name skips the unnamed padding members.
     */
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
        // The uint32_t is read as a signed int, so values from 2^31 upward come back negative. The
        // four padding bytes after it are never read or written.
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

    private static final AddressLayout display$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("display"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *display
     * }
     */
    public static final AddressLayout display$layout() {
        return display$LAYOUT;
    }

    /**
     * This resolves to 8 rather than 4 because of the padding member before it. Code that computes
     * offsets by hand must count that gap.
     */
    private static final long display$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("display"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *display
     * }
     */
    public static final long display$offset() {
        return display$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *display
     * }
     */
    public static MemorySegment display(MemorySegment struct) {
        return struct.get(display$LAYOUT, display$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *display
     * }
     */
    public static void display(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored; the object it refers to is not kept alive by this struct.
        struct.set(display$LAYOUT, display$OFFSET, fieldValue);
    }

    private static final AddressLayout config$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("config"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *config
     * }
     */
    public static final AddressLayout config$layout() {
        return config$LAYOUT;
    }

    private static final long config$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("config"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *config
     * }
     */
    public static final long config$offset() {
        return config$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *config
     * }
     */
    public static MemorySegment config(MemorySegment struct) {
        return struct.get(config$LAYOUT, config$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *config
     * }
     */
    public static void config(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(config$LAYOUT, config$OFFSET, fieldValue);
    }

    private static final AddressLayout share_context$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("share_context"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *share_context
     * }
     */
    public static final AddressLayout share_context$layout() {
        return share_context$LAYOUT;
    }

    private static final long share_context$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("share_context"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *share_context
     * }
     */
    public static final long share_context$offset() {
        return share_context$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *share_context
     * }
     */
    public static MemorySegment share_context(MemorySegment struct) {
        return struct.get(share_context$LAYOUT, share_context$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *share_context
     * }
     */
    public static void share_context(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(share_context$LAYOUT, share_context$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt client_api$LAYOUT = (ValueLayout.OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("client_api"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t client_api
     * }
     */
    public static final ValueLayout.OfInt client_api$layout() {
        return client_api$LAYOUT;
    }

    /**
     * This resolves to 32 and is followed by 4 padding bytes, so get_proc_address lands on 40.
     */
    private static final long client_api$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("client_api"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t client_api
     * }
     */
    public static final long client_api$offset() {
        return client_api$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t client_api
     * }
     */
    public static int client_api(MemorySegment struct) {
        // This is a signed-int view of a uint32_t; use Integer.toUnsignedLong for values above
        // Integer.MAX_VALUE.
        return struct.get(client_api$LAYOUT, client_api$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t client_api
     * }
     */
    public static void client_api(MemorySegment struct, int fieldValue) {
        struct.set(client_api$LAYOUT, client_api$OFFSET, fieldValue);
    }

    private static final AddressLayout get_proc_address$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("get_proc_address"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * P__mln_egl_get_proc_address_callback get_proc_address
     * }
     */
    public static final AddressLayout get_proc_address$layout() {
        return get_proc_address$LAYOUT;
    }

    private static final long get_proc_address$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("get_proc_address"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * P__mln_egl_get_proc_address_callback get_proc_address
     * }
     */
    public static final long get_proc_address$offset() {
        return get_proc_address$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * P__mln_egl_get_proc_address_callback get_proc_address
     * }
     */
    public static MemorySegment get_proc_address(MemorySegment struct) {
        return struct.get(get_proc_address$LAYOUT, get_proc_address$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * P__mln_egl_get_proc_address_callback get_proc_address
     * }
     */
    public static void get_proc_address(MemorySegment struct, MemorySegment fieldValue) {
        // If fieldValue is an upcall stub, its arena must stay open while native code may still
        // call through this pointer.
        struct.set(get_proc_address$LAYOUT, get_proc_address$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at
     * {@code index}.
     * The returned segment has address {@code array.address() + index *
     * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice begins at index * 48 with 8-byte pointers, so index 2 gives byte 96, and it
        // extends to the end of array. Offsets past the end throw IndexOutOfBoundsException.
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout keeps each element's padding, so an elementCount of 3 gives 144
        // bytes with 8-byte pointers.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup}
     * (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup}
     * (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // This is a restricted method and requires native access. Nothing checks that addr has 48
        // * elementCount readable bytes. The segment is bound to arena, and cleanup, if non-null,
        // runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
