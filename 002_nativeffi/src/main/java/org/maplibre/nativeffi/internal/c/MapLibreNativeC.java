package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * All members are static. Constants are exposed as methods, and each native function as a wrapper
 * plus its descriptor, handle and address.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Package-private, so code outside this package cannot create instances.
     */
    MapLibreNativeC() {
        // Should not be called directly
    }

    /**
     * Memory allocated from this automatic arena is freed only once it becomes unreachable, so it
     * has no explicit close.
     */
    static final Arena LIBRARY_ARENA = Arena.ofAuto();

    /**
     * Libraries loaded through this class's loader (System.load or System.loadLibrary) are
     * searched before the platform's default libraries, so the MapLibre native library must be
     * loaded before any function holder below is first touched.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * These private values must stay equal to the public accessor methods of the same name, which
     * return the same numbers.
     */
    private static final int MLN_STATUS_OK = 0;
    private static final int MLN_STATUS_INVALID_ARGUMENT = -1;
    private static final int MLN_STATUS_INVALID_STATE = -2;
    private static final int MLN_STATUS_WRONG_THREAD = -3;
    private static final int MLN_STATUS_UNSUPPORTED = -4;
    private static final int MLN_STATUS_NATIVE_ERROR = -5;
    /**
     * Each backend flag is a distinct power of two so that flags combine into one mask. For
     * example, Vulkan plus OpenGL is 2 | 4 = 6.
     */
    private static final int MLN_RENDER_BACKEND_FLAG_METAL = 1;
    private static final int MLN_RENDER_BACKEND_FLAG_VULKAN = 2;
    private static final int MLN_RENDER_BACKEND_FLAG_OPENGL = 4;
    private static final int MLN_RENDER_BACKEND_FLAG_WEBGPU = 8;
    /**
     * Network status values start at 1, so 0 is neither online nor offline.
     */
    private static final int MLN_NETWORK_STATUS_ONLINE = 1;
    private static final int MLN_NETWORK_STATUS_OFFLINE = 2;
    /**
     * Ambient cache operations start at 1.
     */
    private static final int MLN_AMBIENT_CACHE_OPERATION_RESET_DATABASE = 1;
    private static final int MLN_AMBIENT_CACHE_OPERATION_PACK_DATABASE = 2;
    private static final int MLN_AMBIENT_CACHE_OPERATION_INVALIDATE = 3;
    private static final int MLN_AMBIENT_CACHE_OPERATION_CLEAR = 4;

    /**
     * The operation succeeded.
     */
    public static int MLN_STATUS_OK() {
        // The long literal is cast to int. Every constant in this class fits in int, so no value
        // is truncated.
        return (int)0L;
    }

    /**
     * A required argument was null or invalid, or an input range/value was rejected.
     */
    public static int MLN_STATUS_INVALID_ARGUMENT() {
        return (int)-1L;
    }

    /**
     * The object or current state does not allow the requested operation.
     */
    public static int MLN_STATUS_INVALID_STATE() {
        return (int)-2L;
    }

    /**
     * The call must be made from the object's owning thread.
     */
    public static int MLN_STATUS_WRONG_THREAD() {
        return (int)-3L;
    }

    /**
     * The requested feature is not supported by this build, platform, or backend.
     */
    public static int MLN_STATUS_UNSUPPORTED() {
        return (int)-4L;
    }

    /**
     * The underlying C++ implementation reported an error.
     */
    public static int MLN_STATUS_NATIVE_ERROR() {
        return (int)-5L;
    }

    /**
     * Metal rendering backend.
     */
    public static int MLN_RENDER_BACKEND_FLAG_METAL() {
        return (int)1L;
    }

    /**
     * Vulkan rendering backend.
     */
    public static int MLN_RENDER_BACKEND_FLAG_VULKAN() {
        return (int)2L;
    }

    /**
     * OpenGL rendering backend.
     */
    public static int MLN_RENDER_BACKEND_FLAG_OPENGL() {
        return (int)4L;
    }

    /**
     * WebGPU rendering backend.
     */
    public static int MLN_RENDER_BACKEND_FLAG_WEBGPU() {
        return (int)8L;
    }

    /**
     * Each native function has its own holder class, so its symbol lookup and handle creation run
     * lazily on first use. A symbol missing from the loaded library breaks only that function, but
     * it also breaks its $descriptor, $handle and $address accessors, because each of them
     * initializes the holder.
     */
    private static class mln_buffer_get {

        /**
         * invokeExact needs the call site's Java types to match this descriptor exactly: long for
         * C_LONG, MemorySegment for C_POINTER, and int for the C_INT return. Changing a layout
         * here without changing the wrapper's parameter types throws WrongMethodTypeException at
         * call time.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Inside this static
         * initializer that surfaces as ExceptionInInitializerError on first use and
         * NoClassDefFoundError on every later use of this holder.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_buffer_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_buffer_get.ADDR, mln_buffer_get.DESC);
    }

    /**
     * Function descriptor for {@code mln_buffer_get}.
     */
    public static FunctionDescriptor mln_buffer_get$descriptor() {
        return mln_buffer_get.DESC;
    }

    /**
     * Downcall method handle for {@code mln_buffer_get}.
     */
    public static MethodHandle mln_buffer_get$handle() {
        return mln_buffer_get.HANDLE;
    }

    /**
     * Address for {@code mln_buffer_get}.
     */
    public static MemorySegment mln_buffer_get$address() {
        return mln_buffer_get.ADDR;
    }

    /**
     * Read a view of {@code buffer}'s bytes.
     *
     * @param buffer A buffer handle.
     * @param out_view The bytes view.
     * @return {@code mln_status} error code.
     */
    public static int mln_buffer_get(long buffer, MemorySegment out_view) {
        var mh$ = mln_buffer_get.HANDLE;
        try {
            // Tracing runs before the downcall, so the arguments are recorded even if the native
            // call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_buffer_get", buffer, out_view);
            }
            // The (int) cast is part of the exact call type. Without it the call site's return
            // type becomes Object and invokeExact throws WrongMethodTypeException. The result is
            // an mln_status code, so compare it with MLN_STATUS_OK() before reading out_view.
            return (int)mh$.invokeExact(buffer, out_view);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_buffer_destroy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_buffer_destroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_buffer_destroy.ADDR, mln_buffer_destroy.DESC);
    }

    /**
     * Function descriptor for:
     * <pre>
     * {@snippet lang=c :
     * void mln_buffer_destroy(mln_buffer buffer)
     * }
     * </pre>
     */
    public static FunctionDescriptor mln_buffer_destroy$descriptor() {
        return mln_buffer_destroy.DESC;
    }

    /**
     * Downcall method handle for:
     * <pre>
     * {@snippet lang=c :
     * void mln_buffer_destroy(mln_buffer buffer)
     * }
     * </pre>
     */
    public static MethodHandle mln_buffer_destroy$handle() {
        return mln_buffer_destroy.HANDLE;
    }

    /**
     * Address for:
     * <pre>
     * {@snippet lang=c :
     * void mln_buffer_destroy(mln_buffer buffer)
     * }
     * </pre>
     */
    public static MemorySegment mln_buffer_destroy$address() {
        return mln_buffer_destroy.ADDR;
    }

    /**
     * Destroy an owned buffer handle.
     *
     * @param buffer A buffer handle.
     */
    public static void mln_buffer_destroy(long buffer) {
        // The handle must be one the caller owns, and it is not to be passed to mln_buffer_get
        // after this call.
        var mh$ = mln_buffer_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_buffer_destroy", buffer);
            }
            // The call is a statement with no cast, matching the void return in the descriptor.
            // Adding a cast would change the exact call type.
            mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_c_version {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_c_version");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_c_version.ADDR, mln_c_version.DESC);
    }

    /**
     * Function descriptor for:
     * <pre>
     * {@snippet lang=c :
     * uint32_t mln_c_version()
     * }
     * </pre>
     */
    public static FunctionDescriptor mln_c_version$descriptor() {
        return mln_c_version.DESC;
    }

    /**
     * Downcall method handle for:
     * <pre>
     * {@snippet lang=c :
     * uint32_t mln_c_version()
     * }
     * </pre>
     */
    public static MethodHandle mln_c_version$handle() {
        return mln_c_version.HANDLE;
    }

    /**
     * Address for:
     * <pre>
     * {@snippet lang=c :
     * uint32_t mln_c_version()
     * }
     * </pre>
     */
    public static MemorySegment mln_c_version$address() {
        return mln_c_version.ADDR;
    }

    /**
     * The C ABI version.
     */
    public static int mln_c_version() {
        var mh$ = mln_c_version.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_c_version");
            }
            // The C function returns uint32_t, but Java int is signed, so a version of 2^31 or
            // more reads as negative. Use Integer.toUnsignedLong before comparing versions.
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_supported_render_backend_mask {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_supported_render_backend_mask");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_supported_render_backend_mask.ADDR, mln_supported_render_backend_mask.DESC);
    }

    /**
     * Function descriptor for:
     * <pre>
     * {@snippet lang=c :
     * mln_render_backend_mask mln_supported_render_backend_mask()
     * }
     * </pre>
     */
    public static FunctionDescriptor mln_supported_render_backend_mask$descriptor() {
        return mln_supported_render_backend_mask.DESC;
    }

    /**
     * Downcall method handle for:
     * <pre>
     * {@snippet lang=c :
     * mln_render_backend_mask mln_supported_render_backend_mask()
     * }
     * </pre>
     */
    public static MethodHandle mln_supported_render_backend_mask$handle() {
        return mln_supported_render_backend_mask.HANDLE;
    }

    /**
     * Address for:
     * <pre>
     * {@snippet lang=c :
     * mln_render_backend_mask mln_supported_render_backend_mask()
     * }
     * </pre>
     */
    public static MemorySegment mln_supported_render_backend_mask$address() {
        return mln_supported_render_backend_mask.ADDR;
    }

    /**
     * The backends supported by this build's runtime.
     */
    public static int mln_supported_render_backend_mask() {
        // The result is a bitwise OR of MLN_RENDER_BACKEND_FLAG_* values. Test a single backend
        // with (mask & flag) != 0.
        var mh$ = mln_supported_render_backend_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_supported_render_backend_mask");
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_android_init {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_android_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_android_init.ADDR, mln_android_init.DESC);
    }

    /**
     * Function descriptor for:
     * <pre>
     * {@snippet lang=c :
     * mln_status mln_android_init(void* jni_env, void* jni_class, void* context)
     * }
     * </pre>
     */
    public static FunctionDescriptor mln_android_init$descriptor() {
        return mln_android_init.DESC;
    }

    /**
     * Downcall method handle for:
     * <pre>
     * {@snippet lang=c :
     * mln_status mln_android_init(void* jni_env, void* jni_class, void* context)
     * }
     * </pre>
     */
    public static MethodHandle mln_android_init$handle() {
        return mln_android_init.HANDLE;
    }

    /**
     * Address for:
     * <pre>
     * {@snippet lang=c :
     * mln_status mln_android_init(void* jni_env, void* jni_class, void* context)
     * }
     * </pre>
     */
    public static MemorySegment mln_android_init$address() {
        return mln_android_init.ADDR;
    }

    /**
     * Initialize the Android platform layer.
     *
     * @param jni_env A {@code JNIEnv*}.
     * @param jni_class The bridge class.
     * @param context The bridge context.
     * @return {@code mln_status} error code.
     */
    public static int mln_android_init(MemorySegment jni_env, MemorySegment jni_class, MemorySegment context) {
        var mh$ = mln_android_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_android_init", jni_env, jni_class, context);
            }
            // The three arguments are raw native pointers (a JNIEnv*, a class reference and a
            // context). They are passed through as MemorySegment addresses, with no conversion on
            // the Java side.
            return (int)mh$.invokeExact(jni_env, jni_class, context);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The network is reachable.
     */
    public static int MLN_NETWORK_STATUS_ONLINE() {
        return (int)1L;
    }

    /**
     * The network is not reachable.
     */
    public static int MLN_NETWORK_STATUS_OFFLINE() {
        return (int)2L;
    }

    /**
     * Reset (delete and recreate) the ambient cache database.
     */
    public static int MLN_AMBIENT_CACHE_OPERATION_RESET_DATABASE() {
        return (int)1L;
    }

    /**
     * Compact the ambient cache database, reducing disk usage.
     */
    public static int MLN_AMBIENT_CACHE_OPERATION_PACK_DATABASE() {
        return (int)2L;
    }

    /**
     * Invalidate all cached resources, forcing revalidation on next use.
     */
    public static int MLN_AMBIENT_CACHE_OPERATION_INVALIDATE() {
        return (int)3L;
    }

    /**
     * Delete all cached resources.
     */
    public static int MLN_AMBIENT_CACHE_OPERATION_CLEAR() {
        return (int)4L;
    }

    /**
     * Stable identifier for an offline region within one runtime/database.
     */
    public static final ValueLayout.OfLong mln_offline_region_id = MapLibreNativeC.C_LONG;

    /**
     * Definition kinds start at 1, while download states start at 0. The inactive download state
     * is 0.
     */
    private static final int MLN_OFFLINE_REGION_DEFINITION_TILE_PYRAMID = 1;
    private static final int MLN_OFFLINE_REGION_DEFINITION_GEOMETRY = 2;
    private static final int MLN_OFFLINE_REGION_DOWNLOAD_INACTIVE = 0;
    private static final int MLN_OFFLINE_REGION_DOWNLOAD_ACTIVE = 1;

    /**
     * Raster tile pyramid described by bounds and zoom range.
     */
    public static int MLN_OFFLINE_REGION_DEFINITION_TILE_PYRAMID() {
        return (int)1L;
    }

    /**
     * Geometry-based definition.
     */
    public static int MLN_OFFLINE_REGION_DEFINITION_GEOMETRY() {
        return (int)2L;
    }

    /**
     * Region exists but is not being actively downloaded.
     */
    public static int MLN_OFFLINE_REGION_DOWNLOAD_INACTIVE() {
        return (int)0L;
    }

    /**
     * Region is currently being downloaded.
     */
    public static int MLN_OFFLINE_REGION_DOWNLOAD_ACTIVE() {
        return (int)1L;
    }

    /**
     * Stable identifier for a submitted offline operation.
     */
    public static final ValueLayout.OfLong mln_offline_operation_id = MapLibreNativeC.C_LONG;

    /**
     * Operation kinds start at 1. Result kinds start at 0, where RESULT_NONE means the operation
     * carries no result.
     */
    private static final int MLN_OFFLINE_OPERATION_AMBIENT_CACHE = 1;
    private static final int MLN_OFFLINE_OPERATION_REGION_CREATE = 2;
    private static final int MLN_OFFLINE_OPERATION_REGION_GET = 3;
    private static final int MLN_OFFLINE_OPERATION_REGIONS_LIST = 4;
    private static final int MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE = 5;
    private static final int MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA = 6;
    private static final int MLN_OFFLINE_OPERATION_REGION_GET_STATUS = 7;
    private static final int MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED = 8;
    private static final int MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE = 9;
    private static final int MLN_OFFLINE_OPERATION_REGION_INVALIDATE = 10;
    private static final int MLN_OFFLINE_OPERATION_REGION_DELETE = 11;
    private static final int MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE = 12;
    private static final int MLN_OFFLINE_OPERATION_RESULT_NONE = 0;
    private static final int MLN_OFFLINE_OPERATION_RESULT_REGION = 1;
    private static final int MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION = 2;
    private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_LIST = 3;
    private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS = 4;
    /**
     * Event codes start at 1. They are plain values, not bits; use the MASK constants below to
     * build subscription masks.
     */
    private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE = 1;
    private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING = 2;
    private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE = 3;
    private static final int MLN_RUNTIME_EVENT_MAP_STYLE_LOADED = 4;
    private static final int MLN_RUNTIME_EVENT_MAP_LOADING_STARTED = 5;
    private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED = 6;
    private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FAILED = 7;
    private static final int MLN_RUNTIME_EVENT_MAP_IDLE = 8;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE = 9;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_ERROR = 10;
    private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED = 11;
    private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED = 12;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED = 13;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_FINISHED = 14;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_STARTED = 15;
    private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_FINISHED = 16;
    private static final int MLN_RUNTIME_EVENT_MAP_STYLE_IMAGE_MISSING = 17;
    private static final int MLN_RUNTIME_EVENT_MAP_TILE_ACTION = 18;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_STATUS_CHANGED = 19;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR = 20;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = 21;
    private static final int MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED = 22;
    private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED = 23;
    /**
     * Each mask bit is 1L shifted left by the matching event code. For example,
     * MAP_CAMERA_WILL_CHANGE (code 1) is 2, and MAP_CAMERA_TRANSITION_FINISHED (code 23) is
     * 8388608. Bit 0 is never set, so NONE is 0. The masks are long so that the shifts stay valid
     * for codes above 30.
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
     * This map event has code 23, so its bit sits above the four offline runtime bits (19 to 22).
     * Keep it in ALL_MAP_EVENTS when adding new events.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED = 8388608L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED = 524288L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR = 1048576L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = 2097152L;
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED = 4194304L;
    /**
     * ALL_MAP_EVENTS is bits 1 to 18 plus bit 23: (2^19 - 2) + 2^23 = 524286 + 8388608 = 8912894.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS = 8912894L;
    /**
     * ALL_RUNTIME_EVENTS is bits 19 to 22: 2^23 - 2^19 = 7864320.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS = 7864320L;
    /**
     * ALL is bits 1 to 23, equal to ALL_MAP_EVENTS | ALL_RUNTIME_EVENTS: 2^24 - 2 = 16777214. Any
     * new event code needs its bit added here and in one of the group masks.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL = 16777214L;
    private static final int MLN_RUNTIME_EVENT_SOURCE_RUNTIME = 0;
    private static final int MLN_RUNTIME_EVENT_SOURCE_MAP = 1;
    /**
     * Payload codes are not contiguous and do not equal event codes. Match them by value, never by
     * position.
     */
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_NONE = 0;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME = 1;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP = 2;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_TILE_ACTION = 4;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_STATUS = 5;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_RESPONSE_ERROR = 6;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_TILE_COUNT_LIMIT = 7;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_OPERATION_COMPLETED = 8;
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_CAMERA_TRANSITION_FINISHED = 9;
    /**
     * PARTIAL is 0, so a zero-filled field means partial rendering.
     */
    private static final int MLN_RENDER_MODE_PARTIAL = 0;
    private static final int MLN_RENDER_MODE_FULL = 1;
    /**
     * Tile operation values start at 0.
     */
    private static final int MLN_TILE_OPERATION_REQUESTED_FROM_CACHE = 0;
    private static final int MLN_TILE_OPERATION_REQUESTED_FROM_NETWORK = 1;
    private static final int MLN_TILE_OPERATION_LOAD_FROM_NETWORK = 2;
    private static final int MLN_TILE_OPERATION_LOAD_FROM_CACHE = 3;
    private static final int MLN_TILE_OPERATION_START_PARSE = 4;
    private static final int MLN_TILE_OPERATION_END_PARSE = 5;
    private static final int MLN_TILE_OPERATION_ERROR = 6;
    private static final int MLN_TILE_OPERATION_CANCELLED = 7;
    private static final int MLN_TILE_OPERATION_NULL = 8;
    /**
     * UNKNOWN is 0, so a zero-filled resource kind reads as unknown.
     */
    private static final int MLN_RESOURCE_KIND_UNKNOWN = 0;
    private static final int MLN_RESOURCE_KIND_STYLE = 1;
    private static final int MLN_RESOURCE_KIND_SOURCE = 2;
    private static final int MLN_RESOURCE_KIND_TILE = 3;
    private static final int MLN_RESOURCE_KIND_GLYPHS = 4;
    private static final int MLN_RESOURCE_KIND_SPRITE_IMAGE = 5;
    private static final int MLN_RESOURCE_KIND_SPRITE_JSON = 6;
    private static final int MLN_RESOURCE_KIND_IMAGE = 7;
    /**
     * ALL is 0, so a zero-filled loading method means all methods.
     */
    private static final int MLN_RESOURCE_LOADING_METHOD_ALL = 0;
    private static final int MLN_RESOURCE_LOADING_METHOD_CACHE_ONLY = 1;
    private static final int MLN_RESOURCE_LOADING_METHOD_NETWORK_ONLY = 2;
    private static final int MLN_RESOURCE_PRIORITY_REGULAR = 0;
    private static final int MLN_RESOURCE_PRIORITY_LOW = 1;
    private static final int MLN_RESOURCE_USAGE_ONLINE = 0;
    private static final int MLN_RESOURCE_USAGE_OFFLINE = 1;
    private static final int MLN_RESOURCE_STORAGE_POLICY_PERMANENT = 0;
    private static final int MLN_RESOURCE_STORAGE_POLICY_VOLATILE = 1;
    /**
     * OK is 0, so a zero-filled response status reads as OK.
     */
    private static final int MLN_RESOURCE_RESPONSE_STATUS_OK = 0;
    private static final int MLN_RESOURCE_RESPONSE_STATUS_ERROR = 1;
    private static final int MLN_RESOURCE_RESPONSE_STATUS_NO_CONTENT = 2;
    private static final int MLN_RESOURCE_RESPONSE_STATUS_NOT_MODIFIED = 3;
    private static final int MLN_RESOURCE_ERROR_REASON_NONE = 0;
    private static final int MLN_RESOURCE_ERROR_REASON_NOT_FOUND = 1;

}
