package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Constants and native downcall bindings for the MapLibre Native C API. Layouts such as C_INT and
 * C_POINTER, SYMBOL_LOOKUP and the tracing hooks are inherited from the superclass.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Event codes are ints and masks are longs. Each mask here is 1L shifted left by its event
     * code: MAP_TILE_ACTION is 18 and its mask is 1L << 18 = 262144. Changing a code without its
     * mask breaks that pairing.
     */
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_FINISHED = (int)14L;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_STARTED = (int)15L;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_FINISHED = (int)16L;
    private static final int MLN_RUNTIME_EVENT_MAP_STYLE_IMAGE_MISSING = (int)17L;
    private static final int MLN_RUNTIME_EVENT_MAP_TILE_ACTION = (int)18L;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_STATUS_CHANGED = (int)19L;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR = (int)20L;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = (int)21L;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED = (int)22L;
    private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED = (int)23L;
    /**
     * No mask in this class sets bit 0, so NONE is 0 and the combined masks start at bit 1.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_NONE = 0L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE = 2L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING = 4L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE = 8L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED = 16L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED = 32L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED = 64L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED = 128L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_IDLE = 256L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE = 512L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR = 1024L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED = 2048L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED = 4096L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED = 8192L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED = 16384L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED = 32768L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED = 65536L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING = 131072L;
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION = 262144L;
    /**
     * Camera transition finished is code 23, numbered after the offline events. Its bit therefore
     * sits above the offline bits, not next to the other map bits.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED = 8388608L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED = 524288L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR = 1048576L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = 2097152L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED = 4194304L;
    /**
     * Bits 1 through 18 plus bit 23: (2^19 - 2) + 8388608 = 524286 + 8388608 = 8912894. A new map
     * event needs its bit added here and to ALL.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS = 8912894L;
    /**
     * Bits 19 through 22, the four offline masks: 524288 + 1048576 + 2097152 + 4194304 = 7864320.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS = 7864320L;
    /**
     * Bits 1 through 23, 2^24 - 2 = 16777214. This equals ALL_MAP_EVENTS | ALL_RUNTIME_EVENTS, and
     * the two sets share no bit.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL = 16777214L;
    private static final int MLN_RUNTIME_EVENT_SOURCE_RUNTIME = (int)0L;
    private static final int MLN_RUNTIME_EVENT_SOURCE_MAP = (int)1L;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_NONE = (int)0L;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME = (int)1L;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP = (int)2L;
    private static final int MLN_RENDER_MODE_PARTIAL = (int)0L;

    /**
     * Callers read the private constants through these accessors. The int casts above are exact
     * because every value fits in an int.
     */
    public static int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_FINISHED() {
        return MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_FINISHED;
    }
    public static int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_STARTED() {
        return MLN_RUNTIME_EVENT_MAP_RENDER_MAP_STARTED;
    }
    public static int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_FINISHED() {
        return MLN_RUNTIME_EVENT_MAP_RENDER_MAP_FINISHED;
    }
    public static int MLN_RUNTIME_EVENT_MAP_STYLE_IMAGE_MISSING() {
        return MLN_RUNTIME_EVENT_MAP_STYLE_IMAGE_MISSING;
    }
    public static int MLN_RUNTIME_EVENT_MAP_TILE_ACTION() {
        return MLN_RUNTIME_EVENT_MAP_TILE_ACTION;
    }
    public static int MLN_RUNTIME_EVENT_OFFLINE_REGION_STATUS_CHANGED() {
        return MLN_RUNTIME_EVENT_OFFLINE_REGION_STATUS_CHANGED;
    }
    public static int MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR() {
        return MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR;
    }
    public static int MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED() {
        return MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED;
    }
    public static int MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED() {
        return MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED;
    }
    public static int MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED() {
        return MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED;
    }

    // Bit masks for runtime events.
    public static long MLN_RUNTIME_EVENT_MASK_NONE() {
        return MLN_RUNTIME_EVENT_MASK_NONE;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING() {
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_IDLE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_IDLE;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION() {
        return MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION;
    }
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR;
    }
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED;
    }
    public static long MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS() {
        return MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS;
    }
    public static long MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS() {
        return MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS;
    }
    public static long MLN_RUNTIME_EVENT_MASK_ALL() {
        return MLN_RUNTIME_EVENT_MASK_ALL;
    }

    // Runtime event sources.
    public static int MLN_RUNTIME_EVENT_SOURCE_RUNTIME() {
        return MLN_RUNTIME_EVENT_SOURCE_RUNTIME;
    }
    public static int MLN_RUNTIME_EVENT_SOURCE_MAP() {
        return MLN_RUNTIME_EVENT_SOURCE_MAP;
    }
    /**
     * Payload tags name which payload a runtime event carries. They are numbered apart from event
     * codes and masks, so a tag must not be compared with an event code.
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_NONE() {
        return MLN_RUNTIME_EVENT_PAYLOAD_NONE;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME() {
        return MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP() {
        return MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_TILE_ACTION() {
        return (int)4L;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_STATUS() {
        return (int)5L;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_RESPONSE_ERROR() {
        return (int)6L;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_TILE_COUNT_LIMIT() {
        return (int)7L;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_OPERATION_COMPLETED() {
        return (int)8L;
    }
    public static int MLN_RUNTIME_EVENT_PAYLOAD_CAMERA_TRANSITION_FINISHED() {
        return (int)9L;
    }
    public static int MLN_RENDER_MODE_PARTIAL() {
        return MLN_RENDER_MODE_PARTIAL;
    }
    public static int MLN_RENDER_MODE_FULL() {
        return (int)1L;
    }
    /**
     * Tile operation, resource and decision values below are plain int enumerations exchanged with
     * native code as C ints. Their numbers must match the native side and must not be reordered.
     */
    public static int MLN_TILE_OPERATION_REQUESTED_FROM_CACHE() {
        return (int)0L;
    }
    public static int MLN_TILE_OPERATION_REQUESTED_FROM_NETWORK() {
        return (int)1L;
    }
    public static int MLN_TILE_OPERATION_LOAD_FROM_NETWORK() {
        return (int)2L;
    }
    public static int MLN_TILE_OPERATION_LOAD_FROM_CACHE() {
        return (int)3L;
    }
    public static int MLN_TILE_OPERATION_START_PARSE() {
        return (int)4L;
    }
    public static int MLN_TILE_OPERATION_END_PARSE() {
        return (int)5L;
    }
    public static int MLN_TILE_OPERATION_ERROR() {
        return (int)6L;
    }
    public static int MLN_TILE_OPERATION_CANCELLED() {
        return (int)7L;
    }
    public static int MLN_TILE_OPERATION_NULL() {
        return (int)8L;
    }
    public static int MLN_RESOURCE_KIND_UNKNOWN() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_KIND_STYLE() {
        return (int)1L;
    }
    public static int MLN_RESOURCE_KIND_SOURCE() {
        return (int)2L;
    }
    public static int MLN_RESOURCE_KIND_TILE() {
        return (int)3L;
    }
    public static int MLN_RESOURCE_KIND_GLYPHS() {
        return (int)4L;
    }
    public static int MLN_RESOURCE_KIND_SPRITE_IMAGE() {
        return (int)5L;
    }
    public static int MLN_RESOURCE_KIND_SPRITE_JSON() {
        return (int)6L;
    }
    public static int MLN_RESOURCE_KIND_IMAGE() {
        return (int)7L;
    }
    public static int MLN_RESOURCE_LOADING_METHOD_ALL() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_LOADING_METHOD_CACHE_ONLY() {
        return (int)1L;
    }
    public static int MLN_RESOURCE_LOADING_METHOD_NETWORK_ONLY() {
        return (int)2L;
    }
    public static int MLN_RESOURCE_PRIORITY_REGULAR() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_PRIORITY_LOW() {
        return (int)1L;
    }
    public static int MLN_RESOURCE_USAGE_ONLINE() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_USAGE_OFFLINE() {
        return (int)1L;
    }
    public static int MLN_RESOURCE_STORAGE_POLICY_PERMANENT() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_STORAGE_POLICY_VOLATILE() {
        return (int)1L;
    }
    public static int MLN_RESOURCE_RESPONSE_STATUS_OK() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_RESPONSE_STATUS_ERROR() {
        return (int)1L;
    }
    public static int MLN_RESOURCE_RESPONSE_STATUS_NO_CONTENT() {
        return (int)2L;
    }
    public static int MLN_RESOURCE_RESPONSE_STATUS_NOT_MODIFIED() {
        return (int)3L;
    }
    public static int MLN_RESOURCE_ERROR_REASON_NONE() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_ERROR_REASON_NOT_FOUND() {
        return (int)1L;
    }
    public static int MLN_RESOURCE_ERROR_REASON_SERVER() {
        return (int)2L;
    }
    public static int MLN_RESOURCE_ERROR_REASON_CONNECTION() {
        return (int)3L;
    }
    public static int MLN_RESOURCE_ERROR_REASON_RATE_LIMIT() {
        return (int)4L;
    }
    public static int MLN_RESOURCE_ERROR_REASON_OTHER() {
        return (int)5L;
    }
    public static int MLN_RESOURCE_PROVIDER_DECISION_PASS_THROUGH() {
        return (int)0L;
    }
    public static int MLN_RESOURCE_PROVIDER_DECISION_HANDLE() {
        return (int)1L;
    }

    /**
     * Holder class: the symbol lookup and linking run in its static initializer, so they happen
     * only on first use of this function. If the symbol is absent, findOrThrow throws inside the
     * initializer. That surfaces as ExceptionInInitializerError, then as NoClassDefFoundError on
     * later use.
     */
    private static class mln_network_status_get {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_network_status_get");

        /**
         * The descriptor must match the native signature exactly. A mismatch is not detected at
         * link time and corrupts the call when it runs.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_network_status_get$descriptor() {
        return mln_network_status_get.DESC;
    }

    /**
     * The raw handle has type (MemorySegment)int, and callers using invokeExact must match it
     * exactly.
     */
    public static MethodHandle mln_network_status_get$handle() {
        return mln_network_status_get.HANDLE;
    }

    /**
     * Reading the address also initializes the holder, so it triggers the symbol lookup.
     */
    public static MemorySegment mln_network_status_get$address() {
        return mln_network_status_get.ADDR;
    }

    /**
     * out_status is passed through as a raw pointer and must refer to native memory valid for the
     * duration of the call. The int result is the native return value.
     */
    public static int mln_network_status_get(MemorySegment out_status) {
        var mh$ = mln_network_status_get.HANDLE;
        try {
            // Checking the flag first avoids building the varargs argument array for traceDowncall
            // when tracing is off.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_network_status_get", out_status);
            }
            // The (int) cast is not a conversion. It fixes the call-site return type that
            // invokeExact matches against the handle, and removing it throws
            // WrongMethodTypeException.
            return (int)mh$.invokeExact(out_status);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_network_status_set {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_network_status_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_network_status_set$descriptor() {
        return mln_network_status_set.DESC;
    }

    public static MethodHandle mln_network_status_set$handle() {
        return mln_network_status_set.HANDLE;
    }

    public static MemorySegment mln_network_status_set$address() {
        return mln_network_status_set.ADDR;
    }

    /**
     * status is passed as a C int, and the result is the native int return.
     */
    public static int mln_network_status_set(int status) {
        var mh$ = mln_network_status_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_network_status_set", status);
            }
            return (int)mh$.invokeExact(status);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_resource_transform_response_set_url {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_resource_transform_response_set_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_resource_transform_response_set_url$descriptor() {
        return mln_resource_transform_response_set_url.DESC;
    }

    public static MethodHandle mln_resource_transform_response_set_url$handle() {
        return mln_resource_transform_response_set_url.HANDLE;
    }

    public static MemorySegment mln_resource_transform_response_set_url$address() {
        return mln_resource_transform_response_set_url.ADDR;
    }

    /**
     * The URL travels as a pointer plus a separate length in a C_LONG slot. url_size must describe
     * the bytes behind url, and it must be a Java long to match that slot under invokeExact.
     */
    public static int mln_resource_transform_response_set_url(MemorySegment response, MemorySegment url, long url_size) {
        var mh$ = mln_resource_transform_response_set_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_transform_response_set_url", response, url, url_size);
            }
            return (int)mh$.invokeExact(response, url, url_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_http_header_transform_response_set {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_http_header_transform_response_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_http_header_transform_response_set$descriptor() {
        return mln_http_header_transform_response_set.DESC;
    }

    public static MethodHandle mln_http_header_transform_response_set$handle() {
        return mln_http_header_transform_response_set.HANDLE;
    }

    public static MemorySegment mln_http_header_transform_response_set$address() {
        return mln_http_header_transform_response_set.ADDR;
    }

    /**
     * Name and value each travel as a pointer plus its own length. Each size must describe its own
     * segment, and both are longs to match the C_LONG slots.
     */
    public static int mln_http_header_transform_response_set(MemorySegment response, MemorySegment name, long name_size, MemorySegment value, long value_size) {
        var mh$ = mln_http_header_transform_response_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_http_header_transform_response_set", response, name, name_size, value, value_size);
            }
            return (int)mh$.invokeExact(response, name, name_size, value, value_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The return layout is a struct, so the native function returns it by value. For such
     * functions the Linker adds a leading SegmentAllocator parameter to the handle, and that
     * allocator provides the memory holding the returned struct.
     */
    private static class mln_runtime_options_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_runtime_options.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_options_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_runtime_options_default$descriptor() {
        return mln_runtime_options_default.DESC;
    }

    public static MethodHandle mln_runtime_options_default$handle() {
        return mln_runtime_options_default.HANDLE;
    }

    public static MemorySegment mln_runtime_options_default$address() {
        return mln_runtime_options_default.ADDR;
    }
}
