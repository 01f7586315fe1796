package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * All members are static. Constants are exposed as methods, and each native function as a wrapper
 * plus its descriptor, handle and address.
 */
/*
 * Restricted-method warnings come from Linker.downcallHandle, which every holder class below
 * calls. The annotation only silences javac. It does not lift the runtime native-access check.
 */
@SuppressWarnings({ "unused", "restricted", "preview" })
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

    // Private integer constants for offline, runtime event, resource, camera, map and style
    // codes, plus public accessors that return the offline operation, result and runtime
    // event values.

  /**
   * Offline operation codes run from 1 to 12 with no gaps, and 0 names no operation.
   */

  /**
   * Result codes start at 0 for no result, while the operation codes above start at 1.
   */

  /**
   * Runtime event codes run from 1 to 13 with no gaps. The three camera events are numbered in the
   * order will-change, is-changing, did-change.
   */

  /**
   * Resource error reasons start at 2. Codes 0 and 1 have no name in this class.
   */
  private static final int MLN_RESOURCE_ERROR_REASON_SERVER = 2;

  private static final int MLN_RESOURCE_ERROR_REASON_CONNECTION = 3;

  private static final int MLN_RESOURCE_ERROR_REASON_RATE_LIMIT = 4;

  private static final int MLN_RESOURCE_ERROR_REASON_OTHER = 5;

  private static final int MLN_RESOURCE_PROVIDER_DECISION_PASS_THROUGH = 0;

  private static final int MLN_RESOURCE_PROVIDER_DECISION_HANDLE = 1;

  /**
   * Camera options are single bits, from 1 to 256 for FOV, and are combined with OR to say which
   * fields are set. All nine together give 511.
   */
  private static final int MLN_CAMERA_OPTION_CENTER = 1;

  private static final int MLN_CAMERA_OPTION_ZOOM = 1 << 1;

  private static final int MLN_CAMERA_OPTION_BEARING = 1 << 2;

  private static final int MLN_CAMERA_OPTION_PITCH = 1 << 3;

  private static final int MLN_CAMERA_OPTION_CENTER_ALTITUDE = 1 << 4;

  private static final int MLN_CAMERA_OPTION_PADDING = 1 << 5;

  private static final int MLN_CAMERA_OPTION_ANCHOR = 1 << 6;

  private static final int MLN_CAMERA_OPTION_ROLL = 1 << 7;

  private static final int MLN_CAMERA_OPTION_FOV = 1 << 8;

  /**
   * Each option family below starts again at bit 0, so the same bit carries different meanings
   * across families. For example, 2 is ZOOM here and VELOCITY for animation. Test a mask only
   * against constants of its own family.
   */
  private static final int MLN_ANIMATION_OPTION_DURATION = 1;

  private static final int MLN_ANIMATION_OPTION_VELOCITY = 1 << 1;

  private static final int MLN_ANIMATION_OPTION_MIN_ZOOM = 1 << 2;

  private static final int MLN_ANIMATION_OPTION_EASING = 1 << 3;

  private static final int MLN_ANIMATION_OPTION_TRANSITION_ID = 1 << 4;

  private static final int MLN_CAMERA_FIT_OPTION_PADDING = 1;

  private static final int MLN_CAMERA_FIT_OPTION_BEARING = 1 << 1;

  private static final int MLN_CAMERA_FIT_OPTION_PITCH = 1 << 2;

  private static final int MLN_BOUND_OPTION_BOUNDS = 1;

  private static final int MLN_BOUND_OPTION_MIN_ZOOM = 1 << 1;

  private static final int MLN_BOUND_OPTION_MAX_ZOOM = 1 << 2;

  private static final int MLN_BOUND_OPTION_MIN_PITCH = 1 << 3;

  private static final int MLN_BOUND_OPTION_MAX_PITCH = 1 << 4;

  private static final int MLN_BOUND_OPTION_UNBOUNDED = 1 << 5;

  private static final int MLN_FREE_CAMERA_OPTION_POSITION = 1;

  private static final int MLN_FREE_CAMERA_OPTION_ORIENTATION = 1 << 1;

  private static final int MLN_PROJECTION_MODE_AXONOMETRIC = 1;

  private static final int MLN_PROJECTION_MODE_X_SKEW = 1 << 1;

  private static final int MLN_PROJECTION_MODE_Y_SKEW = 1 << 2;

  /**
   * Debug flags start at 1 << 1, so the value 1 is not a debug flag.
   */
  private static final int MLN_MAP_DEBUG_TILE_BORDERS = 1 << 1;

  private static final int MLN_MAP_DEBUG_PARSE_STATUS = 1 << 2;

  private static final int MLN_MAP_DEBUG_TIMESTAMPS = 1 << 3;

  private static final int MLN_MAP_DEBUG_COLLISION = 1 << 4;

  private static final int MLN_MAP_DEBUG_OVERDRAW = 1 << 5;

  private static final int MLN_MAP_DEBUG_STENCIL_CLIP = 1 << 6;

  private static final int MLN_MAP_DEBUG_DEPTH_BUFFER = 1 << 7;

  /**
   * The orientations are numbered 0 to 3 in the order up, right, down, left.
   */
  private static final int MLN_NORTH_ORIENTATION_UP = 0;

  private static final int MLN_NORTH_ORIENTATION_RIGHT = 1;

  private static final int MLN_NORTH_ORIENTATION_DOWN = 2;

  private static final int MLN_NORTH_ORIENTATION_LEFT = 3;

  /**
   * Constrain modes are sequential codes, not flags. Only one of them applies at a time.
   */
  private static final int MLN_CONSTRAIN_MODE_NONE = 0;

  private static final int MLN_CONSTRAIN_MODE_HEIGHT_ONLY = 1;

  private static final int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT = 2;

  private static final int MLN_CONSTRAIN_MODE_SCREEN = 3;

  private static final int MLN_VIEWPORT_MODE_DEFAULT = 0;

  private static final int MLN_VIEWPORT_MODE_FLIPPED_Y = 1;

  private static final int MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION = 1;

  private static final int MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE = 1 << 1;

  private static final int MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE = 1 << 2;

  private static final int MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET = 1 << 3;

  private static final int MLN_TILE_LOD_MODE_DEFAULT = 0;

  private static final int MLN_TILE_LOD_MODE_DISTANCE = 1;

  private static final int MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA = 1;

  private static final int MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS = 1 << 1;

  private static final int MLN_MAP_TILE_OPTION_LOD_SCALE = 1 << 2;

  private static final int MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD = 1 << 3;

  private static final int MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT = 1 << 4;

  private static final int MLN_MAP_TILE_OPTION_LOD_MODE = 1 << 5;

  private static final int MLN_MAP_MODE_CONTINUOUS = 0;

  private static final int MLN_MAP_MODE_STATIC = 1;

  private static final int MLN_MAP_MODE_TILE = 2;

  private static final int MLN_FEATURE_STATE_SELECTOR_SOURCE_LAYER_ID = 1;

  private static final int MLN_FEATURE_STATE_SELECTOR_FEATURE_ID = 1 << 1;

  private static final int MLN_FEATURE_STATE_SELECTOR_STATE_KEY = 1 << 2;

  /**
   * Severity codes start at 1, and the masks below depend on these exact numbers. Renumbering a
   * severity also moves its mask bit.
   */
  private static final int MLN_LOG_SEVERITY_INFO = 1;

  private static final int MLN_LOG_SEVERITY_WARNING = 2;

  private static final int MLN_LOG_SEVERITY_ERROR = 3;

  /**
   * Each severity mask is 1 shifted left by its severity code: INFO 1 gives 2, WARNING 2 gives 4,
   * ERROR 3 gives 8. The three severity constants must stay declared above this line, because a
   * static initializer may not read a later field by its simple name.
   */
  private static final int MLN_LOG_SEVERITY_MASK_INFO = 1 << MLN_LOG_SEVERITY_INFO;

  private static final int MLN_LOG_SEVERITY_MASK_WARNING = 1 << MLN_LOG_SEVERITY_WARNING;

  private static final int MLN_LOG_SEVERITY_MASK_ERROR = 1 << MLN_LOG_SEVERITY_ERROR;

  /**
   * The default mask is 2 | 4 = 6, so it covers info and warning but not error.
   */
  private static final int MLN_LOG_SEVERITY_MASK_DEFAULT =
      MLN_LOG_SEVERITY_MASK_INFO | MLN_LOG_SEVERITY_MASK_WARNING;

  /**
   * All three severities together give 2 | 4 | 8 = 14. Bit 0 is never set, because no severity has
   * code 0.
   */
  private static final int MLN_LOG_SEVERITY_MASK_ALL =
      MLN_LOG_SEVERITY_MASK_INFO
          | MLN_LOG_SEVERITY_MASK_WARNING
          | MLN_LOG_SEVERITY_MASK_ERROR;

  private static final int MLN_LOG_EVENT_GENERAL = 0;

  private static final int MLN_LOG_EVENT_SETUP = 1;

  private static final int MLN_LOG_EVENT_SHADER = 2;

  private static final int MLN_LOG_EVENT_PARSE_STYLE = 3;

  private static final int MLN_LOG_EVENT_PARSE_TILE = 4;

  private static final int MLN_LOG_EVENT_RENDER = 5;

  private static final int MLN_LOG_EVENT_STYLE = 6;

  private static final int MLN_LOG_EVENT_DATABASE = 7;

  private static final int MLN_LOG_EVENT_HTTP_REQUEST = 8;

  private static final int MLN_LOG_EVENT_SPRITE = 9;

  private static final int MLN_LOG_EVENT_IMAGE = 10;

  private static final int MLN_LOG_EVENT_GRAPHICS_BACKEND = 11;

  private static final int MLN_LOG_EVENT_JNI = 12;

  private static final int MLN_LOG_EVENT_ANDROID = 13;

  private static final int MLN_LOG_EVENT_CRASH = 14;

  private static final int MLN_LOG_EVENT_GLYPH = 15;

  private static final int MLN_LOG_EVENT_TIMING = 16;

  /**
   * These geometry types are a plain enumeration, not bit flags, even though BOX is written as a
   * shift. Compare a value for equality rather than masking it.
   */
  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT = 1;

  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX = 1 << 1;

  /**
   * LINE_STRING is 3, which equals POINT | BOX. Testing a value with a bitwise AND against POINT
   * or BOX would also match a line string.
   */
  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING = 3;

  private static final int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS = 1;

  private static final int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS = 1;

  private static final int MLN_QUERIED_FEATURE_SOURCE_ID = 1;

  private static final int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID = 1 << 1;

  private static final int MLN_QUERIED_FEATURE_STATE = 1 << 2;

  /**
   * The provider flags are distinct bits (1, 2, 4) and can be combined.
   */
  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL = 1;

  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL = 1 << 1;

  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL = 1 << 2;

  /**
   * The platform values are sequential codes 0 to 3, not bits. WEBGL is 3 here but 4 as a provider
   * flag, and EGL is 2 in both. Do not use a platform value where a provider flag is expected, or
   * the reverse.
   */
  private static final int MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED = 0;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_WGL = 1;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_EGL = 1 << 1;

  /**
   * Written as (1 << 1) + 1, so the value is 3.
   */
  private static final int MLN_OPENGL_CONTEXT_PLATFORM_WEBGL = (1 << 1) + 1;

  /**
   * Source types are sequential codes 0 to 9, written as sums of shifts. For example, (1 << 2) +
   * (1 << 1) + 1 is 7. They are not a bit mask: RASTER_DEM (3) equals VECTOR | RASTER.
   */
  private static final int MLN_STYLE_SOURCE_TYPE_UNKNOWN = 0;

  private static final int MLN_STYLE_SOURCE_TYPE_VECTOR = 1;

  private static final int MLN_STYLE_SOURCE_TYPE_RASTER = 1 << 1;

  private static final int MLN_STYLE_SOURCE_TYPE_RASTER_DEM = (1 << 1) + 1;

  private static final int MLN_STYLE_SOURCE_TYPE_GEOJSON = 1 << 2;

  private static final int MLN_STYLE_SOURCE_TYPE_IMAGE = (1 << 2) + 1;

  private static final int MLN_STYLE_SOURCE_TYPE_VIDEO = (1 << 2) + (1 << 1);

  private static final int MLN_STYLE_SOURCE_TYPE_ANNOTATIONS = (1 << 2) + (1 << 1) + 1;

  private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR = 1 << 3;

  private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR = (1 << 3) + 1;

  private static final int MLN_STYLE_SOURCE_INFO_URL = 1;

  private static final int MLN_STYLE_SOURCE_INFO_TILEJSON = 1 << 1;

  private static final int MLN_STYLE_SOURCE_INFO_BOUNDS = 1 << 2;

  private static final int MLN_STYLE_SOURCE_INFO_TILE_SIZE = 1 << 3;

  private static final int MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING = 1 << 4;

  private static final int MLN_STYLE_SOURCE_INFO_RASTER_ENCODING = 1 << 5;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION = 1 << 2;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_SCHEME = 1 << 3;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS = 1 << 4;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE = 1 << 5;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING = 1 << 6;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING = 1 << 7;

  private static final int MLN_STYLE_TILE_SCHEME_XYZ = 0;

  private static final int MLN_STYLE_TILE_SCHEME_TMS = 1;

  private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MVT = 0;

  private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MLT = 1;

  private static final int MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX = 0;

  private static final int MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM = 1;

  private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK = 0;

  private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY = 1;

  private static final int MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL = 2;

  private static final int MLN_STYLE_LAYER_VISIBILITY_VISIBLE = 0;

  private static final int MLN_STYLE_LAYER_VISIBILITY_NONE = 1;

  /**
   * The twelve GeoJSON option bits go up to 1 << 11, which is 2048, so any combination of them
   * fits easily in an int.
   */
  private static final int MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_GEOJSON_SOURCE_OPTION_TOLERANCE = 1 << 2;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM = 1 << 3;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES = 1 << 4;

  private static final int MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE = 1 << 5;

  private static final int MLN_GEOJSON_SOURCE_OPTION_BUFFER = 1 << 6;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS = 1 << 7;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS = 1 << 8;

  private static final int MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS = 1 << 9;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER = 1 << 10;

  private static final int MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING = 1 << 11;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE = 1 << 2;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE = 1 << 3;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER = 1 << 4;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP = 1 << 5;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP = 1 << 6;

  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO = 1;

  private static final int MLN_STYLE_IMAGE_OPTION_SDF = 1 << 1;

  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_X = 1 << 2;

  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_Y = 1 << 3;

  private static final int MLN_STYLE_IMAGE_OPTION_CONTENT = 1 << 4;

  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH = 1 << 5;

  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT = 1 << 6;

  private static final int MLN_STYLE_TRANSITION_OPTION_DURATION = 1;

  private static final int MLN_STYLE_TRANSITION_OPTION_DELAY = 1 << 1;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP = 0;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING = 1;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW = 2;

  /**
   * Callers read these values through static methods rather than public constant fields. Because
   * of this, a value is not inlined into the callers' compiled classes, and changing it here takes
   * effect without recompiling them. Only the offline operation, offline result and runtime event
   * codes have such accessors in this class.
   */
  public static int MLN_OFFLINE_OPERATION_AMBIENT_CACHE() {
    return MLN_OFFLINE_OPERATION_AMBIENT_CACHE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_CREATE() {
    return MLN_OFFLINE_OPERATION_REGION_CREATE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_GET() {
    return MLN_OFFLINE_OPERATION_REGION_GET;
  }

  public static int MLN_OFFLINE_OPERATION_REGIONS_LIST() {
    return MLN_OFFLINE_OPERATION_REGIONS_LIST;
  }

  public static int MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE() {
    return MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA() {
    return MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_GET_STATUS() {
    return MLN_OFFLINE_OPERATION_REGION_GET_STATUS;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED() {
    return MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE() {
    return MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_INVALIDATE() {
    return MLN_OFFLINE_OPERATION_REGION_INVALIDATE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_DELETE() {
    return MLN_OFFLINE_OPERATION_REGION_DELETE;
  }

  public static int MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE() {
    return MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_NONE() {
    return MLN_OFFLINE_OPERATION_RESULT_NONE;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION() {
    return MLN_OFFLINE_OPERATION_RESULT_REGION;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION() {
    return MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION_LIST() {
    return MLN_OFFLINE_OPERATION_RESULT_REGION_LIST;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS() {
    return MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE() {
    return MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING() {
    return MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE() {
    return MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STYLE_LOADED() {
    return MLN_RUNTIME_EVENT_MAP_STYLE_LOADED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_STARTED() {
    return MLN_RUNTIME_EVENT_MAP_LOADING_STARTED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED() {
    return MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_FAILED() {
    return MLN_RUNTIME_EVENT_MAP_LOADING_FAILED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_IDLE() {
    return MLN_RUNTIME_EVENT_MAP_IDLE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE() {
    return MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_ERROR() {
    return MLN_RUNTIME_EVENT_MAP_RENDER_ERROR;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED() {
    return MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED() {
    return MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED() {
    return MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED;
  }

    /*
     * Constants and native downcall bindings for the MapLibre Native C API. Layouts such as C_INT and
     * C_POINTER, SYMBOL_LOOKUP and the tracing hooks are inherited from the superclass.
     */

    /**
     * Event codes are ints and masks are longs. Each mask here is 1L shifted left by its event
     * code: MAP_TILE_ACTION is 18 and its mask is 1L << 18 = 262144. Changing a code without its
     * mask breaks that pairing.
     */
    /**
     * No mask in this class sets bit 0, so NONE is 0 and the combined masks start at bit 1.
     */
    /**
     * Camera transition finished is code 23, numbered after the offline events. Its bit therefore
     * sits above the offline bits, not next to the other map bits.
     */
    /**
     * Bits 1 through 18 plus bit 23: (2^19 - 2) + 8388608 = 524286 + 8388608 = 8912894. A new map
     * event needs its bit added here and to ALL.
     */
    /**
     * Bits 19 through 22, the four offline masks: 524288 + 1048576 + 2097152 + 4194304 = 7864320.
     */
    /**
     * Bits 1 through 23, 2^24 - 2 = 16777214. This equals ALL_MAP_EVENTS | ALL_RUNTIME_EVENTS, and
     * the two sets share no bit.
     */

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

    public static FunctionDescriptor mln_runtime_options_default$descriptor() {
        return mln_runtime_options_default.DESC;
    }

    public static MethodHandle mln_runtime_options_default$handle() {
        return mln_runtime_options_default.HANDLE;
    }

    public static MemorySegment mln_runtime_options_default$address() {
        return mln_runtime_options_default.ADDR;
    }

    /*
     * Static downcall bindings for native functions. Each function has its own private holder class,
     * so its symbol is looked up and its handle linked only when that function is first used. A
     * missing symbol therefore breaks only the functions that need it.
     */

    /**
     * The loader lookup finds only symbols in libraries that this class's loader has already
     * loaded with System.load or System.loadLibrary. The default lookup adds the platform's
     * standard libraries. The native library must be loaded before any holder class is first
     * touched. Otherwise findOrThrow throws during class initialisation, and every later use of
     * that holder fails with NoClassDefFoundError rather than a retry.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    
    /**
     * The descriptor returns the mln_runtime_options struct by value. For such functions the
     * linker adds a leading SegmentAllocator parameter to the handle, and that allocator supplies
     * the memory the returned struct is copied into.
     */
    private static class mln_runtime_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_runtime_options.layout()
        );
    
        /**
         * Resolved once, when the holder class is initialised. An absent symbol surfaces here as a
         * NoSuchElementException wrapped in an initialisation error.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_options_default");
    
        /**
         * invokeExact needs the handle's type to match exactly. It is derived from DESC, so the
         * wrapper's parameter types, argument order and result cast must change together with
         * DESC, or calls fail with WrongMethodTypeException.
         */
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * The returned segment belongs to the allocator's arena. It stays readable only while that
     * arena is open, and the caller decides its lifetime by the allocator it passes.
     */
    public static MemorySegment mln_runtime_options_default(SegmentAllocator allocator) {
        var mh$ = mln_runtime_options_default.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are still logged if the call
            // crashes or never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_options_default", allocator);
            }
            // The cast to MemorySegment is part of the exact call-site type; dropping it or
            // widening it to Object breaks invokeExact.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
         // Unchecked throwables pass through unchanged, so linkage and argument errors reach the
         // caller as they are.
         throw ex;
        } catch (Throwable ex$) {
         // invokeExact is declared to throw Throwable, but a downcall raises no checked exception.
         // This branch only satisfies the compiler and wraps anything unexpected.
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_create {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_create");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * These accessors return the cached descriptor, handle and address. Calling any of them
     * initialises the holder, so they throw on a missing symbol just as the call does.
     */
    public static FunctionDescriptor mln_runtime_create$descriptor() {
        return mln_runtime_create.DESC;
    }
    
    public static MethodHandle mln_runtime_create$handle() {
        return mln_runtime_create.HANDLE;
    }
    
    public static MemorySegment mln_runtime_create$address() {
        return mln_runtime_create.ADDR;
    }
    
    
    
    
    /**
     * out_runtime is passed to native code as a raw pointer. It must refer to memory that stays
     * writable during the call, and the caller reads what the function stores there only after
     * checking the returned int.
     */
    public static int mln_runtime_create(MemorySegment options, MemorySegment out_runtime) {
        var mh$ = mln_runtime_create.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_create", options, out_runtime);
            }
            // The (int) cast matches the C_INT result in the descriptor. Any other primitive cast
            // fails the exact type check.
            return (int)mh$.invokeExact(options, out_runtime);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_set_resource_provider {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_resource_provider");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_set_resource_provider$descriptor() {
        return mln_runtime_set_resource_provider.DESC;
    }
    
    public static MethodHandle mln_runtime_set_resource_provider$handle() {
        return mln_runtime_set_resource_provider.HANDLE;
    }
    
    public static MemorySegment mln_runtime_set_resource_provider$address() {
        return mln_runtime_set_resource_provider.ADDR;
    }
    
    
    
    
    /**
     * runtime is a plain long matching the C_LONG argument, not a MemorySegment. Nothing here
     * checks it, so the value must come from the native side.
     */
    public static int mln_runtime_set_resource_provider(long runtime, MemorySegment provider) {
        var mh$ = mln_runtime_set_resource_provider.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_set_resource_provider", runtime, provider);
            }
            // Argument order is fixed by DESC: the long first, then the pointer.
            return (int)mh$.invokeExact(runtime, provider);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_clear_resource_provider {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_clear_resource_provider");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_clear_resource_provider$descriptor() {
        return mln_runtime_clear_resource_provider.DESC;
    }
    
    public static MethodHandle mln_runtime_clear_resource_provider$handle() {
        return mln_runtime_clear_resource_provider.HANDLE;
    }
    
    public static MemorySegment mln_runtime_clear_resource_provider$address() {
        return mln_runtime_clear_resource_provider.ADDR;
    }
    
    
    
    
    /**
     * Takes only the runtime value. No memory segment is needed, so no allocator or arena is
     * involved.
     */
    public static int mln_runtime_clear_resource_provider(long runtime) {
        var mh$ = mln_runtime_clear_resource_provider.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_clear_resource_provider", runtime);
            }
            return (int)mh$.invokeExact(runtime);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_resource_request_complete {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_resource_request_complete");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_resource_request_complete$descriptor() {
        return mln_resource_request_complete.DESC;
    }
    
    public static MethodHandle mln_resource_request_complete$handle() {
        return mln_resource_request_complete.HANDLE;
    }
    
    public static MemorySegment mln_resource_request_complete$address() {
        return mln_resource_request_complete.ADDR;
    }
    
    
    
    
    /**
     * handle is passed as a long and response as a pointer. The response segment must stay valid
     * for the whole call, because native code reads it through the raw address.
     */
    public static int mln_resource_request_complete(long handle, MemorySegment response) {
        var mh$ = mln_resource_request_complete.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_complete", handle, response);
            }
            return (int)mh$.invokeExact(handle, response);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_resource_request_cancelled {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_resource_request_cancelled");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_resource_request_cancelled$descriptor() {
        return mln_resource_request_cancelled.DESC;
    }
    
    public static MethodHandle mln_resource_request_cancelled$handle() {
        return mln_resource_request_cancelled.HANDLE;
    }
    
    public static MemorySegment mln_resource_request_cancelled$address() {
        return mln_resource_request_cancelled.ADDR;
    }
    
    
    
    
    /**
     * out_cancelled is a pointer the native side writes through. The caller allocates it and reads
     * it back after the call returns.
     */
    public static int mln_resource_request_cancelled(long handle, MemorySegment out_cancelled) {
        var mh$ = mln_resource_request_cancelled.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_cancelled", handle, out_cancelled);
            }
            return (int)mh$.invokeExact(handle, out_cancelled);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_resource_request_set_cancel_callback {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_resource_request_set_cancel_callback");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_resource_request_set_cancel_callback$descriptor() {
        return mln_resource_request_set_cancel_callback.DESC;
    }
    
    public static MethodHandle mln_resource_request_set_cancel_callback$handle() {
        return mln_resource_request_set_cancel_callback.HANDLE;
    }
    
    public static MemorySegment mln_resource_request_set_cancel_callback$address() {
        return mln_resource_request_set_cancel_callback.ADDR;
    }
    
    
    
    
    /**
     * callback is passed as a function pointer and user_data as an opaque pointer. If callback is
     * an upcall stub, the arena it was created in must stay open while native code can still call
     * it. Calling a stub after its arena closes crashes the process.
     */
    public static int mln_resource_request_set_cancel_callback(long handle, MemorySegment callback, MemorySegment user_data, MemorySegment out_cancelled) {
        var mh$ = mln_resource_request_set_cancel_callback.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_set_cancel_callback", handle, callback, user_data, out_cancelled);
            }
            return (int)mh$.invokeExact(handle, callback, user_data, out_cancelled);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_resource_request_release {
        /**
         * Declared with ofVoid, so the handle returns nothing and the wrapper has no status to
         * check.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_LONG
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_resource_request_release");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_resource_request_release$descriptor() {
        return mln_resource_request_release.DESC;
    }
    
    public static MethodHandle mln_resource_request_release$handle() {
        return mln_resource_request_release.HANDLE;
    }
    
    public static MemorySegment mln_resource_request_release$address() {
        return mln_resource_request_release.ADDR;
    }
    
    
    
    
    /**
     * Returns void: nothing tells the caller whether the release did anything, so repeated or late
     * calls are visible only through native behaviour.
     */
    public static void mln_resource_request_release(long handle) {
        var mh$ = mln_resource_request_release.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_release", handle);
            }
            // No cast here, because a void handle's exact type has a void return.
            mh$.invokeExact(handle);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_set_resource_transform {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_resource_transform");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_set_resource_transform$descriptor() {
        return mln_runtime_set_resource_transform.DESC;
    }
    
    public static MethodHandle mln_runtime_set_resource_transform$handle() {
        return mln_runtime_set_resource_transform.HANDLE;
    }
    
    public static MemorySegment mln_runtime_set_resource_transform$address() {
        return mln_runtime_set_resource_transform.ADDR;
    }
    
    
    
    
    public static int mln_runtime_set_resource_transform(long runtime, MemorySegment transform) {
        var mh$ = mln_runtime_set_resource_transform.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_set_resource_transform", runtime, transform);
            }
            return (int)mh$.invokeExact(runtime, transform);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_clear_resource_transform {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_clear_resource_transform");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_clear_resource_transform$descriptor() {
        return mln_runtime_clear_resource_transform.DESC;
    }
    
    public static MethodHandle mln_runtime_clear_resource_transform$handle() {
        return mln_runtime_clear_resource_transform.HANDLE;
    }
    
    public static MemorySegment mln_runtime_clear_resource_transform$address() {
        return mln_runtime_clear_resource_transform.ADDR;
    }
    
    
    
    
    public static int mln_runtime_clear_resource_transform(long runtime) {
        var mh$ = mln_runtime_clear_resource_transform.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_clear_resource_transform", runtime);
            }
            return (int)mh$.invokeExact(runtime);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_set_http_header_transform {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_http_header_transform");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_set_http_header_transform$descriptor() {
        return mln_runtime_set_http_header_transform.DESC;
    }
    
    public static MethodHandle mln_runtime_set_http_header_transform$handle() {
        return mln_runtime_set_http_header_transform.HANDLE;
    }
    
    public static MemorySegment mln_runtime_set_http_header_transform$address() {
        return mln_runtime_set_http_header_transform.ADDR;
    }
    
    
    
    
    public static int mln_runtime_set_http_header_transform(long runtime, MemorySegment transform) {
        var mh$ = mln_runtime_set_http_header_transform.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_set_http_header_transform", runtime, transform);
            }
            return (int)mh$.invokeExact(runtime, transform);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_clear_http_header_transform {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_clear_http_header_transform");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_clear_http_header_transform$descriptor() {
        return mln_runtime_clear_http_header_transform.DESC;
    }
    
    public static MethodHandle mln_runtime_clear_http_header_transform$handle() {
        return mln_runtime_clear_http_header_transform.HANDLE;
    }
    
    public static MemorySegment mln_runtime_clear_http_header_transform$address() {
        return mln_runtime_clear_http_header_transform.ADDR;
    }
    
    
    
    
    public static int mln_runtime_clear_http_header_transform(long runtime) {
        var mh$ = mln_runtime_clear_http_header_transform.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_clear_http_header_transform", runtime);
            }
            return (int)mh$.invokeExact(runtime);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_run_ambient_cache_operation_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_INT,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_run_ambient_cache_operation_start");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_run_ambient_cache_operation_start$descriptor() {
        return mln_runtime_run_ambient_cache_operation_start.DESC;
    }
    
    public static MethodHandle mln_runtime_run_ambient_cache_operation_start$handle() {
        return mln_runtime_run_ambient_cache_operation_start.HANDLE;
    }
    
    public static MemorySegment mln_runtime_run_ambient_cache_operation_start$address() {
        return mln_runtime_run_ambient_cache_operation_start.ADDR;
    }
    
    
    
    
    /**
     * operation is a plain C int. out_operation_id receives a value written by native code, so it
     * must be allocated before the call and read only after a successful return.
     */
    public static int mln_runtime_run_ambient_cache_operation_start(long runtime, int operation, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_run_ambient_cache_operation_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_run_ambient_cache_operation_start", runtime, operation, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, operation, out_operation_id);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_runtime_set_maximum_ambient_cache_size_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_maximum_ambient_cache_size_start");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_runtime_set_maximum_ambient_cache_size_start$descriptor() {
        return mln_runtime_set_maximum_ambient_cache_size_start.DESC;
    }
    
    public static MethodHandle mln_runtime_set_maximum_ambient_cache_size_start$handle() {
        return mln_runtime_set_maximum_ambient_cache_size_start.HANDLE;
    }
    
    public static MemorySegment mln_runtime_set_maximum_ambient_cache_size_start$address() {
        return mln_runtime_set_maximum_ambient_cache_size_start.ADDR;
    }
    
    
    
    
    /**
     * size crosses as C_LONG with a Java long carrier. A negative Java value is passed bit for
     * bit, because no range check happens on this side.
     */
    public static int mln_runtime_set_maximum_ambient_cache_size_start(long runtime, long size, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_set_maximum_ambient_cache_size_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_set_maximum_ambient_cache_size_start", runtime, size, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, size, out_operation_id);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /*
     * Downcall bindings for the runtime functions (offline operations, destroy, pump, wake sources,
     * events and event masks), along with the option and mode constants used by the camera,
     * animation, bounds, free camera, projection, debug, north-orientation and constrain-mode APIs.
     */
  // Symbols are looked up in loaded libraries first, then in the platform's default libraries.
  // SYMBOL_LOOKUP is declared once, near the top of this class.

  /**
   * Each function sits in its own holder class so that its symbol lookup and handle creation run
   * only on first use. A missing symbol therefore fails the first call to that function, not the
   * loading of this class.
   */
  private static class mln_runtime_offline_operation_discard {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG
    );

    /**
     * findOrThrow throws if the symbol is absent. Because this runs in a static initializer, that
     * first failure surfaces as ExceptionInInitializerError and later uses as
     * NoClassDefFoundError.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_operation_discard");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_operation_discard$descriptor() {
    return mln_runtime_offline_operation_discard.DESC;
  }

  /**
   * Fetching the handle or address also triggers the holder's initialization, with the same
   * failure behavior as calling the function.
   */
  public static MethodHandle mln_runtime_offline_operation_discard$handle() {
    return mln_runtime_offline_operation_discard.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_operation_discard$address() {
    return mln_runtime_offline_operation_discard.ADDR;
  }

  public static int mln_runtime_offline_operation_discard(long runtime, long operation_id) {
    var mh$ = mln_runtime_offline_operation_discard.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        // The trace is written before the native call, so a call that never returns is still
        // recorded.
        traceDowncall("mln_runtime_offline_operation_discard", runtime, operation_id);
      }
      // invokeExact needs the argument and return types to match the descriptor's carriers
      // exactly: two longs in and an int out. Dropping the cast or widening a parameter type
      // throws WrongMethodTypeException at run time.
      return (int)mh$.invokeExact(runtime, operation_id);
    } catch (Error | RuntimeException ex) {
       // Unchecked exceptions pass through unchanged, so callers see the original type, not a
       // wrapped one.
       throw ex;
    } catch (Throwable ex$) {
       // invokeExact is declared to throw Throwable, but a downcall raises no checked exceptions,
       // so reaching this branch means the handle broke that rule.
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_destroy {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_destroy");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_destroy$descriptor() {
    return mln_runtime_destroy.DESC;
  }

  public static MethodHandle mln_runtime_destroy$handle() {
    return mln_runtime_destroy.HANDLE;
  }

  public static MemorySegment mln_runtime_destroy$address() {
    return mln_runtime_destroy.ADDR;
  }

  public static int mln_runtime_destroy(long runtime) {
    var mh$ = mln_runtime_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_destroy", runtime);
      }
      return (int)mh$.invokeExact(runtime);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_pump {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_pump");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_pump$descriptor() {
    return mln_runtime_pump.DESC;
  }

  public static MethodHandle mln_runtime_pump$handle() {
    return mln_runtime_pump.HANDLE;
  }

  public static MemorySegment mln_runtime_pump$address() {
    return mln_runtime_pump.ADDR;
  }

  public static int mln_runtime_pump(long runtime, long timeout_ms, long budget_ms) {
    var mh$ = mln_runtime_pump.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_pump", runtime, timeout_ms, budget_ms);
      }
      return (int)mh$.invokeExact(runtime, timeout_ms, budget_ms);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_wake_source_acquire {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_wake_source_acquire");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_wake_source_acquire$descriptor() {
    return mln_runtime_wake_source_acquire.DESC;
  }

  public static MethodHandle mln_runtime_wake_source_acquire$handle() {
    return mln_runtime_wake_source_acquire.HANDLE;
  }

  public static MemorySegment mln_runtime_wake_source_acquire$address() {
    return mln_runtime_wake_source_acquire.ADDR;
  }

  /**
   * The native code writes through out_source, so the segment's scope must still be alive during
   * the call. A closed arena makes the call throw IllegalStateException.
   */
  public static int mln_runtime_wake_source_acquire(long runtime, MemorySegment out_source) {
    var mh$ = mln_runtime_wake_source_acquire.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_wake_source_acquire", runtime, out_source);
      }
      return (int)mh$.invokeExact(runtime, out_source);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_wake_source_signal {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_wake_source_signal");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_wake_source_signal$descriptor() {
    return mln_wake_source_signal.DESC;
  }

  public static MethodHandle mln_wake_source_signal$handle() {
    return mln_wake_source_signal.HANDLE;
  }

  public static MemorySegment mln_wake_source_signal$address() {
    return mln_wake_source_signal.ADDR;
  }

  public static int mln_wake_source_signal(long source) {
    var mh$ = mln_wake_source_signal.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_wake_source_signal", source);
      }
      return (int)mh$.invokeExact(source);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_wake_source_destroy {
    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_wake_source_destroy");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_wake_source_destroy$descriptor() {
    return mln_wake_source_destroy.DESC;
  }

  public static MethodHandle mln_wake_source_destroy$handle() {
    return mln_wake_source_destroy.HANDLE;
  }

  public static MemorySegment mln_wake_source_destroy$address() {
    return mln_wake_source_destroy.ADDR;
  }

  /**
   * A void descriptor means the handle returns nothing, so invokeExact is called as a plain
   * statement with no cast.
   */
  public static void mln_wake_source_destroy(long source) {
    var mh$ = mln_wake_source_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_wake_source_destroy", source);
      }
      // Adding a cast or an assignment here would change the call type and make invokeExact throw.
      mh$.invokeExact(source);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_event_batch_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      mln_runtime_event_batch.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_event_batch_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_event_batch_default$descriptor() {
    return mln_runtime_event_batch_default.DESC;
  }

  public static MethodHandle mln_runtime_event_batch_default$handle() {
    return mln_runtime_event_batch_default.HANDLE;
  }

  public static MemorySegment mln_runtime_event_batch_default$address() {
    return mln_runtime_event_batch_default.ADDR;
  }

  /**
   * Returns a struct by value, so the handle takes the allocator as its leading argument and
   * copies the result into memory from it. The returned segment lives only as long as that
   * allocator's arena.
   */
  public static MemorySegment mln_runtime_event_batch_default(SegmentAllocator allocator) {
    var mh$ = mln_runtime_event_batch_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_event_batch_default", allocator);
      }
      // The cast must stay MemorySegment, because invokeExact matches the static call type exactly
      // and a different result type throws WrongMethodTypeException.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_drain_events {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_drain_events");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_drain_events$descriptor() {
    return mln_runtime_drain_events.DESC;
  }

  public static MethodHandle mln_runtime_drain_events$handle() {
    return mln_runtime_drain_events.HANDLE;
  }

  public static MemorySegment mln_runtime_drain_events$address() {
    return mln_runtime_drain_events.ADDR;
  }

  /**
   * out_batch is written by the native side, so it must stay alive for the call. A batch from
   * mln_runtime_event_batch_default has the matching layout.
   */
  public static int mln_runtime_drain_events(long runtime, long max_events, MemorySegment out_batch) {
    var mh$ = mln_runtime_drain_events.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_drain_events", runtime, max_events, out_batch);
      }
      return (int)mh$.invokeExact(runtime, max_events, out_batch);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_set_event_mask {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_event_mask");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_set_event_mask$descriptor() {
    return mln_runtime_set_event_mask.DESC;
  }

  public static MethodHandle mln_runtime_set_event_mask$handle() {
    return mln_runtime_set_event_mask.HANDLE;
  }

  public static MemorySegment mln_runtime_set_event_mask$address() {
    return mln_runtime_set_event_mask.ADDR;
  }

  public static int mln_runtime_set_event_mask(long runtime, long mask) {
    var mh$ = mln_runtime_set_event_mask.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_set_event_mask", runtime, mask);
      }
      return (int)mh$.invokeExact(runtime, mask);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_get_event_mask {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_get_event_mask");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_get_event_mask$descriptor() {
    return mln_runtime_get_event_mask.DESC;
  }

  public static MethodHandle mln_runtime_get_event_mask$handle() {
    return mln_runtime_get_event_mask.HANDLE;
  }

  public static MemorySegment mln_runtime_get_event_mask$address() {
    return mln_runtime_get_event_mask.ADDR;
  }

  /**
   * The mask is returned through out_mask and the int is the call's own result, unlike the setter,
   * which takes the mask by value.
   */
  public static int mln_runtime_get_event_mask(long runtime, MemorySegment out_mask) {
    var mh$ = mln_runtime_get_event_mask.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_get_event_mask", runtime, out_mask);
      }
      return (int)mh$.invokeExact(runtime, out_mask);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Camera options are single-bit flags meant to be ORed together, so CENTER | ZOOM | PITCH gives
   * 1 | 2 | 8 = 11. A new option needs the next unused power of two, 512.
   */

  public static int MLN_CAMERA_OPTION_CENTER() {
    return MLN_CAMERA_OPTION_CENTER;
  }

  public static int MLN_CAMERA_OPTION_ZOOM() {
    return MLN_CAMERA_OPTION_ZOOM;
  }

  public static int MLN_CAMERA_OPTION_BEARING() {
    return MLN_CAMERA_OPTION_BEARING;
  }

  public static int MLN_CAMERA_OPTION_PITCH() {
    return MLN_CAMERA_OPTION_PITCH;
  }

  public static int MLN_CAMERA_OPTION_CENTER_ALTITUDE() {
    return MLN_CAMERA_OPTION_CENTER_ALTITUDE;
  }

  public static int MLN_CAMERA_OPTION_PADDING() {
    return MLN_CAMERA_OPTION_PADDING;
  }

  public static int MLN_CAMERA_OPTION_ANCHOR() {
    return MLN_CAMERA_OPTION_ANCHOR;
  }

  public static int MLN_CAMERA_OPTION_ROLL() {
    return MLN_CAMERA_OPTION_ROLL;
  }

  public static int MLN_CAMERA_OPTION_FOV() {
    return MLN_CAMERA_OPTION_FOV;
  }
  /**
   * Animation flags restart at 1, so their values collide with the camera flags. A mask from one
   * group means something else in another.
   */

  public static int MLN_ANIMATION_OPTION_DURATION() {
    return MLN_ANIMATION_OPTION_DURATION;
  }

  public static int MLN_ANIMATION_OPTION_VELOCITY() {
    return MLN_ANIMATION_OPTION_VELOCITY;
  }

  public static int MLN_ANIMATION_OPTION_MIN_ZOOM() {
    return MLN_ANIMATION_OPTION_MIN_ZOOM;
  }

  public static int MLN_ANIMATION_OPTION_EASING() {
    return MLN_ANIMATION_OPTION_EASING;
  }

  public static int MLN_ANIMATION_OPTION_TRANSITION_ID() {
    return MLN_ANIMATION_OPTION_TRANSITION_ID;
  }
  /**
   * Fit flags form a separate group that also starts at 1, so PADDING here equals CENTER in the
   * camera group.
   */

  public static int MLN_CAMERA_FIT_OPTION_PADDING() {
    return MLN_CAMERA_FIT_OPTION_PADDING;
  }

  public static int MLN_CAMERA_FIT_OPTION_BEARING() {
    return MLN_CAMERA_FIT_OPTION_BEARING;
  }

  public static int MLN_CAMERA_FIT_OPTION_PITCH() {
    return MLN_CAMERA_FIT_OPTION_PITCH;
  }
  /**
   * Bound flags combine the same way, for example MIN_ZOOM | MAX_ZOOM = 2 | 4 = 6.
   */

  public static int MLN_BOUND_OPTION_BOUNDS() {
    return MLN_BOUND_OPTION_BOUNDS;
  }

  public static int MLN_BOUND_OPTION_MIN_ZOOM() {
    return MLN_BOUND_OPTION_MIN_ZOOM;
  }

  public static int MLN_BOUND_OPTION_MAX_ZOOM() {
    return MLN_BOUND_OPTION_MAX_ZOOM;
  }

  public static int MLN_BOUND_OPTION_MIN_PITCH() {
    return MLN_BOUND_OPTION_MIN_PITCH;
  }

  public static int MLN_BOUND_OPTION_MAX_PITCH() {
    return MLN_BOUND_OPTION_MAX_PITCH;
  }

  public static int MLN_BOUND_OPTION_UNBOUNDED() {
    return MLN_BOUND_OPTION_UNBOUNDED;
  }
  /**
   * Free camera flags are independent bits: both set gives 1 | 2 = 3.
   */

  public static int MLN_FREE_CAMERA_OPTION_POSITION() {
    return MLN_FREE_CAMERA_OPTION_POSITION;
  }

  public static int MLN_FREE_CAMERA_OPTION_ORIENTATION() {
    return MLN_FREE_CAMERA_OPTION_ORIENTATION;
  }
  /**
   * Projection mode values are single bits, so one mask can carry several of them, for example
   * X_SKEW | Y_SKEW = 6.
   */

  public static int MLN_PROJECTION_MODE_AXONOMETRIC() {
    return MLN_PROJECTION_MODE_AXONOMETRIC;
  }

  public static int MLN_PROJECTION_MODE_X_SKEW() {
    return MLN_PROJECTION_MODE_X_SKEW;
  }

  public static int MLN_PROJECTION_MODE_Y_SKEW() {
    return MLN_PROJECTION_MODE_Y_SKEW;
  }
  /**
   * Debug flags start at 2 and go up to 128, so every defined bit fits in the low byte of the int.
   */

  public static int MLN_MAP_DEBUG_TILE_BORDERS() {
    return MLN_MAP_DEBUG_TILE_BORDERS;
  }

  public static int MLN_MAP_DEBUG_PARSE_STATUS() {
    return MLN_MAP_DEBUG_PARSE_STATUS;
  }

  public static int MLN_MAP_DEBUG_TIMESTAMPS() {
    return MLN_MAP_DEBUG_TIMESTAMPS;
  }

  public static int MLN_MAP_DEBUG_COLLISION() {
    return MLN_MAP_DEBUG_COLLISION;
  }

  public static int MLN_MAP_DEBUG_OVERDRAW() {
    return MLN_MAP_DEBUG_OVERDRAW;
  }

  public static int MLN_MAP_DEBUG_STENCIL_CLIP() {
    return MLN_MAP_DEBUG_STENCIL_CLIP;
  }

  public static int MLN_MAP_DEBUG_DEPTH_BUFFER() {
    return MLN_MAP_DEBUG_DEPTH_BUFFER;
  }
  /**
   * North orientation values run 0 to 3 as a plain sequence, not bits, so they must not be ORed.
   * UP is 0, which a zeroed field also reads as.
   */

  public static int MLN_NORTH_ORIENTATION_UP() {
    return MLN_NORTH_ORIENTATION_UP;
  }

  public static int MLN_NORTH_ORIENTATION_RIGHT() {
    return MLN_NORTH_ORIENTATION_RIGHT;
  }

  public static int MLN_NORTH_ORIENTATION_DOWN() {
    return MLN_NORTH_ORIENTATION_DOWN;
  }

  public static int MLN_NORTH_ORIENTATION_LEFT() {
    return MLN_NORTH_ORIENTATION_LEFT;
  }
  /**
   * Constrain modes are also a 0-to-2 sequence, not flags, and a zeroed value reads as NONE.
   */

  public static int MLN_CONSTRAIN_MODE_NONE() {
    return MLN_CONSTRAIN_MODE_NONE;
  }

  public static int MLN_CONSTRAIN_MODE_HEIGHT_ONLY() {
    return MLN_CONSTRAIN_MODE_HEIGHT_ONLY;
  }

  public static int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT() {
    return MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT;
  }


    /**
     * Symbols are searched first in native libraries that this class's loader has loaded through
     * System.load or System.loadLibrary, then in the platform's default lookup. The library must
     * be loaded before any function holder below is first touched, or the lookup falls through to
     * the default and fails.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * The *_MODE_* constants are plain sequential values. The *_OPTION_* and *_SELECTOR_*
     * constants are distinct powers of two that can be OR-ed into one mask without losing a flag,
     * e.g. CONSTRAIN_MODE | VIEWPORT_MODE = 2 | 4 = 6. Mode and flag values overlap (FLIPPED_Y and
     * NORTH_ORIENTATION are both 1), so a value only has meaning next to the field it belongs to.
     */
    /**
     * The tile option flags run 1 through 32, one bit each, so all six together make the mask 63.
     */

    /**
     * These accessors return their own literals rather than the private fields above, so a changed
     * value has to be changed in both places.
     */
    public static int MLN_CONSTRAIN_MODE_SCREEN() {
        return (int)3L;
    }
    public static int MLN_VIEWPORT_MODE_DEFAULT() {
        return (int)0L;
    }
    public static int MLN_VIEWPORT_MODE_FLIPPED_Y() {
        return (int)1L;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION() {
        return (int)1L;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE() {
        return (int)2L;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE() {
        return (int)4L;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET() {
        return (int)8L;
    }
    public static int MLN_TILE_LOD_MODE_DEFAULT() {
        return (int)0L;
    }
    public static int MLN_TILE_LOD_MODE_DISTANCE() {
        return (int)1L;
    }
    public static int MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA() {
        return (int)1L;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS() {
        return (int)2L;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_SCALE() {
        return (int)4L;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD() {
        return (int)8L;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT() {
        return (int)16L;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_MODE() {
        return (int)32L;
    }
    public static int MLN_MAP_MODE_CONTINUOUS() {
        return (int)0L;
    }
    public static int MLN_MAP_MODE_STATIC() {
        return (int)1L;
    }
    public static int MLN_MAP_MODE_TILE() {
        return (int)2L;
    }
    public static int MLN_FEATURE_STATE_SELECTOR_SOURCE_LAYER_ID() {
        return (int)1L;
    }
    public static int MLN_FEATURE_STATE_SELECTOR_FEATURE_ID() {
        return (int)2L;
    }
    public static int MLN_FEATURE_STATE_SELECTOR_STATE_KEY() {
        return (int)4L;
    }
    /**
     * This holder's static fields are built only when a method first reaches it, so each native
     * symbol is resolved lazily. If the symbol is absent, findOrThrow throws
     * NoSuchElementException inside the static initializer. The first call then fails with
     * ExceptionInInitializerError and every later call with NoClassDefFoundError, while functions
     * in other holders keep working.
     */
    private static class mln_runtime_offline_region_create_start {
        /**
         * The return type comes first, then the parameters in native order. This layout must match
         * the wrapper's Java types one for one (C_INT to int, C_LONG to long, C_POINTER to
         * MemorySegment), since invokeExact accepts no conversions.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_create_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    /**
     * The $descriptor, $handle and $address accessors read the same holder fields, so calling any
     * of them triggers the lazy symbol lookup just as the wrapper does.
     */
    public static FunctionDescriptor mln_runtime_offline_region_create_start$descriptor() {
        return mln_runtime_offline_region_create_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_create_start$handle() {
        return mln_runtime_offline_region_create_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_create_start$address() {
        return mln_runtime_offline_region_create_start.ADDR;
    }
    /**
     * metadata_size is passed through unchanged; keeping it within metadata's byte size is up to
     * the caller.
     */
    public static int mln_runtime_offline_region_create_start(long runtime, MemorySegment definition, MemorySegment metadata, long metadata_size, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_create_start.HANDLE;
        try {
            // This is checked before the call so the varargs array for tracing is only built when
            // tracing is on.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_create_start", runtime, definition, metadata, metadata_size, out_operation_id);
            }
            // The (int) cast fixes the call site's return type; without it invokeExact sees a
            // different type and throws WrongMethodTypeException. Pointer arguments must be native
            // segments: the handle is made without the critical option, so a heap segment is
            // rejected with IllegalArgumentException.
            return (int)mh$.invokeExact(runtime, definition, metadata, metadata_size, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. Unchecked throwables are rethrown
            // unchanged above, and anything else is wrapped here so the wrapper needs no throws
            // clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_region_get_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_region_get_start$descriptor() {
        return mln_runtime_offline_region_get_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_get_start$handle() {
        return mln_runtime_offline_region_get_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_get_start$address() {
        return mln_runtime_offline_region_get_start.ADDR;
    }
    /**
     * Same shape as the status, invalidate and delete functions: a runtime, a region id and an
     * output pointer, in that order.
     */
    public static int mln_runtime_offline_region_get_start(long runtime, long region_id, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_get_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_get_start", runtime, region_id, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, region_id, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_regions_list_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_list_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_regions_list_start$descriptor() {
        return mln_runtime_offline_regions_list_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_regions_list_start$handle() {
        return mln_runtime_offline_regions_list_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_regions_list_start$address() {
        return mln_runtime_offline_regions_list_start.ADDR;
    }
    /**
     * This function takes no region id, only the runtime and the output pointer, which matches its
     * two-parameter descriptor.
     */
    public static int mln_runtime_offline_regions_list_start(long runtime, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_regions_list_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_regions_list_start", runtime, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_regions_merge_database_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_merge_database_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_regions_merge_database_start$descriptor() {
        return mln_runtime_offline_regions_merge_database_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_regions_merge_database_start$handle() {
        return mln_runtime_offline_regions_merge_database_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_regions_merge_database_start$address() {
        return mln_runtime_offline_regions_merge_database_start.ADDR;
    }
    /**
     * side_database_path is handed over as a bare pointer. Any string it holds must already be
     * laid out in native memory, because nothing here converts or terminates it.
     */
    public static int mln_runtime_offline_regions_merge_database_start(long runtime, MemorySegment side_database_path, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_regions_merge_database_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_regions_merge_database_start", runtime, side_database_path, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, side_database_path, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_region_update_metadata_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_update_metadata_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_region_update_metadata_start$descriptor() {
        return mln_runtime_offline_region_update_metadata_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_update_metadata_start$handle() {
        return mln_runtime_offline_region_update_metadata_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_update_metadata_start$address() {
        return mln_runtime_offline_region_update_metadata_start.ADDR;
    }
    /**
     * As with region creation, metadata_size is forwarded as given and not compared with the
     * segment's length here.
     */
    public static int mln_runtime_offline_region_update_metadata_start(long runtime, long region_id, MemorySegment metadata, long metadata_size, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_update_metadata_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_update_metadata_start", runtime, region_id, metadata, metadata_size, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, region_id, metadata, metadata_size, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_region_get_status_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_status_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_region_get_status_start$descriptor() {
        return mln_runtime_offline_region_get_status_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_get_status_start$handle() {
        return mln_runtime_offline_region_get_status_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_get_status_start$address() {
        return mln_runtime_offline_region_get_status_start.ADDR;
    }
    public static int mln_runtime_offline_region_get_status_start(long runtime, long region_id, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_get_status_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_get_status_start", runtime, region_id, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, region_id, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_region_set_observed_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_BOOL,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_set_observed_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_region_set_observed_start$descriptor() {
        return mln_runtime_offline_region_set_observed_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_set_observed_start$handle() {
        return mln_runtime_offline_region_set_observed_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_set_observed_start$address() {
        return mln_runtime_offline_region_set_observed_start.ADDR;
    }
    /**
     * observed travels as C_BOOL, so the Java argument must be a boolean for the exact handle type
     * to match.
     */
    public static int mln_runtime_offline_region_set_observed_start(long runtime, long region_id, boolean observed, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_set_observed_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_set_observed_start", runtime, region_id, observed, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, region_id, observed, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_region_set_download_state_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_set_download_state_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_region_set_download_state_start$descriptor() {
        return mln_runtime_offline_region_set_download_state_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_set_download_state_start$handle() {
        return mln_runtime_offline_region_set_download_state_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_set_download_state_start$address() {
        return mln_runtime_offline_region_set_download_state_start.ADDR;
    }
    /**
     * state is forwarded as a raw int; no range check happens on this side.
     */
    public static int mln_runtime_offline_region_set_download_state_start(long runtime, long region_id, int state, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_set_download_state_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_set_download_state_start", runtime, region_id, state, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, region_id, state, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_region_invalidate_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_invalidate_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor mln_runtime_offline_region_invalidate_start$descriptor() {
        return mln_runtime_offline_region_invalidate_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_invalidate_start$handle() {
        return mln_runtime_offline_region_invalidate_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_invalidate_start$address() {
        return mln_runtime_offline_region_invalidate_start.ADDR;
    }
    public static int mln_runtime_offline_region_invalidate_start(long runtime, long region_id, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_invalidate_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_invalidate_start", runtime, region_id, out_operation_id);
            }
            return (int)mh$.invokeExact(runtime, region_id, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    public static FunctionDescriptor mln_runtime_offline_region_delete_start$descriptor() {
        return mln_runtime_offline_region_delete_start.DESC;
    }
    public static MethodHandle mln_runtime_offline_region_delete_start$handle() {
        return mln_runtime_offline_region_delete_start.HANDLE;
    }
    public static MemorySegment mln_runtime_offline_region_delete_start$address() {
        return mln_runtime_offline_region_delete_start.ADDR;
    }

    /*
     * Static bindings to native functions whose names begin with mln_. Each function has its own
     * nested holder class, so its symbol is looked up and its handle is built only when that function
     * is first used.
     */
    /**
     * The loader lookup is searched first, so a symbol from a library loaded by this class's
     * loader through System.load or System.loadLibrary wins over one with the same name in the
     * platform's default libraries. The lookup is resolved lazily in each holder, so the library
     * only has to be loaded before the first call to each function, not before this class is
     * initialized.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * Holder for one native function. Its static fields run once, on first access. If the symbol
     * is absent, findOrThrow fails inside the static initializer, which surfaces as
     * ExceptionInInitializerError, and every later use of this holder fails with
     * NoClassDefFoundError. Other functions keep working.
     */
    private static class mln_runtime_offline_region_delete_start {
        /**
         * An int result followed by two long arguments and one pointer argument. The wrapper's
         * Java parameter and return types must match these carriers exactly, because the call goes
         * through invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_delete_start");

        /**
         * The handle's type is derived from DESC alone. Changing DESC without changing the
         * wrapper's signature and casts makes invokeExact throw WrongMethodTypeException at run
         * time.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * The int result is passed back unchanged and no exception is raised for it, so callers must
     * check it themselves. The out_operation_id segment is passed to native code as an address. It
     * must be a native segment that stays alive for the whole call, because the linker rejects
     * heap segments here.
     */
    public static int mln_runtime_offline_region_delete_start(long runtime, long region_id, MemorySegment out_operation_id) {
        var mh$ = mln_runtime_offline_region_delete_start.HANDLE;
        try {
            // Tracing receives the arguments before the native call runs. A call that crashes or
            // hangs is therefore still logged.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_delete_start", runtime, region_id, out_operation_id);
            }
            // The int cast is part of the exact call-site type. Dropping it, or passing an int
            // where a long is declared, breaks invokeExact.
            return (int) mh$.invokeExact(runtime, region_id, out_operation_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_runtime_offline_region_create_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_create_take_result");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * The descriptor, handle and address accessors expose the same holder state that the wrapper
     * uses. Calling any of them also forces the symbol lookup, so a missing symbol fails here as
     * well.
     */
    public static FunctionDescriptor mln_runtime_offline_region_create_take_result$descriptor() {
        return mln_runtime_offline_region_create_take_result.DESC;
    }

    public static MethodHandle mln_runtime_offline_region_create_take_result$handle() {
        return mln_runtime_offline_region_create_take_result.HANDLE;
    }

    public static MemorySegment mln_runtime_offline_region_create_take_result$address() {
        return mln_runtime_offline_region_create_take_result.ADDR;
    }

    public static int mln_runtime_offline_region_create_take_result(long runtime, long operation_id, MemorySegment out_region) {
        var mh$ = mln_runtime_offline_region_create_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_create_take_result", runtime, operation_id, out_region);
            }
            return (int) mh$.invokeExact(runtime, operation_id, out_region);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_runtime_offline_region_get_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_take_result");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_offline_region_get_take_result$descriptor() {
        return mln_runtime_offline_region_get_take_result.DESC;
    }

    public static MethodHandle mln_runtime_offline_region_get_take_result$handle() {
        return mln_runtime_offline_region_get_take_result.HANDLE;
    }

    public static MemorySegment mln_runtime_offline_region_get_take_result$address() {
        return mln_runtime_offline_region_get_take_result.ADDR;
    }

    /**
     * This function takes two out pointers, so both segments must be native and alive for the
     * call. Neither is checked for size on the Java side.
     */
    public static int mln_runtime_offline_region_get_take_result(long runtime, long operation_id, MemorySegment out_region, MemorySegment out_found) {
        var mh$ = mln_runtime_offline_region_get_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_get_take_result", runtime, operation_id, out_region, out_found);
            }
            return (int) mh$.invokeExact(runtime, operation_id, out_region, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_runtime_offline_regions_list_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_list_take_result");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_offline_regions_list_take_result$descriptor() {
        return mln_runtime_offline_regions_list_take_result.DESC;
    }

    public static MethodHandle mln_runtime_offline_regions_list_take_result$handle() {
        return mln_runtime_offline_regions_list_take_result.HANDLE;
    }

    public static MemorySegment mln_runtime_offline_regions_list_take_result$address() {
        return mln_runtime_offline_regions_list_take_result.ADDR;
    }

    public static int mln_runtime_offline_regions_list_take_result(long runtime, long operation_id, MemorySegment out_regions) {
        var mh$ = mln_runtime_offline_regions_list_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_regions_list_take_result", runtime, operation_id, out_regions);
            }
            return (int) mh$.invokeExact(runtime, operation_id, out_regions);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_runtime_offline_regions_merge_database_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_merge_database_take_result");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_offline_regions_merge_database_take_result$descriptor() {
        return mln_runtime_offline_regions_merge_database_take_result.DESC;
    }

    public static MethodHandle mln_runtime_offline_regions_merge_database_take_result$handle() {
        return mln_runtime_offline_regions_merge_database_take_result.HANDLE;
    }

    public static MemorySegment mln_runtime_offline_regions_merge_database_take_result$address() {
        return mln_runtime_offline_regions_merge_database_take_result.ADDR;
    }

    public static int mln_runtime_offline_regions_merge_database_take_result(long runtime, long operation_id, MemorySegment out_regions) {
        var mh$ = mln_runtime_offline_regions_merge_database_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_regions_merge_database_take_result", runtime, operation_id, out_regions);
            }
            return (int) mh$.invokeExact(runtime, operation_id, out_regions);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_runtime_offline_region_update_metadata_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_update_metadata_take_result");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_offline_region_update_metadata_take_result$descriptor() {
        return mln_runtime_offline_region_update_metadata_take_result.DESC;
    }

    public static MethodHandle mln_runtime_offline_region_update_metadata_take_result$handle() {
        return mln_runtime_offline_region_update_metadata_take_result.HANDLE;
    }

    public static MemorySegment mln_runtime_offline_region_update_metadata_take_result$address() {
        return mln_runtime_offline_region_update_metadata_take_result.ADDR;
    }

    public static int mln_runtime_offline_region_update_metadata_take_result(long runtime, long operation_id, MemorySegment out_region) {
        var mh$ = mln_runtime_offline_region_update_metadata_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_update_metadata_take_result", runtime, operation_id, out_region);
            }
            return (int) mh$.invokeExact(runtime, operation_id, out_region);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_runtime_offline_region_get_status_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_status_take_result");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_offline_region_get_status_take_result$descriptor() {
        return mln_runtime_offline_region_get_status_take_result.DESC;
    }

    public static MethodHandle mln_runtime_offline_region_get_status_take_result$handle() {
        return mln_runtime_offline_region_get_status_take_result.HANDLE;
    }

    public static MemorySegment mln_runtime_offline_region_get_status_take_result$address() {
        return mln_runtime_offline_region_get_status_take_result.ADDR;
    }

    public static int mln_runtime_offline_region_get_status_take_result(long runtime, long operation_id, MemorySegment out_status) {
        var mh$ = mln_runtime_offline_region_get_status_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_get_status_take_result", runtime, operation_id, out_status);
            }
            return (int) mh$.invokeExact(runtime, operation_id, out_status);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_offline_region_snapshot_get {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_offline_region_snapshot_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_offline_region_snapshot_get$descriptor() {
        return mln_offline_region_snapshot_get.DESC;
    }

    public static MethodHandle mln_offline_region_snapshot_get$handle() {
        return mln_offline_region_snapshot_get.HANDLE;
    }

    public static MemorySegment mln_offline_region_snapshot_get$address() {
        return mln_offline_region_snapshot_get.ADDR;
    }

    /**
     * The snapshot value is a plain long handed to native code as is. Nothing on the Java side
     * checks whether it has already been destroyed.
     */
    public static int mln_offline_region_snapshot_get(long snapshot, MemorySegment out_info) {
        var mh$ = mln_offline_region_snapshot_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_snapshot_get", snapshot, out_info);
            }
            return (int) mh$.invokeExact(snapshot, out_info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The descriptor has no return layout, so the handle's return type is void.
     */
    private static class mln_offline_region_snapshot_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .ofVoid(C_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_offline_region_snapshot_destroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_offline_region_snapshot_destroy$descriptor() {
        return mln_offline_region_snapshot_destroy.DESC;
    }

    public static MethodHandle mln_offline_region_snapshot_destroy$handle() {
        return mln_offline_region_snapshot_destroy.HANDLE;
    }

    public static MemorySegment mln_offline_region_snapshot_destroy$address() {
        return mln_offline_region_snapshot_destroy.ADDR;
    }

    /**
     * After this returns, the same snapshot value must not be passed to any function again.
     * Nothing on the Java side tracks that it was destroyed.
     */
    public static void mln_offline_region_snapshot_destroy(long snapshot) {
        var mh$ = mln_offline_region_snapshot_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_snapshot_destroy", snapshot);
            }
            // Invoked as a statement so the call-site return type is void, matching the handle
            // exactly.
            mh$.invokeExact(snapshot);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_offline_region_list_count {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_offline_region_list_count");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_offline_region_list_count$descriptor() {
        return mln_offline_region_list_count.DESC;
    }

    public static MethodHandle mln_offline_region_list_count$handle() {
        return mln_offline_region_list_count.HANDLE;
    }

    public static MemorySegment mln_offline_region_list_count$address() {
        return mln_offline_region_list_count.ADDR;
    }

    public static int mln_offline_region_list_count(long list, MemorySegment out_count) {
        var mh$ = mln_offline_region_list_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_list_count", list, out_count);
            }
            return (int) mh$.invokeExact(list, out_count);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_offline_region_list_get {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_offline_region_list_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_offline_region_list_get$descriptor() {
        return mln_offline_region_list_get.DESC;
    }

    public static MethodHandle mln_offline_region_list_get$handle() {
        return mln_offline_region_list_get.HANDLE;
    }

    public static MemorySegment mln_offline_region_list_get$address() {
        return mln_offline_region_list_get.ADDR;
    }

    /**
     * The index is a long to match the descriptor. No bounds check against the count from
     * mln_offline_region_list_count happens here.
     */
    public static int mln_offline_region_list_get(long list, long index, MemorySegment out_info) {
        var mh$ = mln_offline_region_list_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_list_get", list, index, out_info);
            }
            return (int) mh$.invokeExact(list, index, out_info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_offline_region_list_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .ofVoid(C_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_offline_region_list_destroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_offline_region_list_destroy$descriptor() {
        return mln_offline_region_list_destroy.DESC;
    }

    public static MethodHandle mln_offline_region_list_destroy$handle() {
        return mln_offline_region_list_destroy.HANDLE;
    }

    public static MemorySegment mln_offline_region_list_destroy$address() {
        return mln_offline_region_list_destroy.ADDR;
    }

    /**
     * As with the snapshot, the list value must not be reused after this call. Any info read from
     * the list may also refer to memory the list owned.
     */
    public static void mln_offline_region_list_destroy(long list) {
        var mh$ = mln_offline_region_list_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_list_destroy", list);
            }
            mh$.invokeExact(list);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_options_default {
        /**
         * Returns a struct by value and takes no arguments. For a struct result the linker adds a
         * leading SegmentAllocator parameter to the handle, which is why the wrapper takes one.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(mln_map_options.layout());

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_options_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_options_default$descriptor() {
        return mln_map_options_default.DESC;
    }

    public static MethodHandle mln_map_options_default$handle() {
        return mln_map_options_default.HANDLE;
    }

    public static MemorySegment mln_map_options_default$address() {
        return mln_map_options_default.ADDR;
    }

    /**
     * The returned segment is allocated through the given allocator with the size of
     * mln_map_options.layout(). It lives exactly as long as that allocator's memory, so an arena
     * closed early leaves the options unreadable.
     */
    public static MemorySegment mln_map_options_default(SegmentAllocator allocator) {
        var mh$ = mln_map_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_options_default", allocator);
            }
            // The allocator is the only argument because the struct-return slot comes first in the
            // handle type. The result must be cast to MemorySegment for invokeExact.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Takes a long and two pointers and returns an int.
     */

    public static FunctionDescriptor mln_map_create$descriptor() {
        return mln_map_create.DESC;
    }

    public static MethodHandle mln_map_create$handle() {
        return mln_map_create.HANDLE;
    }

    public static MemorySegment mln_map_create$address() {
        return mln_map_create.ADDR;
    }

    /*
     * Each native function gets a private holder class, so its symbol lookup and handle creation are
     * deferred until it is first called. Layout constants and the tracing switch used here come from
     * the superclass.
     */

    /**
     * Symbols are searched first among libraries loaded through this class's loader with
     * System.load or System.loadLibrary, then in the platform's default libraries. The native
     * library must therefore be loaded before any function below is first used.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * Holds the descriptor, address and handle for one native symbol. The descriptor's return
     * comes first, followed by the arguments in C order.
     */
    private static class mln_map_create {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
        /**
         * The lookup runs while this holder class is initialized, on the first use of its
         * function. A missing symbol throws NoSuchElementException there, which surfaces as
         * ExceptionInInitializerError and then NoClassDefFoundError on later calls. Other
         * functions keep working.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_create");
        /**
         * The handle's type comes from DESC, so every Java wrapper below must declare exactly the
         * carrier types the descriptor implies. Changing a layout here without changing the
         * wrapper's parameters breaks invokeExact at call time.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_create.ADDR,
            mln_map_create.DESC
        );
    }

    /**
     * The runtime is passed as a plain 64-bit integer, not as a pointer. options and out_map must
     * be native segments, because the linker rejects heap segments for pointer arguments. The int
     * result is returned unchanged for the caller to interpret.
     */
    public static int mln_map_create(long runtime, MemorySegment options, MemorySegment out_map) {
        // Reading HANDLE here is what triggers the holder's one-time initialization.
        var mh$ = mln_map_create.HANDLE;
        try {
            // Tracing happens before the call, so the arguments are logged even when the call then
            // throws.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_create", runtime, options, out_map);
            }
            // invokeExact allows no conversions. The int cast and the static types of the
            // arguments form the call-site type and must match the handle exactly, or
            // WrongMethodTypeException is thrown.
            return (int) mh$.invokeExact(runtime, options, out_map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_get_size.ADDR,
            mln_map_get_size.DESC
        );
    }

    /**
     * These accessors expose the same objects the wrapper uses, so callers can build their own
     * call sites or adapt the handle.
     */
    public static FunctionDescriptor mln_map_get_size$descriptor() {
        return mln_map_get_size.DESC;
    }

    public static MethodHandle mln_map_get_size$handle() {
        return mln_map_get_size.HANDLE;
    }

    public static MemorySegment mln_map_get_size$address() {
        return mln_map_get_size.ADDR;
    }

    /**
     * Each out argument must point to native memory large enough for the value the function writes
     * there.
     */
    public static int mln_map_get_size(long map, MemorySegment out_width, MemorySegment out_height, MemorySegment out_scale_factor) {
        var mh$ = mln_map_get_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_size", map, out_width, out_height, out_scale_factor);
            }
            return (int) mh$.invokeExact(map, out_width, out_height, out_scale_factor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_request_repaint {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_request_repaint");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_request_repaint.ADDR,
            mln_map_request_repaint.DESC
        );
    }

    public static FunctionDescriptor mln_map_request_repaint$descriptor() {
        return mln_map_request_repaint.DESC;
    }

    public static MethodHandle mln_map_request_repaint$handle() {
        return mln_map_request_repaint.HANDLE;
    }

    public static MemorySegment mln_map_request_repaint$address() {
        return mln_map_request_repaint.ADDR;
    }

    /**
     * map is the only argument. The int result is passed back without any check.
     */
    public static int mln_map_request_repaint(long map) {
        var mh$ = mln_map_request_repaint.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_request_repaint", map);
            }
            return (int) mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_feature_state {
        /**
         * mln_buffer_view is passed by value. The linker copies that many bytes from the given
         * segment into the call, so the segment must be at least the layout's size.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            mln_buffer_view.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_feature_state.ADDR,
            mln_map_set_feature_state.DESC
        );
    }

    public static FunctionDescriptor mln_map_set_feature_state$descriptor() {
        return mln_map_set_feature_state.DESC;
    }

    public static MethodHandle mln_map_set_feature_state$handle() {
        return mln_map_set_feature_state.HANDLE;
    }

    public static MemorySegment mln_map_set_feature_state$address() {
        return mln_map_set_feature_state.ADDR;
    }

    /**
     * state is read as a struct value, not passed as an address, while selector is passed as a
     * pointer.
     */
    public static int mln_map_set_feature_state(long map, MemorySegment selector, MemorySegment state) {
        var mh$ = mln_map_set_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_feature_state", map, selector, state);
            }
            return (int) mh$.invokeExact(map, selector, state);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_feature_state {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_get_feature_state.ADDR,
            mln_map_get_feature_state.DESC
        );
    }

    public static FunctionDescriptor mln_map_get_feature_state$descriptor() {
        return mln_map_get_feature_state.DESC;
    }

    public static MethodHandle mln_map_get_feature_state$handle() {
        return mln_map_get_feature_state.HANDLE;
    }

    public static MemorySegment mln_map_get_feature_state$address() {
        return mln_map_get_feature_state.ADDR;
    }

    public static int mln_map_get_feature_state(long map, MemorySegment selector, MemorySegment out_state) {
        var mh$ = mln_map_get_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_feature_state", map, selector, out_state);
            }
            return (int) mh$.invokeExact(map, selector, out_state);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_remove_feature_state {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_remove_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_remove_feature_state.ADDR,
            mln_map_remove_feature_state.DESC
        );
    }

    public static FunctionDescriptor mln_map_remove_feature_state$descriptor() {
        return mln_map_remove_feature_state.DESC;
    }

    public static MethodHandle mln_map_remove_feature_state$handle() {
        return mln_map_remove_feature_state.HANDLE;
    }

    public static MemorySegment mln_map_remove_feature_state$address() {
        return mln_map_remove_feature_state.ADDR;
    }

    /**
     * selector is the only data argument. It is passed by address, so it must be a native segment.
     */
    public static int mln_map_remove_feature_state(long map, MemorySegment selector) {
        var mh$ = mln_map_remove_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_feature_state", map, selector);
            }
            return (int) mh$.invokeExact(map, selector);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_request_still_image {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_request_still_image");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_request_still_image.ADDR,
            mln_map_request_still_image.DESC
        );
    }

    public static FunctionDescriptor mln_map_request_still_image$descriptor() {
        return mln_map_request_still_image.DESC;
    }

    public static MethodHandle mln_map_request_still_image$handle() {
        return mln_map_request_still_image.HANDLE;
    }

    public static MemorySegment mln_map_request_still_image$address() {
        return mln_map_request_still_image.ADDR;
    }

    public static int mln_map_request_still_image(long map) {
        var mh$ = mln_map_request_still_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_request_still_image", map);
            }
            return (int) mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_destroy");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_destroy.ADDR,
            mln_map_destroy.DESC
        );
    }

    public static FunctionDescriptor mln_map_destroy$descriptor() {
        return mln_map_destroy.DESC;
    }

    public static MethodHandle mln_map_destroy$handle() {
        return mln_map_destroy.HANDLE;
    }

    public static MemorySegment mln_map_destroy$address() {
        return mln_map_destroy.ADDR;
    }

    /**
     * The wrapper only forwards the value. Using the same map value again after this call is
     * governed by the native side, not by any state kept here.
     */
    public static int mln_map_destroy(long map) {
        var mh$ = mln_map_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_destroy", map);
            }
            return (int) mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_url {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_url");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_style_url.ADDR,
            mln_map_set_style_url.DESC
        );
    }

    public static FunctionDescriptor mln_map_set_style_url$descriptor() {
        return mln_map_set_style_url.DESC;
    }

    public static MethodHandle mln_map_set_style_url$handle() {
        return mln_map_set_style_url.HANDLE;
    }

    public static MemorySegment mln_map_set_style_url$address() {
        return mln_map_set_style_url.ADDR;
    }

    public static int mln_map_set_style_url(long map, MemorySegment url) {
        var mh$ = mln_map_set_style_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_url", map, url);
            }
            return (int) mh$.invokeExact(map, url);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The JSON goes in as a buffer view struct by value, unlike the style URL, which is passed as
     * a single pointer.
     */
    private static class mln_map_set_style_json {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_json");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_style_json.ADDR,
            mln_map_set_style_json.DESC
        );
    }

    public static FunctionDescriptor mln_map_set_style_json$descriptor() {
        return mln_map_set_style_json.DESC;
    }

    public static MethodHandle mln_map_set_style_json$handle() {
        return mln_map_set_style_json.HANDLE;
    }

    public static MemorySegment mln_map_set_style_json$address() {
        return mln_map_set_style_json.ADDR;
    }

    /**
     * json must hold a complete mln_buffer_view struct. Its bytes are copied at the call, so the
     * segment itself is not handed to native code.
     */
    public static int mln_map_set_style_json(long map, MemorySegment json) {
        var mh$ = mln_map_set_style_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_json", map, json);
            }
            return (int) mh$.invokeExact(map, json);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Argument order is map, output buffer, buffer capacity as a plain integer, and then a pointer
     * for the resulting size.
     */
    private static class mln_map_copy_loaded_style_json {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_loaded_style_json");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_copy_loaded_style_json.ADDR,
            mln_map_copy_loaded_style_json.DESC
        );
    }

    public static FunctionDescriptor mln_map_copy_loaded_style_json$descriptor() {
        return mln_map_copy_loaded_style_json.DESC;
    }

    public static MethodHandle mln_map_copy_loaded_style_json$handle() {
        return mln_map_copy_loaded_style_json.HANDLE;
    }

    public static MemorySegment mln_map_copy_loaded_style_json$address() {
        return mln_map_copy_loaded_style_json.ADDR;
    }

    /**
     * The linker never compares json_capacity with the byte size of out_json, so keep the capacity
     * no larger than the segment. out_json_size must be a native segment large enough for the size
     * written through it.
     */
    public static int mln_map_copy_loaded_style_json(long map, MemorySegment out_json, long json_capacity, MemorySegment out_json_size) {
        var mh$ = mln_map_copy_loaded_style_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_loaded_style_json", map, out_json, json_capacity, out_json_size);
            }
            return (int) mh$.invokeExact(map, out_json, json_capacity, out_json_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_style_url {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_url");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_copy_style_url.ADDR,
            mln_map_copy_style_url.DESC
        );
    }

    public static FunctionDescriptor mln_map_copy_style_url$descriptor() {
        return mln_map_copy_style_url.DESC;
    }

    public static MethodHandle mln_map_copy_style_url$handle() {
        return mln_map_copy_style_url.HANDLE;
    }

    public static MemorySegment mln_map_copy_style_url$address() {
        return mln_map_copy_style_url.ADDR;
    }

    /**
     * The same capacity rule applies here: url_capacity is not checked against out_url's size on
     * the Java side.
     */
    public static int mln_map_copy_style_url(long map, MemorySegment out_url, long url_capacity, MemorySegment out_url_size) {
        var mh$ = mln_map_copy_style_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_url", map, out_url, url_capacity, out_url_size);
            }
            return (int) mh$.invokeExact(map, out_url, url_capacity, out_url_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The mask is a full 64-bit C_LONG, so every bit of the Java long is passed through.
     */
    private static class mln_map_set_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_event_mask");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_event_mask.ADDR,
            mln_map_set_event_mask.DESC
        );
    }

    public static FunctionDescriptor mln_map_set_event_mask$descriptor() {
        return mln_map_set_event_mask.DESC;
    }

    public static MethodHandle mln_map_set_event_mask$handle() {
        return mln_map_set_event_mask.HANDLE;
    }

    public static MemorySegment mln_map_set_event_mask$address() {
        return mln_map_set_event_mask.ADDR;
    }

    /**
     * mask is passed as is, with no validation or masking in Java.
     */
    public static int mln_map_set_event_mask(long map, long mask) {
        var mh$ = mln_map_set_event_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_event_mask", map, mask);
            }
            return (int) mh$.invokeExact(map, mask);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_event_mask");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_get_event_mask.ADDR,
            mln_map_get_event_mask.DESC
        );
    }

    public static FunctionDescriptor mln_map_get_event_mask$descriptor() {
        return mln_map_get_event_mask.DESC;
    }

    public static MethodHandle mln_map_get_event_mask$handle() {
        return mln_map_get_event_mask.HANDLE;
    }

    public static MemorySegment mln_map_get_event_mask$address() {
        return mln_map_get_event_mask.ADDR;
    }

    /**
     * out_mask receives the mask through a pointer, so it must be native memory sized for the
     * mask's type.
     */
    public static int mln_map_get_event_mask(long map, MemorySegment out_mask) {
        var mh$ = mln_map_get_event_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_event_mask", map, out_mask);
            }
            return (int) mh$.invokeExact(map, out_mask);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A descriptor that returns a struct makes the linker add a SegmentAllocator as the handle's
     * first parameter. That parameter supplies the memory for the returned value.
     */
    private static class mln_camera_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_camera_options.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_camera_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_camera_options_default.ADDR,
            mln_camera_options_default.DESC
        );
    }

    public static FunctionDescriptor mln_camera_options_default$descriptor() {
        return mln_camera_options_default.DESC;
    }

    public static MethodHandle mln_camera_options_default$handle() {
        return mln_camera_options_default.HANDLE;
    }

    public static MemorySegment mln_camera_options_default$address() {
        return mln_camera_options_default.ADDR;
    }

    // The struct returned by value is written into memory taken from the given allocator.
    public static MemorySegment mln_camera_options_default(SegmentAllocator allocator) {
        var mh$ = mln_camera_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_camera_options_default", allocator);
            }
            // The returned segment is owned by whatever arena backs the allocator, and it is only
            // valid while that arena stays alive.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This descriptor returns mln_animation_options by value, so a handle built from it also takes
     * a SegmentAllocator first.
     */

    public static FunctionDescriptor mln_animation_options_default$descriptor() {
        return mln_animation_options_default.DESC;
    }


    // Symbols come from libraries loaded by this class loader first, then from the platform's default libraries
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * Each nested holder class defers the symbol lookup and handle creation until the wrapper is
     * first used. If the library lacks this symbol, only the calls that use it fail, not the whole
     * class. The JVM raises ExceptionInInitializerError on that first use and NoClassDefFoundError
     * on every later one.
     */
    private static class mln_animation_options_default {
        /**
         * The descriptor declares only a struct return and no C parameters. The Linker therefore
         * gives the handle a leading SegmentAllocator parameter, which receives the returned
         * struct's bytes.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_animation_options.layout());
        /**
         * findOrThrow throws NoSuchElementException when the name is absent from SYMBOL_LOOKUP.
         * The string must match the exported C symbol exactly.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_animation_options_default");
        /**
         * The handle's Java type is derived from DESC. Any change to DESC must be matched in the
         * wrapper's invokeExact cast and argument types.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static MethodHandle mln_animation_options_default$handle() { return mln_animation_options_default.HANDLE; }
    public static MemorySegment mln_animation_options_default$address() { return mln_animation_options_default.ADDR; }

    /**
     * Returns a new segment holding the struct by value, allocated from the given allocator. The
     * result lives only as long as that allocator's memory, so an arena must stay open while the
     * result is read.
     */
    public static MemorySegment mln_animation_options_default(SegmentAllocator allocator) {
        var mh$ = mln_animation_options_default$handle();
        try {
            // Tracing runs before the native call, so a call that crashes the process is still
            // logged.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_animation_options_default", allocator);
            }
            // invokeExact needs the call-site type to match the handle exactly. Dropping this cast
            // or widening an argument type throws WrongMethodTypeException at run time.
            return (java.lang.foreign.MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_camera_fit_options_default {
        /**
         * Same layout as the other option defaults: a struct returned by value, so the handle
         * takes an allocator first.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_camera_fit_options.layout());
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_camera_fit_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_camera_fit_options_default$descriptor() { return mln_camera_fit_options_default.DESC; }
    public static MethodHandle mln_camera_fit_options_default$handle() { return mln_camera_fit_options_default.HANDLE; }
    public static MemorySegment mln_camera_fit_options_default$address() { return mln_camera_fit_options_default.ADDR; }

    /**
     * Fills a newly allocated struct with the native defaults. Callers can edit its fields before
     * passing it on, and it stays valid only while the allocator's memory does.
     */
    public static MemorySegment mln_camera_fit_options_default(SegmentAllocator allocator) {
        var mh$ = mln_camera_fit_options_default$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_camera_fit_options_default", allocator);
            }
            return (java.lang.foreign.MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_bound_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_bound_options.layout());
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_bound_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_bound_options_default$descriptor() { return mln_bound_options_default.DESC; }
    public static MethodHandle mln_bound_options_default$handle() { return mln_bound_options_default.HANDLE; }
    public static MemorySegment mln_bound_options_default$address() { return mln_bound_options_default.ADDR; }

    /**
     * Like the other defaults, each call returns a separate segment, so edits to one result do not
     * affect another.
     */
    public static MemorySegment mln_bound_options_default(SegmentAllocator allocator) {
        var mh$ = mln_bound_options_default$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_bound_options_default", allocator);
            }
            return (java.lang.foreign.MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_free_camera_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_free_camera_options.layout());
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_free_camera_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_free_camera_options_default$descriptor() { return mln_free_camera_options_default.DESC; }
    public static MethodHandle mln_free_camera_options_default$handle() { return mln_free_camera_options_default.HANDLE; }
    public static MemorySegment mln_free_camera_options_default$address() { return mln_free_camera_options_default.ADDR; }

    public static MemorySegment mln_free_camera_options_default(SegmentAllocator allocator) {
        var mh$ = mln_free_camera_options_default$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_free_camera_options_default", allocator);
            }
            return (java.lang.foreign.MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A struct-returning descriptor, so the handle and wrapper take a SegmentAllocator even though
     * the C function takes no arguments.
     */
    private static class mln_projection_mode_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_projection_mode.layout());
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_projection_mode_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_projection_mode_default$descriptor() { return mln_projection_mode_default.DESC; }
    public static MethodHandle mln_projection_mode_default$handle() { return mln_projection_mode_default.HANDLE; }
    public static MemorySegment mln_projection_mode_default$address() { return mln_projection_mode_default.ADDR; }

    public static MemorySegment mln_projection_mode_default(SegmentAllocator allocator) {
        var mh$ = mln_projection_mode_default$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_projection_mode_default", allocator);
            }
            return (java.lang.foreign.MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_viewport_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_map_viewport_options.layout());
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_viewport_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_viewport_options_default$descriptor() { return mln_map_viewport_options_default.DESC; }
    public static MethodHandle mln_map_viewport_options_default$handle() { return mln_map_viewport_options_default.HANDLE; }
    public static MemorySegment mln_map_viewport_options_default$address() { return mln_map_viewport_options_default.ADDR; }

    public static MemorySegment mln_map_viewport_options_default(SegmentAllocator allocator) {
        var mh$ = mln_map_viewport_options_default$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_viewport_options_default", allocator);
            }
            return (java.lang.foreign.MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_tile_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_map_tile_options.layout());
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_tile_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_tile_options_default$descriptor() { return mln_map_tile_options_default.DESC; }
    public static MethodHandle mln_map_tile_options_default$handle() { return mln_map_tile_options_default.HANDLE; }
    public static MemorySegment mln_map_tile_options_default$address() { return mln_map_tile_options_default.ADDR; }

    public static MemorySegment mln_map_tile_options_default(SegmentAllocator allocator) {
        var mh$ = mln_map_tile_options_default$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_tile_options_default", allocator);
            }
            return (java.lang.foreign.MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Argument order is the map handle first, then the option value. The int result is the native
     * status code.
     */
    private static class mln_map_set_debug_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_INT
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_debug_options");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_debug_options$descriptor() { return mln_map_set_debug_options.DESC; }
    public static MethodHandle mln_map_set_debug_options$handle() { return mln_map_set_debug_options.HANDLE; }
    public static MemorySegment mln_map_set_debug_options$address() { return mln_map_set_debug_options.ADDR; }

    /**
     * The options value is passed straight to the native side. No check or masking is done in
     * Java, so out-of-range values reach C unchanged.
     */
    public static int mln_map_set_debug_options(long map, int options) {
        var mh$ = mln_map_set_debug_options$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_debug_options", map, options);
            }
            return (int)mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The second argument is a pointer the native side writes the current options into. The int
     * return is a status, not the options.
     */
    private static class mln_map_get_debug_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_debug_options");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_get_debug_options$descriptor() { return mln_map_get_debug_options.DESC; }
    public static MethodHandle mln_map_get_debug_options$handle() { return mln_map_get_debug_options.HANDLE; }
    public static MemorySegment mln_map_get_debug_options$address() { return mln_map_get_debug_options.ADDR; }

    /**
     * out_options must be writable native memory with room for a C int, and it must stay alive for
     * the whole call. Read it only after checking the returned status.
     */
    public static int mln_map_get_debug_options(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_debug_options$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_debug_options", map, out_options);
            }
            return (int)mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * C_BOOL carries a Java boolean, so the wrapper and the descriptor must keep boolean as the
     * second parameter type.
     */
    private static class mln_map_set_rendering_stats_view_enabled {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_BOOL
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_rendering_stats_view_enabled");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_rendering_stats_view_enabled$descriptor() { return mln_map_set_rendering_stats_view_enabled.DESC; }
    public static MethodHandle mln_map_set_rendering_stats_view_enabled$handle() { return mln_map_set_rendering_stats_view_enabled.HANDLE; }
    public static MemorySegment mln_map_set_rendering_stats_view_enabled$address() { return mln_map_set_rendering_stats_view_enabled.ADDR; }

    /**
     * The returned int is a status code, not the new enabled state. Read the state back through
     * the getter.
     */
    public static int mln_map_set_rendering_stats_view_enabled(long map, boolean enabled) {
        var mh$ = mln_map_set_rendering_stats_view_enabled$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_rendering_stats_view_enabled", map, enabled);
            }
            return (int)mh$.invokeExact(map, enabled);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_rendering_stats_view_enabled {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_rendering_stats_view_enabled");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_get_rendering_stats_view_enabled$descriptor() { return mln_map_get_rendering_stats_view_enabled.DESC; }
    public static MethodHandle mln_map_get_rendering_stats_view_enabled$handle() { return mln_map_get_rendering_stats_view_enabled.HANDLE; }
    public static MemorySegment mln_map_get_rendering_stats_view_enabled$address() { return mln_map_get_rendering_stats_view_enabled.ADDR; }

    /**
     * out_enabled must have room for one C bool and must outlive the call. Its contents are
     * meaningful only after a successful status.
     */
    public static int mln_map_get_rendering_stats_view_enabled(long map, MemorySegment out_enabled) {
        var mh$ = mln_map_get_rendering_stats_view_enabled$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_rendering_stats_view_enabled", map, out_enabled);
            }
            return (int)mh$.invokeExact(map, out_enabled);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_is_fully_loaded {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_is_fully_loaded");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_is_fully_loaded$descriptor() { return mln_map_is_fully_loaded.DESC; }
    public static MethodHandle mln_map_is_fully_loaded$handle() { return mln_map_is_fully_loaded.HANDLE; }
    public static MemorySegment mln_map_is_fully_loaded$address() { return mln_map_is_fully_loaded.ADDR; }

    /**
     * The loaded flag is returned through out_loaded, not through the int result. A caller that
     * reads only the return value gets a status, not the flag.
     */
    public static int mln_map_is_fully_loaded(long map, MemorySegment out_loaded) {
        var mh$ = mln_map_is_fully_loaded$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_is_fully_loaded", map, out_loaded);
            }
            return (int)mh$.invokeExact(map, out_loaded);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Takes only the map handle, so the Java signature is just one long parameter matching C_LONG.
     */
    private static class mln_map_dump_debug_logs {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_dump_debug_logs");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_dump_debug_logs$descriptor() { return mln_map_dump_debug_logs.DESC; }
    public static MethodHandle mln_map_dump_debug_logs$handle() { return mln_map_dump_debug_logs.HANDLE; }
    public static MemorySegment mln_map_dump_debug_logs$address() { return mln_map_dump_debug_logs.ADDR; }

    /**
     * Returns only a status. Where the dumped logs go is decided entirely on the native side.
     */
    public static int mln_map_dump_debug_logs(long map) {
        var mh$ = mln_map_dump_debug_logs$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_dump_debug_logs", map);
            }
            return (int)mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The getter and setter for viewport options share the same descriptor shape. The pointer
     * argument is written to by the getter and read by the setter.
     */
    private static class mln_map_get_viewport_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_viewport_options");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_get_viewport_options$descriptor() { return mln_map_get_viewport_options.DESC; }
    public static MethodHandle mln_map_get_viewport_options$handle() { return mln_map_get_viewport_options.HANDLE; }
    public static MemorySegment mln_map_get_viewport_options$address() { return mln_map_get_viewport_options.ADDR; }

    /**
     * out_options must be a segment at least as large as the viewport options struct, for example
     * one produced by mln_map_viewport_options_default, so the native write stays inside it.
     */
    public static int mln_map_get_viewport_options(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_viewport_options$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_viewport_options", map, out_options);
            }
            return (int)mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_viewport_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_viewport_options");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_viewport_options$descriptor() { return mln_map_set_viewport_options.DESC; }
    public static MethodHandle mln_map_set_viewport_options$handle() { return mln_map_set_viewport_options.HANDLE; }
    public static MemorySegment mln_map_set_viewport_options$address() { return mln_map_set_viewport_options.ADDR; }

    /**
     * options must point to a complete viewport options struct. Starting from
     * mln_map_viewport_options_default, or from the getter's output, ensures every field holds a
     * defined value before this call.
     */
    public static int mln_map_set_viewport_options(long map, MemorySegment options) {
        var mh$ = mln_map_set_viewport_options$handle();
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_viewport_options", map, options);
            }
            return (int)mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /*
     * Static entry points to native map functions, one per symbol. Layout constants, TRACE_DOWNCALLS
     * and traceDowncall come from MapLibreNativeC$shared.
     */

  /**
   * Searches libraries loaded through this class's loader first, then the platform's default
   * libraries. The native library must therefore already be loaded with System.load or
   * System.loadLibrary before any binding below is first touched.
   */
  // SYMBOL_LOOKUP is declared once, near the top of this class.

  /**
   * Each function's descriptor, address and handle live in their own nested class, so a symbol is
   * resolved only on first use. A symbol absent from the library breaks just that function, not
   * the whole class.
   */
  private static class mln_map_get_tile_options {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    /**
     * findOrThrow throws NoSuchElementException during nested-class initialization. That surfaces
     * as ExceptionInInitializerError on first use and as NoClassDefFoundError on every later use
     * of this function.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_tile_options");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_tile_options$descriptor() {
    return mln_map_get_tile_options.DESC;
  }

  /**
   * Calling this accessor, or the descriptor or address accessor, also initializes the nested
   * class, so a missing symbol fails here too.
   */
  public static MethodHandle mln_map_get_tile_options$handle() {
    return mln_map_get_tile_options.HANDLE;
  }

  public static MemorySegment mln_map_get_tile_options$address() {
    return mln_map_get_tile_options.ADDR;
  }

  /**
   * Only the segment's address reaches native code, and nothing checks its size against what the
   * callee writes. The caller must pass a native, still-alive segment large enough for the callee.
   * A heap segment is rejected with IllegalArgumentException.
   */
  public static int mln_map_get_tile_options(long map, MemorySegment out_options) {
    var mh$ = mln_map_get_tile_options.HANDLE;
    try {
      // Tracing happens before the native call, so the trace is written even when the call then
      // throws.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_tile_options", map, out_options);
      }
      // invokeExact requires the call-site type to match the descriptor exactly, here (long,
      // MemorySegment)int. Dropping the int cast or passing an argument of another static type
      // throws WrongMethodTypeException instead of converting.
      return (int)mh$.invokeExact(map, out_options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_tile_options {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_tile_options");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_tile_options$descriptor() {
    return mln_map_set_tile_options.DESC;
  }

  public static MethodHandle mln_map_set_tile_options$handle() {
    return mln_map_set_tile_options.HANDLE;
  }

  public static MemorySegment mln_map_set_tile_options$address() {
    return mln_map_set_tile_options.ADDR;
  }

  /**
   * The int result is the native return value, passed back without inspection; callers must check
   * it themselves.
   */
  public static int mln_map_set_tile_options(long map, MemorySegment options) {
    var mh$ = mln_map_set_tile_options.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_tile_options", map, options);
      }
      return (int)mh$.invokeExact(map, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_camera {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_camera");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_camera$descriptor() {
    return mln_map_get_camera.DESC;
  }

  public static MethodHandle mln_map_get_camera$handle() {
    return mln_map_get_camera.HANDLE;
  }

  public static MemorySegment mln_map_get_camera$address() {
    return mln_map_get_camera.ADDR;
  }

  /**
   * Same contract as mln_map_get_tile_options: out_camera must be a live native segment large
   * enough for whatever the callee writes into it.
   */
  public static int mln_map_get_camera(long map, MemorySegment out_camera) {
    var mh$ = mln_map_get_camera.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_camera", map, out_camera);
      }
      return (int)mh$.invokeExact(map, out_camera);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_jump_to {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_jump_to");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_jump_to$descriptor() {
    return mln_map_jump_to.DESC;
  }

  public static MethodHandle mln_map_jump_to$handle() {
    return mln_map_jump_to.HANDLE;
  }

  public static MemorySegment mln_map_jump_to$address() {
    return mln_map_jump_to.ADDR;
  }

  public static int mln_map_jump_to(long map, MemorySegment camera) {
    var mh$ = mln_map_jump_to.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_jump_to", map, camera);
      }
      return (int)mh$.invokeExact(map, camera);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_ease_to {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_ease_to");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_ease_to$descriptor() {
    return mln_map_ease_to.DESC;
  }

  public static MethodHandle mln_map_ease_to$handle() {
    return mln_map_ease_to.HANDLE;
  }

  public static MemorySegment mln_map_ease_to$address() {
    return mln_map_ease_to.ADDR;
  }

  /**
   * Camera and animation are both passed as addresses; each must be a live native segment for the
   * duration of the call.
   */
  public static int mln_map_ease_to(long map, MemorySegment camera, MemorySegment animation) {
    var mh$ = mln_map_ease_to.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_ease_to", map, camera, animation);
      }
      return (int)mh$.invokeExact(map, camera, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_fly_to {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_fly_to");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_fly_to$descriptor() {
    return mln_map_fly_to.DESC;
  }

  public static MethodHandle mln_map_fly_to$handle() {
    return mln_map_fly_to.HANDLE;
  }

  public static MemorySegment mln_map_fly_to$address() {
    return mln_map_fly_to.ADDR;
  }

  public static int mln_map_fly_to(long map, MemorySegment camera, MemorySegment animation) {
    var mh$ = mln_map_fly_to.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_fly_to", map, camera, animation);
      }
      return (int)mh$.invokeExact(map, camera, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_move_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_DOUBLE
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_move_by");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_move_by$descriptor() {
    return mln_map_move_by.DESC;
  }

  public static MethodHandle mln_map_move_by$handle() {
    return mln_map_move_by.HANDLE;
  }

  public static MemorySegment mln_map_move_by$address() {
    return mln_map_move_by.ADDR;
  }

  /**
   * The wrapper takes doubles, so an int or float argument from a caller is widened by the
   * compiler before invokeExact sees it. Only the types inside this method must match the
   * descriptor exactly.
   */
  public static int mln_map_move_by(long map, double delta_x, double delta_y) {
    var mh$ = mln_map_move_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_move_by", map, delta_x, delta_y);
      }
      return (int)mh$.invokeExact(map, delta_x, delta_y);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_move_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_DOUBLE,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_move_by_animated");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_move_by_animated$descriptor() {
    return mln_map_move_by_animated.DESC;
  }

  public static MethodHandle mln_map_move_by_animated$handle() {
    return mln_map_move_by_animated.HANDLE;
  }

  public static MemorySegment mln_map_move_by_animated$address() {
    return mln_map_move_by_animated.ADDR;
  }

  /**
   * Argument order must follow the descriptor: map, then the two deltas, then the animation
   * address. Reordering one without the other breaks invokeExact's type match or passes values to
   * the wrong native parameters.
   */
  public static int mln_map_move_by_animated(long map, double delta_x, double delta_y, MemorySegment animation) {
    var mh$ = mln_map_move_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_move_by_animated", map, delta_x, delta_y, animation);
      }
      return (int)mh$.invokeExact(map, delta_x, delta_y, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_scale_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_scale_by");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_scale_by$descriptor() {
    return mln_map_scale_by.DESC;
  }

  public static MethodHandle mln_map_scale_by$handle() {
    return mln_map_scale_by.HANDLE;
  }

  public static MemorySegment mln_map_scale_by$address() {
    return mln_map_scale_by.ADDR;
  }

  /**
   * Unlike the by-value screen points of mln_map_rotate_by, the anchor travels as an address, so
   * its segment must be native and stay alive for the duration of the call.
   */
  public static int mln_map_scale_by(long map, double scale, MemorySegment anchor) {
    var mh$ = mln_map_scale_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_scale_by", map, scale, anchor);
      }
      return (int)mh$.invokeExact(map, scale, anchor);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_scale_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_scale_by_animated");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_scale_by_animated$descriptor() {
    return mln_map_scale_by_animated.DESC;
  }

  public static MethodHandle mln_map_scale_by_animated$handle() {
    return mln_map_scale_by_animated.HANDLE;
  }

  public static MemorySegment mln_map_scale_by_animated$address() {
    return mln_map_scale_by_animated.ADDR;
  }

  public static int mln_map_scale_by_animated(long map, double scale, MemorySegment anchor, MemorySegment animation) {
    var mh$ = mln_map_scale_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_scale_by_animated", map, scale, anchor, animation);
      }
      return (int)mh$.invokeExact(map, scale, anchor, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Both screen points are passed by value. Their bytes are copied out of the segments at the
   * moment of the call, so each segment must be at least as large as the mln_screen_point layout,
   * and later writes to it have no effect on the native side.
   */
  private static class mln_map_rotate_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_screen_point.layout(),
      mln_screen_point.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_rotate_by");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_rotate_by$descriptor() {
    return mln_map_rotate_by.DESC;
  }

  public static MethodHandle mln_map_rotate_by$handle() {
    return mln_map_rotate_by.HANDLE;
  }

  public static MemorySegment mln_map_rotate_by$address() {
    return mln_map_rotate_by.ADDR;
  }

  public static int mln_map_rotate_by(long map, MemorySegment first, MemorySegment second) {
    var mh$ = mln_map_rotate_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_rotate_by", map, first, second);
      }
      return (int)mh$.invokeExact(map, first, second);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_rotate_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_screen_point.layout(),
      mln_screen_point.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_rotate_by_animated");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_rotate_by_animated$descriptor() {
    return mln_map_rotate_by_animated.DESC;
  }

  public static MethodHandle mln_map_rotate_by_animated$handle() {
    return mln_map_rotate_by_animated.HANDLE;
  }

  public static MemorySegment mln_map_rotate_by_animated$address() {
    return mln_map_rotate_by_animated.ADDR;
  }

  public static int mln_map_rotate_by_animated(long map, MemorySegment first, MemorySegment second, MemorySegment animation) {
    var mh$ = mln_map_rotate_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_rotate_by_animated", map, first, second, animation);
      }
      return (int)mh$.invokeExact(map, first, second, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_pitch_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_pitch_by");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_pitch_by$descriptor() {
    return mln_map_pitch_by.DESC;
  }

  public static MethodHandle mln_map_pitch_by$handle() {
    return mln_map_pitch_by.HANDLE;
  }

  public static MemorySegment mln_map_pitch_by$address() {
    return mln_map_pitch_by.ADDR;
  }

  public static int mln_map_pitch_by(long map, double pitch) {
    var mh$ = mln_map_pitch_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_pitch_by", map, pitch);
      }
      return (int)mh$.invokeExact(map, pitch);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_pitch_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_pitch_by_animated");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_pitch_by_animated$descriptor() {
    return mln_map_pitch_by_animated.DESC;
  }

  public static MethodHandle mln_map_pitch_by_animated$handle() {
    return mln_map_pitch_by_animated.HANDLE;
  }

  public static MemorySegment mln_map_pitch_by_animated$address() {
    return mln_map_pitch_by_animated.ADDR;
  }

  public static int mln_map_pitch_by_animated(long map, double pitch, MemorySegment animation) {
    var mh$ = mln_map_pitch_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_pitch_by_animated", map, pitch, animation);
      }
      return (int)mh$.invokeExact(map, pitch, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_cancel_transitions {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_cancel_transitions");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_cancel_transitions$descriptor() {
    return mln_map_cancel_transitions.DESC;
  }

  public static MethodHandle mln_map_cancel_transitions$handle() {
    return mln_map_cancel_transitions.HANDLE;
  }

  public static MemorySegment mln_map_cancel_transitions$address() {
    return mln_map_cancel_transitions.ADDR;
  }

  public static int mln_map_cancel_transitions(long map) {
    var mh$ = mln_map_cancel_transitions.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_cancel_transitions", map);
      }
      return (int)mh$.invokeExact(map);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

    /*
     * Static downcall bindings to the native C API. Each native function gets a private nested holder
     * class, three accessors for its descriptor, handle and address, and a wrapper that calls it.
     * Every wrapper returns the native int result unchanged, so callers must check the status
     * themselves.
     */

    // Looks symbols up in libraries loaded by this class loader first, then in the linker's default libraries.
    // SYMBOL_LOOKUP is declared once, near the top of this class.
            
    /**
     * The JVM initializes a holder class only on first access, so the symbol lookup and handle
     * creation happen lazily, one function at a time. If the symbol is absent, findOrThrow throws
     * during initialization: the first caller gets ExceptionInInitializerError and later callers
     * get NoClassDefFoundError for this holder only.
     */
    private static class mln_map_set_gesture_in_progress {
        /**
         * The order and carriers must match the wrapper's parameters exactly: an int return, then
         * a long map handle, then a Java boolean for the C bool.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_BOOL
        );
    
        /**
         * This resolves through SYMBOL_LOOKUP, so the native library must already be loaded by
         * this class loader, or be one of the linker's default libraries, before the holder is
         * first touched.
         */
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_gesture_in_progress");
    
        /**
         * The handle is created once per holder and shared by all callers.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Calling any of the three accessors initializes the holder, so they fail the same way as the
     * wrapper when the symbol is missing.
     */
    public static FunctionDescriptor mln_map_set_gesture_in_progress$descriptor() {
        return mln_map_set_gesture_in_progress.DESC;
    }
    
    public static MethodHandle mln_map_set_gesture_in_progress$handle() {
        return mln_map_set_gesture_in_progress.HANDLE;
    }
    
    public static MemorySegment mln_map_set_gesture_in_progress$address() {
        return mln_map_set_gesture_in_progress.ADDR;
    }
    
    /**
     * Returns the native int as is; this method interprets no status codes.
     */
    public static int mln_map_set_gesture_in_progress(long map, boolean in_progress) {
        var mh$ = mln_map_set_gesture_in_progress.HANDLE;
        try {
            // Tracing happens before control enters native code, so the arguments are recorded
            // even if the native call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_gesture_in_progress", map, in_progress);
            }
            // invokeExact requires the call-site type to match the handle type exactly, here
            // (long, boolean)int. Dropping the (int) cast, or passing boxed or widened arguments,
            // throws WrongMethodTypeException instead of converting.
            return (int) mh$.invokeExact(map, in_progress);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * This getter's result comes back through a pointer argument, not the return value, which is
     * reserved for the status int.
     */
    private static class mln_map_is_gesture_in_progress {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_is_gesture_in_progress");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_is_gesture_in_progress$descriptor() {
        return mln_map_is_gesture_in_progress.DESC;
    }
    
    public static MethodHandle mln_map_is_gesture_in_progress$handle() {
        return mln_map_is_gesture_in_progress.HANDLE;
    }
    
    public static MemorySegment mln_map_is_gesture_in_progress$address() {
        return mln_map_is_gesture_in_progress.ADDR;
    }
    
    /**
     * out_in_progress is passed by address and written by native code. It must be a native segment
     * large enough for that value and must stay alive until the call returns.
     */
    public static int mln_map_is_gesture_in_progress(long map, MemorySegment out_in_progress) {
        var mh$ = mln_map_is_gesture_in_progress.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_is_gesture_in_progress", map, out_in_progress);
            }
            return (int) mh$.invokeExact(map, out_in_progress);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The bounds are passed by value using the mln_lat_lng_bounds layout. The linker copies
     * layout-size bytes out of the bounds segment, so that segment must be at least that large.
     * fit_options and out_camera are passed as addresses.
     */
    private static class mln_map_camera_for_lat_lng_bounds {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_lat_lng_bounds.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_lat_lng_bounds");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_camera_for_lat_lng_bounds$descriptor() {
        return mln_map_camera_for_lat_lng_bounds.DESC;
    }
    
    public static MethodHandle mln_map_camera_for_lat_lng_bounds$handle() {
        return mln_map_camera_for_lat_lng_bounds.HANDLE;
    }
    
    public static MemorySegment mln_map_camera_for_lat_lng_bounds$address() {
        return mln_map_camera_for_lat_lng_bounds.ADDR;
    }
    
    /**
     * bounds is read by value before the call, so later changes to it have no effect. out_camera
     * is written by native code during the call.
     */
    public static int mln_map_camera_for_lat_lng_bounds(long map, MemorySegment bounds, MemorySegment fit_options, MemorySegment out_camera) {
        var mh$ = mln_map_camera_for_lat_lng_bounds.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_lat_lng_bounds", map, bounds, fit_options, out_camera);
            }
            return (int) mh$.invokeExact(map, bounds, fit_options, out_camera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The pointer-and-count pair describes an array. The long count sits between the coordinates
     * pointer and fit_options, and the wrapper must pass it in that same position.
     */
    private static class mln_map_camera_for_lat_lngs {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_lat_lngs");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_camera_for_lat_lngs$descriptor() {
        return mln_map_camera_for_lat_lngs.DESC;
    }
    
    public static MethodHandle mln_map_camera_for_lat_lngs$handle() {
        return mln_map_camera_for_lat_lngs.HANDLE;
    }
    
    public static MemorySegment mln_map_camera_for_lat_lngs$address() {
        return mln_map_camera_for_lat_lngs.ADDR;
    }
    
    /**
     * Nothing here checks coordinate_count against the size of coordinates. Native code relies on
     * the count, so the segment must hold at least that many elements.
     */
    public static int mln_map_camera_for_lat_lngs(long map, MemorySegment coordinates, long coordinate_count, MemorySegment fit_options, MemorySegment out_camera) {
        var mh$ = mln_map_camera_for_lat_lngs.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_lat_lngs", map, coordinates, coordinate_count, fit_options, out_camera);
            }
            return (int) mh$.invokeExact(map, coordinates, coordinate_count, fit_options, out_camera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The geometry is passed by value using the mln_buffer_view layout, so the geometry segment
     * must be at least that layout's size.
     */
    private static class mln_map_camera_for_geometry {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_geometry");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_camera_for_geometry$descriptor() {
        return mln_map_camera_for_geometry.DESC;
    }
    
    public static MethodHandle mln_map_camera_for_geometry$handle() {
        return mln_map_camera_for_geometry.HANDLE;
    }
    
    public static MemorySegment mln_map_camera_for_geometry$address() {
        return mln_map_camera_for_geometry.ADDR;
    }
    
    public static int mln_map_camera_for_geometry(long map, MemorySegment geometry, MemorySegment fit_options, MemorySegment out_camera) {
        var mh$ = mln_map_camera_for_geometry.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_geometry", map, geometry, fit_options, out_camera);
            }
            return (int) mh$.invokeExact(map, geometry, fit_options, out_camera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * This holder has the same descriptor shape as the _unwrapped variant, (long, pointer,
     * pointer)int. Only the symbol name tells the two apart, so swapping the names would still
     * link and type-check.
     */
    private static class mln_map_lat_lng_bounds_for_camera {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_bounds_for_camera");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_lat_lng_bounds_for_camera$descriptor() {
        return mln_map_lat_lng_bounds_for_camera.DESC;
    }
    
    public static MethodHandle mln_map_lat_lng_bounds_for_camera$handle() {
        return mln_map_lat_lng_bounds_for_camera.HANDLE;
    }
    
    public static MemorySegment mln_map_lat_lng_bounds_for_camera$address() {
        return mln_map_lat_lng_bounds_for_camera.ADDR;
    }
    
    /**
     * camera is read through its address and out_bounds is written through its address. Both must
     * be live native segments for the duration of the call.
     */
    public static int mln_map_lat_lng_bounds_for_camera(long map, MemorySegment camera, MemorySegment out_bounds) {
        var mh$ = mln_map_lat_lng_bounds_for_camera.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_lat_lng_bounds_for_camera", map, camera, out_bounds);
            }
            return (int) mh$.invokeExact(map, camera, out_bounds);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * Same shape as mln_map_lat_lng_bounds_for_camera; only the resolved symbol differs.
     */
    private static class mln_map_lat_lng_bounds_for_camera_unwrapped {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_bounds_for_camera_unwrapped");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_lat_lng_bounds_for_camera_unwrapped$descriptor() {
        return mln_map_lat_lng_bounds_for_camera_unwrapped.DESC;
    }
    
    public static MethodHandle mln_map_lat_lng_bounds_for_camera_unwrapped$handle() {
        return mln_map_lat_lng_bounds_for_camera_unwrapped.HANDLE;
    }
    
    public static MemorySegment mln_map_lat_lng_bounds_for_camera_unwrapped$address() {
        return mln_map_lat_lng_bounds_for_camera_unwrapped.ADDR;
    }
    
    public static int mln_map_lat_lng_bounds_for_camera_unwrapped(long map, MemorySegment camera, MemorySegment out_bounds) {
        var mh$ = mln_map_lat_lng_bounds_for_camera_unwrapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_lat_lng_bounds_for_camera_unwrapped", map, camera, out_bounds);
            }
            return (int) mh$.invokeExact(map, camera, out_bounds);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The getter and setter for bounds share the descriptor (long, pointer)int. At this level,
     * only the symbol name decides whether the pointed-to struct is read or written.
     */
    private static class mln_map_get_bounds {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_bounds");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_get_bounds$descriptor() {
        return mln_map_get_bounds.DESC;
    }
    
    public static MethodHandle mln_map_get_bounds$handle() {
        return mln_map_get_bounds.HANDLE;
    }
    
    public static MemorySegment mln_map_get_bounds$address() {
        return mln_map_get_bounds.ADDR;
    }
    
    /**
     * Native code fills out_options; the segment must be large enough for the struct it writes.
     */
    public static int mln_map_get_bounds(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_bounds.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_bounds", map, out_options);
            }
            return (int) mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * options is passed by address, not by value, so native code reads it in place during the
     * call.
     */
    private static class mln_map_set_bounds {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_bounds");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_set_bounds$descriptor() {
        return mln_map_set_bounds.DESC;
    }
    
    public static MethodHandle mln_map_set_bounds$handle() {
        return mln_map_set_bounds.HANDLE;
    }
    
    public static MemorySegment mln_map_set_bounds$address() {
        return mln_map_set_bounds.ADDR;
    }
    
    public static int mln_map_set_bounds(long map, MemorySegment options) {
        var mh$ = mln_map_set_bounds.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_bounds", map, options);
            }
            return (int) mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * Like the bounds pair, the free-camera getter and setter differ only in symbol and in the
     * direction of data through the pointer.
     */
    private static class mln_map_get_free_camera_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_free_camera_options");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_get_free_camera_options$descriptor() {
        return mln_map_get_free_camera_options.DESC;
    }
    
    public static MethodHandle mln_map_get_free_camera_options$handle() {
        return mln_map_get_free_camera_options.HANDLE;
    }
    
    public static MemorySegment mln_map_get_free_camera_options$address() {
        return mln_map_get_free_camera_options.ADDR;
    }
    
    public static int mln_map_get_free_camera_options(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_free_camera_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_free_camera_options", map, out_options);
            }
            return (int) mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_map_set_free_camera_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_free_camera_options");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_set_free_camera_options$descriptor() {
        return mln_map_set_free_camera_options.DESC;
    }
    
    public static MethodHandle mln_map_set_free_camera_options$handle() {
        return mln_map_set_free_camera_options.HANDLE;
    }
    
    public static MemorySegment mln_map_set_free_camera_options$address() {
        return mln_map_set_free_camera_options.ADDR;
    }
    
    public static int mln_map_set_free_camera_options(long map, MemorySegment options) {
        var mh$ = mln_map_set_free_camera_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_free_camera_options", map, options);
            }
            return (int) mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The projection mode is exchanged through a pointer in both the getter and the setter.
     */
    private static class mln_map_get_projection_mode {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_projection_mode");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_get_projection_mode$descriptor() {
        return mln_map_get_projection_mode.DESC;
    }
    
    public static MethodHandle mln_map_get_projection_mode$handle() {
        return mln_map_get_projection_mode.HANDLE;
    }
    
    public static MemorySegment mln_map_get_projection_mode$address() {
        return mln_map_get_projection_mode.ADDR;
    }
    
    public static int mln_map_get_projection_mode(long map, MemorySegment out_mode) {
        var mh$ = mln_map_get_projection_mode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_projection_mode", map, out_mode);
            }
            return (int) mh$.invokeExact(map, out_mode);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_map_set_projection_mode {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_projection_mode");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_set_projection_mode$descriptor() {
        return mln_map_set_projection_mode.DESC;
    }
    
    public static MethodHandle mln_map_set_projection_mode$handle() {
        return mln_map_set_projection_mode.HANDLE;
    }
    
    public static MemorySegment mln_map_set_projection_mode$address() {
        return mln_map_set_projection_mode.ADDR;
    }
    
    /**
     * mode is an address, not a plain int, even in this setter. Callers must place the value in a
     * segment rather than pass it directly.
     */
    public static int mln_map_set_projection_mode(long map, MemorySegment mode) {
        var mh$ = mln_map_set_projection_mode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_projection_mode", map, mode);
            }
            return (int) mh$.invokeExact(map, mode);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The coordinate is passed by value using the mln_lat_lng layout, and the result comes back
     * through the trailing pointer.
     */
    
    public static FunctionDescriptor mln_map_pixel_for_lat_lng$descriptor() {
        return mln_map_pixel_for_lat_lng.DESC;
    }
    
    /*
     * C_INT, C_LONG, C_DOUBLE, C_POINTER, TRACE_DOWNCALLS and traceDowncall are not declared here and
     * come from MapLibreNativeC$shared.
     */
    /**
     * Symbols are searched first in libraries loaded through this class's loader, then in the
     * linker's default lookup. The native library must therefore be loaded before any holder class
     * below is first touched, or its findOrThrow fails.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.
    /**
     * Severity levels are 1 to 3 and event codes run 0 to 16 with no gaps. Changing any value
     * changes what is exchanged with the native library.
     */
    /**
     * Each mask bit is 1 shifted left by the matching severity: INFO 1 -> 2, WARNING 2 -> 4, ERROR
     * 3 -> 8. Bit 0 is never set.
     */
    /**
     * 6 = 2 | 4, so the default mask covers INFO and WARNING but not ERROR.
     */
    /**
     * 14 = 2 | 4 | 8, every severity bit.
     */

    /**
     * Each native function gets its own holder class, so lookup and handle creation run only when
     * that function is first used. A missing symbol then breaks only that function, as an
     * ExceptionInInitializerError on first use and NoClassDefFoundError after that.
     */
    private static class mln_map_pixel_for_lat_lng {
        /**
         * The coordinate is passed by value as a struct with mln_lat_lng's layout. The linker
         * copies it out of the given segment, so that segment must be at least that layout's size.
         * The int result is a status code, and the pixel is written through the trailing pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_lat_lng.layout(),
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException while the holder initializes if the library
         * does not export this name.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_pixel_for_lat_lng");

        /**
         * The handle is built once and reused for every call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_pixel_for_lat_lng.ADDR, mln_map_pixel_for_lat_lng.DESC);
    }

    public static MethodHandle mln_map_pixel_for_lat_lng$handle() {
        return mln_map_pixel_for_lat_lng.HANDLE;
    }

    public static MemorySegment mln_map_pixel_for_lat_lng$address() {
        return mln_map_pixel_for_lat_lng.ADDR;
    }

    public static int mln_map_pixel_for_lat_lng(long map, MemorySegment coordinate, MemorySegment out_point) {
        MethodHandle mh$ = mln_map_pixel_for_lat_lng.HANDLE;
        try {
            // Tracing is checked before every call and receives the same arguments that are passed
            // on.
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_pixel_for_lat_lng", 
                        map, 
                        coordinate, 
                        out_point
                );
            }
            // invokeExact needs the static argument and return types here to match the handle's
            // carrier types exactly. Dropping the (int) cast or passing a narrower type for map
            // throws WrongMethodTypeException instead of converting.
            return (int)mh$.invokeExact(map,
            coordinate,
            out_point);
        } catch (Error | RuntimeException ex) {
             // Unchecked throwables, including errors raised while initializing the holder, pass
             // through unchanged.
             throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a native call throws no checked exception, so
            // this branch only satisfies the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_lat_lng_for_pixel {
        /**
         * Same shape as the forward conversion: a struct with mln_screen_point's layout is passed
         * by value, and the coordinate is written through the last pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_screen_point.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_for_pixel");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lng_for_pixel.ADDR, mln_map_lat_lng_for_pixel.DESC);
    }

    public static FunctionDescriptor mln_map_lat_lng_for_pixel$descriptor() {
        return mln_map_lat_lng_for_pixel.DESC;
    }

    public static MethodHandle mln_map_lat_lng_for_pixel$handle() {
        return mln_map_lat_lng_for_pixel.HANDLE;
    }

    public static MemorySegment mln_map_lat_lng_for_pixel$address() {
        return mln_map_lat_lng_for_pixel.ADDR;
    }

    public static int mln_map_lat_lng_for_pixel(long map, MemorySegment point, MemorySegment out_coordinate) {
        MethodHandle mh$ = mln_map_lat_lng_for_pixel.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lng_for_pixel", 
                        map, 
                        point, 
                        out_coordinate
                );
            }
            return (int)mh$.invokeExact(map,
            point,
            out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This holder has the same descriptor as mln_map_lat_lng_for_pixel; only the native symbol
     * differs.
     */
    private static class mln_map_lat_lng_for_pixel_unwrapped {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_screen_point.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_for_pixel_unwrapped");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lng_for_pixel_unwrapped.ADDR, mln_map_lat_lng_for_pixel_unwrapped.DESC);
    }

    public static FunctionDescriptor mln_map_lat_lng_for_pixel_unwrapped$descriptor() {
        return mln_map_lat_lng_for_pixel_unwrapped.DESC;
    }

    public static MethodHandle mln_map_lat_lng_for_pixel_unwrapped$handle() {
        return mln_map_lat_lng_for_pixel_unwrapped.HANDLE;
    }

    public static MemorySegment mln_map_lat_lng_for_pixel_unwrapped$address() {
        return mln_map_lat_lng_for_pixel_unwrapped.ADDR;
    }

    public static int mln_map_lat_lng_for_pixel_unwrapped(long map, MemorySegment point, MemorySegment out_coordinate) {
        MethodHandle mh$ = mln_map_lat_lng_for_pixel_unwrapped.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lng_for_pixel_unwrapped", 
                        map, 
                        point, 
                        out_coordinate
                );
            }
            return (int)mh$.invokeExact(map,
            point,
            out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_pixels_for_lat_lngs {
        /**
         * Pointer arguments cross as bare addresses and carry no bounds. coordinate_count is the
         * only size the native side receives, so both buffers must be large enough for what that
         * count implies.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_pixels_for_lat_lngs");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_pixels_for_lat_lngs.ADDR, mln_map_pixels_for_lat_lngs.DESC);
    }

    public static FunctionDescriptor mln_map_pixels_for_lat_lngs$descriptor() {
        return mln_map_pixels_for_lat_lngs.DESC;
    }

    public static MethodHandle mln_map_pixels_for_lat_lngs$handle() {
        return mln_map_pixels_for_lat_lngs.HANDLE;
    }

    public static MemorySegment mln_map_pixels_for_lat_lngs$address() {
        return mln_map_pixels_for_lat_lngs.ADDR;
    }

    /**
     * A count that disagrees with the buffers' real sizes is not caught on the Java side.
     */
    public static int mln_map_pixels_for_lat_lngs(long map, MemorySegment coordinates, long coordinate_count, MemorySegment out_points) {
        MethodHandle mh$ = mln_map_pixels_for_lat_lngs.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_pixels_for_lat_lngs", 
                        map, 
                        coordinates, 
                        coordinate_count, 
                        out_points
                );
            }
            return (int)mh$.invokeExact(map,
            coordinates,
            coordinate_count,
            out_points);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_lat_lngs_for_pixels {
        /**
         * The same array-and-count shape as mln_map_pixels_for_lat_lngs, in the reverse direction.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lngs_for_pixels");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lngs_for_pixels.ADDR, mln_map_lat_lngs_for_pixels.DESC);
    }

    public static FunctionDescriptor mln_map_lat_lngs_for_pixels$descriptor() {
        return mln_map_lat_lngs_for_pixels.DESC;
    }

    public static MethodHandle mln_map_lat_lngs_for_pixels$handle() {
        return mln_map_lat_lngs_for_pixels.HANDLE;
    }

    public static MemorySegment mln_map_lat_lngs_for_pixels$address() {
        return mln_map_lat_lngs_for_pixels.ADDR;
    }

    public static int mln_map_lat_lngs_for_pixels(long map, MemorySegment points, long point_count, MemorySegment out_coordinates) {
        MethodHandle mh$ = mln_map_lat_lngs_for_pixels.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lngs_for_pixels", 
                        map, 
                        points, 
                        point_count, 
                        out_coordinates
                );
            }
            return (int)mh$.invokeExact(map,
            points,
            point_count,
            out_coordinates);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The signature is identical to mln_map_lat_lngs_for_pixels; only the native symbol differs.
     */
    private static class mln_map_lat_lngs_for_pixels_unwrapped {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lngs_for_pixels_unwrapped");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lngs_for_pixels_unwrapped.ADDR, mln_map_lat_lngs_for_pixels_unwrapped.DESC);
    }

    public static FunctionDescriptor mln_map_lat_lngs_for_pixels_unwrapped$descriptor() {
        return mln_map_lat_lngs_for_pixels_unwrapped.DESC;
    }

    public static MethodHandle mln_map_lat_lngs_for_pixels_unwrapped$handle() {
        return mln_map_lat_lngs_for_pixels_unwrapped.HANDLE;
    }

    public static MemorySegment mln_map_lat_lngs_for_pixels_unwrapped$address() {
        return mln_map_lat_lngs_for_pixels_unwrapped.ADDR;
    }

    public static int mln_map_lat_lngs_for_pixels_unwrapped(long map, MemorySegment points, long point_count, MemorySegment out_coordinates) {
        MethodHandle mh$ = mln_map_lat_lngs_for_pixels_unwrapped.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lngs_for_pixels_unwrapped", 
                        map, 
                        points, 
                        point_count, 
                        out_coordinates
                );
            }
            return (int)mh$.invokeExact(map,
            points,
            point_count,
            out_coordinates);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_meters_per_pixel_at_latitude {
        /**
         * The latitude crosses as a C double, and the result is written through the pointer rather
         * than returned. The int return is left for status.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_DOUBLE,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_meters_per_pixel_at_latitude");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_meters_per_pixel_at_latitude.ADDR, mln_map_meters_per_pixel_at_latitude.DESC);
    }

    public static FunctionDescriptor mln_map_meters_per_pixel_at_latitude$descriptor() {
        return mln_map_meters_per_pixel_at_latitude.DESC;
    }

    public static MethodHandle mln_map_meters_per_pixel_at_latitude$handle() {
        return mln_map_meters_per_pixel_at_latitude.HANDLE;
    }

    public static MemorySegment mln_map_meters_per_pixel_at_latitude$address() {
        return mln_map_meters_per_pixel_at_latitude.ADDR;
    }

    public static int mln_map_meters_per_pixel_at_latitude(long map, double latitude, MemorySegment out_meters_per_pixel) {
        MethodHandle mh$ = mln_map_meters_per_pixel_at_latitude.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_meters_per_pixel_at_latitude", 
                        map, 
                        latitude, 
                        out_meters_per_pixel
                );
            }
            return (int)mh$.invokeExact(map,
            latitude,
            out_meters_per_pixel);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_thread_last_error_message {
        /**
         * No target layout is given for the returned pointer, so the segment comes back
         * zero-length. It must be reinterpreted to a size before any byte, such as a C string, can
         * be read from it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_thread_last_error_message");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_thread_last_error_message.ADDR, mln_thread_last_error_message.DESC);
    }

    public static FunctionDescriptor mln_thread_last_error_message$descriptor() {
        return mln_thread_last_error_message.DESC;
    }

    public static MethodHandle mln_thread_last_error_message$handle() {
        return mln_thread_last_error_message.HANDLE;
    }

    public static MemorySegment mln_thread_last_error_message$address() {
        return mln_thread_last_error_message.ADDR;
    }

    /**
     * The returned segment is only an address; nothing here copies or frees the memory behind it.
     */
    public static MemorySegment mln_thread_last_error_message() {
        MethodHandle mh$ = mln_thread_last_error_message.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_thread_last_error_message"
                );
            }
            return (MemorySegment)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The constants are private, so callers read them only through these accessors.
     */
    public static int MLN_LOG_SEVERITY_INFO() {
        return MLN_LOG_SEVERITY_INFO;
    }

    public static int MLN_LOG_SEVERITY_WARNING() {
        return MLN_LOG_SEVERITY_WARNING;
    }

    public static int MLN_LOG_SEVERITY_ERROR() {
        return MLN_LOG_SEVERITY_ERROR;
    }

    public static int MLN_LOG_SEVERITY_MASK_INFO() {
        return MLN_LOG_SEVERITY_MASK_INFO;
    }

    public static int MLN_LOG_SEVERITY_MASK_WARNING() {
        return MLN_LOG_SEVERITY_MASK_WARNING;
    }

    public static int MLN_LOG_SEVERITY_MASK_ERROR() {
        return MLN_LOG_SEVERITY_MASK_ERROR;
    }

    public static int MLN_LOG_SEVERITY_MASK_DEFAULT() {
        return MLN_LOG_SEVERITY_MASK_DEFAULT;
    }

    public static int MLN_LOG_SEVERITY_MASK_ALL() {
        return MLN_LOG_SEVERITY_MASK_ALL;
    }

    public static int MLN_LOG_EVENT_GENERAL() {
        return MLN_LOG_EVENT_GENERAL;
    }

    public static int MLN_LOG_EVENT_SETUP() {
        return MLN_LOG_EVENT_SETUP;
    }

    public static int MLN_LOG_EVENT_SHADER() {
        return MLN_LOG_EVENT_SHADER;
    }

    public static int MLN_LOG_EVENT_PARSE_STYLE() {
        return MLN_LOG_EVENT_PARSE_STYLE;
    }

    public static int MLN_LOG_EVENT_PARSE_TILE() {
        return MLN_LOG_EVENT_PARSE_TILE;
    }

    public static int MLN_LOG_EVENT_RENDER() {
        return MLN_LOG_EVENT_RENDER;
    }

    public static int MLN_LOG_EVENT_STYLE() {
        return MLN_LOG_EVENT_STYLE;
    }

    public static int MLN_LOG_EVENT_DATABASE() {
        return MLN_LOG_EVENT_DATABASE;
    }

    public static int MLN_LOG_EVENT_HTTP_REQUEST() {
        return MLN_LOG_EVENT_HTTP_REQUEST;
    }

    public static int MLN_LOG_EVENT_SPRITE() {
        return MLN_LOG_EVENT_SPRITE;
    }

    public static int MLN_LOG_EVENT_IMAGE() {
        return MLN_LOG_EVENT_IMAGE;
    }

    public static int MLN_LOG_EVENT_GRAPHICS_BACKEND() {
        return MLN_LOG_EVENT_GRAPHICS_BACKEND;
    }

    public static int MLN_LOG_EVENT_JNI() {
        return MLN_LOG_EVENT_JNI;
    }

    public static int MLN_LOG_EVENT_ANDROID() {
        return MLN_LOG_EVENT_ANDROID;
    }

    public static int MLN_LOG_EVENT_CRASH() {
        return MLN_LOG_EVENT_CRASH;
    }

    public static int MLN_LOG_EVENT_GLYPH() {
        return MLN_LOG_EVENT_GLYPH;
    }

    public static int MLN_LOG_EVENT_TIMING() {
        return MLN_LOG_EVENT_TIMING;
    }

    private static class mln_log_set_callback {
        /**
         * Both arguments are raw addresses, and this class keeps no reference to them. If callback
         * is an upcall stub, the arena that owns it must stay open for as long as native code may
         * call it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_set_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_log_set_callback.ADDR, mln_log_set_callback.DESC);
    }

    public static FunctionDescriptor mln_log_set_callback$descriptor() {
        return mln_log_set_callback.DESC;
    }

    public static MethodHandle mln_log_set_callback$handle() {
        return mln_log_set_callback.HANDLE;
    }

    public static MemorySegment mln_log_set_callback$address() {
        return mln_log_set_callback.ADDR;
    }

    /**
     * user_data is passed through as an opaque pointer, and its lifetime is the caller's concern.
     */
    public static int mln_log_set_callback(MemorySegment callback, MemorySegment user_data) {
        MethodHandle mh$ = mln_log_set_callback.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_log_set_callback", 
                        callback, 
                        user_data
                );
            }
            return (int)mh$.invokeExact(callback,
            user_data);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_log_clear_callback {
        /**
         * Takes no arguments and returns only an int status.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_clear_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_log_clear_callback.ADDR, mln_log_clear_callback.DESC);
    }

    public static FunctionDescriptor mln_log_clear_callback$descriptor() {
        return mln_log_clear_callback.DESC;
    }

    public static MethodHandle mln_log_clear_callback$handle() {
        return mln_log_clear_callback.HANDLE;
    }

    public static MemorySegment mln_log_clear_callback$address() {
        return mln_log_clear_callback.ADDR;
    }

    public static int mln_log_clear_callback() {
        MethodHandle mh$ = mln_log_clear_callback.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_log_clear_callback"
                );
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_log_set_async_severity_mask {
        /**
         * The mask is a plain C int. Build it by OR-ing the MLN_LOG_SEVERITY_MASK_* values, for
         * example WARNING | ERROR = 4 | 8 = 12.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_set_async_severity_mask");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_log_set_async_severity_mask.ADDR, mln_log_set_async_severity_mask.DESC);
    }

    public static FunctionDescriptor mln_log_set_async_severity_mask$descriptor() {
        return mln_log_set_async_severity_mask.DESC;
    }

    public static MethodHandle mln_log_set_async_severity_mask$handle() {
        return mln_log_set_async_severity_mask.HANDLE;
    }

    public static MemorySegment mln_log_set_async_severity_mask$address() {
        return mln_log_set_async_severity_mask.ADDR;
    }

    /**
     * Values outside the defined mask bits are passed on unchecked.
     */
    public static int mln_log_set_async_severity_mask(int mask) {
        MethodHandle mh$ = mln_log_set_async_severity_mask.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_log_set_async_severity_mask", 
                        mask
                );
            }
            return (int)mh$.invokeExact(mask);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /*
     * Static entry points into the native map library. Each function has a lazily initialised holder
     * class, so its symbol is only looked up and linked on the first call or accessor use.
     */

    /**
     * Symbols are looked up first in libraries loaded through this class's loader, then in the
     * platform's default libraries. The native library must be loaded before any holder class
     * initialises, or that first call fails.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    // Constants

    /**
     * Query geometry tags are sequential values, not bits, so exactly one of them describes a
     * geometry and they must not be OR-ed together.
     */
    /**
     * The queried-feature constants 1, 2 and 4 are distinct bits, so any combination can be OR-ed
     * into one mask without overlap. For example, source id plus state gives 5.
     */

    /**
     * Writes a new projection handle for the given map through out_projection. The caller
     * allocates that pointer-sized slot and reads it only when the returned status shows success.
     */
    public static int mln_map_projection_create(long map, MemorySegment out_projection) {
        var mh$ = mln_map_projection_create.HANDLE;
        try {
            // Tracing runs before the native call, so a trace line still appears if the call
            // itself crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_create", map, out_projection);
            }
            // invokeExact needs the argument types and the (int) cast to match the descriptor
            // exactly. Widening map to another type or dropping the cast throws
            // WrongMethodTypeException at run time.
            return (int) mh$.invokeExact(map, out_projection);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_create {
        /**
         * Handles such as map and projection cross the boundary as C_LONG values, not as pointers.
         * The Java parameters therefore stay long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws if the symbol is absent. Because this runs in a static initialiser,
         * the caller sees an ExceptionInInitializerError, and later uses of the same holder see
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_create");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returning the descriptor, handle or address initialises the holder, so these accessors can
     * also trigger the symbol lookup failure.
     */
    public static FunctionDescriptor mln_map_projection_create$descriptor() {
        return mln_map_projection_create.DESC;
    }

    public static MethodHandle mln_map_projection_create$handle() {
        return mln_map_projection_create.HANDLE;
    }

    public static MemorySegment mln_map_projection_create$address() {
        return mln_map_projection_create.ADDR;
    }

    /**
     * Releases the projection handle. After this the long value must not be passed to any other
     * projection function.
     */
    public static int mln_map_projection_destroy(long projection) {
        var mh$ = mln_map_projection_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_destroy", projection);
            }
            return (int) mh$.invokeExact(projection);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_destroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_destroy$descriptor() {
        return mln_map_projection_destroy.DESC;
    }

    public static MethodHandle mln_map_projection_destroy$handle() {
        return mln_map_projection_destroy.HANDLE;
    }

    public static MemorySegment mln_map_projection_destroy$address() {
        return mln_map_projection_destroy.ADDR;
    }

    /**
     * The native side fills the camera struct that out_camera points to. The segment must be at
     * least as large as the struct it expects.
     */
    public static int mln_map_projection_get_camera(long projection, MemorySegment out_camera) {
        var mh$ = mln_map_projection_get_camera.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_get_camera", projection, out_camera);
            }
            return (int) mh$.invokeExact(projection, out_camera);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_get_camera {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_get_camera");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_get_camera$descriptor() {
        return mln_map_projection_get_camera.DESC;
    }

    public static MethodHandle mln_map_projection_get_camera$handle() {
        return mln_map_projection_get_camera.HANDLE;
    }

    public static MemorySegment mln_map_projection_get_camera$address() {
        return mln_map_projection_get_camera.ADDR;
    }

    /**
     * Here camera is passed as a pointer, so the native side reads the struct from the segment.
     */
    public static int mln_map_projection_set_camera(long projection, MemorySegment camera) {
        var mh$ = mln_map_projection_set_camera.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_set_camera", projection, camera);
            }
            return (int) mh$.invokeExact(projection, camera);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_set_camera {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_set_camera");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_set_camera$descriptor() {
        return mln_map_projection_set_camera.DESC;
    }

    public static MethodHandle mln_map_projection_set_camera$handle() {
        return mln_map_projection_set_camera.HANDLE;
    }

    public static MemorySegment mln_map_projection_set_camera$address() {
        return mln_map_projection_set_camera.ADDR;
    }

    /**
     * coordinates points to coordinate_count consecutive entries. The count must not exceed what
     * the segment holds, since the native side reads that many.
     */
    public static int mln_map_projection_set_visible_coordinates(long projection, MemorySegment coordinates, long coordinate_count, MemorySegment padding) {
        var mh$ = mln_map_projection_set_visible_coordinates.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_set_visible_coordinates", projection, coordinates, coordinate_count, padding);
            }
            return (int) mh$.invokeExact(projection, coordinates, coordinate_count, padding);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_set_visible_coordinates {
        /**
         * The padding struct is passed by value per mln_edge_insets.layout(). The linker copies it
         * from the segment, so the segment must be at least that layout's size.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            mln_edge_insets.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_set_visible_coordinates");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_set_visible_coordinates$descriptor() {
        return mln_map_projection_set_visible_coordinates.DESC;
    }

    public static MethodHandle mln_map_projection_set_visible_coordinates$handle() {
        return mln_map_projection_set_visible_coordinates.HANDLE;
    }

    public static MemorySegment mln_map_projection_set_visible_coordinates$address() {
        return mln_map_projection_set_visible_coordinates.ADDR;
    }

    /**
     * The geometry buffer view and the padding are both passed by value as structs, not as
     * pointers.
     */
    public static int mln_map_projection_set_visible_geometry(long projection, MemorySegment geometry, MemorySegment padding) {
        var mh$ = mln_map_projection_set_visible_geometry.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_set_visible_geometry", projection, geometry, padding);
            }
            return (int) mh$.invokeExact(projection, geometry, padding);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_set_visible_geometry {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_edge_insets.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_set_visible_geometry");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_set_visible_geometry$descriptor() {
        return mln_map_projection_set_visible_geometry.DESC;
    }

    public static MethodHandle mln_map_projection_set_visible_geometry$handle() {
        return mln_map_projection_set_visible_geometry.HANDLE;
    }

    public static MemorySegment mln_map_projection_set_visible_geometry$address() {
        return mln_map_projection_set_visible_geometry.ADDR;
    }

    /**
     * The coordinate is passed by value as an mln_lat_lng struct, and the resulting screen point
     * is written through out_point.
     */
    public static int mln_map_projection_pixel_for_lat_lng(long projection, MemorySegment coordinate, MemorySegment out_point) {
        var mh$ = mln_map_projection_pixel_for_lat_lng.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_pixel_for_lat_lng", projection, coordinate, out_point);
            }
            return (int) mh$.invokeExact(projection, coordinate, out_point);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_pixel_for_lat_lng {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_lat_lng.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_pixel_for_lat_lng");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_pixel_for_lat_lng$descriptor() {
        return mln_map_projection_pixel_for_lat_lng.DESC;
    }

    public static MethodHandle mln_map_projection_pixel_for_lat_lng$handle() {
        return mln_map_projection_pixel_for_lat_lng.HANDLE;
    }

    public static MemorySegment mln_map_projection_pixel_for_lat_lng$address() {
        return mln_map_projection_pixel_for_lat_lng.ADDR;
    }

    /**
     * This is the inverse direction: a screen point is passed by value and a coordinate is written
     * through out_coordinate.
     */
    public static int mln_map_projection_lat_lng_for_pixel(long projection, MemorySegment point, MemorySegment out_coordinate) {
        var mh$ = mln_map_projection_lat_lng_for_pixel.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_lat_lng_for_pixel", projection, point, out_coordinate);
            }
            return (int) mh$.invokeExact(projection, point, out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_lat_lng_for_pixel {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_screen_point.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_lat_lng_for_pixel");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_lat_lng_for_pixel$descriptor() {
        return mln_map_projection_lat_lng_for_pixel.DESC;
    }

    public static MethodHandle mln_map_projection_lat_lng_for_pixel$handle() {
        return mln_map_projection_lat_lng_for_pixel.HANDLE;
    }

    public static MemorySegment mln_map_projection_lat_lng_for_pixel$address() {
        return mln_map_projection_lat_lng_for_pixel.ADDR;
    }

    /**
     * Same signature as mln_map_projection_lat_lng_for_pixel, bound to a separate native symbol.
     * The two handles are not interchangeable.
     */
    public static int mln_map_projection_lat_lng_for_pixel_unwrapped(long projection, MemorySegment point, MemorySegment out_coordinate) {
        var mh$ = mln_map_projection_lat_lng_for_pixel_unwrapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_lat_lng_for_pixel_unwrapped", projection, point, out_coordinate);
            }
            return (int) mh$.invokeExact(projection, point, out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_lat_lng_for_pixel_unwrapped {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_screen_point.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_lat_lng_for_pixel_unwrapped");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_lat_lng_for_pixel_unwrapped$descriptor() {
        return mln_map_projection_lat_lng_for_pixel_unwrapped.DESC;
    }

    public static MethodHandle mln_map_projection_lat_lng_for_pixel_unwrapped$handle() {
        return mln_map_projection_lat_lng_for_pixel_unwrapped.HANDLE;
    }

    public static MemorySegment mln_map_projection_lat_lng_for_pixel_unwrapped$address() {
        return mln_map_projection_lat_lng_for_pixel_unwrapped.ADDR;
    }

    /**
     * latitude travels as a C double. The result is written through out_meters_per_pixel rather
     * than returned, because the return value carries the status.
     */
    public static int mln_map_projection_meters_per_pixel_at_latitude(long projection, double latitude, MemorySegment out_meters_per_pixel) {
        var mh$ = mln_map_projection_meters_per_pixel_at_latitude.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_meters_per_pixel_at_latitude", projection, latitude, out_meters_per_pixel);
            }
            return (int) mh$.invokeExact(projection, latitude, out_meters_per_pixel);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_meters_per_pixel_at_latitude {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_DOUBLE,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_meters_per_pixel_at_latitude");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_meters_per_pixel_at_latitude$descriptor() {
        return mln_map_projection_meters_per_pixel_at_latitude.DESC;
    }

    public static MethodHandle mln_map_projection_meters_per_pixel_at_latitude$handle() {
        return mln_map_projection_meters_per_pixel_at_latitude.HANDLE;
    }

    public static MemorySegment mln_map_projection_meters_per_pixel_at_latitude$address() {
        return mln_map_projection_meters_per_pixel_at_latitude.ADDR;
    }

    /**
     * Takes no projection handle, so the conversion does not depend on any map or camera state.
     */
    public static int mln_projected_meters_for_lat_lng(MemorySegment coordinate, MemorySegment out_meters) {
        var mh$ = mln_projected_meters_for_lat_lng.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_projected_meters_for_lat_lng", coordinate, out_meters);
            }
            return (int) mh$.invokeExact(coordinate, out_meters);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_projected_meters_for_lat_lng {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            mln_lat_lng.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_projected_meters_for_lat_lng");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_projected_meters_for_lat_lng$descriptor() {
        return mln_projected_meters_for_lat_lng.DESC;
    }

    public static MethodHandle mln_projected_meters_for_lat_lng$handle() {
        return mln_projected_meters_for_lat_lng.HANDLE;
    }

    public static MemorySegment mln_projected_meters_for_lat_lng$address() {
        return mln_projected_meters_for_lat_lng.ADDR;
    }

    /**
     * The projected meters struct is passed by value, and the coordinate is written through
     * out_coordinate.
     */
    public static int mln_lat_lng_for_projected_meters(MemorySegment meters, MemorySegment out_coordinate) {
        var mh$ = mln_lat_lng_for_projected_meters.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_lat_lng_for_projected_meters", meters, out_coordinate);
            }
            return (int) mh$.invokeExact(meters, out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_lat_lng_for_projected_meters {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            mln_projected_meters.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_lat_lng_for_projected_meters");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_lat_lng_for_projected_meters$descriptor() {
        return mln_lat_lng_for_projected_meters.DESC;
    }

    public static MethodHandle mln_lat_lng_for_projected_meters$handle() {
        return mln_lat_lng_for_projected_meters.HANDLE;
    }

    public static MemorySegment mln_lat_lng_for_projected_meters$address() {
        return mln_lat_lng_for_projected_meters.ADDR;
    }

    /**
     * The constants are exposed through accessor methods so callers do not depend on the private
     * fields.
     */
    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT;
    }

    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX;
    }

    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING;
    }

    public static int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS() {
        return MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS;
    }

    public static int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS() {
        return MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS;
    }

    public static int MLN_QUERIED_FEATURE_SOURCE_ID() {
        return MLN_QUERIED_FEATURE_SOURCE_ID;
    }

    public static int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID() {
        return MLN_QUERIED_FEATURE_SOURCE_LAYER_ID;
    }

    public static int MLN_QUERIED_FEATURE_STATE() {
        return MLN_QUERIED_FEATURE_STATE;
    }

    /*
     * Static entry points for native functions, one per symbol. Each function's descriptor, address
     * and handle live in a private nested holder class. Java initializes a nested class only on first
     * use, so a symbol is looked up and linked only when its function, or one of its $descriptor,
     * $handle or $address accessors, is first touched.
     */

  /**
   * Symbols are searched first in libraries loaded through this class's loader, then in the native
   * linker's default lookup. A library name found in both resolves to the one loaded by the
   * loader.
   */
  // SYMBOL_LOOKUP is declared once, near the top of this class.

  /**
   * Holder for a function that takes no arguments and returns a struct by value. Because the
   * return is a struct layout, the linked handle gains a leading SegmentAllocator parameter that
   * receives the returned bytes.
   */
  private static class mln_rendered_feature_query_options_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_feature_query_options.layout()
            );
    /**
     * findOrThrow fails when the symbol is absent. That failure happens during this holder's
     * initialization, so the first caller gets an ExceptionInInitializerError and later callers
     * get NoClassDefFoundError, not a fresh lookup.
     */
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_feature_query_options_default");
    /**
     * The handle's Java type comes from DESC. Any change to DESC must be matched in the wrapper's
     * parameter types and cast below, or invokeExact throws WrongMethodTypeException.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_feature_query_options_default$descriptor() {
    return mln_rendered_feature_query_options_default.DESC;
  }

  public static MethodHandle mln_rendered_feature_query_options_default$handle() {
    return mln_rendered_feature_query_options_default.HANDLE;
  }

  public static MemorySegment mln_rendered_feature_query_options_default$address() {
    return mln_rendered_feature_query_options_default.ADDR;
  }

  /**
   * The returned segment is allocated by the given allocator, so it lives exactly as long as that
   * allocator's memory. Passing an arena that closes early leaves the caller holding an
   * inaccessible segment.
   */
  public static MemorySegment mln_rendered_feature_query_options_default(SegmentAllocator allocator) {
    var mh$ = mln_rendered_feature_query_options_default.HANDLE;
    try {
      // The trace runs before the native call, so a call that fails or never returns still leaves
      // its name and arguments in the trace.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_feature_query_options_default", allocator);
      }
      // invokeExact needs the static argument and return types to match the handle exactly. The
      // cast to MemorySegment is part of that match, not a conversion.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
     // Unchecked exceptions and errors, such as a closed segment or a mismatched handle type, pass
     // through unchanged.
     throw ex;
    } catch (Throwable ex$) {
       // invokeExact is declared to throw Throwable, but a downcall has no checked exception to
       // raise. This branch only satisfies the compiler, and wrapping keeps the cause if it is
       // ever hit.
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_source_feature_query_options_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_source_feature_query_options.layout()
            );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_source_feature_query_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_source_feature_query_options_default$descriptor() {
    return mln_source_feature_query_options_default.DESC;
  }

  public static MethodHandle mln_source_feature_query_options_default$handle() {
    return mln_source_feature_query_options_default.HANDLE;
  }

  public static MemorySegment mln_source_feature_query_options_default$address() {
    return mln_source_feature_query_options_default.ADDR;
  }

  public static MemorySegment mln_source_feature_query_options_default(SegmentAllocator allocator) {
    var mh$ = mln_source_feature_query_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_source_feature_query_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }


  /**
   * The screen point struct is passed by value. Its bytes are copied into the call, so changing
   * the segment afterwards does not affect the returned geometry.
   */
  private static class mln_rendered_query_geometry_point {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            mln_screen_point.layout()
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_point");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_query_geometry_point$descriptor() {
    return mln_rendered_query_geometry_point.DESC;
  }

  public static MethodHandle mln_rendered_query_geometry_point$handle() {
    return mln_rendered_query_geometry_point.HANDLE;
  }

  public static MemorySegment mln_rendered_query_geometry_point$address() {
    return mln_rendered_query_geometry_point.ADDR;
  }

  /**
   * point must cover the mln_screen_point layout. The result is a new mln_rendered_query_geometry
   * struct placed in allocator memory.
   */
  public static MemorySegment mln_rendered_query_geometry_point(SegmentAllocator allocator, MemorySegment point) {
    var mh$ = mln_rendered_query_geometry_point.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_query_geometry_point", allocator, point);
      }
      return (MemorySegment)mh$.invokeExact(allocator, point);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_rendered_query_geometry_box {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            mln_screen_box.layout()
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_box");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_query_geometry_box$descriptor() {
    return mln_rendered_query_geometry_box.DESC;
  }

  public static MethodHandle mln_rendered_query_geometry_box$handle() {
    return mln_rendered_query_geometry_box.HANDLE;
  }

  public static MemorySegment mln_rendered_query_geometry_box$address() {
    return mln_rendered_query_geometry_box.ADDR;
  }

  public static MemorySegment mln_rendered_query_geometry_box(SegmentAllocator allocator, MemorySegment box) {
    var mh$ = mln_rendered_query_geometry_box.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_query_geometry_box", allocator, box);
      }
      return (MemorySegment)mh$.invokeExact(allocator, box);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Takes a pointer plus an element count. The count travels as a Java long and is not checked
   * here against the size of the points segment.
   */
  private static class mln_rendered_query_geometry_line_string {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_line_string");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_query_geometry_line_string$descriptor() {
    return mln_rendered_query_geometry_line_string.DESC;
  }

  public static MethodHandle mln_rendered_query_geometry_line_string$handle() {
    return mln_rendered_query_geometry_line_string.HANDLE;
  }

  public static MemorySegment mln_rendered_query_geometry_line_string$address() {
    return mln_rendered_query_geometry_line_string.ADDR;
  }

  /**
   * points is passed only as an address, so the callee sees no bounds. point_count must not exceed
   * the elements the segment actually holds. For example, 3 points need a segment at least three
   * mln_screen_point strides long.
   */
  public static MemorySegment mln_rendered_query_geometry_line_string(SegmentAllocator allocator, MemorySegment points, long point_count) {
    var mh$ = mln_rendered_query_geometry_line_string.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_query_geometry_line_string", allocator, points, point_count);
      }
      return (MemorySegment)mh$.invokeExact(allocator, points, point_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_queried_feature_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_queried_feature.layout()
            );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_default$descriptor() {
    return mln_queried_feature_default.DESC;
  }

  public static MethodHandle mln_queried_feature_default$handle() {
    return mln_queried_feature_default.HANDLE;
  }

  public static MemorySegment mln_queried_feature_default$address() {
    return mln_queried_feature_default.ADDR;
  }

  public static MemorySegment mln_queried_feature_default(SegmentAllocator allocator) {
    var mh$ = mln_queried_feature_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The list is identified by a long handle value, not a segment. A stale or zero value is passed
   * through unchecked.
   */
  private static class mln_queried_feature_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_count");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_list_count$descriptor() {
    return mln_queried_feature_list_count.DESC;
  }

  public static MethodHandle mln_queried_feature_list_count$handle() {
    return mln_queried_feature_list_count.HANDLE;
  }

  public static MemorySegment mln_queried_feature_list_count$address() {
    return mln_queried_feature_list_count.ADDR;
  }

  /**
   * The int status is returned as is, and nothing here inspects it. out_count must be a native
   * segment, since a heap segment cannot be passed as a pointer argument.
   */
  public static int mln_queried_feature_list_count(long list, MemorySegment out_count) {
    var mh$ = mln_queried_feature_list_count.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_list_count", list, out_count);
      }
      return (int)mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_queried_feature_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_get");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_list_get$descriptor() {
    return mln_queried_feature_list_get.DESC;
  }

  public static MethodHandle mln_queried_feature_list_get$handle() {
    return mln_queried_feature_list_get.HANDLE;
  }

  public static MemorySegment mln_queried_feature_list_get$address() {
    return mln_queried_feature_list_get.ADDR;
  }

  /**
   * index is passed unchecked, so any range rule is enforced only by the callee through the
   * returned status. out_feature must be native memory able to hold what is written there.
   */
  public static int mln_queried_feature_list_get(long list, long index, MemorySegment out_feature) {
    var mh$ = mln_queried_feature_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_list_get", list, index, out_feature);
      }
      return (int)mh$.invokeExact(list, index, out_feature);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_queried_feature_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            MapLibreNativeC.C_LONG
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_destroy");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_list_destroy$descriptor() {
    return mln_queried_feature_list_destroy.DESC;
  }

  public static MethodHandle mln_queried_feature_list_destroy$handle() {
    return mln_queried_feature_list_destroy.HANDLE;
  }

  public static MemorySegment mln_queried_feature_list_destroy$address() {
    return mln_queried_feature_list_destroy.ADDR;
  }

  /**
   * Takes the same long handle used by count and get. This wrapper does not track or clear that
   * value, so callers must stop using it themselves.
   */
  public static void mln_queried_feature_list_destroy(long list) {
    var mh$ = mln_queried_feature_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_list_destroy", list);
      }
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_render_session_query_rendered_features {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_rendered_features");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_query_rendered_features$descriptor() {
    return mln_render_session_query_rendered_features.DESC;
  }

  public static MethodHandle mln_render_session_query_rendered_features$handle() {
    return mln_render_session_query_rendered_features.HANDLE;
  }

  public static MemorySegment mln_render_session_query_rendered_features$address() {
    return mln_render_session_query_rendered_features.ADDR;
  }

  /**
   * geometry and options are passed as pointers, not by value. Their segments must stay alive for
   * the duration of the call, and the linker keeps their scopes open while it runs.
   */
  public static int mln_render_session_query_rendered_features(long session, MemorySegment geometry, MemorySegment options, MemorySegment out_result) {
    var mh$ = mln_render_session_query_rendered_features.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_query_rendered_features", session, geometry, options, out_result);
      }
      return (int)mh$.invokeExact(session, geometry, options, out_result);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Unlike the rendered query, the source id is an mln_buffer_view passed by value, while options
   * and result travel as pointers.
   */
  private static class mln_render_session_query_source_features {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_source_features");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_query_source_features$descriptor() {
    return mln_render_session_query_source_features.DESC;
  }

  public static MethodHandle mln_render_session_query_source_features$handle() {
    return mln_render_session_query_source_features.HANDLE;
  }

  public static MemorySegment mln_render_session_query_source_features$address() {
    return mln_render_session_query_source_features.ADDR;
  }

  /**
   * source_id must match the mln_buffer_view layout, because its bytes are copied into the call.
   * Only the memory it refers to, not the view segment itself, is read through pointers.
   */
  public static int mln_render_session_query_source_features(long session, MemorySegment source_id, MemorySegment options, MemorySegment out_result) {
    var mh$ = mln_render_session_query_source_features.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_query_source_features", session, source_id, options, out_result);
      }
      return (int)mh$.invokeExact(session, source_id, options, out_result);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Four buffer views are passed by value, in the order source id, feature, extension and
   * extension field. Swapping two of them still type-checks, since all are MemorySegment.
   */
  private static class mln_render_session_query_feature_extensions {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_feature_extensions");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_query_feature_extensions$descriptor() {
    return mln_render_session_query_feature_extensions.DESC;
  }

  public static MethodHandle mln_render_session_query_feature_extensions$handle() {
    return mln_render_session_query_feature_extensions.HANDLE;
  }

  public static MemorySegment mln_render_session_query_feature_extensions$address() {
    return mln_render_session_query_feature_extensions.ADDR;
  }

  /**
   * Every MemorySegment here shares one Java type, so argument order is checked only by position.
   * Keep it aligned with DESC: four by-value views, then the arguments and out_result pointers.
   */
  public static int mln_render_session_query_feature_extensions(long session, MemorySegment source_id, MemorySegment feature, MemorySegment extension, MemorySegment extension_field, MemorySegment arguments, MemorySegment out_result) {
    var mh$ = mln_render_session_query_feature_extensions.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_query_feature_extensions", session, source_id, feature, extension, extension_field, arguments, out_result);
      }
      return (int)mh$.invokeExact(session, source_id, feature, extension, extension_field, arguments, out_result);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Width and height are C ints and the scale factor a double. Java int and double map to them
   * directly, with no narrowing here.
   */
  private static class mln_render_session_resize {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_DOUBLE
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_resize");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_resize$descriptor() {
    return mln_render_session_resize.DESC;
  }

  public static MethodHandle mln_render_session_resize$handle() {
    return mln_render_session_resize.HANDLE;
  }

  public static MemorySegment mln_render_session_resize$address() {
    return mln_render_session_resize.ADDR;
  }

  /**
   * Values are forwarded unchecked, so zero, negative or non-finite inputs reach the callee as
   * given. The int status is returned unexamined.
   */
  public static int mln_render_session_resize(long session, int width, int height, double scale_factor) {
    var mh$ = mln_render_session_resize.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_resize", session, width, height, scale_factor);
      }
      return (int)mh$.invokeExact(session, width, height, scale_factor);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_render_session_render_update {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_render_update");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_render_update$descriptor() {
    return mln_render_session_render_update.DESC;
  }

  public static MethodHandle mln_render_session_render_update$handle() {
    return mln_render_session_render_update.HANDLE;
  }

  public static MemorySegment mln_render_session_render_update$address() {
    return mln_render_session_render_update.ADDR;
  }

  /**
   * Both output arguments are raw pointers. Each segment must be native and large enough for what
   * is written to it, because the callee receives only the address.
   */
  public static int mln_render_session_render_update(long session, MemorySegment out_result, MemorySegment out_needs_repaint) {
    var mh$ = mln_render_session_render_update.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_render_update", session, out_result, out_needs_repaint);
      }
      return (int)mh$.invokeExact(session, out_result, out_needs_repaint);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

    /*
     * Layouts such as C_INT, C_LONG and C_POINTER, along with TRACE_DOWNCALLS and traceDowncall, are
     * inherited from MapLibreNativeC$shared.
     */
    /**
     * Libraries loaded through this class's loader, for example with System.loadLibrary, are
     * searched first. The platform default lookup is used only for names they do not define. The
     * native library must be loaded before any holder class below is initialized, or its symbol
     * lookup fails.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * Calls the native function with the session handle and an out pointer and returns its int
     * result unchanged. out_projection must be a native segment that stays alive for the whole
     * call. The Java side reads the result from that segment after the call returns.
     */
    public static int mln_render_session_projection_create(long session, MemorySegment out_projection) {
        var mh$ = mln_render_session_projection_create.HANDLE;
        try {
            // The trace is issued before the native call, so it appears even when the call does
            // not return.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_projection_create", session, out_projection);
            }
            // invokeExact needs the call-site type to be exactly (long, MemorySegment)int.
            // Dropping the (int) cast or widening an argument type makes the call throw
            // WrongMethodTypeException, even though the code compiles.
            return (int) mh$.invokeExact(session, out_projection);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A holder class for this one function. The symbol is looked up and linked the first time the
     * wrapper or any accessor below touches it. If the symbol is missing, findOrThrow fails that
     * first use with ExceptionInInitializerError, and every later use fails with
     * NoClassDefFoundError. Bindings that are never called are never resolved.
     */
    private static class mln_render_session_projection_create {
        /**
         * The order and carriers here must match both the native signature and the Java wrapper.
         * The first layout is the return type and the rest are the parameters in order. C_LONG
         * carries the Java long session handle, and C_POINTER carries out_projection.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_render_session_projection_create");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_render_session_projection_create`.
    public static MethodHandle mln_render_session_projection_create$handle() {
        return mln_render_session_projection_create.HANDLE;
    }

    /// Downcall method address for `mln_render_session_projection_create`.
    public static MemorySegment mln_render_session_projection_create$address() {
        return mln_render_session_projection_create.ADDR;
    }

    /// Downcall function descriptor for `mln_render_session_projection_create`.
    public static FunctionDescriptor mln_render_session_projection_create$descriptor() {
        return mln_render_session_projection_create.DESC;
    }

    /**
     * The session is a plain long handle. Nothing here checks whether it is still valid, or stops
     * it being used after detach or destroy.
     */
    public static int mln_render_session_detach(long session) {
        var mh$ = mln_render_session_detach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_detach", session);
            }
            return (int) mh$.invokeExact(session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_detach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_render_session_detach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_render_session_detach`.
    public static MethodHandle mln_render_session_detach$handle() {
        return mln_render_session_detach.HANDLE;
    }

    /// Downcall method address for `mln_render_session_detach`.
    public static MemorySegment mln_render_session_detach$address() {
        return mln_render_session_detach.ADDR;
    }

    /// Downcall function descriptor for `mln_render_session_detach`.
    public static FunctionDescriptor mln_render_session_detach$descriptor() {
        return mln_render_session_detach.DESC;
    }

    /**
     * The handle is passed through unchanged. Calling other session wrappers with it after this
     * call is not prevented on the Java side.
     */
    public static int mln_render_session_destroy(long session) {
        var mh$ = mln_render_session_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_destroy", session);
            }
            return (int) mh$.invokeExact(session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_render_session_destroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_render_session_destroy`.
    public static MethodHandle mln_render_session_destroy$handle() {
        return mln_render_session_destroy.HANDLE;
    }

    /// Downcall method address for `mln_render_session_destroy`.
    public static MemorySegment mln_render_session_destroy$address() {
        return mln_render_session_destroy.ADDR;
    }

    /// Downcall function descriptor for `mln_render_session_destroy`.
    public static FunctionDescriptor mln_render_session_destroy$descriptor() {
        return mln_render_session_destroy.DESC;
    }

    /**
     * Takes only the session handle and returns the native int result unchanged. Any meaning of
     * that value comes from the native side.
     */
    public static int mln_render_session_reduce_memory_use(long session) {
        var mh$ = mln_render_session_reduce_memory_use.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_reduce_memory_use", session);
            }
            return (int) mh$.invokeExact(session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_reduce_memory_use {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_render_session_reduce_memory_use");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_render_session_reduce_memory_use`.
    public static MethodHandle mln_render_session_reduce_memory_use$handle() {
        return mln_render_session_reduce_memory_use.HANDLE;
    }

    /// Downcall method address for `mln_render_session_reduce_memory_use`.
    public static MemorySegment mln_render_session_reduce_memory_use$address() {
        return mln_render_session_reduce_memory_use.ADDR;
    }

    /// Downcall function descriptor for `mln_render_session_reduce_memory_use`.
    public static FunctionDescriptor mln_render_session_reduce_memory_use$descriptor() {
        return mln_render_session_reduce_memory_use.DESC;
    }

    /**
     * Same shape as the other single-handle session calls: one long in, one int out. The handle is
     * not checked in Java.
     */
    public static int mln_render_session_clear_data(long session) {
        var mh$ = mln_render_session_clear_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_clear_data", session);
            }
            return (int) mh$.invokeExact(session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_clear_data {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_render_session_clear_data");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_render_session_clear_data`.
    public static MethodHandle mln_render_session_clear_data$handle() {
        return mln_render_session_clear_data.HANDLE;
    }

    /// Downcall method address for `mln_render_session_clear_data`.
    public static MemorySegment mln_render_session_clear_data$address() {
        return mln_render_session_clear_data.ADDR;
    }

    /// Downcall function descriptor for `mln_render_session_clear_data`.
    public static FunctionDescriptor mln_render_session_clear_data$descriptor() {
        return mln_render_session_clear_data.DESC;
    }

    /**
     * Same shape as the other single-handle session calls.
     */
    public static int mln_render_session_dump_debug_logs(long session) {
        var mh$ = mln_render_session_dump_debug_logs.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_dump_debug_logs", session);
            }
            return (int) mh$.invokeExact(session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_dump_debug_logs {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_render_session_dump_debug_logs");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_render_session_dump_debug_logs`.
    public static MethodHandle mln_render_session_dump_debug_logs$handle() {
        return mln_render_session_dump_debug_logs.HANDLE;
    }

    /// Downcall method address for `mln_render_session_dump_debug_logs`.
    public static MemorySegment mln_render_session_dump_debug_logs$address() {
        return mln_render_session_dump_debug_logs.ADDR;
    }

    /// Downcall function descriptor for `mln_render_session_dump_debug_logs`.
    public static FunctionDescriptor mln_render_session_dump_debug_logs$descriptor() {
        return mln_render_session_dump_debug_logs.DESC;
    }

    /// C constant.
    /// ```c
    /// MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL = 1
    /// ```
    public static int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL() {
        return MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL;
    }

    /// C constant.
    /// ```c
    /// MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL = 2
    /// ```
    public static int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL() {
        return MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL;
    }

    /// C constant.
    /// ```c
    /// MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL = 4
    /// ```
    public static int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL() {
        return MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL;
    }

    /**
     * Provider flags are single bits (1, 2, 4), so they can be OR-ed together. For example, WGL |
     * EGL = 3.
     */

    /// C constant.
    /// ```c
    /// MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED = 0
    /// ```
    public static int MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED() {
        return MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED;
    }

    /// C constant.
    /// ```c
    /// MLN_OPENGL_CONTEXT_PLATFORM_WGL = 1
    /// ```
    public static int MLN_OPENGL_CONTEXT_PLATFORM_WGL() {
        return MLN_OPENGL_CONTEXT_PLATFORM_WGL;
    }

    /// C constant.
    /// ```c
    /// MLN_OPENGL_CONTEXT_PLATFORM_EGL = 2
    /// ```
    public static int MLN_OPENGL_CONTEXT_PLATFORM_EGL() {
        return MLN_OPENGL_CONTEXT_PLATFORM_EGL;
    }

    /// C constant.
    /// ```c
    /// MLN_OPENGL_CONTEXT_PLATFORM_WEBGL = 3
    /// ```
    public static int MLN_OPENGL_CONTEXT_PLATFORM_WEBGL() {
        return MLN_OPENGL_CONTEXT_PLATFORM_WEBGL;
    }

    /**
     * Zero is UNSPECIFIED, so zero-filled memory reads as no platform chosen.
     */
    /**
     * Platform values are a plain sequence (0 to 3), not bits. WEBGL is 3 here but 4 as a provider
     * flag, so the two sets cannot be swapped for each other.
     */

    /**
     * All three arguments are addresses. out_width and out_height must be native segments that are
     * writable for the whole call. A heap-backed segment cannot be passed as a pointer through
     * this handle.
     */
    public static int mln_render_target_extent_physical_size(MemorySegment extent, MemorySegment out_width, MemorySegment out_height) {
        var mh$ = mln_render_target_extent_physical_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_target_extent_physical_size", extent, out_width, out_height);
            }
            return (int) mh$.invokeExact(extent, out_width, out_height);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Three pointer parameters and an int return. The wrapper's Java types (MemorySegment ×3, int)
     * must stay in step with this list for invokeExact to match.
     */
    private static class mln_render_target_extent_physical_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_render_target_extent_physical_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_render_target_extent_physical_size`.
    public static MethodHandle mln_render_target_extent_physical_size$handle() {
        return mln_render_target_extent_physical_size.HANDLE;
    }

    /// Downcall method address for `mln_render_target_extent_physical_size`.
    public static MemorySegment mln_render_target_extent_physical_size$address() {
        return mln_render_target_extent_physical_size.ADDR;
    }

    /// Downcall function descriptor for `mln_render_target_extent_physical_size`.
    public static FunctionDescriptor mln_render_target_extent_physical_size$descriptor() {
        return mln_render_target_extent_physical_size.DESC;
    }

    /**
     * Takes no arguments. The returned int is meant to be tested bit by bit against the
     * MLN_OPENGL_CONTEXT_PROVIDER_FLAG_* values. For example, 6 has the EGL (2) and WEBGL (4) bits
     * set, and (mask & 2) != 0 tests for EGL.
     */
    public static int mln_opengl_supported_context_provider_mask() {
        var mh$ = mln_opengl_supported_context_provider_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_supported_context_provider_mask");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Describes a function that takes no parameters and returns only an int.
     */
    private static class mln_opengl_supported_context_provider_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_supported_context_provider_mask");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_opengl_supported_context_provider_mask`.
    public static MethodHandle mln_opengl_supported_context_provider_mask$handle() {
        return mln_opengl_supported_context_provider_mask.HANDLE;
    }

    /// Downcall method address for `mln_opengl_supported_context_provider_mask`.
    public static MemorySegment mln_opengl_supported_context_provider_mask$address() {
        return mln_opengl_supported_context_provider_mask.ADDR;
    }

    /// Downcall function descriptor for `mln_opengl_supported_context_provider_mask`.
    public static FunctionDescriptor mln_opengl_supported_context_provider_mask$descriptor() {
        return mln_opengl_supported_context_provider_mask.DESC;
    }

    /**
     * property_name and value are struct segments, not Java strings. The caller builds them to
     * match mln_buffer_view's layout. The map handle is passed through as a plain long with no
     * check on the Java side.
     */
    public static int mln_map_set_global_state_property(long map, MemorySegment property_name, MemorySegment value) {
        var mh$ = mln_map_set_global_state_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_global_state_property", map, property_name, value);
            }
            return (int) mh$.invokeExact(map, property_name, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The layout of the two struct arguments comes from mln_buffer_view, so a change there also
     * changes this binding's calling convention.
     */
    private static class mln_map_set_global_state_property {
        /**
         * Both arguments are passed as mln_buffer_view structs by value, not as pointers. Each
         * MemorySegment must cover at least mln_buffer_view.layout().byteSize() bytes. The linker
         * copies those bytes into the call according to the platform ABI.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG,
                mln_buffer_view.layout(),
                mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_global_state_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_map_set_global_state_property`.
    public static MethodHandle mln_map_set_global_state_property$handle() {
        return mln_map_set_global_state_property.HANDLE;
    }

    /// Downcall method address for `mln_map_set_global_state_property`.
    public static MemorySegment mln_map_set_global_state_property$address() {
        return mln_map_set_global_state_property.ADDR;
    }

    /// Downcall function descriptor for `mln_map_set_global_state_property`.
    public static FunctionDescriptor mln_map_set_global_state_property$descriptor() {
        return mln_map_set_global_state_property.DESC;
    }

    /**
     * out_state is written by the native side. It must be a native segment that is live and large
     * enough for whatever the function stores there.
     */
    public static int mln_map_get_global_state(long map, MemorySegment out_state) {
        var mh$ = mln_map_get_global_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_global_state", map, out_state);
            }
            return (int) mh$.invokeExact(map, out_state);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_global_state {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_global_state");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /// Downcall method handle for `mln_map_get_global_state`.
    public static MethodHandle mln_map_get_global_state$handle() {
        return mln_map_get_global_state.HANDLE;
    }

    /// Downcall method address for `mln_map_get_global_state`.
    public static MemorySegment mln_map_get_global_state$address() {
        return mln_map_get_global_state.ADDR;
    }

    /// Downcall function descriptor for `mln_map_get_global_state`.
    public static FunctionDescriptor mln_map_get_global_state$descriptor() {
        return mln_map_get_global_state.DESC;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_UNKNOWN = 0
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_UNKNOWN() {
        return MLN_STYLE_SOURCE_TYPE_UNKNOWN;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_VECTOR = 1
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_VECTOR() {
        return MLN_STYLE_SOURCE_TYPE_VECTOR;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_RASTER = 2
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_RASTER() {
        return MLN_STYLE_SOURCE_TYPE_RASTER;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_RASTER_DEM = 3
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_RASTER_DEM() {
        return MLN_STYLE_SOURCE_TYPE_RASTER_DEM;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_GEOJSON = 4
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_GEOJSON() {
        return MLN_STYLE_SOURCE_TYPE_GEOJSON;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_IMAGE = 5
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_IMAGE() {
        return MLN_STYLE_SOURCE_TYPE_IMAGE;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_VIDEO = 6
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_VIDEO() {
        return MLN_STYLE_SOURCE_TYPE_VIDEO;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_ANNOTATIONS = 7
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_ANNOTATIONS() {
        return MLN_STYLE_SOURCE_TYPE_ANNOTATIONS;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR = 8
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR() {
        return MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR = 9
    /// ```
    public static int MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR() {
        return MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR;
    }

    /**
     * Source types are sequential ids from 0 to 9, compared by equality, not bitwise. Zero means
     * UNKNOWN.
     */

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_INFO_URL = 1
    /// ```
    public static int MLN_STYLE_SOURCE_INFO_URL() {
        return MLN_STYLE_SOURCE_INFO_URL;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_INFO_TILEJSON = 2
    /// ```
    public static int MLN_STYLE_SOURCE_INFO_TILEJSON() {
        return MLN_STYLE_SOURCE_INFO_TILEJSON;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_INFO_BOUNDS = 4
    /// ```
    public static int MLN_STYLE_SOURCE_INFO_BOUNDS() {
        return MLN_STYLE_SOURCE_INFO_BOUNDS;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_INFO_TILE_SIZE = 8
    /// ```
    public static int MLN_STYLE_SOURCE_INFO_TILE_SIZE() {
        return MLN_STYLE_SOURCE_INFO_TILE_SIZE;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING = 16
    /// ```
    public static int MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING() {
        return MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_SOURCE_INFO_RASTER_ENCODING = 32
    /// ```
    public static int MLN_STYLE_SOURCE_INFO_RASTER_ENCODING() {
        return MLN_STYLE_SOURCE_INFO_RASTER_ENCODING;
    }

    /**
     * Each info flag is one bit, from 1 up to 32, so combinations fit in six bits. For example,
     * URL | BOUNDS | TILE_SIZE = 1 + 4 + 8 = 13.
     */

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM = 1
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM() {
        return MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM = 2
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM() {
        return MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION = 4
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION() {
        return MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_SCHEME = 8
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_SCHEME() {
        return MLN_STYLE_TILE_SOURCE_OPTION_SCHEME;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS = 16
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS() {
        return MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE = 32
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE() {
        return MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING = 64
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING() {
        return MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING = 128
    /// ```
    public static int MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING() {
        return MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING;
    }

    /**
     * Tile source options use eight single bits, from 1 up to 128. For example, MIN_ZOOM |
     * MAX_ZOOM = 3, and all eight together = 255.
     */

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SCHEME_XYZ = 0
    /// ```
    public static int MLN_STYLE_TILE_SCHEME_XYZ() {
        return MLN_STYLE_TILE_SCHEME_XYZ;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_TILE_SCHEME_TMS = 1
    /// ```
    public static int MLN_STYLE_TILE_SCHEME_TMS() {
        return MLN_STYLE_TILE_SCHEME_TMS;
    }

    /**
     * Zero is a real scheme value (XYZ), not "unset". A zero-filled field therefore selects XYZ
     * unless a separate option bit says the scheme is present.
     */

    /// C constant.
    /// ```c
    /// MLN_STYLE_VECTOR_TILE_ENCODING_MVT = 0
    /// ```
    public static int MLN_STYLE_VECTOR_TILE_ENCODING_MVT() {
        return MLN_STYLE_VECTOR_TILE_ENCODING_MVT;
    }

    /// C constant.
    /// ```c
    /// MLN_STYLE_VECTOR_TILE_ENCODING_MLT = 1
    /// ```
    public static int MLN_STYLE_VECTOR_TILE_ENCODING_MLT() {
        return MLN_STYLE_VECTOR_TILE_ENCODING_MLT;
    }

    /**
     * MVT is 0, so a zero-filled encoding field reads as MVT.
     */

    /// C constant.
    /// ```c
    /// MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX = 0
    /// ```
    public static int MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX() {
        return MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX;
    }

    /**
     * The only encoding value listed is 0, so zero-filled memory already selects it.
     */

    /*
     * Native symbol lookup, the option and enum constants, and the default-value downcall helpers
     * for the option structs.
     */

  /**
   * Libraries loaded through System.load or System.loadLibrary by this class's loader are searched
   * first, then the platform's default libraries. The native library must therefore be loaded
   * before any holder class below is first touched, or its symbol lookup fails.
   */
  // SYMBOL_LOOKUP is declared once, near the top of this class.

  /**
   * Plain enumeration values, not bit flags. Values in one group are mutually exclusive and must
   * not be OR-ed together.
   */
  /**
   * GeoJSON source option bits are distinct powers of two from 1 to 2048 and are combined into one
   * mask. For example, MIN_ZOOM | MAX_ZOOM = 1 | 2 = 3 selects both zoom fields, and all twelve
   * bits together give 4095.
   */
  /**
   * Custom geometry source bits reuse the same numeric values as the GeoJSON bits with different
   * meanings. Value 8 is TILE_SIZE here but CLUSTER_MAX_ZOOM there, so a mask only makes sense
   * with the options struct it was built for.
   */
  /**
   * Only two bits for custom MVT vector sources: 1 | 2 = 3 sets both zoom bounds.
   */
  /**
   * Style image option bits range from 1 to 64; all seven together give 127.
   */
  /**
   * Transition bits: DURATION | DELAY = 3 selects both fields.
   */
  /**
   * Image kinds are indices 0 to 2, not flags.
   */

  /**
   * Each accessor narrows a long literal to int. All values shown fit in an int. A value above
   * 2147483647 would be truncated silently by the cast, not rejected.
   */
  public static int MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM() {
    return (int) 1L;
  }
  public static int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK() {
    return (int) 0L;
  }
  public static int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY() {
    return (int) 1L;
  }
  public static int MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL() {
    return (int) 2L;
  }
  public static int MLN_STYLE_LAYER_VISIBILITY_VISIBLE() {
    return (int) 0L;
  }
  public static int MLN_STYLE_LAYER_VISIBILITY_NONE() {
    return (int) 1L;
  }
  /**
   * These accessors return the same numbers as the private fields above. A change to one list must
   * be mirrored in the other.
   */
  public static int MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM() {
    return (int) 1L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM() {
    return (int) 2L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_TOLERANCE() {
    return (int) 4L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM() {
    return (int) 8L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES() {
    return (int) 16L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE() {
    return (int) 32L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_BUFFER() {
    return (int) 64L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS() {
    return (int) 128L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS() {
    return (int) 256L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS() {
    return (int) 512L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER() {
    return (int) 1024L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING() {
    return (int) 2048L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM() {
    return (int) 1L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM() {
    return (int) 2L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE() {
    return (int) 4L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE() {
    return (int) 8L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER() {
    return (int) 16L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP() {
    return (int) 32L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP() {
    return (int) 64L;
  }
  public static int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM() {
    return (int) 1L;
  }
  public static int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM() {
    return (int) 2L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO() {
    return (int) 1L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_SDF() {
    return (int) 2L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_STRETCH_X() {
    return (int) 4L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_STRETCH_Y() {
    return (int) 8L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_CONTENT() {
    return (int) 16L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH() {
    return (int) 32L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT() {
    return (int) 64L;
  }
  public static int MLN_STYLE_TRANSITION_OPTION_DURATION() {
    return (int) 1L;
  }
  public static int MLN_STYLE_TRANSITION_OPTION_DELAY() {
    return (int) 2L;
  }
  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP() {
    return (int) 0L;
  }
  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING() {
    return (int) 1L;
  }
  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW() {
    return (int) 2L;
  }


  /**
   * Holder class: the symbol is looked up and the downcall handle is linked only on first use of
   * this function, not when MapLibreNativeC loads. Other functions in this file still work if this
   * one symbol is absent.
   */
  private static class mln_style_tile_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_tile_source_options.layout()
    );
    /**
     * findOrThrow throws NoSuchElementException if the symbol is absent. Because this runs in a
     * static initializer, the first access surfaces as ExceptionInInitializerError and every later
     * access as NoClassDefFoundError.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_tile_source_options_default");
    /**
     * The function returns a struct by value, so the linked handle takes a leading
     * SegmentAllocator that supplies the memory for the returned struct. Its type is
     * (SegmentAllocator)MemorySegment.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_tile_source_options_default$descriptor() {
    // Returns the same cached descriptor on every call. The first call of any of these accessors
    // resolves the symbol.
    return mln_style_tile_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_style_tile_source_options_default$handle() {
    return mln_style_tile_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_style_tile_source_options_default$address() {
    return mln_style_tile_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * }
   */
  public static MemorySegment mln_style_tile_source_options_default(SegmentAllocator allocator) {
    // Reading HANDLE triggers the holder's initialization, so a missing symbol is reported here on
    // the first call.
    var mh$ = mln_style_tile_source_options_default.HANDLE;
    try {
      // Tracing happens before the native call, so the call is recorded even when it then throws.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_tile_source_options_default", allocator);
      }
      // invokeExact needs the call site's type to match the handle exactly. Without the
      // (MemorySegment) cast the call fails with WrongMethodTypeException. The returned segment is
      // allocated by the caller's allocator, so it lives as long as that allocator's memory does,
      // and it is sized to the struct layout.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      // Unchecked errors and exceptions, including those from linking or allocation, pass through
      // unchanged.
      throw ex;
    } catch (Throwable throwable$) {
      // invokeExact declares Throwable, but a downcall raises no checked exception. Reaching this
      // branch means an invariant broke.
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Same lazy holder pattern as above. The symbol is resolved on first use, and the handle takes
   * the SegmentAllocator that receives the returned struct.
   */
  private static class mln_geojson_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_geojson_source_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_geojson_source_options_default$descriptor() {
    return mln_geojson_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_geojson_source_options_default$handle() {
    return mln_geojson_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_geojson_source_options_default$address() {
    return mln_geojson_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * }
   */
  public static MemorySegment mln_geojson_source_options_default(SegmentAllocator allocator) {
    // Reading HANDLE here is the first point where a missing symbol can be reported.
    var mh$ = mln_geojson_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_options_default", allocator);
      }
      // The exact cast keeps the call site's type equal to the handle's
      // (SegmentAllocator)MemorySegment type.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder: the symbol lookup happens on first use, so a missing symbol fails only calls to
   * this function.
   */
  private static class mln_custom_geometry_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_custom_geometry_source_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_custom_geometry_source_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_custom_geometry_source_options_default$descriptor() {
    return mln_custom_geometry_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_custom_geometry_source_options_default$handle() {
    return mln_custom_geometry_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_custom_geometry_source_options_default$address() {
    return mln_custom_geometry_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_geometry_source_options_default(SegmentAllocator allocator) {
    var mh$ = mln_custom_geometry_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_custom_geometry_source_options_default", allocator);
      }
      // The returned struct lives in memory from the caller's allocator, so its lifetime is the
      // caller's to manage.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder: resolution and linking happen on first use of this function only.
   */
  private static class mln_custom_mvt_vector_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_custom_mvt_vector_source_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_custom_mvt_vector_source_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_custom_mvt_vector_source_options_default$descriptor() {
    return mln_custom_mvt_vector_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_custom_mvt_vector_source_options_default$handle() {
    return mln_custom_mvt_vector_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_custom_mvt_vector_source_options_default$address() {
    return mln_custom_mvt_vector_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_mvt_vector_source_options_default(SegmentAllocator allocator) {
    var mh$ = mln_custom_mvt_vector_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_custom_mvt_vector_source_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder for the image default. The returned struct is copied into memory supplied by the
   * caller's allocator.
   */
  private static class mln_premultiplied_rgba8_image_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_premultiplied_rgba8_image.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_premultiplied_rgba8_image_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * </pre>
   */
  public static FunctionDescriptor mln_premultiplied_rgba8_image_default$descriptor() {
    return mln_premultiplied_rgba8_image_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * </pre>
   */
  public static MethodHandle mln_premultiplied_rgba8_image_default$handle() {
    return mln_premultiplied_rgba8_image_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * </pre>
   */
  public static MemorySegment mln_premultiplied_rgba8_image_default$address() {
    return mln_premultiplied_rgba8_image_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * }
   */
  public static MemorySegment mln_premultiplied_rgba8_image_default(SegmentAllocator allocator) {
    var mh$ = mln_premultiplied_rgba8_image_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_premultiplied_rgba8_image_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder. The first access throws if the symbol cannot be found in either lookup.
   */
  private static class mln_style_image_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_image_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_image_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_image_options mln_style_image_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_image_options_default$descriptor() {
    return mln_style_image_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_image_options mln_style_image_options_default()
   * </pre>
   */
  public static MethodHandle mln_style_image_options_default$handle() {
    return mln_style_image_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_image_options mln_style_image_options_default()
   * </pre>
   */
  public static MemorySegment mln_style_image_options_default$address() {
    return mln_style_image_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_image_options mln_style_image_options_default()
   * }
   */
  public static MemorySegment mln_style_image_options_default(SegmentAllocator allocator) {
    var mh$ = mln_style_image_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_image_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder. The handle returns the struct by value into allocator-provided memory.
   */
  private static class mln_style_image_info_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_image_info.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_image_info_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_image_info mln_style_image_info_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_image_info_default$descriptor() {
    return mln_style_image_info_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_image_info mln_style_image_info_default()
   * </pre>
   */
  public static MethodHandle mln_style_image_info_default$handle() {
    return mln_style_image_info_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_image_info mln_style_image_info_default()
   * </pre>
   */
  public static MemorySegment mln_style_image_info_default$address() {
    return mln_style_image_info_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_image_info mln_style_image_info_default()
   * }
   */
  public static MemorySegment mln_style_image_info_default(SegmentAllocator allocator) {
    var mh$ = mln_style_image_info_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_image_info_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder. Failure to find the symbol is reported on first access, then as
   * NoClassDefFoundError on later accesses.
   */
  private static class mln_style_layer_info_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_layer_info.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_layer_info_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_layer_info mln_style_layer_info_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_layer_info_default$descriptor() {
    return mln_style_layer_info_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_layer_info mln_style_layer_info_default()
   * </pre>
   */
  public static MethodHandle mln_style_layer_info_default$handle() {
    return mln_style_layer_info_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_layer_info mln_style_layer_info_default()
   * </pre>
   */
  public static MemorySegment mln_style_layer_info_default$address() {
    return mln_style_layer_info_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_layer_info mln_style_layer_info_default()
   * }
   */
  public static MemorySegment mln_style_layer_info_default(SegmentAllocator allocator) {
    var mh$ = mln_style_layer_info_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_info_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder for the transition default. The linked handle's type is
   * (SegmentAllocator)MemorySegment.
   */
  private static class mln_style_transition_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_transition_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_transition_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_transition_options mln_style_transition_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_transition_options_default$descriptor() {
    return mln_style_transition_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_transition_options mln_style_transition_options_default()
   * </pre>
   */
  public static MethodHandle mln_style_transition_options_default$handle() {
    return mln_style_transition_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_transition_options mln_style_transition_options_default()
   * </pre>
   */
  public static MemorySegment mln_style_transition_options_default$address() {
    return mln_style_transition_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_transition_options mln_style_transition_options_default()
   * }
   */
  public static MemorySegment mln_style_transition_options_default(SegmentAllocator allocator) {
    var mh$ = mln_style_transition_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_transition_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }

    /*
     * Raw Java-FFM downcalls for MapLibre Native C. Symbols for functions are downcalls to Native C.
     */

  /**
   * Libraries loaded through this class's loader are searched first, so their symbols win over
   * same-named ones in the platform's default lookup. Swapping the order changes which native code
   * is called.
   */
  // SYMBOL_LOOKUP is declared once, near the top of this class.

  /**
   * Each holder class is initialized only on first use. Its symbol is looked up and linked only
   * when that function is first needed, so a missing symbol breaks only its own binding.
   */
  private static class mln_style_id_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

    /**
     * findOrThrow throws if the symbol is absent. Inside a static initializer this surfaces as
     * ExceptionInInitializerError on first use, and as NoClassDefFoundError on every later use of
     * this holder.
     */
    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_count" );

    /**
     * The descriptor must match the native signature exactly. A mismatch is not caught when
     * linking and instead corrupts arguments or the return value at call time.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_id_list_count$descriptor() {
    return mln_style_id_list_count.DESC;
  }

  /**
   * Calling this initializes the holder, so it can throw the same lookup errors as the wrapper.
   */
  public static MethodHandle mln_style_id_list_count$handle() {
    return mln_style_id_list_count.HANDLE;
  }

  public static MemorySegment mln_style_id_list_count$address() {
    return mln_style_id_list_count.ADDR;
  }

  /**
   * Returns the native status code unchanged and writes the count into out_count. The caller
   * provides out_count, and nothing here checks its size.
   */
  public static int mln_style_id_list_count(long list, java.lang.foreign.MemorySegment out_count) {
    var mh$ = mln_style_id_list_count.HANDLE;
    try {
      // The trace hook runs before the downcall, so a trace is recorded even when the native call
      // fails or crashes.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_count", list, out_count);
      }
      // invokeExact needs the call-site types to equal the handle type exactly. The (int) cast and
      // the long and MemorySegment argument types must stay as they are, or the call throws
      // WrongMethodTypeException.
      return (int) mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     // Unchecked exceptions and errors pass through unchanged, so callers see the real cause.
     throw ex;
    } catch (java.lang.Throwable ex$) {
     // invokeExact declares Throwable, but with these argument types no checked exception can
     // arise. Reaching this branch signals a broken invariant.
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This has the same shape as the count binding, with an extra long index before the output
   * pointer.
   */
  private static class mln_style_id_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_get" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_id_list_get$descriptor() {
    return mln_style_id_list_get.DESC;
  }

  public static MethodHandle mln_style_id_list_get$handle() {
    return mln_style_id_list_get.HANDLE;
  }

  public static MemorySegment mln_style_id_list_get$address() {
    return mln_style_id_list_get.ADDR;
  }

  /**
   * The index is passed as is, and bounds are left to the native side. out_id receives the
   * element, and the int is the call's status.
   */
  public static int mln_style_id_list_get(long list, long index, java.lang.foreign.MemorySegment out_id) {
    var mh$ = mln_style_id_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_get", list, index, out_id);
      }
      return (int) mh$.invokeExact(list, index, out_id);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Declared with ofVoid, so the handle has no return value.
   */
  private static class mln_style_id_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            C_LONG
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_destroy" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_id_list_destroy$descriptor() {
    return mln_style_id_list_destroy.DESC;
  }

  public static MethodHandle mln_style_id_list_destroy$handle() {
    return mln_style_id_list_destroy.HANDLE;
  }

  public static MemorySegment mln_style_id_list_destroy$address() {
    return mln_style_id_list_destroy.ADDR;
  }

  /**
   * The list is a plain long, so nothing here tracks whether it was already destroyed. A repeated
   * destroy or a later use is passed straight to native code.
   */
  public static void mln_style_id_list_destroy(long list) {
    var mh$ = mln_style_id_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_destroy", list);
      }
      // As a bare statement, invokeExact is typed to return void, which matches the ofVoid
      // descriptor. Adding a cast or assignment here would break the exact type match.
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This follows the same count, get and destroy pattern as the id list, applied to string lists.
   */
  private static class mln_style_string_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_count" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_string_list_count$descriptor() {
    return mln_style_string_list_count.DESC;
  }

  public static MethodHandle mln_style_string_list_count$handle() {
    return mln_style_string_list_count.HANDLE;
  }

  public static MemorySegment mln_style_string_list_count$address() {
    return mln_style_string_list_count.ADDR;
  }

  public static int mln_style_string_list_count(long list, java.lang.foreign.MemorySegment out_count) {
    var mh$ = mln_style_string_list_count.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_string_list_count", list, out_count);
      }
      return (int) mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_string_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_get" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_string_list_get$descriptor() {
    return mln_style_string_list_get.DESC;
  }

  public static MethodHandle mln_style_string_list_get$handle() {
    return mln_style_string_list_get.HANDLE;
  }

  public static MemorySegment mln_style_string_list_get$address() {
    return mln_style_string_list_get.ADDR;
  }

  public static int mln_style_string_list_get(long list, long index, java.lang.foreign.MemorySegment out_value) {
    var mh$ = mln_style_string_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_string_list_get", list, index, out_value);
      }
      return (int) mh$.invokeExact(list, index, out_value);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_string_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            C_LONG
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_destroy" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_string_list_destroy$descriptor() {
    return mln_style_string_list_destroy.DESC;
  }

  public static MethodHandle mln_style_string_list_destroy$handle() {
    return mln_style_string_list_destroy.HANDLE;
  }

  public static MemorySegment mln_style_string_list_destroy$address() {
    return mln_style_string_list_destroy.ADDR;
  }

  public static void mln_style_string_list_destroy(long list) {
    var mh$ = mln_style_string_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_string_list_destroy", list);
      }
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This follows the same count, get and destroy pattern again, applied to layer lists.
   */
  private static class mln_style_layer_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_layer_list_count" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_layer_list_count$descriptor() {
    return mln_style_layer_list_count.DESC;
  }

  public static MethodHandle mln_style_layer_list_count$handle() {
    return mln_style_layer_list_count.HANDLE;
  }

  public static MemorySegment mln_style_layer_list_count$address() {
    return mln_style_layer_list_count.ADDR;
  }

  public static int mln_style_layer_list_count(long list, java.lang.foreign.MemorySegment out_count) {
    var mh$ = mln_style_layer_list_count.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_list_count", list, out_count);
      }
      return (int) mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_layer_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_layer_list_get" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_layer_list_get$descriptor() {
    return mln_style_layer_list_get.DESC;
  }

  public static MethodHandle mln_style_layer_list_get$handle() {
    return mln_style_layer_list_get.HANDLE;
  }

  public static MemorySegment mln_style_layer_list_get$address() {
    return mln_style_layer_list_get.ADDR;
  }

  public static int mln_style_layer_list_get(long list, long index, java.lang.foreign.MemorySegment out_layer) {
    var mh$ = mln_style_layer_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_list_get", list, index, out_layer);
      }
      return (int) mh$.invokeExact(list, index, out_layer);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_layer_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            C_LONG
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_layer_list_destroy" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_layer_list_destroy$descriptor() {
    return mln_style_layer_list_destroy.DESC;
  }

  public static MethodHandle mln_style_layer_list_destroy$handle() {
    return mln_style_layer_list_destroy.HANDLE;
  }

  public static MemorySegment mln_style_layer_list_destroy$address() {
    return mln_style_layer_list_destroy.ADDR;
  }

  public static void mln_style_layer_list_destroy(long list) {
    var mh$ = mln_style_layer_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_list_destroy", list);
      }
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * A struct layout in the descriptor means each buffer view is passed by value. The struct's
   * bytes are copied into the call instead of its address being passed.
   */
  private static class mln_map_add_style_source_json {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_style_source_json" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_style_source_json$descriptor() {
    return mln_map_add_style_source_json.DESC;
  }

  public static MethodHandle mln_map_add_style_source_json$handle() {
    return mln_map_add_style_source_json.HANDLE;
  }

  public static MemorySegment mln_map_add_style_source_json$address() {
    return mln_map_add_style_source_json.ADDR;
  }

  /**
   * source_id and source_json are segments holding an mln_buffer_view struct, not the text itself.
   * Any memory those views refer to must stay alive until the call returns.
   */
  public static int mln_map_add_style_source_json(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment source_json) {
    var mh$ = mln_map_add_style_source_json.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_style_source_json", map, source_id, source_json);
      }
      return (int) mh$.invokeExact(map, source_id, source_json);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The id goes by value as a buffer view, while the removal result comes back through a pointer
   * the caller supplies.
   */
  private static class mln_map_remove_style_source {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_source" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_remove_style_source$descriptor() {
    return mln_map_remove_style_source.DESC;
  }

  public static MethodHandle mln_map_remove_style_source$handle() {
    return mln_map_remove_style_source.HANDLE;
  }

  public static MemorySegment mln_map_remove_style_source$address() {
    return mln_map_remove_style_source.ADDR;
  }

  /**
   * Whether a source was removed is written to out_removed. The returned int is the call's status,
   * which is a separate value.
   */
  public static int mln_map_remove_style_source(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_removed) {
    var mh$ = mln_map_remove_style_source.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_remove_style_source", map, source_id, out_removed);
      }
      return (int) mh$.invokeExact(map, source_id, out_removed);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_style_source_exists {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_style_source_exists" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_style_source_exists$descriptor() {
    return mln_map_style_source_exists.DESC;
  }

  public static MethodHandle mln_map_style_source_exists$handle() {
    return mln_map_style_source_exists.HANDLE;
  }

  public static MemorySegment mln_map_style_source_exists$address() {
    return mln_map_style_source_exists.ADDR;
  }

  public static int mln_map_style_source_exists(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_exists) {
    var mh$ = mln_map_style_source_exists.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_style_source_exists", map, source_id, out_exists);
      }
      return (int) mh$.invokeExact(map, source_id, out_exists);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * There are two output pointers after the by-value id: one receives the type and one receives
   * whether the source was found.
   */
  private static class mln_map_get_style_source_type {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_type" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_source_type$descriptor() {
    return mln_map_get_style_source_type.DESC;
  }

  public static MethodHandle mln_map_get_style_source_type$handle() {
    return mln_map_get_style_source_type.HANDLE;
  }

  public static MemorySegment mln_map_get_style_source_type$address() {
    return mln_map_get_style_source_type.ADDR;
  }

  /**
   * Both output segments are written by native code. The caller owns them and must size them for
   * what the native side writes.
   */
  public static int mln_map_get_style_source_type(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_source_type, java.lang.foreign.MemorySegment out_found) {
    var mh$ = mln_map_get_style_source_type.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_source_type", map, source_id, out_source_type, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_source_type, out_found);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This has the same layout as the type query, but the first output pointer receives a source
   * info record instead of a type.
   */
  private static class mln_map_get_style_source_info {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_info" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_source_info$descriptor() {
    return mln_map_get_style_source_info.DESC;
  }

  public static MethodHandle mln_map_get_style_source_info$handle() {
    return mln_map_get_style_source_info.HANDLE;
  }

  public static MemorySegment mln_map_get_style_source_info$address() {
    return mln_map_get_style_source_info.ADDR;
  }

  /**
   * out_info must be large enough for the record the native side fills in. Nothing here checks its
   * size.
   */
  public static int mln_map_get_style_source_info(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_info, java.lang.foreign.MemorySegment out_found) {
    var mh$ = mln_map_get_style_source_info.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_source_info", map, source_id, out_info, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_info, out_found);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The flag is passed as C_BOOL, so an exact invocation of this handle must use that layout's
   * carrier type rather than an int.
   */

  public static FunctionDescriptor mln_map_set_style_source_volatile$descriptor() {
    return mln_map_set_style_source_volatile.DESC;
  }

  public static MethodHandle mln_map_set_style_source_volatile$handle() {
    return mln_map_set_style_source_volatile.HANDLE;
  }

  public static MemorySegment mln_map_set_style_source_volatile$address() {
    return mln_map_set_style_source_volatile.ADDR;
  }

    /*
     * Foreign downcall bindings for the style source, GeoJSON source and vector source functions
     * of the map C API.
     */
  /**
   * Libraries loaded through this class's loader are searched before the platform's default
   * lookup, so the native map library must already be loaded when a holder class below first
   * initializes. Otherwise the symbol lookup fails.
   */
  // SYMBOL_LOOKUP is declared once, near the top of this class.

  /**
   * Each binding lives in its own nested holder class, so a symbol is looked up only when that
   * binding is first used. A missing symbol then fails just that binding: the first use throws
   * ExceptionInInitializerError, wrapping the NoSuchElementException from findOrThrow, and later
   * uses throw NoClassDefFoundError.
   */
  private static class mln_map_set_style_source_volatile {
    /**
     * Order and carriers must match the wrapper's parameters exactly. The buffer-view layout is a
     * struct passed by value, so its Java side is a MemorySegment at least as large as that
     * layout.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_BOOL
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_source_volatile");
    /**
     * The handle's type comes from DESC alone, so any edit to DESC needs the same edit to the
     * wrapper's parameter types and its return cast.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static int mln_map_set_style_source_volatile(long map,MemorySegment source_id,boolean is_volatile) {
    var mh$ = mln_map_set_style_source_volatile.HANDLE;
    try {
      // Tracing runs before the native call, so a call that then fails or crashes the process is
      // still logged.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_style_source_volatile", map, source_id, is_volatile);
      }
      // invokeExact needs the exact static types: the (int) cast and each argument's declared type
      // must equal the descriptor's carriers. Widening the return to long or boxing an argument
      // throws WrongMethodTypeException.
      return (int) mh$.invokeExact(map, source_id, is_volatile);
    } catch (Error | RuntimeException ex) {
      // Unchecked throwables pass through unchanged, including WrongMethodTypeException and errors
      // raised by the linker.
      throw ex;
    } catch (Throwable ex$) {
      // invokeExact is declared to throw Throwable, but a downcall cannot raise a checked
      // exception. This branch only satisfies the compiler.
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_copy_style_source_attribution {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_source_attribution");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * These accessors expose the descriptor, handle and symbol address for callers that build their
   * own invocations. All three share the holder's lazy initialization.
   */
  public static FunctionDescriptor mln_map_copy_style_source_attribution$descriptor() {
    return mln_map_copy_style_source_attribution.DESC;
  }

  public static MethodHandle mln_map_copy_style_source_attribution$handle() {
    return mln_map_copy_style_source_attribution.HANDLE;
  }

  public static MemorySegment mln_map_copy_style_source_attribution$address() {
    return mln_map_copy_style_source_attribution.ADDR;
  }

  /**
   * Each pointer argument crosses as a bare address, so the callee gets no bounds.
   * attribution_capacity is the only length it sees and must not exceed out_attribution's byte
   * size. These segments must be native: a heap segment passed to a pointer parameter throws
   * IllegalArgumentException.
   */
  public static int mln_map_copy_style_source_attribution(long map,MemorySegment source_id,MemorySegment out_attribution,long attribution_capacity,MemorySegment out_attribution_size,MemorySegment out_found) {
    var mh$ = mln_map_copy_style_source_attribution.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        // The out-pointer segments are traced as they are before the call, not with the values
        // written into them.
        traceDowncall("mln_map_copy_style_source_attribution", map, source_id, out_attribution, attribution_capacity, out_attribution_size, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_attribution, attribution_capacity, out_attribution_size, out_found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_copy_style_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_copy_style_source_url$descriptor() {
    return mln_map_copy_style_source_url.DESC;
  }

  public static MethodHandle mln_map_copy_style_source_url$handle() {
    return mln_map_copy_style_source_url.HANDLE;
  }

  public static MemorySegment mln_map_copy_style_source_url$address() {
    return mln_map_copy_style_source_url.ADDR;
  }

  /**
   * Same argument shape as the attribution copy. url_capacity must not exceed out_url's byte size,
   * because the callee receives only the address.
   */
  public static int mln_map_copy_style_source_url(long map,MemorySegment source_id,MemorySegment out_url,long url_capacity,MemorySegment out_url_size,MemorySegment out_found) {
    var mh$ = mln_map_copy_style_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_copy_style_source_url", map, source_id, out_url, url_capacity, out_url_size, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_url, url_capacity, out_url_size, out_found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_style_source_tile_urls {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_tile_urls");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_source_tile_urls$descriptor() {
    return mln_map_get_style_source_tile_urls.DESC;
  }

  public static MethodHandle mln_map_get_style_source_tile_urls$handle() {
    return mln_map_get_style_source_tile_urls.HANDLE;
  }

  public static MemorySegment mln_map_get_style_source_tile_urls$address() {
    return mln_map_get_style_source_tile_urls.ADDR;
  }

  /**
   * Unlike the copy functions, no capacity is passed. out_tile_urls and out_found are bare
   * addresses, so each must point to native memory large enough for whatever the callee writes
   * there.
   */
  public static int mln_map_get_style_source_tile_urls(long map,MemorySegment source_id,MemorySegment out_tile_urls,MemorySegment out_found) {
    var mh$ = mln_map_get_style_source_tile_urls.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_source_tile_urls", map, source_id, out_tile_urls, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_tile_urls, out_found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_list_style_source_ids {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_source_ids");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_list_style_source_ids$descriptor() {
    return mln_map_list_style_source_ids.DESC;
  }

  public static MethodHandle mln_map_list_style_source_ids$handle() {
    return mln_map_list_style_source_ids.HANDLE;
  }

  public static MemorySegment mln_map_list_style_source_ids$address() {
    return mln_map_list_style_source_ids.ADDR;
  }

  /**
   * out_source_ids is the only output channel here. Only the int status comes back by value.
   */
  public static int mln_map_list_style_source_ids(long map,MemorySegment out_source_ids) {
    var mh$ = mln_map_list_style_source_ids.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_list_style_source_ids", map, out_source_ids);
      }
      return (int) mh$.invokeExact(map, out_source_ids);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_add_geojson_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_geojson_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_geojson_source_url$descriptor() {
    return mln_map_add_geojson_source_url.DESC;
  }

  public static MethodHandle mln_map_add_geojson_source_url$handle() {
    return mln_map_add_geojson_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_geojson_source_url$address() {
    return mln_map_add_geojson_source_url.ADDR;
  }

  /**
   * Both source_id and url are buffer views passed by value. options is a pointer, so it must be a
   * native segment.
   */
  public static int mln_map_add_geojson_source_url(long map,MemorySegment source_id,MemorySegment url,MemorySegment options) {
    var mh$ = mln_map_add_geojson_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_geojson_source_url", map, source_id, url, options);
      }
      return (int) mh$.invokeExact(map, source_id, url, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_geojson_source_data_create {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      mln_buffer_view.layout(),
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_data_create");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_geojson_source_data_create$descriptor() {
    return mln_geojson_source_data_create.DESC;
  }

  public static MethodHandle mln_geojson_source_data_create$handle() {
    return mln_geojson_source_data_create.HANDLE;
  }

  public static MemorySegment mln_geojson_source_data_create$address() {
    return mln_geojson_source_data_create.ADDR;
  }

  /**
   * This is the only binding in this class with no map argument. out_data is a pointer whose
   * target receives the result. The data arguments of the add, set and destroy bindings below are
   * plain longs, not segments.
   */
  public static int mln_geojson_source_data_create(MemorySegment data,MemorySegment options,MemorySegment out_data) {
    var mh$ = mln_geojson_source_data_create.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_data_create", data, options, out_data);
      }
      return (int) mh$.invokeExact(data, options, out_data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_geojson_source_data_destroy {
    /**
     * ofVoid yields a handle that returns void, so the wrapper below calls it as a statement.
     * Adding a cast would change the exact type and break invokeExact.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_data_destroy");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_geojson_source_data_destroy$descriptor() {
    return mln_geojson_source_data_destroy.DESC;
  }

  public static MethodHandle mln_geojson_source_data_destroy$handle() {
    return mln_geojson_source_data_destroy.HANDLE;
  }

  public static MemorySegment mln_geojson_source_data_destroy$address() {
    return mln_geojson_source_data_destroy.ADDR;
  }

  /**
   * data is a raw long with no type check. Passing a value not obtained for this purpose, or one
   * already destroyed, is not caught on the Java side.
   */
  public static void mln_geojson_source_data_destroy(long data) {
    var mh$ = mln_geojson_source_data_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_data_destroy", data);
      }
      mh$.invokeExact(data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_add_geojson_source_data {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_geojson_source_data");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_geojson_source_data$descriptor() {
    return mln_map_add_geojson_source_data.DESC;
  }

  public static MethodHandle mln_map_add_geojson_source_data$handle() {
    return mln_map_add_geojson_source_data.HANDLE;
  }

  public static MemorySegment mln_map_add_geojson_source_data$address() {
    return mln_map_add_geojson_source_data.ADDR;
  }

  /**
   * data crosses as a long carrier, not as a MemorySegment, so the caller must extract the raw
   * value itself before calling.
   */
  public static int mln_map_add_geojson_source_data(long map,MemorySegment source_id,long data) {
    var mh$ = mln_map_add_geojson_source_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_geojson_source_data", map, source_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_geojson_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_geojson_source_url$descriptor() {
    return mln_map_set_geojson_source_url.DESC;
  }

  public static MethodHandle mln_map_set_geojson_source_url$handle() {
    return mln_map_set_geojson_source_url.HANDLE;
  }

  public static MemorySegment mln_map_set_geojson_source_url$address() {
    return mln_map_set_geojson_source_url.ADDR;
  }

  public static int mln_map_set_geojson_source_url(long map,MemorySegment source_id,MemorySegment url) {
    var mh$ = mln_map_set_geojson_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_geojson_source_url", map, source_id, url);
      }
      return (int) mh$.invokeExact(map, source_id, url);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_geojson_source_data {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_data");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_geojson_source_data$descriptor() {
    return mln_map_set_geojson_source_data.DESC;
  }

  public static MethodHandle mln_map_set_geojson_source_data$handle() {
    return mln_map_set_geojson_source_data.HANDLE;
  }

  public static MemorySegment mln_map_set_geojson_source_data$address() {
    return mln_map_set_geojson_source_data.ADDR;
  }

  /**
   * Same shape as mln_map_add_geojson_source_data; only the symbol differs.
   */
  public static int mln_map_set_geojson_source_data(long map,MemorySegment source_id,long data) {
    var mh$ = mln_map_set_geojson_source_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_geojson_source_data", map, source_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The boolean crosses through C_BOOL, so the wrapper parameter must stay a primitive boolean to
   * match exactly.
   */
  private static class mln_map_set_geojson_source_synchronous_tiling {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_BOOL
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_synchronous_tiling");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_geojson_source_synchronous_tiling$descriptor() {
    return mln_map_set_geojson_source_synchronous_tiling.DESC;
  }

  public static MethodHandle mln_map_set_geojson_source_synchronous_tiling$handle() {
    return mln_map_set_geojson_source_synchronous_tiling.HANDLE;
  }

  public static MemorySegment mln_map_set_geojson_source_synchronous_tiling$address() {
    return mln_map_set_geojson_source_synchronous_tiling.ADDR;
  }

  public static int mln_map_set_geojson_source_synchronous_tiling(long map,MemorySegment source_id,boolean enabled) {
    var mh$ = mln_map_set_geojson_source_synchronous_tiling.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_geojson_source_synchronous_tiling", map, source_id, enabled);
      }
      return (int) mh$.invokeExact(map, source_id, enabled);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_add_vector_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_vector_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_vector_source_url$descriptor() {
    return mln_map_add_vector_source_url.DESC;
  }

  public static MethodHandle mln_map_add_vector_source_url$handle() {
    return mln_map_add_vector_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_vector_source_url$address() {
    return mln_map_add_vector_source_url.ADDR;
  }

  public static int mln_map_add_vector_source_url(long map,MemorySegment source_id,MemorySegment url,MemorySegment options) {
    var mh$ = mln_map_add_vector_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_vector_source_url", map, source_id, url, options);
      }
      return (int) mh$.invokeExact(map, source_id, url, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * tiles is a bare pointer with a long beside it, so the long is the only count the callee sees
   * for that array.
   */

    /*
     * Static entry points for the MapLibre native C functions. Each function keeps its descriptor,
     * symbol address and downcall handle in its own nested holder class. A symbol is therefore looked
     * up only when that function, or one of its $descriptor/$handle/$address accessors, is first used.
     */
  /**
   * loaderLookup only sees libraries already loaded through System.load or System.loadLibrary by
   * this class's loader. Load the native library before the first holder class initializes,
   * otherwise the lookup falls through to the platform default lookup and the symbol is not found.
   */
  // SYMBOL_LOOKUP is declared once, near the top of this class.

  private static class mln_map_add_vector_source_tiles {
    /**
     * Argument order and layouts must match the C prototype exactly. The buffer-view argument is
     * passed by value as a struct, so its segment must have mln_buffer_view's layout. The tiles
     * argument is passed as a raw address followed by a separate count.
     */
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER);

    /**
     * findOrThrow fails while this holder is initializing. The caller then gets an
     * ExceptionInInitializerError, and later uses of the same function get NoClassDefFoundError.
     * Other functions in this class are unaffected.
     */
    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_vector_source_tiles");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Calling any of these three accessors initializes the holder, so it performs the symbol lookup
   * and can fail the same way as the call itself.
   */
  public static FunctionDescriptor mln_map_add_vector_source_tiles$descriptor() {
    return mln_map_add_vector_source_tiles.DESC;
  }

  public static MethodHandle mln_map_add_vector_source_tiles$handle() {
    return mln_map_add_vector_source_tiles.HANDLE;
  }

  public static MemorySegment mln_map_add_vector_source_tiles$address() {
    return mln_map_add_vector_source_tiles.ADDR;
  }

  /**
   * tile_count is passed unchanged and is never checked against the size of tiles. The native side
   * reads that many entries from the tiles address. The int result is returned to the caller
   * without interpretation.
   */
  public static int mln_map_add_vector_source_tiles(long map, MemorySegment source_id,
      MemorySegment tiles, long tile_count, MemorySegment options) {
    var mh$ = mln_map_add_vector_source_tiles.HANDLE;
    try {
      // The trace is written before the native call, so the arguments are still logged if the call
      // crashes or does not return.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_vector_source_tiles", map, source_id, tiles, tile_count, options);
      }
      // invokeExact matches the call-site type exactly. The (int) cast and the declared parameter
      // types (long, MemorySegment, MemorySegment, long, MemorySegment) must agree with DESC.
      // Dropping the cast or widening a parameter type causes WrongMethodTypeException at run
      // time.
      return (int) mh$.invokeExact(map, source_id, tiles, tile_count, options);
    } catch (Error | RuntimeException ex) {
       // invokeExact declares Throwable. Unchecked errors, such as a wrong argument segment, pass
       // through unchanged.
       throw ex;
    } catch (Throwable ex$) {
       // A downcall cannot raise a checked exception, so only an unchecked throwable can reach the
       // caller from here.
       throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The URL is passed by value as a buffer-view struct, not as a C string pointer. Only opts is
   * passed as an address.
   */
  private static class mln_map_add_raster_source_url {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_source_url");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_source_url$descriptor() {
    return mln_map_add_raster_source_url.DESC;
  }

  public static MethodHandle mln_map_add_raster_source_url$handle() {
    return mln_map_add_raster_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_source_url$address() {
    return mln_map_add_raster_source_url.ADDR;
  }

  /**
   * Follows the same tracing, exact-invocation and rethrow rules as
   * mln_map_add_vector_source_tiles.
   */
  public static int mln_map_add_raster_source_url(
      long map, MemorySegment source_id, MemorySegment url, MemorySegment opts) {

    var mh$ = mln_map_add_raster_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_source_url", map, source_id, url, opts);
      }
      return (int) mh$.invokeExact(map, source_id, url, opts);
    } catch (Error | RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same argument shape as the vector tiles variant: id by value, then tiles address, count and
   * options address.
   */
  private static class mln_map_add_raster_source_tiles {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_source_tiles");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_source_tiles$descriptor() {
    return mln_map_add_raster_source_tiles.DESC;
  }

  public static MethodHandle mln_map_add_raster_source_tiles$handle() {
    return mln_map_add_raster_source_tiles.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_source_tiles$address() {
    return mln_map_add_raster_source_tiles.ADDR;
  }

  /**
   * tileCount is the number of entries native code reads from tiles. Keep it in step with the
   * segment the caller built.
   */
  public static int mln_map_add_raster_source_tiles(
      long map,
      MemorySegment id,
      MemorySegment tiles,
      long tileCount,
      MemorySegment opts) {

    var mh$ = mln_map_add_raster_source_tiles.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_source_tiles", map, id, tiles, tileCount, opts);
      }
      return (int) mh$.invokeExact(map, id, tiles, tileCount, opts);
    } catch (Error | RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same layout as mln_map_add_raster_source_url. Only the native symbol differs.
   */
  private static class mln_map_add_raster_dem_source_url {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_dem_source_url");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_dem_source_url$descriptor() {
    return mln_map_add_raster_dem_source_url.DESC;
  }

  public static MethodHandle mln_map_add_raster_dem_source_url$handle() {
    return mln_map_add_raster_dem_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_dem_source_url$address() {
    return mln_map_add_raster_dem_source_url.ADDR;
  }

  public static int mln_map_add_raster_dem_source_url(long map, MemorySegment source_id,
      MemorySegment url, MemorySegment options) {
    var mh$ = mln_map_add_raster_dem_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_dem_source_url", map, source_id, url, options);
      }
      return (int) mh$.invokeExact(map, source_id, url, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same layout as mln_map_add_raster_source_tiles. tiles_count carries the same rule as tileCount
   * there.
   */
  private static class mln_map_add_raster_dem_source_tiles {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_dem_source_tiles");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_dem_source_tiles$descriptor() {
    return mln_map_add_raster_dem_source_tiles.DESC;
  }

  public static MethodHandle mln_map_add_raster_dem_source_tiles$handle() {
    return mln_map_add_raster_dem_source_tiles.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_dem_source_tiles$address() {
    return mln_map_add_raster_dem_source_tiles.ADDR;
  }

  public static int mln_map_add_raster_dem_source_tiles(long map, MemorySegment source_id,
      MemorySegment tiles, long tiles_count, MemorySegment options) {
    var mh$ = mln_map_add_raster_dem_source_tiles.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_dem_source_tiles", map, source_id, tiles, tiles_count, options);
      }
      return (int) mh$.invokeExact(map, source_id, tiles, tiles_count, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Takes only the id by value and an options address. Tile data for this source arrives later
   * through the set and invalidate calls below, all keyed by the same source_id.
   */
  private static class mln_map_add_custom_geometry_source {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_custom_geometry_source");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_custom_geometry_source$descriptor() {
    return mln_map_add_custom_geometry_source.DESC;
  }

  public static MethodHandle mln_map_add_custom_geometry_source$handle() {
    return mln_map_add_custom_geometry_source.HANDLE;
  }

  public static MemorySegment mln_map_add_custom_geometry_source$address() {
    return mln_map_add_custom_geometry_source.ADDR;
  }

  public static int mln_map_add_custom_geometry_source(long map, MemorySegment source_id,
      MemorySegment options) {
    var mh$ = mln_map_add_custom_geometry_source.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_custom_geometry_source", map, source_id, options);
      }
      return (int) mh$.invokeExact(map, source_id, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Both the tile id and the data are struct arguments passed by value. tile_id must have
   * mln_canonical_tile_id's layout, and data must have mln_buffer_view's layout.
   */
  private static class mln_map_set_custom_geometry_source_tile_data {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_geometry_source_tile_data");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_custom_geometry_source_tile_data$descriptor() {
    return mln_map_set_custom_geometry_source_tile_data.DESC;
  }

  public static MethodHandle mln_map_set_custom_geometry_source_tile_data$handle() {
    return mln_map_set_custom_geometry_source_tile_data.HANDLE;
  }

  public static MemorySegment mln_map_set_custom_geometry_source_tile_data$address() {
    return mln_map_set_custom_geometry_source_tile_data.ADDR;
  }

  public static int mln_map_set_custom_geometry_source_tile_data(long map, MemorySegment source_id,
      MemorySegment tile_id, MemorySegment data) {
    var mh$ = mln_map_set_custom_geometry_source_tile_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_custom_geometry_source_tile_data", map, source_id, tile_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * The tile id is passed by value with mln_canonical_tile_id's layout, matching the tile id used
   * when setting the data.
   */
  private static class mln_map_invalidate_custom_geometry_source_tile {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_geometry_source_tile");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_invalidate_custom_geometry_source_tile$descriptor() {
    return mln_map_invalidate_custom_geometry_source_tile.DESC;
  }

  public static MethodHandle mln_map_invalidate_custom_geometry_source_tile$handle() {
    return mln_map_invalidate_custom_geometry_source_tile.HANDLE;
  }

  public static MemorySegment mln_map_invalidate_custom_geometry_source_tile$address() {
    return mln_map_invalidate_custom_geometry_source_tile.ADDR;
  }

  public static int mln_map_invalidate_custom_geometry_source_tile(long map,
      MemorySegment source_id, MemorySegment tile_id) {
    var mh$ = mln_map_invalidate_custom_geometry_source_tile.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_invalidate_custom_geometry_source_tile", map, source_id, tile_id);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * bounds is passed by value and must have mln_lat_lng_bounds's layout.
   */
  private static class mln_map_invalidate_custom_geometry_source_region {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_lat_lng_bounds.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_geometry_source_region");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_invalidate_custom_geometry_source_region$descriptor() {
    return mln_map_invalidate_custom_geometry_source_region.DESC;
  }

  public static MethodHandle mln_map_invalidate_custom_geometry_source_region$handle() {
    return mln_map_invalidate_custom_geometry_source_region.HANDLE;
  }

  public static MemorySegment mln_map_invalidate_custom_geometry_source_region$address() {
    return mln_map_invalidate_custom_geometry_source_region.ADDR;
  }

  public static int mln_map_invalidate_custom_geometry_source_region(long map,
      MemorySegment source_id, MemorySegment bounds) {
    var mh$ = mln_map_invalidate_custom_geometry_source_region.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_invalidate_custom_geometry_source_region", map, source_id, bounds);
      }
      return (int) mh$.invokeExact(map, source_id, bounds);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same argument shape as mln_map_add_custom_geometry_source, bound to a separate native symbol.
   */
  private static class mln_map_add_custom_mvt_vector_source {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_custom_mvt_vector_source");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_custom_mvt_vector_source$descriptor() {
    return mln_map_add_custom_mvt_vector_source.DESC;
  }

  public static MethodHandle mln_map_add_custom_mvt_vector_source$handle() {
    return mln_map_add_custom_mvt_vector_source.HANDLE;
  }

  public static MemorySegment mln_map_add_custom_mvt_vector_source$address() {
    return mln_map_add_custom_mvt_vector_source.ADDR;
  }

  public static int mln_map_add_custom_mvt_vector_source(long map, MemorySegment source_id,
      MemorySegment options) {
    var mh$ = mln_map_add_custom_mvt_vector_source.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_custom_mvt_vector_source", map, source_id, options);
      }
      return (int) mh$.invokeExact(map, source_id, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same argument shape as mln_map_set_custom_geometry_source_tile_data. The data buffer is passed
   * by value as a buffer view.
   */
  private static class mln_map_set_custom_mvt_vector_source_tile_data {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_mvt_vector_source_tile_data");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_custom_mvt_vector_source_tile_data$descriptor() {
    return mln_map_set_custom_mvt_vector_source_tile_data.DESC;
  }

  public static MethodHandle mln_map_set_custom_mvt_vector_source_tile_data$handle() {
    return mln_map_set_custom_mvt_vector_source_tile_data.HANDLE;
  }

  public static MemorySegment mln_map_set_custom_mvt_vector_source_tile_data$address() {
    return mln_map_set_custom_mvt_vector_source_tile_data.ADDR;
  }

  public static int mln_map_set_custom_mvt_vector_source_tile_data(long map, MemorySegment source_id,
      MemorySegment tile_id, MemorySegment data) {
    var mh$ = mln_map_set_custom_mvt_vector_source_tile_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_custom_mvt_vector_source_tile_data", map, source_id, tile_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * The message uses the same buffer-view layout as tile data, so the descriptor is identical to
   * the tile data setter. Only the symbol separates error reporting from data delivery.
   */
  private static class mln_map_set_custom_mvt_vector_source_tile_error {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_mvt_vector_source_tile_error");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_custom_mvt_vector_source_tile_error$descriptor() {
    return mln_map_set_custom_mvt_vector_source_tile_error.DESC;
  }

  public static MethodHandle mln_map_set_custom_mvt_vector_source_tile_error$handle() {
    return mln_map_set_custom_mvt_vector_source_tile_error.HANDLE;
  }

  public static MemorySegment mln_map_set_custom_mvt_vector_source_tile_error$address() {
    return mln_map_set_custom_mvt_vector_source_tile_error.ADDR;
  }

  /**
   * message is passed to native code as a buffer-view struct by value, in the same position where
   * the data setter takes data.
   */
  public static int mln_map_set_custom_mvt_vector_source_tile_error(long map,
      MemorySegment source_id, MemorySegment tile_id, MemorySegment message) {
    var mh$ = mln_map_set_custom_mvt_vector_source_tile_error.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_custom_mvt_vector_source_tile_error", map, source_id, tile_id, message);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id, message);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }


    /**
     * Libraries loaded by this class's loader are searched first and the platform's default
     * libraries second, so a symbol loaded with System.load or System.loadLibrary wins over a
     * same-named system one. That load has to happen before any holder below is initialized,
     * because each holder resolves its symbol exactly once.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * Holder classes keep symbol lookup lazy. A symbol is resolved the first time one of its
     * accessors or its wrapper runs, so a native build without this function fails only callers of
     * this function and not the whole class.
     */
    private static class mln_map_invalidate_custom_mvt_vector_source_tile {

        /**
         * Return first, then arguments in C order. mln_buffer_view is passed by value, so the Java
         * argument is a segment whose bytes are copied into the call and not a pointer. Changing
         * any entry here changes the handle's Java type and breaks the matching invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout()
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Inside static
         * initialization that surfaces as ExceptionInInitializerError, and every later touch of
         * the holder surfaces as NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_mvt_vector_source_tile");

        /**
         * The handle's Java type follows the descriptor, here (long, MemorySegment,
         * MemorySegment)int. The wrapper's parameter types must match it exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Calling any of the three accessors forces holder initialization, so they fail the same way
     * the wrapper does when the symbol is missing.
     */
    public static FunctionDescriptor mln_map_invalidate_custom_mvt_vector_source_tile$descriptor() {
        return mln_map_invalidate_custom_mvt_vector_source_tile.DESC;
    }

    public static MethodHandle mln_map_invalidate_custom_mvt_vector_source_tile$handle() {
        return mln_map_invalidate_custom_mvt_vector_source_tile.HANDLE;
    }

    public static MemorySegment mln_map_invalidate_custom_mvt_vector_source_tile$address() {
        return mln_map_invalidate_custom_mvt_vector_source_tile.ADDR;
    }

    /**
     * The native int is returned unchanged, with no interpretation or exception mapping here.
     * Every segment argument must stay alive, with its arena still open, until the call returns.
     */
    public static int mln_map_invalidate_custom_mvt_vector_source_tile(long map, MemorySegment source_id, MemorySegment tile_id) {
        var mh$ = mln_map_invalidate_custom_mvt_vector_source_tile.HANDLE;
        try {
            // Checked before calling traceDowncall so that, with tracing off, the varargs array
            // and the boxing of map are never built.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_invalidate_custom_mvt_vector_source_tile", map, source_id, tile_id);
            }
            // invokeExact needs the exact call-site type, so the (int) cast and the declared
            // parameter types are required. Without them the call throws WrongMethodTypeException.
            return (int) mh$.invokeExact(map, source_id, tile_id);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_style_image$descriptor() {
        return mln_map_set_style_image.DESC;
    }

    public static MethodHandle mln_map_set_style_image$handle() {
        return mln_map_set_style_image.HANDLE;
    }

    public static MemorySegment mln_map_set_style_image$address() {
        return mln_map_set_style_image.ADDR;
    }

    /**
     * The two C_POINTER arguments pass only the address of image and options, and the native side
     * reads whatever lies there. Their contents and sizes are not checked on the Java side.
     */
    public static int mln_map_set_style_image(long map, MemorySegment image_id, MemorySegment image, MemorySegment options) {
        var mh$ = mln_map_set_style_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_image", map, image_id, image, options);
            }
            return (int) mh$.invokeExact(map, image_id, image, options);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_remove_style_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_remove_style_image$descriptor() {
        return mln_map_remove_style_image.DESC;
    }

    public static MethodHandle mln_map_remove_style_image$handle() {
        return mln_map_remove_style_image.HANDLE;
    }

    public static MemorySegment mln_map_remove_style_image$address() {
        return mln_map_remove_style_image.ADDR;
    }

    /**
     * out_removed is passed by address, so it must point to writable memory large enough for the
     * native result and owned by the caller.
     */
    public static int mln_map_remove_style_image(long map, MemorySegment image_id, MemorySegment out_removed) {
        var mh$ = mln_map_remove_style_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_style_image", map, image_id, out_removed);
            }
            return (int) mh$.invokeExact(map, image_id, out_removed);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_style_image_exists {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_style_image_exists");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_style_image_exists$descriptor() {
        return mln_map_style_image_exists.DESC;
    }

    public static MethodHandle mln_map_style_image_exists$handle() {
        return mln_map_style_image_exists.HANDLE;
    }

    public static MemorySegment mln_map_style_image_exists$address() {
        return mln_map_style_image_exists.ADDR;
    }

    public static int mln_map_style_image_exists(long map, MemorySegment image_id, MemorySegment out_exists) {
        var mh$ = mln_map_style_image_exists.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_style_image_exists", map, image_id, out_exists);
            }
            return (int) mh$.invokeExact(map, image_id, out_exists);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_image_info {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_image_info");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_get_style_image_info$descriptor() {
        return mln_map_get_style_image_info.DESC;
    }

    public static MethodHandle mln_map_get_style_image_info$handle() {
        return mln_map_get_style_image_info.HANDLE;
    }

    public static MemorySegment mln_map_get_style_image_info$address() {
        return mln_map_get_style_image_info.ADDR;
    }

    /**
     * Both out_info and out_found are raw addresses. The caller allocates them and reads them back
     * after the call.
     */
    public static int mln_map_get_style_image_info(long map, MemorySegment image_id, MemorySegment out_info, MemorySegment out_found) {
        var mh$ = mln_map_get_style_image_info.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_image_info", map, image_id, out_info, out_found);
            }
            return (int) mh$.invokeExact(map, image_id, out_info, out_found);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_style_image_premultiplied_rgba8 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_image_premultiplied_rgba8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_copy_style_image_premultiplied_rgba8$descriptor() {
        return mln_map_copy_style_image_premultiplied_rgba8.DESC;
    }

    public static MethodHandle mln_map_copy_style_image_premultiplied_rgba8$handle() {
        return mln_map_copy_style_image_premultiplied_rgba8.HANDLE;
    }

    public static MemorySegment mln_map_copy_style_image_premultiplied_rgba8$address() {
        return mln_map_copy_style_image_premultiplied_rgba8.ADDR;
    }

    /**
     * out_pixels crosses as a bare address, so the native side knows the buffer's size only
     * through pixel_capacity. A capacity larger than the segment actually allocated is not caught
     * here.
     */
    public static int mln_map_copy_style_image_premultiplied_rgba8(long map, MemorySegment image_id, MemorySegment out_pixels, long pixel_capacity, MemorySegment out_byte_length, MemorySegment out_found) {
        var mh$ = mln_map_copy_style_image_premultiplied_rgba8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_image_premultiplied_rgba8", map, image_id, out_pixels, pixel_capacity, out_byte_length, out_found);
            }
            return (int) mh$.invokeExact(map, image_id, out_pixels, pixel_capacity, out_byte_length, out_found);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_style_image_stretches {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_image_stretches");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_copy_style_image_stretches$descriptor() {
        return mln_map_copy_style_image_stretches.DESC;
    }

    public static MethodHandle mln_map_copy_style_image_stretches$handle() {
        return mln_map_copy_style_image_stretches.HANDLE;
    }

    public static MemorySegment mln_map_copy_style_image_stretches$address() {
        return mln_map_copy_style_image_stretches.ADDR;
    }

    /**
     * The x and y stretch buffers each carry their own capacity and count, so they can be sized
     * independently. Each capacity must not exceed its own segment's real length, because only
     * addresses cross the call.
     */
    public static int mln_map_copy_style_image_stretches(long map, MemorySegment image_id, MemorySegment out_stretch_x, long stretch_x_capacity, MemorySegment out_stretch_x_count, MemorySegment out_stretch_y, long stretch_y_capacity, MemorySegment out_stretch_y_count, MemorySegment out_found) {
        var mh$ = mln_map_copy_style_image_stretches.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_image_stretches", map, image_id, out_stretch_x, stretch_x_capacity, out_stretch_x_count, out_stretch_y, stretch_y_capacity, out_stretch_y_count, out_found);
            }
            return (int) mh$.invokeExact(map, image_id, out_stretch_x, stretch_x_capacity, out_stretch_x_count, out_stretch_y, stretch_y_capacity, out_stretch_y_count, out_found);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_add_image_source_url {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_image_source_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_add_image_source_url$descriptor() {
        return mln_map_add_image_source_url.DESC;
    }

    public static MethodHandle mln_map_add_image_source_url$handle() {
        return mln_map_add_image_source_url.HANDLE;
    }

    public static MemorySegment mln_map_add_image_source_url$address() {
        return mln_map_add_image_source_url.ADDR;
    }

    /**
     * coordinate_count is the only length the native side sees for coordinates. The url, unlike
     * coordinates, is passed by value as an mln_buffer_view.
     */
    public static int mln_map_add_image_source_url(long map, MemorySegment source_id, MemorySegment coordinates, long coordinate_count, MemorySegment url) {
        var mh$ = mln_map_add_image_source_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_image_source_url", map, source_id, coordinates, coordinate_count, url);
            }
            return (int) mh$.invokeExact(map, source_id, coordinates, coordinate_count, url);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_add_image_source_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_image_source_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_add_image_source_image$descriptor() {
        return mln_map_add_image_source_image.DESC;
    }

    public static MethodHandle mln_map_add_image_source_image$handle() {
        return mln_map_add_image_source_image.HANDLE;
    }

    public static MemorySegment mln_map_add_image_source_image$address() {
        return mln_map_add_image_source_image.ADDR;
    }

    /**
     * Same as the URL variant except that the image is passed as a pointer, so the caller keeps
     * ownership of that memory for the duration of the call.
     */
    public static int mln_map_add_image_source_image(long map, MemorySegment source_id, MemorySegment coordinates, long coordinate_count, MemorySegment image) {
        var mh$ = mln_map_add_image_source_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_image_source_image", map, source_id, coordinates, coordinate_count, image);
            }
            return (int) mh$.invokeExact(map, source_id, coordinates, coordinate_count, image);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_image_source_url {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_image_source_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_image_source_url$descriptor() {
        return mln_map_set_image_source_url.DESC;
    }

    public static MethodHandle mln_map_set_image_source_url$handle() {
        return mln_map_set_image_source_url.HANDLE;
    }

    public static MemorySegment mln_map_set_image_source_url$address() {
        return mln_map_set_image_source_url.ADDR;
    }

    /**
     * source_id and url are both by-value buffer views, so each argument must be a segment laid
     * out as mln_buffer_view.
     */
    public static int mln_map_set_image_source_url(long map, MemorySegment source_id, MemorySegment url) {
        var mh$ = mln_map_set_image_source_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_url", map, source_id, url);
            }
            return (int) mh$.invokeExact(map, source_id, url);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_image_source_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_image_source_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_image_source_image$descriptor() {
        return mln_map_set_image_source_image.DESC;
    }

    public static MethodHandle mln_map_set_image_source_image$handle() {
        return mln_map_set_image_source_image.HANDLE;
    }

    public static MemorySegment mln_map_set_image_source_image$address() {
        return mln_map_set_image_source_image.ADDR;
    }

    /**
     * The image is passed by address only and must stay valid until this call returns.
     */
    public static int mln_map_set_image_source_image(long map, MemorySegment source_id, MemorySegment image) {
        var mh$ = mln_map_set_image_source_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_image", map, source_id, image);
            }
            return (int) mh$.invokeExact(map, source_id, image);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_image_source_coordinates {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_image_source_coordinates");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_image_source_coordinates$descriptor() {
        return mln_map_set_image_source_coordinates.DESC;
    }

    public static MethodHandle mln_map_set_image_source_coordinates$handle() {
        return mln_map_set_image_source_coordinates.HANDLE;
    }

    public static MemorySegment mln_map_set_image_source_coordinates$address() {
        return mln_map_set_image_source_coordinates.ADDR;
    }

    /**
     * coordinate_count must describe the elements actually present in coordinates, because the
     * segment's own size is not passed across.
     */
    public static int mln_map_set_image_source_coordinates(long map, MemorySegment source_id, MemorySegment coordinates, long coordinate_count) {
        var mh$ = mln_map_set_image_source_coordinates.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_coordinates", map, source_id, coordinates, coordinate_count);
            }
            return (int) mh$.invokeExact(map, source_id, coordinates, coordinate_count);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Pointer-plus-capacity followed by two pointers, the same shape as the copy functions above:
     * a caller buffer, its capacity, and two addresses for results.
     */

    public static FunctionDescriptor mln_map_get_image_source_coordinates$descriptor() {
        return mln_map_get_image_source_coordinates.DESC;
    }

    /*
     * Native downcall bindings for map layer and style operations: reading image
     * source coordinates, adding hillshade, color relief and location indicator
     * layers, updating indicator state, and adding, removing, querying and listing
     * style layers.
     */

    /**
     * Resolution tries the class loader's lookup first. That lookup covers native libraries loaded
     * through System.load or System.loadLibrary by this class's loader. The linker's default
     * lookup is used only for names the first one lacks. A library therefore has to be loaded
     * before any holder class below is first touched, or its symbols may not be found.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_get_image_source_coordinates}.
     */
    private static class mln_map_get_image_source_coordinates {
        /**
         * The first layout is the return type and the rest follow the C parameter order. Java
         * parameter types follow from them: C_INT gives int, C_LONG gives long, C_DOUBLE gives
         * double, and both C_POINTER and struct layouts give MemorySegment. Changing any entry
         * changes the handle's type, and the matching invokeExact call must change with it.
         * Keeping these fields in a nested class defers the symbol lookup until this function is
         * first used.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Because this runs
         * in the holder's static initializer, the first use of DESC, ADDR or HANDLE gets
         * ExceptionInInitializerError and later uses get NoClassDefFoundError. The outer class and
         * the other holders are not affected, so other functions stay callable.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_image_source_coordinates");

        /**
         * The handle is built once, so each wrapper call only reads a static final field.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the downcall handle for {@code mln_map_get_image_source_coordinates}.
     */
    public static MethodHandle mln_map_get_image_source_coordinates$handle() {
        return mln_map_get_image_source_coordinates.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_get_image_source_coordinates}.
     */
    public static MemorySegment mln_map_get_image_source_coordinates$address() {
        return mln_map_get_image_source_coordinates.ADDR;
    }

    /**
     * Reads the coordinates of an image source into caller-provided storage.
     *
     * @param map Map handle.
     * @param source_id Image-source identifier view.
     * @param out_coordinates Output coordinate storage.
     * @param coordinate_capacity Capacity of {@code out_coordinates}.
     * @param out_coordinate_count Receives the coordinate count.
     * @param out_found Receives whether the image source was found.
     * @return the native function's status result.
     */
    public static int mln_map_get_image_source_coordinates(
        long map,
        MemorySegment source_id,
        MemorySegment out_coordinates,
        long coordinate_capacity,
        MemorySegment out_coordinate_count,
        MemorySegment out_found
    ) {
        // Reading HANDLE triggers the holder's initialization, so a missing symbol fails here,
        // before any tracing output is produced.
        var mh$ = mln_map_get_image_source_coordinates.HANDLE;
        try {
            // Tracing runs before the call, so output-pointer arguments are reported before native
            // code writes them. traceDowncall sits inside the try, so a RuntimeException it throws
            // propagates unchanged and the native function is not called.
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "mln_map_get_image_source_coordinates",
                    map,
                    source_id,
                    out_coordinates,
                    coordinate_capacity,
                    out_coordinate_count,
                    out_found
                );
            }
            // invokeExact needs the call-site type to match the handle exactly: (long,
            // MemorySegment, MemorySegment, long, MemorySegment, MemorySegment)int. The (int) cast
            // and the declared parameter types make up that signature, so dropping the cast or
            // changing a parameter type fails with WrongMethodTypeException. Because map is a Java
            // long, C_LONG has to be a 64-bit layout on the running platform for the handle type
            // to match. source_id is passed by value with mln_buffer_view's layout, so its bytes
            // are copied into the call. The three C_POINTER arguments pass only addresses, and the
            // native side writes through them, so the storage behind them must be large enough for
            // those writes. Any segment from a closed arena fails with IllegalStateException
            // before the native function runs.
            return (int) mh$.invokeExact(
                map,
                source_id,
                out_coordinates,
                coordinate_capacity,
                out_coordinate_count,
                out_found
            );
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables from the handle or from tracing pass through unwrapped, so
            // callers see the original exception type.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. A downcall raises no checked exception
            // of its own, so this branch exists only to wrap what a method without a throws clause
            // cannot rethrow.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_hillshade_layer}.
     */
    private static class mln_map_add_hillshade_layer {
        /**
         * Three buffer views are passed by value in the order layer_id, source_id,
         * before_layer_id. All three map to MemorySegment, so swapping two arguments still matches
         * the handle type and reaches native code undetected.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_hillshade_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_hillshade_layer}.
     */
    public static FunctionDescriptor mln_map_add_hillshade_layer$descriptor() {
        // Reading DESC initializes the whole holder, so even this accessor performs the symbol
        // lookup and fails if the library lacks the function.
        return mln_map_add_hillshade_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_hillshade_layer}.
     */
    public static MethodHandle mln_map_add_hillshade_layer$handle() {
        return mln_map_add_hillshade_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_hillshade_layer}.
     */
    public static MemorySegment mln_map_add_hillshade_layer$address() {
        return mln_map_add_hillshade_layer.ADDR;
    }

    /**
     * Adds a hillshade layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param source_id Source identifier view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_hillshade_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment source_id,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_hillshade_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_hillshade_layer", map, layer_id, source_id, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_id, source_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_color_relief_layer}.
     */
    private static class mln_map_add_color_relief_layer {
        /**
         * Same shape as the hillshade descriptor. The three by-value views have identical Java
         * types, so argument order is the only thing that separates layer, source and
         * before-layer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_color_relief_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_color_relief_layer}.
     */
    public static FunctionDescriptor mln_map_add_color_relief_layer$descriptor() {
        return mln_map_add_color_relief_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_color_relief_layer}.
     */
    public static MethodHandle mln_map_add_color_relief_layer$handle() {
        return mln_map_add_color_relief_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_color_relief_layer}.
     */
    public static MemorySegment mln_map_add_color_relief_layer$address() {
        return mln_map_add_color_relief_layer.ADDR;
    }

    /**
     * Adds a color-relief layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param source_id Source identifier view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_color_relief_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment source_id,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_color_relief_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_color_relief_layer", map, layer_id, source_id, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_id, source_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_location_indicator_layer}.
     */
    private static class mln_map_add_location_indicator_layer {
        /**
         * layer_id and before_layer_id are both by-value views of the same layout, so exchanging
         * them is not caught by invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_location_indicator_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_location_indicator_layer}.
     */
    public static FunctionDescriptor mln_map_add_location_indicator_layer$descriptor() {
        return mln_map_add_location_indicator_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_location_indicator_layer}.
     */
    public static MethodHandle mln_map_add_location_indicator_layer$handle() {
        return mln_map_add_location_indicator_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_location_indicator_layer}.
     */
    public static MemorySegment mln_map_add_location_indicator_layer$address() {
        return mln_map_add_location_indicator_layer.ADDR;
    }

    /**
     * Adds a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_location_indicator_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_location_indicator_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_location_indicator_layer", map, layer_id, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_location}.
     */
    private static class mln_map_set_location_indicator_location {
        /**
         * mln_lat_lng is passed by value, so coordinate must be a segment laid out as
         * mln_lat_lng.layout(), and its bytes are copied into the call. altitude follows as a
         * plain double.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_lat_lng.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_location");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_location}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_location$descriptor() {
        return mln_map_set_location_indicator_location.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_location}.
     */
    public static MethodHandle mln_map_set_location_indicator_location$handle() {
        return mln_map_set_location_indicator_location.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_location}.
     */
    public static MemorySegment mln_map_set_location_indicator_location$address() {
        return mln_map_set_location_indicator_location.ADDR;
    }

    /**
     * Sets the location of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param coordinate Latitude/longitude coordinate.
     * @param altitude Altitude value.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_location(
        long map,
        MemorySegment layer_id,
        MemorySegment coordinate,
        double altitude
    ) {
        var mh$ = mln_map_set_location_indicator_location.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_location", map, layer_id, coordinate, altitude);
            }
            // The argument order matches DESC: map, then the layer view, then the coordinate
            // struct, then altitude. Only the parameter types tie them to the handle.
            return (int) mh$.invokeExact(map, layer_id, coordinate, altitude);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_bearing}.
     */
    private static class mln_map_set_location_indicator_bearing {
        /**
         * The bearing travels as a C double. The wrapper passes it through unchanged, with no
         * range check or normalization.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_bearing");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_bearing}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_bearing$descriptor() {
        return mln_map_set_location_indicator_bearing.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_bearing}.
     */
    public static MethodHandle mln_map_set_location_indicator_bearing$handle() {
        return mln_map_set_location_indicator_bearing.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_bearing}.
     */
    public static MemorySegment mln_map_set_location_indicator_bearing$address() {
        return mln_map_set_location_indicator_bearing.ADDR;
    }

    /**
     * Sets the bearing of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param bearing Bearing value.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_bearing(
        long map,
        MemorySegment layer_id,
        double bearing
    ) {
        var mh$ = mln_map_set_location_indicator_bearing.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_bearing", map, layer_id, bearing);
            }
            return (int) mh$.invokeExact(map, layer_id, bearing);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    private static class mln_map_set_location_indicator_accuracy_radius {
        /**
         * The radius is passed through as a double without any check. Any value, including
         * negative or NaN, reaches native code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_accuracy_radius");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_accuracy_radius$descriptor() {
        return mln_map_set_location_indicator_accuracy_radius.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    public static MethodHandle mln_map_set_location_indicator_accuracy_radius$handle() {
        return mln_map_set_location_indicator_accuracy_radius.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    public static MemorySegment mln_map_set_location_indicator_accuracy_radius$address() {
        return mln_map_set_location_indicator_accuracy_radius.ADDR;
    }

    /**
     * Sets the accuracy radius of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param radius Accuracy radius.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_accuracy_radius(
        long map,
        MemorySegment layer_id,
        double radius
    ) {
        var mh$ = mln_map_set_location_indicator_accuracy_radius.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_accuracy_radius", map, layer_id, radius);
            }
            return (int) mh$.invokeExact(map, layer_id, radius);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_image_name}.
     */
    private static class mln_map_set_location_indicator_image_name {
        /**
         * image_kind travels as a C int between two by-value views. This wrapper does not validate
         * it, so whatever int the caller supplies reaches native code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_INT,
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_image_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_image_name}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_image_name$descriptor() {
        return mln_map_set_location_indicator_image_name.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_image_name}.
     */
    public static MethodHandle mln_map_set_location_indicator_image_name$handle() {
        return mln_map_set_location_indicator_image_name.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_image_name}.
     */
    public static MemorySegment mln_map_set_location_indicator_image_name$address() {
        return mln_map_set_location_indicator_image_name.ADDR;
    }

    /**
     * Sets an image name of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param image_kind Kind of indicator image to set.
     * @param image_id Image identifier view.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_image_name(
        long map,
        MemorySegment layer_id,
        int image_kind,
        MemorySegment image_id
    ) {
        var mh$ = mln_map_set_location_indicator_image_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_image_name", map, layer_id, image_kind, image_id);
            }
            return (int) mh$.invokeExact(map, layer_id, image_kind, image_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_style_layer_json}.
     */
    private static class mln_map_add_style_layer_json {
        /**
         * The JSON text and the before-layer identifier are both by-value buffer views. Swapping
         * them still matches the handle type.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_style_layer_json");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_style_layer_json}.
     */
    public static FunctionDescriptor mln_map_add_style_layer_json$descriptor() {
        return mln_map_add_style_layer_json.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_style_layer_json}.
     */
    public static MethodHandle mln_map_add_style_layer_json$handle() {
        return mln_map_add_style_layer_json.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_style_layer_json}.
     */
    public static MemorySegment mln_map_add_style_layer_json$address() {
        return mln_map_add_style_layer_json.ADDR;
    }

    /**
     * Adds a style layer described by JSON.
     *
     * @param map Map handle.
     * @param layer_json Layer JSON view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_style_layer_json(
        long map,
        MemorySegment layer_json,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_style_layer_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_style_layer_json", map, layer_json, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_json, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_remove_style_layer}.
     */
    private static class mln_map_remove_style_layer {
        /**
         * out_removed is passed as a raw address that the native side writes through. It must
         * point to writable storage from a live arena, and the wrapper never reads it back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_remove_style_layer}.
     */
    public static FunctionDescriptor mln_map_remove_style_layer$descriptor() {
        return mln_map_remove_style_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_remove_style_layer}.
     */
    public static MethodHandle mln_map_remove_style_layer$handle() {
        return mln_map_remove_style_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_remove_style_layer}.
     */
    public static MemorySegment mln_map_remove_style_layer$address() {
        return mln_map_remove_style_layer.ADDR;
    }

    /**
     * Removes a style layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param out_removed Receives whether a layer was removed.
     * @return the native function's status result.
     */
    public static int mln_map_remove_style_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment out_removed
    ) {
        var mh$ = mln_map_remove_style_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_style_layer", map, layer_id, out_removed);
            }
            return (int) mh$.invokeExact(map, layer_id, out_removed);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_style_layer_exists}.
     */
    private static class mln_map_style_layer_exists {
        /**
         * Same shape as the remove descriptor. The answer arrives through out_exists, separately
         * from the int status returned.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_style_layer_exists");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_style_layer_exists}.
     */
    public static FunctionDescriptor mln_map_style_layer_exists$descriptor() {
        return mln_map_style_layer_exists.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_style_layer_exists}.
     */
    public static MethodHandle mln_map_style_layer_exists$handle() {
        return mln_map_style_layer_exists.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_style_layer_exists}.
     */
    public static MemorySegment mln_map_style_layer_exists$address() {
        return mln_map_style_layer_exists.ADDR;
    }

    /**
     * Checks whether a style layer exists.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param out_exists Receives whether the layer exists.
     * @return the native function's status result.
     */
    public static int mln_map_style_layer_exists(
        long map,
        MemorySegment layer_id,
        MemorySegment out_exists
    ) {
        var mh$ = mln_map_style_layer_exists.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_style_layer_exists", map, layer_id, out_exists);
            }
            return (int) mh$.invokeExact(map, layer_id, out_exists);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_get_style_layer_type}.
     */
    private static class mln_map_get_style_layer_type {
        /**
         * Two output addresses follow the layer view. The wrapper never reads them, so the caller
         * reads out_layer_type and out_found after the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_layer_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_get_style_layer_type}.
     */
    public static FunctionDescriptor mln_map_get_style_layer_type$descriptor() {
        return mln_map_get_style_layer_type.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_get_style_layer_type}.
     */
    public static MethodHandle mln_map_get_style_layer_type$handle() {
        return mln_map_get_style_layer_type.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_get_style_layer_type}.
     */
    public static MemorySegment mln_map_get_style_layer_type$address() {
        return mln_map_get_style_layer_type.ADDR;
    }

    /**
     * Gets the type of a style layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param out_layer_type Receives the layer type.
     * @param out_found Receives whether the layer was found.
     * @return the native function's status result.
     */
    public static int mln_map_get_style_layer_type(
        long map,
        MemorySegment layer_id,
        MemorySegment out_layer_type,
        MemorySegment out_found
    ) {
        var mh$ = mln_map_get_style_layer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_layer_type", map, layer_id, out_layer_type, out_found);
            }
            return (int) mh$.invokeExact(map, layer_id, out_layer_type, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_list_style_layer_ids}.
     */
    private static class mln_map_list_style_layer_ids {
        /**
         * Only the map and one output address are passed. Whatever the native side writes through
         * out_layer_ids is neither allocated nor released by this wrapper.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_layer_ids");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_list_style_layer_ids}.
     */
    public static FunctionDescriptor mln_map_list_style_layer_ids$descriptor() {
        return mln_map_list_style_layer_ids.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_list_style_layer_ids}.
     */
    public static MethodHandle mln_map_list_style_layer_ids$handle() {
        return mln_map_list_style_layer_ids.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_list_style_layer_ids}.
     */
    public static MemorySegment mln_map_list_style_layer_ids$address() {
        return mln_map_list_style_layer_ids.ADDR;
    }

    /**
     * Lists the style layer identifiers.
     *
     * @param map Map handle.
     * @param out_layer_ids Receives the layer identifier list.
     * @return the native function's status result.
     */
    public static int mln_map_list_style_layer_ids(
        long map,
        MemorySegment out_layer_ids
    ) {
        var mh$ = mln_map_list_style_layer_ids.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_list_style_layer_ids", map, out_layer_ids);
            }
            return (int) mh$.invokeExact(map, out_layer_ids);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /*
     * Each native function has a private holder class, accessors for its descriptor, handle and
     * address, and a call wrapper. A holder is initialized only when it is first used. A missing
     * symbol therefore breaks only that function, not this whole class.
     */

    // Looks in libraries loaded by this class loader first, then in the linker's default libraries.
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * This initializer runs on the first use of any of the four members for this function. That is
     * when the symbol is looked up and linked, so the native library must be loaded before then.
     */
    private static class mln_map_list_style_layers {
        /**
         * The return layout comes first, then the arguments in C order. The wrapper's parameter
         * types must match these carriers exactly, because the call uses invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Thrown from a
         * static initializer, it surfaces as ExceptionInInitializerError on the first use and as
         * NoClassDefFoundError on every later use.
         */
        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_layers");

        /**
         * Linking happens once per holder. The handle's type is (long, MemorySegment)int, as
         * derived from DESC.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_list_style_layers}. */
    public static FunctionDescriptor mln_map_list_style_layers$descriptor() {
        return mln_map_list_style_layers.DESC;
    }

    /** Downcall method handle for {@code mln_map_list_style_layers}. */
    public static MethodHandle mln_map_list_style_layers$handle() {
        // A caller using this handle with invokeExact must pass exactly (long, MemorySegment) and
        // cast the result to int. Otherwise it gets WrongMethodTypeException.
        return mln_map_list_style_layers.HANDLE;
    }

    /** Address of {@code mln_map_list_style_layers}. */
    public static MemorySegment mln_map_list_style_layers$address() {
        // The lookup returns a zero-length segment. It can be passed as an address, but it cannot
        // be read without reinterpreting it first.
        return mln_map_list_style_layers.ADDR;
    }

    /**
     * out_layers is passed as a raw pointer. It must be a native segment or MemorySegment.NULL,
     * and its arena must still be open. Heap segments are rejected with IllegalArgumentException,
     * since no heap-access linker option is given. The int result is returned unchanged, and
     * nothing here interprets it.
     */
    public static int mln_map_list_style_layers(long map, MemorySegment out_layers) {
        var mh$ = mln_map_list_style_layers.HANDLE;
        try {
            // Tracing runs before the native call and receives the same arguments in call order.
            // When TRACE_DOWNCALLS is false, this check is the only cost.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_list_style_layers", map, out_layers);
            }
            // The int cast is part of the exact call-site type. Removing it, or changing a
            // parameter's static type, makes invokeExact fail at run time.
            return (int)mh$.invokeExact(map, out_layers);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables pass through unchanged, including those raised while checking
            // arguments, such as a closed arena or a heap segment.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. Only a checked throwable can reach this
            // point, and wrapping it keeps the wrapper free of a throws clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_move_style_layer {
        /**
         * Both mln_buffer_view arguments are structs passed by value. For each one, the linker
         * copies layout-size bytes from the given segment, so each segment must be at least that
         * large and readable when the call is made.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_move_style_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_move_style_layer}. */
    public static FunctionDescriptor mln_map_move_style_layer$descriptor() {
        return mln_map_move_style_layer.DESC;
    }

    /** Downcall method handle for {@code mln_map_move_style_layer}. */
    public static MethodHandle mln_map_move_style_layer$handle() {
        return mln_map_move_style_layer.HANDLE;
    }

    /** Address of {@code mln_map_move_style_layer}. */
    public static MemorySegment mln_map_move_style_layer$address() {
        return mln_map_move_style_layer.ADDR;
    }

    /**
     * Only the bytes of the two structs are copied. Memory they point to is not copied and must
     * stay valid until the call returns.
     */
    public static int mln_map_move_style_layer(long map, MemorySegment layer_id, MemorySegment before_layer_id) {
        var mh$ = mln_map_move_style_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_move_style_layer", map, layer_id, before_layer_id);
            }
            return (int)mh$.invokeExact(map, layer_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_layer_json {
        /**
         * One struct is passed by value and two pointers follow it. out_layer and out_found get no
         * size check on the Java side.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_layer_json");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_style_layer_json}. */
    public static FunctionDescriptor mln_map_get_style_layer_json$descriptor() {
        return mln_map_get_style_layer_json.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_style_layer_json}. */
    public static MethodHandle mln_map_get_style_layer_json$handle() {
        return mln_map_get_style_layer_json.HANDLE;
    }

    /** Address of {@code mln_map_get_style_layer_json}. */
    public static MemorySegment mln_map_get_style_layer_json$address() {
        return mln_map_get_style_layer_json.ADDR;
    }

    /**
     * layer_id is copied as a struct. out_layer and out_found must be native segments or
     * MemorySegment.NULL, and their arenas must be open for the call.
     */
    public static int mln_map_get_style_layer_json(long map, MemorySegment layer_id, MemorySegment out_layer, MemorySegment out_found) {
        var mh$ = mln_map_get_style_layer_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_layer_json", map, layer_id, out_layer, out_found);
            }
            return (int)mh$.invokeExact(map, layer_id, out_layer, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_light_json {
        /**
         * The only argument after the long is a single by-value struct.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_light_json");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_style_light_json}. */
    public static FunctionDescriptor mln_map_set_style_light_json$descriptor() {
        return mln_map_set_style_light_json.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_style_light_json}. */
    public static MethodHandle mln_map_set_style_light_json$handle() {
        return mln_map_set_style_light_json.HANDLE;
    }

    /** Address of {@code mln_map_set_style_light_json}. */
    public static MemorySegment mln_map_set_style_light_json$address() {
        return mln_map_set_style_light_json.ADDR;
    }

    /**
     * light_json is copied by value, so the segment must be at least mln_buffer_view's layout
     * size.
     */
    public static int mln_map_set_style_light_json(long map, MemorySegment light_json) {
        var mh$ = mln_map_set_style_light_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_light_json", map, light_json);
            }
            return (int)mh$.invokeExact(map, light_json);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_light_property {
        /**
         * Both the property name and its value travel as by-value structs, not pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_light_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_style_light_property}. */
    public static FunctionDescriptor mln_map_set_style_light_property$descriptor() {
        return mln_map_set_style_light_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_style_light_property}. */
    public static MethodHandle mln_map_set_style_light_property$handle() {
        return mln_map_set_style_light_property.HANDLE;
    }

    /** Address of {@code mln_map_set_style_light_property}. */
    public static MemorySegment mln_map_set_style_light_property$address() {
        return mln_map_set_style_light_property.ADDR;
    }

    /**
     * Both structs are copied at call time. Changing the segments after the call returns has no
     * effect on what was passed.
     */
    public static int mln_map_set_style_light_property(long map, MemorySegment property_name, MemorySegment value) {
        var mh$ = mln_map_set_style_light_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_light_property", map, property_name, value);
            }
            return (int)mh$.invokeExact(map, property_name, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_light_property {
        /**
         * The property name is passed by value, while the result slot is a raw pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_light_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_style_light_property}. */
    public static FunctionDescriptor mln_map_get_style_light_property$descriptor() {
        return mln_map_get_style_light_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_style_light_property}. */
    public static MethodHandle mln_map_get_style_light_property$handle() {
        return mln_map_get_style_light_property.HANDLE;
    }

    /** Address of {@code mln_map_get_style_light_property}. */
    public static MemorySegment mln_map_get_style_light_property$address() {
        return mln_map_get_style_light_property.ADDR;
    }

    /**
     * out_value must be a native segment or MemorySegment.NULL. Nothing here checks its size
     * against what the native side writes.
     */
    public static int mln_map_get_style_light_property(long map, MemorySegment property_name, MemorySegment out_value) {
        var mh$ = mln_map_get_style_light_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_light_property", map, property_name, out_value);
            }
            return (int)mh$.invokeExact(map, property_name, out_value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_transition_options {
        /**
         * Unlike the buffer-view arguments, options travels as a pointer, so it is not copied at
         * the call boundary.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_transition_options");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_style_transition_options}. */
    public static FunctionDescriptor mln_map_set_style_transition_options$descriptor() {
        return mln_map_set_style_transition_options.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_style_transition_options}. */
    public static MethodHandle mln_map_set_style_transition_options$handle() {
        return mln_map_set_style_transition_options.HANDLE;
    }

    /** Address of {@code mln_map_set_style_transition_options}. */
    public static MemorySegment mln_map_set_style_transition_options$address() {
        return mln_map_set_style_transition_options.ADDR;
    }

    /**
     * Because options is passed by address, its segment must be native and alive for the whole
     * call.
     */
    public static int mln_map_set_style_transition_options(long map, MemorySegment options) {
        var mh$ = mln_map_set_style_transition_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_transition_options", map, options);
            }
            return (int)mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_transition_options {
        /**
         * The layout is the same as for the setter. Here the pointer argument is the output slot.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_transition_options");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_style_transition_options}. */
    public static FunctionDescriptor mln_map_get_style_transition_options$descriptor() {
        return mln_map_get_style_transition_options.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_style_transition_options}. */
    public static MethodHandle mln_map_get_style_transition_options$handle() {
        return mln_map_get_style_transition_options.HANDLE;
    }

    /** Address of {@code mln_map_get_style_transition_options}. */
    public static MemorySegment mln_map_get_style_transition_options$address() {
        return mln_map_get_style_transition_options.ADDR;
    }

    /**
     * out_options must be a native segment or MemorySegment.NULL, with an open arena.
     */
    public static int mln_map_get_style_transition_options(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_style_transition_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_transition_options", map, out_options);
            }
            return (int)mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_property {
        /**
         * Three structs are passed by value: layer id, property name and value, in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_layer_property}. */
    public static FunctionDescriptor mln_map_set_layer_property$descriptor() {
        return mln_map_set_layer_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_layer_property}. */
    public static MethodHandle mln_map_set_layer_property$handle() {
        return mln_map_set_layer_property.HANDLE;
    }

    /** Address of {@code mln_map_set_layer_property}. */
    public static MemorySegment mln_map_set_layer_property$address() {
        return mln_map_set_layer_property.ADDR;
    }

    /**
     * Each of the three segments must be at least mln_buffer_view's layout size. Swapping two of
     * them still links and runs, because all three have the same type.
     */
    public static int mln_map_set_layer_property(long map, MemorySegment layer_id, MemorySegment property_name, MemorySegment value) {
        var mh$ = mln_map_set_layer_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_property", map, layer_id, property_name, value);
            }
            return (int)mh$.invokeExact(map, layer_id, property_name, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_property {
        /**
         * The layer id and property name are passed by value, and the last argument is the output
         * pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_layer_property}. */
    public static FunctionDescriptor mln_map_get_layer_property$descriptor() {
        return mln_map_get_layer_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_layer_property}. */
    public static MethodHandle mln_map_get_layer_property$handle() {
        return mln_map_get_layer_property.HANDLE;
    }

    /** Address of {@code mln_map_get_layer_property}. */
    public static MemorySegment mln_map_get_layer_property$address() {
        return mln_map_get_layer_property.ADDR;
    }

    /**
     * out_value is the only pointer argument, so it is the only one here that must be a native
     * segment or MemorySegment.NULL.
     */
    public static int mln_map_get_layer_property(long map, MemorySegment layer_id, MemorySegment property_name, MemorySegment out_value) {
        var mh$ = mln_map_get_layer_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_property", map, layer_id, property_name, out_value);
            }
            return (int)mh$.invokeExact(map, layer_id, property_name, out_value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_filter {
        /**
         * layer_id is a by-value struct, while filter is a raw pointer. The two are not
         * interchangeable even though both are MemorySegment in Java.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_filter");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_layer_filter}. */
    public static FunctionDescriptor mln_map_set_layer_filter$descriptor() {
        return mln_map_set_layer_filter.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_layer_filter}. */
    public static MethodHandle mln_map_set_layer_filter$handle() {
        return mln_map_set_layer_filter.HANDLE;
    }

    /** Address of {@code mln_map_set_layer_filter}. */
    public static MemorySegment mln_map_set_layer_filter$address() {
        return mln_map_set_layer_filter.ADDR;
    }

    /**
     * filter is passed by address, not copied, so it needs a native segment that stays alive for
     * the call.
     */
    public static int mln_map_set_layer_filter(long map, MemorySegment layer_id, MemorySegment filter) {
        var mh$ = mln_map_set_layer_filter.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_filter", map, layer_id, filter);
            }
            return (int)mh$.invokeExact(map, layer_id, filter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_filter {
        /**
         * The layout matches the setter. The pointer here is the output slot.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_filter");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_layer_filter}. */
    public static FunctionDescriptor mln_map_get_layer_filter$descriptor() {
        return mln_map_get_layer_filter.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_layer_filter}. */
    public static MethodHandle mln_map_get_layer_filter$handle() {
        return mln_map_get_layer_filter.HANDLE;
    }

    /** Address of {@code mln_map_get_layer_filter}. */
    public static MemorySegment mln_map_get_layer_filter$address() {
        return mln_map_get_layer_filter.ADDR;
    }

    /**
     * out_filter must be a native segment or MemorySegment.NULL, with an open arena.
     */
    public static int mln_map_get_layer_filter(long map, MemorySegment layer_id, MemorySegment out_filter) {
        var mh$ = mln_map_get_layer_filter.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_filter", map, layer_id, out_filter);
            }
            return (int)mh$.invokeExact(map, layer_id, out_filter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_source_layer {
        /**
         * Both arguments after the long are by-value structs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_source_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_layer_source_layer}. */
    public static FunctionDescriptor mln_map_set_layer_source_layer$descriptor() {
        return mln_map_set_layer_source_layer.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_layer_source_layer}. */
    public static MethodHandle mln_map_set_layer_source_layer$handle() {
        return mln_map_set_layer_source_layer.HANDLE;
    }

    /** Address of {@code mln_map_set_layer_source_layer}. */
    public static MemorySegment mln_map_set_layer_source_layer$address() {
        return mln_map_set_layer_source_layer.ADDR;
    }

    /**
     * layer_id and source_layer are both copied as structs. Their order matters even though the
     * types match.
     */
    public static int mln_map_set_layer_source_layer(long map, MemorySegment layer_id, MemorySegment source_layer) {
        var mh$ = mln_map_set_layer_source_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_source_layer", map, layer_id, source_layer);
            }
            return (int)mh$.invokeExact(map, layer_id, source_layer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_layer_source_layer {
        /**
         * The capacity is a C_LONG placed between the output buffer pointer and the output size
         * pointer. Moving it breaks the match with the native signature.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_copy_layer_source_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_copy_layer_source_layer}. */
    public static FunctionDescriptor mln_map_copy_layer_source_layer$descriptor() {
        return mln_map_copy_layer_source_layer.DESC;
    }

    /** Downcall method handle for {@code mln_map_copy_layer_source_layer}. */
    public static MethodHandle mln_map_copy_layer_source_layer$handle() {
        return mln_map_copy_layer_source_layer.HANDLE;
    }

    /** Address of {@code mln_map_copy_layer_source_layer}. */
    public static MemorySegment mln_map_copy_layer_source_layer$address() {
        return mln_map_copy_layer_source_layer.ADDR;
    }

    /**
     * source_layer_capacity is forwarded as given. Nothing here compares it with
     * out_source_layer's byte size, so keeping the two consistent is up to the caller.
     * out_source_layer and out_source_layer_size must be native segments or MemorySegment.NULL.
     */
    public static int mln_map_copy_layer_source_layer(long map, MemorySegment layer_id, MemorySegment out_source_layer, long source_layer_capacity, MemorySegment out_source_layer_size) {
        var mh$ = mln_map_copy_layer_source_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_layer_source_layer", map, layer_id, out_source_layer, source_layer_capacity, out_source_layer_size);
            }
            return (int)mh$.invokeExact(map, layer_id, out_source_layer, source_layer_capacity, out_source_layer_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }


    // loaderLookup sees only libraries loaded through this class's loader with System.load or
    // System.loadLibrary, so the native library must be loaded before any holder class
    // initializes. A symbol missing from both lookups makes findOrThrow throw during holder
    // initialization. On first use that surfaces as ExceptionInInitializerError, and as
    // NoClassDefFoundError on every later use.
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    // layer_id and source_id are passed by value as mln_buffer_view structs. Each must be a
    // segment at least that layout's size, and its bytes are read at call time.
    public static int mln_map_set_layer_source_id(long map, MemorySegment layer_id, MemorySegment source_id) {
        var mh$ = mln_map_set_layer_source_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_source_id", map, layer_id, source_id);
            }
            // invokeExact needs the static argument types and the (int) cast to match the handle
            // type built from DESC exactly. Widening a parameter or dropping the cast throws
            // WrongMethodTypeException.
            return (int)mh$.invokeExact(map, layer_id, source_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_source_id {

        /**
         * The layout order here fixes the Java signature: a C long map handle, then two
         * struct-by-value views. Any change must be mirrored in the wrapper's parameters and cast.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_source_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    // Calling any of these accessors initializes the holder. When the symbol is missing they throw
    // the same initialization errors as the wrapper.
    public static FunctionDescriptor mln_map_set_layer_source_id$descriptor() {
        return mln_map_set_layer_source_id.DESC;
    }

    // Callers of the raw handle must also use invokeExact with the exact types from DESC.
    public static MethodHandle mln_map_set_layer_source_id$handle() {
        return mln_map_set_layer_source_id.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_source_id$address() {
        return mln_map_set_layer_source_id.ADDR;
    }

    // out_source_id and out_source_id_size cross the boundary as bare addresses. They must be
    // native segments, because a heap segment is rejected for C_POINTER. The native side sees no
    // Java bounds, so source_id_capacity should not exceed out_source_id's byte size.
    public static int mln_map_copy_layer_source_id(long map, MemorySegment layer_id, MemorySegment out_source_id, long source_id_capacity, MemorySegment out_source_id_size) {
        var mh$ = mln_map_copy_layer_source_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_layer_source_id", map, layer_id, out_source_id, source_id_capacity, out_source_id_size);
            }
            return (int)mh$.invokeExact(map, layer_id, out_source_id, source_id_capacity, out_source_id_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_layer_source_id {

        /**
         * layer_id stays by value, while the output buffer and size pointer are C_POINTER, so only
         * their addresses are passed.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_layer_source_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_copy_layer_source_id$descriptor() {
        return mln_map_copy_layer_source_id.DESC;
    }

    public static MethodHandle mln_map_copy_layer_source_id$handle() {
        return mln_map_copy_layer_source_id.HANDLE;
    }

    public static MemorySegment mln_map_copy_layer_source_id$address() {
        return mln_map_copy_layer_source_id.ADDR;
    }

    // min_zoom goes through unchanged as a C double; no range check happens on the Java side.
    public static int mln_map_set_layer_min_zoom(long map, MemorySegment layer_id, double min_zoom) {
        var mh$ = mln_map_set_layer_min_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_min_zoom", map, layer_id, min_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, min_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_min_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_min_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_layer_min_zoom$descriptor() {
        return mln_map_set_layer_min_zoom.DESC;
    }

    public static MethodHandle mln_map_set_layer_min_zoom$handle() {
        return mln_map_set_layer_min_zoom.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_min_zoom$address() {
        return mln_map_set_layer_min_zoom.ADDR;
    }

    // out_min_zoom is passed only as an address. It must be a native segment that is still alive
    // for the duration of the call.
    public static int mln_map_get_layer_min_zoom(long map, MemorySegment layer_id, MemorySegment out_min_zoom) {
        var mh$ = mln_map_get_layer_min_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_min_zoom", map, layer_id, out_min_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, out_min_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_min_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_min_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_get_layer_min_zoom$descriptor() {
        return mln_map_get_layer_min_zoom.DESC;
    }

    public static MethodHandle mln_map_get_layer_min_zoom$handle() {
        return mln_map_get_layer_min_zoom.HANDLE;
    }

    public static MemorySegment mln_map_get_layer_min_zoom$address() {
        return mln_map_get_layer_min_zoom.ADDR;
    }

    // max_zoom goes through unchanged as a C double; no range check happens on the Java side.
    public static int mln_map_set_layer_max_zoom(long map, MemorySegment layer_id, double max_zoom) {
        var mh$ = mln_map_set_layer_max_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_max_zoom", map, layer_id, max_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, max_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_max_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_max_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_layer_max_zoom$descriptor() {
        return mln_map_set_layer_max_zoom.DESC;
    }

    public static MethodHandle mln_map_set_layer_max_zoom$handle() {
        return mln_map_set_layer_max_zoom.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_max_zoom$address() {
        return mln_map_set_layer_max_zoom.ADDR;
    }

    // out_max_zoom is passed only as an address. It must be a native segment that is still alive
    // for the duration of the call.
    public static int mln_map_get_layer_max_zoom(long map, MemorySegment layer_id, MemorySegment out_max_zoom) {
        var mh$ = mln_map_get_layer_max_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_max_zoom", map, layer_id, out_max_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, out_max_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_max_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_max_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_get_layer_max_zoom$descriptor() {
        return mln_map_get_layer_max_zoom.DESC;
    }

    public static MethodHandle mln_map_get_layer_max_zoom$handle() {
        return mln_map_get_layer_max_zoom.HANDLE;
    }

    public static MemorySegment mln_map_get_layer_max_zoom$address() {
        return mln_map_get_layer_max_zoom.ADDR;
    }

    // visibility crosses as a C int with no range check on the Java side.
    public static int mln_map_set_layer_visibility(long map, MemorySegment layer_id, int visibility) {
        var mh$ = mln_map_set_layer_visibility.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_visibility", map, layer_id, visibility);
            }
            return (int)mh$.invokeExact(map, layer_id, visibility);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_visibility {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_visibility");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_layer_visibility$descriptor() {
        return mln_map_set_layer_visibility.DESC;
    }

    public static MethodHandle mln_map_set_layer_visibility$handle() {
        return mln_map_set_layer_visibility.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_visibility$address() {
        return mln_map_set_layer_visibility.ADDR;
    }

    // out_visibility is passed only as an address and must be a native segment.
    public static int mln_map_get_layer_visibility(long map, MemorySegment layer_id, MemorySegment out_visibility) {
        var mh$ = mln_map_get_layer_visibility.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_visibility", map, layer_id, out_visibility);
            }
            return (int)mh$.invokeExact(map, layer_id, out_visibility);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_visibility {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_visibility");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_get_layer_visibility$descriptor() {
        return mln_map_get_layer_visibility.DESC;
    }

    public static MethodHandle mln_map_get_layer_visibility$handle() {
        return mln_map_get_layer_visibility.HANDLE;
    }

    public static MemorySegment mln_map_get_layer_visibility$address() {
        return mln_map_get_layer_visibility.ADDR;
    }

    // The C function returns a struct by value. The linker therefore prepends a SegmentAllocator
    // to the handle type and uses it to allocate a result of mln_metal_surface_descriptor.layout()
    // size. The returned segment lives only as long as the allocator's memory, for example until
    // its arena closes.
    public static MemorySegment mln_metal_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_metal_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_metal_surface_descriptor_default {

        /**
         * There are no argument layouts, so the C function takes no parameters. The allocator
         * exists only to hold the returned struct.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_metal_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_surface_descriptor_default$descriptor() {
        return mln_metal_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_metal_surface_descriptor_default$handle() {
        return mln_metal_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_metal_surface_descriptor_default$address() {
        return mln_metal_surface_descriptor_default.ADDR;
    }

    // The result is allocated from allocator with mln_vulkan_surface_descriptor.layout() size and
    // shares that allocator's lifetime.
    public static MemorySegment mln_vulkan_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_vulkan_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_surface_descriptor_default {

        /**
         * Same as the Metal default: no C arguments, and the struct is returned by value into the
         * allocator.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_vulkan_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_vulkan_surface_descriptor_default$descriptor() {
        return mln_vulkan_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_vulkan_surface_descriptor_default$handle() {
        return mln_vulkan_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_vulkan_surface_descriptor_default$address() {
        return mln_vulkan_surface_descriptor_default.ADDR;
    }

    // The result is allocated from allocator with mln_opengl_surface_descriptor.layout() size and
    // shares that allocator's lifetime.
    public static MemorySegment mln_opengl_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_opengl_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_surface_descriptor_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_opengl_surface_descriptor_default$descriptor() {
        return mln_opengl_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_opengl_surface_descriptor_default$handle() {
        return mln_opengl_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_opengl_surface_descriptor_default$address() {
        return mln_opengl_surface_descriptor_default.ADDR;
    }

    // The result is allocated from allocator with mln_webgpu_surface_descriptor.layout() size and
    // shares that allocator's lifetime.
    public static MemorySegment mln_webgpu_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_webgpu_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_webgpu_surface_descriptor_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_webgpu_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_webgpu_surface_descriptor_default$descriptor() {
        return mln_webgpu_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_webgpu_surface_descriptor_default$handle() {
        return mln_webgpu_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_webgpu_surface_descriptor_default$address() {
        return mln_webgpu_surface_descriptor_default.ADDR;
    }

    // Unlike the *_default functions, the descriptor goes by address here. A segment returned from
    // mln_metal_surface_descriptor_default can be passed directly as long as it is native and its
    // allocator's memory is still alive. out_session is likewise passed as an address.
    public static int mln_metal_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_metal_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_surface_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_metal_surface_attach {

        /**
         * Both the descriptor and out_session are C_POINTER, so the struct is not copied into the
         * call the way mln_buffer_view arguments are.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_surface_attach$descriptor() {
        return mln_metal_surface_attach.DESC;
    }

    public static MethodHandle mln_metal_surface_attach$handle() {
        return mln_metal_surface_attach.HANDLE;
    }

    public static MemorySegment mln_metal_surface_attach$address() {
        return mln_metal_surface_attach.ADDR;
    }

    // This holder for mln_vulkan_surface_attach has the same signature as the Metal attach: map,
    // descriptor address, output session address. It is reached through the accessors below.

    public static FunctionDescriptor mln_vulkan_surface_attach$descriptor() {
        return mln_vulkan_surface_attach.DESC;
    }

    // Invoke this handle with invokeExact and the types (long, MemorySegment, MemorySegment)
    // returning int, matching DESC.
    public static MethodHandle mln_vulkan_surface_attach$handle() {
        return mln_vulkan_surface_attach.HANDLE;
    }

    /*
     * Static bindings to mln_ C functions. Each function gets a private holder with its descriptor,
     * address and handle, along with public static accessors.
     */

    /**
     * The loader lookup is tried first. A symbol from a library loaded through System.load or
     * System.loadLibrary by this class's loader therefore wins over a symbol of the same name in
     * the default lookup. Such a library must be loaded before any holder below is first used,
     * unless the default lookup already has the symbol.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * This holder class defers the symbol lookup and linking until its first use. If the library
     * lacks the symbol, findOrThrow throws NoSuchElementException during class initialization. The
     * first call then fails with ExceptionInInitializerError, and every later call fails with
     * NoClassDefFoundError.
     */
    private static class mln_vulkan_surface_attach {
        /**
         * These layouts must match the native prototype and also the Java parameter types. The
         * carrier of C_LONG must be long, because the map parameter and the invokeExact call use
         * long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        /**
         * Resolved once per holder; the address is the native entry point and is not a memory
         * region that can be read.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_attach");

        /**
         * Linking happens once, when the holder is initialized, and the same handle then serves
         * every call from every thread.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Address for {@code mln_vulkan_surface_attach}.
     */
    public static MemorySegment mln_vulkan_surface_attach$address() {
        // Reading the address initializes the holder, so this throws the same way a call would
        // when the symbol is missing.
        return mln_vulkan_surface_attach.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_surface_attach}.
     */
    public static int mln_vulkan_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_vulkan_surface_attach.HANDLE;
        try {
            // Tracing receives the same arguments before the native call starts, so it still runs
            // when the call itself then fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_attach", map, descriptor, out_session);
            }
            // invokeExact needs the call-site type to match the handle type exactly, here (long,
            // MemorySegment, MemorySegment)int. Dropping the (int) cast or passing a narrower type
            // for map throws WrongMethodTypeException.
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exception. This branch only satisfies that throws clause and wraps anything
            // unexpected.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_surface_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_surface_attach}.
     */
    public static FunctionDescriptor mln_opengl_surface_attach$descriptor() {
        return mln_opengl_surface_attach.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_surface_attach}.
     */
    public static MethodHandle mln_opengl_surface_attach$handle() {
        return mln_opengl_surface_attach.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_surface_attach}.
     */
    public static MemorySegment mln_opengl_surface_attach$address() {
        return mln_opengl_surface_attach.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_surface_attach}.
     */
    public static int mln_opengl_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_opengl_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_attach", map, descriptor, out_session);
            }
            // Both segments must be alive for the whole call. Passing a segment from a closed
            // arena makes the call throw IllegalStateException before any native code runs.
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_webgpu_surface_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_webgpu_surface_attach}.
     */
    public static FunctionDescriptor mln_webgpu_surface_attach$descriptor() {
        return mln_webgpu_surface_attach.DESC;
    }

    /**
     * Downcall method handle for {@code mln_webgpu_surface_attach}.
     */
    public static MethodHandle mln_webgpu_surface_attach$handle() {
        return mln_webgpu_surface_attach.HANDLE;
    }

    /**
     * Address for {@code mln_webgpu_surface_attach}.
     */
    public static MemorySegment mln_webgpu_surface_attach$address() {
        return mln_webgpu_surface_attach.ADDR;
    }

    /**
     * Downcall to {@code mln_webgpu_surface_attach}.
     */
    public static int mln_webgpu_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_webgpu_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Shape of this call: a long session plus a pointer to a descriptor, returning a C int.
     */
    private static class mln_metal_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_surface_set_target}.
     */
    public static FunctionDescriptor mln_metal_surface_set_target$descriptor() {
        return mln_metal_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_metal_surface_set_target}.
     */
    public static MethodHandle mln_metal_surface_set_target$handle() {
        return mln_metal_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_metal_surface_set_target}.
     */
    public static MemorySegment mln_metal_surface_set_target$address() {
        return mln_metal_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_metal_surface_set_target}.
     */
    public static int mln_metal_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_metal_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_surface_set_target", session, descriptor);
            }
            // The native int is returned as is. The wrapper neither checks it nor turns any value
            // into an exception, so the caller has to interpret it.
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_surface_set_target {
        /**
         * This has the same shape as the Metal variant above, so the same Java call type (long,
         * MemorySegment)int applies.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_vulkan_surface_set_target}.
     */
    public static FunctionDescriptor mln_vulkan_surface_set_target$descriptor() {
        return mln_vulkan_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_vulkan_surface_set_target}.
     */
    public static MethodHandle mln_vulkan_surface_set_target$handle() {
        return mln_vulkan_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_vulkan_surface_set_target}.
     */
    public static MemorySegment mln_vulkan_surface_set_target$address() {
        return mln_vulkan_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_surface_set_target}.
     */
    public static int mln_vulkan_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_vulkan_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_surface_set_target}.
     */
    public static FunctionDescriptor mln_opengl_surface_set_target$descriptor() {
        return mln_opengl_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_surface_set_target}.
     */
    public static MethodHandle mln_opengl_surface_set_target$handle() {
        return mln_opengl_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_surface_set_target}.
     */
    public static MemorySegment mln_opengl_surface_set_target$address() {
        return mln_opengl_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_surface_set_target}.
     */
    public static int mln_opengl_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_opengl_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_webgpu_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_webgpu_surface_set_target}.
     */
    public static FunctionDescriptor mln_webgpu_surface_set_target$descriptor() {
        return mln_webgpu_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_webgpu_surface_set_target}.
     */
    public static MethodHandle mln_webgpu_surface_set_target$handle() {
        return mln_webgpu_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_webgpu_surface_set_target}.
     */
    public static MemorySegment mln_webgpu_surface_set_target$address() {
        return mln_webgpu_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_webgpu_surface_set_target}.
     */
    public static int mln_webgpu_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_webgpu_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This function returns a struct by value, so the descriptor has a return layout and no
     * argument layouts. The linker therefore adds a leading SegmentAllocator parameter to the
     * handle, and that allocator receives the returned struct. The handle's type is
     * (SegmentAllocator)MemorySegment.
     */
    private static class mln_metal_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_metal_owned_texture_descriptor.layout()
        );

        /**
         * The lookup happens here, so a missing symbol fails at first use of this holder rather
         * than when the outer class loads.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_metal_owned_texture_descriptor_default$descriptor() {
        // The allocator parameter shows up only in the handle type, not in this descriptor. Anyone
        // building a handle from this descriptor gets the same extra leading argument.
        return mln_metal_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_metal_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_metal_owned_texture_descriptor_default$handle() {
        // Invoking this handle directly requires a SegmentAllocator as the first and only
        // argument, and the result must be cast to MemorySegment.
        return mln_metal_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_metal_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_metal_owned_texture_descriptor_default$address() {
        return mln_metal_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_metal_owned_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_metal_owned_texture_descriptor_default(SegmentAllocator allocator) {
        // Reading the field initializes the holder if it has not run yet, so a missing symbol
        // surfaces on this line.
        var mh$ = mln_metal_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_descriptor_default", allocator);
            }
            // The allocator sets the lifetime of the returned segment. If it is an arena, the
            // struct stays readable only until that arena is closed.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_metal_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_metal_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_borrowed_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_metal_borrowed_texture_descriptor_default$descriptor() {
        return mln_metal_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_metal_borrowed_texture_descriptor_default}.
     */
    public static MethodHandle mln_metal_borrowed_texture_descriptor_default$handle() {
        return mln_metal_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_metal_borrowed_texture_descriptor_default}.
     */
    public static MemorySegment mln_metal_borrowed_texture_descriptor_default$address() {
        return mln_metal_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_metal_borrowed_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_metal_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_metal_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_descriptor_default", allocator);
            }
            // The MemorySegment cast is part of the exact call-site type; without it, invokeExact
            // throws WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_vulkan_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_vulkan_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_vulkan_owned_texture_descriptor_default$descriptor() {
        return mln_vulkan_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_vulkan_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_vulkan_owned_texture_descriptor_default$handle() {
        return mln_vulkan_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_vulkan_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_vulkan_owned_texture_descriptor_default$address() {
        return mln_vulkan_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_owned_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_vulkan_owned_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_vulkan_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_vulkan_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_vulkan_borrowed_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_vulkan_borrowed_texture_descriptor_default$descriptor() {
        return mln_vulkan_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_vulkan_borrowed_texture_descriptor_default}.
     */
    public static MethodHandle mln_vulkan_borrowed_texture_descriptor_default$handle() {
        return mln_vulkan_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_vulkan_borrowed_texture_descriptor_default}.
     */
    public static MemorySegment mln_vulkan_borrowed_texture_descriptor_default$address() {
        return mln_vulkan_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_borrowed_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_vulkan_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_vulkan_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_opengl_owned_texture_descriptor_default$descriptor() {
        return mln_opengl_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_opengl_owned_texture_descriptor_default$handle() {
        return mln_opengl_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_opengl_owned_texture_descriptor_default$address() {
        return mln_opengl_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_owned_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_opengl_owned_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_opengl_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_borrowed_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_opengl_borrowed_texture_descriptor_default$descriptor() {
        return mln_opengl_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_borrowed_texture_descriptor_default}.
     */
    public static MethodHandle mln_opengl_borrowed_texture_descriptor_default$handle() {
        return mln_opengl_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_borrowed_texture_descriptor_default}.
     */
    public static MemorySegment mln_opengl_borrowed_texture_descriptor_default$address() {
        return mln_opengl_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_borrowed_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_opengl_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_opengl_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This is also a struct-returning function, so its handle takes a SegmentAllocator as its
     * first argument, and the returned struct lives as long as that allocator's memory.
     */

    /**
     * Function descriptor for {@code mln_webgpu_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_descriptor_default$descriptor() {
        return mln_webgpu_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_webgpu_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_webgpu_owned_texture_descriptor_default$handle() {
        // Callers invoking this handle must pass a SegmentAllocator and cast the result to
        // MemorySegment to satisfy invokeExact.
        return mln_webgpu_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_webgpu_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_webgpu_owned_texture_descriptor_default$address() {
        return mln_webgpu_owned_texture_descriptor_default.ADDR;
    }

    /*
     * Static entry points for the C functions. Each wrapper delegates to a handle that is built lazily
     * in a per-function holder class.
     */

    /**
     * Libraries loaded by this class's loader through System.load or System.loadLibrary are
     * searched first. The platform's default libraries are searched only when the symbol is not
     * found there, so a loaded library's definition takes precedence.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    /**
     * Each function has its own holder class, so symbol lookup and handle creation run on the
     * first use of that function, not when MapLibreNativeC loads. A symbol missing from every
     * library makes findOrThrow throw NoSuchElementException during the holder's initialization.
     * That surfaces first as ExceptionInInitializerError and as NoClassDefFoundError on later
     * calls, while the other functions stay usable.
     */
    private static class mln_webgpu_owned_texture_descriptor_default {

        /**
         * Because a struct is returned by value, the downcall handle takes a SegmentAllocator as
         * its first argument and allocates the result segment with it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mln_webgpu_owned_texture_descriptor.layout());

        /**
         * The string must equal the exported C symbol name. Renaming the Java method or holder
         * class does not change which symbol is bound.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_descriptor_default");

        /**
         * The linker cannot check DESC against the real C prototype. If the layouts differ from
         * the C signature, arguments or the return value are silently misread instead of raising
         * an error.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_descriptor mln_webgpu_owned_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_descriptor_default(SegmentAllocator allocator) {
        // The result lives in memory from the caller's allocator, so it is valid only as long as
        // that memory is. With an arena allocator, closing the arena invalidates the returned
        // struct.
        MethodHandle handle = mln_webgpu_owned_texture_descriptor_default.HANDLE;
        try {
            // The trace is written before the native call, so it appears even when that call then
            // fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_descriptor_default", allocator);
            }
            // invokeExact needs the call-site type to match the handle's type exactly, including
            // the (MemorySegment) cast. Dropping the cast or changing an argument's static type
            // makes it throw WrongMethodTypeException.
            return (MemorySegment) handle.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            // invokeExact is declared to throw Throwable. Unchecked throwables are rethrown
            // unchanged just above, so only a checked exception can reach here, and the native
            // call is not expected to raise one.
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_webgpu_borrowed_texture_descriptor_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mln_webgpu_borrowed_texture_descriptor.layout());

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Calling any of these accessors initializes the holder, so it performs the symbol lookup and
     * can fail just as the wrapper method would.
     */
    public static FunctionDescriptor mln_webgpu_borrowed_texture_descriptor_default$descriptor() {
        return mln_webgpu_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Code invoking this handle directly must pass the same exact types as the wrapper below, with
     * the SegmentAllocator first because the result is a struct.
     */
    public static MethodHandle mln_webgpu_borrowed_texture_descriptor_default$handle() {
        return mln_webgpu_borrowed_texture_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_webgpu_borrowed_texture_descriptor_default$address() {
        return mln_webgpu_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_descriptor mln_webgpu_borrowed_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_webgpu_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        MethodHandle handle = mln_webgpu_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_descriptor_default", allocator);
            }
            return (MemorySegment) handle.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_texture_image_info_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mln_texture_image_info.layout());

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_texture_image_info_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_texture_image_info_default$descriptor() {
        return mln_texture_image_info_default.DESC;
    }

    public static MethodHandle mln_texture_image_info_default$handle() {
        return mln_texture_image_info_default.HANDLE;
    }

    public static MemorySegment mln_texture_image_info_default$address() {
        return mln_texture_image_info_default.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_texture_image_info mln_texture_image_info_default(void)
     * }
     */
    public static MemorySegment mln_texture_image_info_default(SegmentAllocator allocator) {
        MethodHandle handle = mln_texture_image_info_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_texture_image_info_default", allocator);
            }
            return (MemorySegment) handle.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_metal_owned_texture_attach {

        /**
         * The first layout is the return type; the rest are parameters in call order. Here that is
         * an int result, then a C long and two pointers. Reordering them would pass map where a
         * pointer is expected.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_owned_texture_attach$descriptor() {
        return mln_metal_owned_texture_attach.DESC;
    }

    /**
     * The handle's type is (long, MemorySegment, MemorySegment)int, and a direct invokeExact must
     * use exactly that.
     */
    public static MethodHandle mln_metal_owned_texture_attach$handle() {
        return mln_metal_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_metal_owned_texture_attach$address() {
        return mln_metal_owned_texture_attach.ADDR;
    }

    /**
     * descriptor and out_session reach native code as bare addresses, with no size or lifetime
     * attached. Each must be a native segment whose arena is still open. Otherwise the linker
     * rejects the call before native code runs: a heap segment throws IllegalArgumentException and
     * a closed arena throws IllegalStateException.
     */
    public static int mln_metal_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_metal_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_metal_borrowed_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_borrowed_texture_attach$descriptor() {
        return mln_metal_borrowed_texture_attach.DESC;
    }

    public static MethodHandle mln_metal_borrowed_texture_attach$handle() {
        return mln_metal_borrowed_texture_attach.HANDLE;
    }

    public static MemorySegment mln_metal_borrowed_texture_attach$address() {
        return mln_metal_borrowed_texture_attach.ADDR;
    }

    public static int mln_metal_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_metal_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_vulkan_owned_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_vulkan_owned_texture_attach$descriptor() {
        return mln_vulkan_owned_texture_attach.DESC;
    }

    public static MethodHandle mln_vulkan_owned_texture_attach$handle() {
        return mln_vulkan_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_vulkan_owned_texture_attach$address() {
        return mln_vulkan_owned_texture_attach.ADDR;
    }

    public static int mln_vulkan_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_vulkan_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_vulkan_borrowed_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_vulkan_borrowed_texture_attach$descriptor() {
        return mln_vulkan_borrowed_texture_attach.DESC;
    }

    public static MethodHandle mln_vulkan_borrowed_texture_attach$handle() {
        return mln_vulkan_borrowed_texture_attach.HANDLE;
    }

    public static MemorySegment mln_vulkan_borrowed_texture_attach$address() {
        return mln_vulkan_borrowed_texture_attach.ADDR;
    }

    public static int mln_vulkan_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_vulkan_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_opengl_owned_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_opengl_owned_texture_attach$descriptor() {
        return mln_opengl_owned_texture_attach.DESC;
    }

    public static MethodHandle mln_opengl_owned_texture_attach$handle() {
        return mln_opengl_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_opengl_owned_texture_attach$address() {
        return mln_opengl_owned_texture_attach.ADDR;
    }

    public static int mln_opengl_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_opengl_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_opengl_borrowed_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_opengl_borrowed_texture_attach$descriptor() {
        return mln_opengl_borrowed_texture_attach.DESC;
    }

    public static MethodHandle mln_opengl_borrowed_texture_attach$handle() {
        return mln_opengl_borrowed_texture_attach.HANDLE;
    }

    public static MemorySegment mln_opengl_borrowed_texture_attach$address() {
        return mln_opengl_borrowed_texture_attach.ADDR;
    }

    public static int mln_opengl_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_opengl_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_metal_borrowed_texture_set_target {

        /**
         * Only one pointer follows the session value, unlike the attach functions, which also take
         * an output pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_borrowed_texture_set_target$descriptor() {
        return mln_metal_borrowed_texture_set_target.DESC;
    }

    public static MethodHandle mln_metal_borrowed_texture_set_target$handle() {
        return mln_metal_borrowed_texture_set_target.HANDLE;
    }

    public static MemorySegment mln_metal_borrowed_texture_set_target$address() {
        return mln_metal_borrowed_texture_set_target.ADDR;
    }

    /**
     * session is passed through by value; nothing on the Java side checks it before the downcall.
     */
    public static int mln_metal_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        MethodHandle handle = mln_metal_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_set_target", session, descriptor);
            }
            return (int) handle.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_vulkan_borrowed_texture_set_target {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_vulkan_borrowed_texture_set_target$descriptor() {
        return mln_vulkan_borrowed_texture_set_target.DESC;
    }

    public static MethodHandle mln_vulkan_borrowed_texture_set_target$handle() {
        return mln_vulkan_borrowed_texture_set_target.HANDLE;
    }

    public static MemorySegment mln_vulkan_borrowed_texture_set_target$address() {
        return mln_vulkan_borrowed_texture_set_target.ADDR;
    }

    public static int mln_vulkan_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        MethodHandle handle = mln_vulkan_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_set_target", session, descriptor);
            }
            return (int) handle.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_opengl_borrowed_texture_set_target {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_opengl_borrowed_texture_set_target$descriptor() {
        return mln_opengl_borrowed_texture_set_target.DESC;
    }

    public static MethodHandle mln_opengl_borrowed_texture_set_target$handle() {
        return mln_opengl_borrowed_texture_set_target.HANDLE;
    }

    public static MemorySegment mln_opengl_borrowed_texture_set_target$address() {
        return mln_opengl_borrowed_texture_set_target.ADDR;
    }

    public static int mln_opengl_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        MethodHandle handle = mln_opengl_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_set_target", session, descriptor);
            }
            return (int) handle.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_texture_read_premultiplied_rgba8 {

        /**
         * The capacity sits as a C long between the two pointers, matching the parameter order of
         * the wrapper below.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_texture_read_premultiplied_rgba8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_texture_read_premultiplied_rgba8$descriptor() {
        return mln_texture_read_premultiplied_rgba8.DESC;
    }

    public static MethodHandle mln_texture_read_premultiplied_rgba8$handle() {
        return mln_texture_read_premultiplied_rgba8.HANDLE;
    }

    public static MemorySegment mln_texture_read_premultiplied_rgba8$address() {
        return mln_texture_read_premultiplied_rgba8.ADDR;
    }

    /**
     * Only out_data's address crosses to native code, so out_data_capacity is the only bound the
     * native side receives. It has to stay at most out_data.byteSize() for writes to remain inside
     * the segment.
     */
    public static int mln_texture_read_premultiplied_rgba8(long session, MemorySegment out_data, long out_data_capacity, MemorySegment out_info) {
        MethodHandle handle = mln_texture_read_premultiplied_rgba8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_texture_read_premultiplied_rgba8", session, out_data, out_data_capacity, out_info);
            }
            return (int) handle.invokeExact(session, out_data, out_data_capacity, out_info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    /*
     * Bindings for the native acquire/release, attach and plugin entry points. Each function has its
     * own private holder class, so its symbol lookup and handle creation run only on first use. A
     * symbol missing from the loaded library therefore fails when that function is first used, not
     * when this class loads.
     */
    
    /**
     * Symbols are searched first in libraries loaded by this class's loader through System.load or
     * System.loadLibrary, then in the linker's default library set. The native library must be
     * loaded before any holder class below is first touched, or findOrThrow fails.
     */
    // SYMBOL_LOOKUP is declared once, near the top of this class.

    
    /**
     * Class initialization runs findOrThrow and downcallHandle once. If the symbol is missing, the
     * NoSuchElementException surfaces as ExceptionInInitializerError on first use and as
     * NoClassDefFoundError on every later use. Initialization is never retried, so loading the
     * library afterwards does not help.
     */
    private static class mln_metal_owned_texture_acquire_frame {
        /**
         * Return layout first, then the arguments in order. The Java parameter and return types of
         * the wrapper below must match this descriptor's carriers exactly, because invokeExact
         * performs no conversion.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_metal_owned_texture_acquire_frame$descriptor() {
        // Returns the same descriptor instance the handle was built from, so a caller can build a
        // compatible handle of its own.
        return mln_metal_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_metal_owned_texture_acquire_frame$handle() {
        // Calling this initializes the holder too, so it fails the same way as the wrapper when
        // the symbol is missing.
        return mln_metal_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_metal_owned_texture_acquire_frame$address() {
        // Resolved once during holder initialization and shared by every caller afterwards.
        return mln_metal_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Returns the native status unchanged; no value is turned into an exception here. out_frame
     * must be a native segment or MemorySegment.NULL, because the linker rejects a heap segment
     * with IllegalArgumentException. Only its address crosses, so the caller must keep it
     * allocated and large enough for the whole call.
     */
    public static int mln_metal_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_metal_owned_texture_acquire_frame.HANDLE;
        try {
            // The trace is written before the call, so the arguments are logged even if the native
            // code then crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_acquire_frame", session, out_frame);
            }
            // The (int) cast is part of the call-site type. Without it invokeExact sees a
            // different signature and throws WrongMethodTypeException.
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            // Unchecked failures pass through unchanged, including argument checks done by the
            // linker.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a downcall raises no checked exception. Wrapping
            // it here keeps checked exceptions off every wrapper's signature.
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_metal_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_metal_owned_texture_release_frame$descriptor() {
        return mln_metal_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_metal_owned_texture_release_frame$handle() {
        return mln_metal_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_metal_owned_texture_release_frame$address() {
        return mln_metal_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same contract as the acquire wrapper. The status is returned unchanged, and frame is passed
     * by address only, so it must be a native segment that stays alive for the call.
     */
    public static int mln_metal_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_metal_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_vulkan_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_vulkan_owned_texture_acquire_frame$descriptor() {
        return mln_vulkan_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_vulkan_owned_texture_acquire_frame$handle() {
        return mln_vulkan_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_vulkan_owned_texture_acquire_frame$address() {
        return mln_vulkan_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal acquire wrapper; only the symbol called differs.
     */
    public static int mln_vulkan_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_vulkan_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_acquire_frame", session, out_frame);
            }
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_vulkan_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_vulkan_owned_texture_release_frame$descriptor() {
        return mln_vulkan_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_vulkan_owned_texture_release_frame$handle() {
        return mln_vulkan_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_vulkan_owned_texture_release_frame$address() {
        return mln_vulkan_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal release wrapper; only the symbol called differs.
     */
    public static int mln_vulkan_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_vulkan_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_opengl_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_opengl_owned_texture_acquire_frame$descriptor() {
        return mln_opengl_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_opengl_owned_texture_acquire_frame$handle() {
        return mln_opengl_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_opengl_owned_texture_acquire_frame$address() {
        return mln_opengl_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal acquire wrapper; only the symbol called differs.
     */
    public static int mln_opengl_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_opengl_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_acquire_frame", session, out_frame);
            }
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_opengl_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_opengl_owned_texture_release_frame$descriptor() {
        return mln_opengl_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_opengl_owned_texture_release_frame$handle() {
        return mln_opengl_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_opengl_owned_texture_release_frame$address() {
        return mln_opengl_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal release wrapper; only the symbol called differs.
     */
    public static int mln_opengl_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_opengl_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * Takes a 64-bit value and two pointers, in that order. The wrapper must pass long,
     * MemorySegment, MemorySegment to match it exactly.
     */
    private static class mln_webgpu_owned_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_attach
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_attach");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_attach
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_attach
     * }
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_attach$descriptor() {
        return mln_webgpu_owned_texture_attach.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_attach
     * }
     */
    public static MethodHandle mln_webgpu_owned_texture_attach$handle() {
        return mln_webgpu_owned_texture_attach.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_attach
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_attach$address() {
        return mln_webgpu_owned_texture_attach.ADDR;
    }
    
    /**
     * map is passed as a plain 64-bit value, not as a pointer. descriptor and out_session must be
     * native segments, since only their addresses cross the boundary. Anything the native side
     * writes through out_session is visible in that segment once the call returns.
     */
    public static int mln_webgpu_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_webgpu_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_borrowed_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_attach
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_attach");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_attach
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_attach
     * }
     */
    public static FunctionDescriptor mln_webgpu_borrowed_texture_attach$descriptor() {
        return mln_webgpu_borrowed_texture_attach.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_attach
     * }
     */
    public static MethodHandle mln_webgpu_borrowed_texture_attach$handle() {
        return mln_webgpu_borrowed_texture_attach.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_attach
     * }
     */
    public static MemorySegment mln_webgpu_borrowed_texture_attach$address() {
        return mln_webgpu_borrowed_texture_attach.ADDR;
    }
    
    /**
     * Same signature and argument rules as the owned attach wrapper; only the native symbol called
     * differs.
     */
    public static int mln_webgpu_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_webgpu_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_borrowed_texture_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_set_target
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_set_target");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_set_target
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_set_target
     * }
     */
    public static FunctionDescriptor mln_webgpu_borrowed_texture_set_target$descriptor() {
        return mln_webgpu_borrowed_texture_set_target.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_set_target
     * }
     */
    public static MethodHandle mln_webgpu_borrowed_texture_set_target$handle() {
        return mln_webgpu_borrowed_texture_set_target.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_set_target
     * }
     */
    public static MemorySegment mln_webgpu_borrowed_texture_set_target$address() {
        return mln_webgpu_borrowed_texture_set_target.ADDR;
    }
    
    /**
     * session is a plain 64-bit value and descriptor is passed by address, so descriptor must be a
     * native segment that stays valid for the call. The status is returned unchanged.
     */
    public static int mln_webgpu_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_webgpu_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_acquire_frame$descriptor() {
        return mln_webgpu_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_webgpu_owned_texture_acquire_frame$handle() {
        return mln_webgpu_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_acquire_frame$address() {
        return mln_webgpu_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal acquire wrapper; only the symbol called differs.
     */
    public static int mln_webgpu_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_webgpu_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_acquire_frame", session, out_frame);
            }
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_release_frame$descriptor() {
        return mln_webgpu_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_webgpu_owned_texture_release_frame$handle() {
        return mln_webgpu_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_release_frame$address() {
        return mln_webgpu_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal release wrapper; only the symbol called differs.
     */
    public static int mln_webgpu_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_webgpu_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * A pointer return and no arguments. The wrapper must therefore invoke with an empty argument
     * list and cast the result to MemorySegment.
     */
    private static class mln_plugin_get_register_function_v1 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_plugin_get_register_function_v1
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_plugin_get_register_function_v1");
    
        /**
         * {@snippet lang=c :
         * mln_plugin_get_register_function_v1
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_plugin_get_register_function_v1
     * }
     */
    public static FunctionDescriptor mln_plugin_get_register_function_v1$descriptor() {
        return mln_plugin_get_register_function_v1.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_plugin_get_register_function_v1
     * }
     */
    public static MethodHandle mln_plugin_get_register_function_v1$handle() {
        return mln_plugin_get_register_function_v1.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_plugin_get_register_function_v1
     * }
     */
    public static MemorySegment mln_plugin_get_register_function_v1$address() {
        return mln_plugin_get_register_function_v1.ADDR;
    }
    
    /**
     * The returned segment has size zero, as for any address a downcall returns. Reading through
     * it or calling it needs reinterpret or a new downcall handle built for it. A null result
     * comes back as a segment equal to MemorySegment.NULL, never as Java null.
     */
    public static MemorySegment mln_plugin_get_register_function_v1() {
        var mh$ = mln_plugin_get_register_function_v1.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // Only the name is traced because the function takes no arguments.
                traceDowncall("mln_plugin_get_register_function_v1");
            }
            // The MemorySegment cast keeps the call-site type equal to the handle's type. Without
            // it invokeExact throws WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
}
