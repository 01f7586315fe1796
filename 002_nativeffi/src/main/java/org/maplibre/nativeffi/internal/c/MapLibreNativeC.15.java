package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Layouts such as C_INT, C_LONG and C_POINTER, along with TRACE_DOWNCALLS and traceDowncall, are
 * inherited from MapLibreNativeC$shared.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
    /**
     * Libraries loaded through this class's loader, for example with System.loadLibrary, are
     * searched first. The platform default lookup is used only for names they do not define. The
     * native library must be loaded before any holder class below is initialized, or its symbol
     * lookup fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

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
    private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL = (int) 1L;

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

    private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL = (int) 2L;
    private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL = (int) 4L;
    /**
     * Zero is UNSPECIFIED, so zero-filled memory reads as no platform chosen.
     */
    private static final int MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED = (int) 0L;
    /**
     * Platform values are a plain sequence (0 to 3), not bits. WEBGL is 3 here but 4 as a provider
     * flag, so the two sets cannot be swapped for each other.
     */
    private static final int MLN_OPENGL_CONTEXT_PLATFORM_WGL = (int) 1L;
    private static final int MLN_OPENGL_CONTEXT_PLATFORM_EGL = (int) 2L;
    private static final int MLN_OPENGL_CONTEXT_PLATFORM_WEBGL = (int) 3L;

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
    private static final int MLN_STYLE_SOURCE_TYPE_UNKNOWN = (int) 0L;
    private static final int MLN_STYLE_SOURCE_TYPE_VECTOR = (int) 1L;
    private static final int MLN_STYLE_SOURCE_TYPE_RASTER = (int) 2L;
    private static final int MLN_STYLE_SOURCE_TYPE_RASTER_DEM = (int) 3L;
    private static final int MLN_STYLE_SOURCE_TYPE_GEOJSON = (int) 4L;
    private static final int MLN_STYLE_SOURCE_TYPE_IMAGE = (int) 5L;
    private static final int MLN_STYLE_SOURCE_TYPE_VIDEO = (int) 6L;
    private static final int MLN_STYLE_SOURCE_TYPE_ANNOTATIONS = (int) 7L;
    private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR = (int) 8L;
    private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR = (int) 9L;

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
    private static final int MLN_STYLE_SOURCE_INFO_URL = (int) 1L;
    private static final int MLN_STYLE_SOURCE_INFO_TILEJSON = (int) 2L;
    private static final int MLN_STYLE_SOURCE_INFO_BOUNDS = (int) 4L;
    private static final int MLN_STYLE_SOURCE_INFO_TILE_SIZE = (int) 8L;
    private static final int MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING = (int) 16L;
    private static final int MLN_STYLE_SOURCE_INFO_RASTER_ENCODING = (int) 32L;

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
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM = (int) 1L;
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM = (int) 2L;
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION = (int) 4L;
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_SCHEME = (int) 8L;
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS = (int) 16L;
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE = (int) 32L;
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING = (int) 64L;
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING = (int) 128L;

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
    private static final int MLN_STYLE_TILE_SCHEME_XYZ = (int) 0L;
    private static final int MLN_STYLE_TILE_SCHEME_TMS = (int) 1L;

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
    private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MVT = (int) 0L;
    private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MLT = (int) 1L;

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
    private static final int MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX = (int) 0L;

}
