/*
 * Binds a set of native C functions (render-session control, render-target size queries and an
 * OpenGL capability mask) as static Java methods through the Foreign Function and Memory API, and
 * exposes the C enum and flag values they use as int accessors. Each function has a private holder
 * class that builds its descriptor, resolves its symbol and links a downcall handle the first time
 * the holder is touched. Each public wrapper fetches that handle, optionally traces the call, then
 * invokes it with the exact argument types the descriptor declares. Symbol resolution goes through
 * the shared lookup below, so the native library must already be loaded by this class's loader
 * before any binding is first used.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * FFM bindings for the MapLibre Native C ABI.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Searches libraries loaded through this class's class loader (System.load or
     * System.loadLibrary) first, then the native linker's default lookup. A symbol found in
     * neither place makes findOrThrow in a holder fail during that holder's class initialization.
     */
    static final SymbolLookup SYMBOL_LOOKUP =
        SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder for one native function; the JVM runs its static initializers only on first access,
     * so lookup and linking are lazy and per function. A missing symbol breaks only the bindings
     * that touch this holder, surfacing as ExceptionInInitializerError on first use and
     * NoClassDefFoundError after that.
     */
    private static class mln_render_session_query_feature_extensions {

        /**
         * The first layout is the int return value; then come a long session, four mln_buffer_view
         * structs passed by value and two pointers. For a by-value struct the wrapper receives a
         * MemorySegment whose bytes are copied into the call, so each must be at least
         * mln_buffer_view.layout().byteSize() long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        /**
         * Resolves the exported symbol by exact name; findOrThrow throws NoSuchElementException
         * instead of returning an empty Optional, which aborts this holder's initialization.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_query_feature_extensions"
        );

        /**
         * Linking needs DESC and ADDR, so the field order in the holder matters; static
         * initializers run top to bottom and HANDLE must come after both.
         */
        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the raw function address, for callers that pass it on as a function pointer instead
     * of calling it. Reading it still initializes the holder, so the symbol must resolve.
     */
    public static MemorySegment mln_render_session_query_feature_extensions$address() {
        return mln_render_session_query_feature_extensions.ADDR;
    }

    /**
     * Forwards its seven arguments unchanged and returns the native int result as is, with no
     * interpretation of its value. Pointer arguments must be native segments: the linker rejects
     * heap segments for downcalls not linked as critical, and each segment must stay alive until
     * the call returns.
     */
    public static int mln_render_session_query_feature_extensions(
        long session,
        MemorySegment feature,
        MemorySegment source_id,
        MemorySegment source_layer_id,
        MemorySegment extension,
        MemorySegment field,
        MemorySegment out
    ) {
        var mh$ = mln_render_session_query_feature_extensions.HANDLE;
        try {
            // Tracing runs before the call and gets the same argument values, so a trace line
            // appears even when the native call then fails or crashes.
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "mln_render_session_query_feature_extensions",
                    session,
                    feature,
                    source_id,
                    source_layer_id,
                    extension,
                    field,
                    out
                );
            }
            // The (int) cast is required: invokeExact matches the call-site type exactly, and
            // without the cast the site would return Object and fail with WrongMethodTypeException
            // against the handle's int return type.
            return (int) mh$.invokeExact(
                session,
                feature,
                source_id,
                source_layer_id,
                extension,
                field,
                out
            );
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions and errors, such as a WrongMethodTypeException or an
            // IllegalArgumentException from a heap segment, pass through unwrapped so callers see
            // the real cause.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a downcall does not throw checked exceptions, so
            // reaching this branch signals a broken assumption and is reported as AssertionError
            // with the cause attached.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_resize {

        /**
         * Declares an int return taking a long session, two ints and a double, in that order; the
         * wrapper's parameter types mirror these exactly because invokeExact allows no
         * conversions.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_INT,
            C_INT,
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_resize"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    /**
     * Reading DESC initializes the whole holder, so even asking only for the descriptor resolves
     * the symbol and links the handle.
     */
    public static FunctionDescriptor mln_render_session_resize$descriptor() {
        return mln_render_session_resize.DESC;
    }

    /**
     * The returned handle can be invoked directly, which skips the tracing and exception wrapping
     * done by the wrapper below; direct callers must match its exact type (long, int, int, double)
     * returning int.
     */
    public static MethodHandle mln_render_session_resize$handle() {
        return mln_render_session_resize.HANDLE;
    }

    public static MemorySegment mln_render_session_resize$address() {
        return mln_render_session_resize.ADDR;
    }

    /**
     * Java widening happens at this method's call site, so calling it with, for example, a float
     * scale of 1.5f arrives here as the double 1.5 and keeps invokeExact's types exact.
     */
    public static int mln_render_session_resize(
        long session,
        int width,
        int height,
        double scale_factor
    ) {
        var mh$ = mln_render_session_resize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "mln_render_session_resize",
                    session,
                    width,
                    height,
                    scale_factor
                );
            }
            return (int) mh$.invokeExact(session, width, height, scale_factor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_render_update {

        /**
         * Three slots: the int return, the long session and two address parameters, each passed as
         * a MemorySegment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_render_update"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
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
     * Passes user_data and info through as raw addresses; MemorySegment.NULL can be given where a
     * null pointer is wanted, while a Java null argument fails before the native code runs.
     */
    public static int mln_render_session_render_update(
        long session,
        MemorySegment user_data,
        MemorySegment info
    ) {
        var mh$ = mln_render_session_render_update.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "mln_render_session_render_update",
                    session,
                    user_data,
                    info
                );
            }
            return (int) mh$.invokeExact(session, user_data, info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_render_session_detach {

        /**
         * A single long in, an int out; the detach, destroy, reduce_memory_use, clear_data and
         * dump_debug_logs holders all share this exact signature and differ only in the symbol
         * they resolve.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_detach"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_render_session_detach$descriptor() {
        return mln_render_session_detach.DESC;
    }

    public static MethodHandle mln_render_session_detach$handle() {
        return mln_render_session_detach.HANDLE;
    }

    public static MemorySegment mln_render_session_detach$address() {
        return mln_render_session_detach.ADDR;
    }

    /**
     * The session value is forwarded without any check in Java, so validity of the handle is left
     * entirely to the native side; the int result is returned unchanged.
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

    private static class mln_render_session_destroy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_destroy"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_render_session_destroy$descriptor() {
        return mln_render_session_destroy.DESC;
    }

    public static MethodHandle mln_render_session_destroy$handle() {
        return mln_render_session_destroy.HANDLE;
    }

    public static MemorySegment mln_render_session_destroy$address() {
        return mln_render_session_destroy.ADDR;
    }

    /**
     * Same path as detach: resolve on first use, optional trace, exact invoke; the wrapper keeps
     * no record of destroyed sessions, so passing the same value again reaches native code again.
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

    private static class mln_render_session_reduce_memory_use {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_reduce_memory_use"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_render_session_reduce_memory_use$descriptor() {
        return mln_render_session_reduce_memory_use.DESC;
    }

    public static MethodHandle mln_render_session_reduce_memory_use$handle() {
        return mln_render_session_reduce_memory_use.HANDLE;
    }

    public static MemorySegment mln_render_session_reduce_memory_use$address() {
        return mln_render_session_reduce_memory_use.ADDR;
    }

    /**
     * Takes only the session and returns the native int status directly, with no Java-side state
     * change.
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

    private static class mln_render_session_clear_data {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_clear_data"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_render_session_clear_data$descriptor() {
        return mln_render_session_clear_data.DESC;
    }

    public static MethodHandle mln_render_session_clear_data$handle() {
        return mln_render_session_clear_data.HANDLE;
    }

    public static MemorySegment mln_render_session_clear_data$address() {
        return mln_render_session_clear_data.ADDR;
    }

    /**
     * Like the other session calls, the wrapper adds no retry or validation; any failure is only
     * visible through the returned int.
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

    private static class mln_render_session_dump_debug_logs {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_session_dump_debug_logs"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_render_session_dump_debug_logs$descriptor() {
        return mln_render_session_dump_debug_logs.DESC;
    }

    public static MethodHandle mln_render_session_dump_debug_logs$handle() {
        return mln_render_session_dump_debug_logs.HANDLE;
    }

    public static MemorySegment mln_render_session_dump_debug_logs$address() {
        return mln_render_session_dump_debug_logs.ADDR;
    }

    /**
     * Traces under the same symbol name it calls, so trace output and native symbol always match
     * for this binding.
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

    /**
     * The three provider flags are distinct powers of two (1, 2, 4), so they can be combined with
     * bitwise OR and tested with AND; for example 1 | 4 gives 5, and 5 & 2 is 0, so the EGL bit is
     * clear in that value.
     */
    private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL = (int) 1L;

    public static int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL() {
        return MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL;
    }

    private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL = (int) 2L;

    public static int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL() {
        return MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL;
    }

    private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL = (int) 4L;

    public static int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL() {
        return MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL;
    }

    /**
     * The platform values are sequential (0 to 3) rather than bits, so each is a single choice:
     * OR-ing WGL (1) and EGL (2) gives 3, which equals WEBGL, so these must be compared with
     * equality, not masked.
     */
    private static final int MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED = (int) 0L;

    public static int MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED() {
        return MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED;
    }

    private static final int MLN_OPENGL_CONTEXT_PLATFORM_WGL = (int) 1L;

    public static int MLN_OPENGL_CONTEXT_PLATFORM_WGL() {
        return MLN_OPENGL_CONTEXT_PLATFORM_WGL;
    }

    private static final int MLN_OPENGL_CONTEXT_PLATFORM_EGL = (int) 2L;

    public static int MLN_OPENGL_CONTEXT_PLATFORM_EGL() {
        return MLN_OPENGL_CONTEXT_PLATFORM_EGL;
    }

    private static final int MLN_OPENGL_CONTEXT_PLATFORM_WEBGL = (int) 3L;

    public static int MLN_OPENGL_CONTEXT_PLATFORM_WEBGL() {
        return MLN_OPENGL_CONTEXT_PLATFORM_WEBGL;
    }

    private static class mln_render_target_extent_physical_size {

        /**
         * Three address parameters and an int return, with no session argument; each pointer must
         * be a native segment valid for the duration of the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_render_target_extent_physical_size"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_render_target_extent_physical_size$descriptor() {
        return mln_render_target_extent_physical_size.DESC;
    }

    public static MethodHandle mln_render_target_extent_physical_size$handle() {
        return mln_render_target_extent_physical_size.HANDLE;
    }

    public static MemorySegment mln_render_target_extent_physical_size$address() {
        return mln_render_target_extent_physical_size.ADDR;
    }

    /**
     * Forwards extent and the two size pointers unchanged; the wrapper itself reads nothing back
     * from the segments, so any values the call produces must be read from them by the caller
     * afterwards.
     */
    public static int mln_render_target_extent_physical_size(
        MemorySegment extent,
        MemorySegment physical_width,
        MemorySegment physical_height
    ) {
        var mh$ = mln_render_target_extent_physical_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "mln_render_target_extent_physical_size",
                    extent,
                    physical_width,
                    physical_height
                );
            }
            return (int) mh$.invokeExact(extent, physical_width, physical_height);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_supported_context_provider_mask {

        /**
         * Only a return layout, so the handle takes no arguments and its type is ()int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow(
            "mln_opengl_supported_context_provider_mask"
        );

        public static final MethodHandle HANDLE = Linker
            .nativeLinker()
            .downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_opengl_supported_context_provider_mask$descriptor() {
        return mln_opengl_supported_context_provider_mask.DESC;
    }

    public static MethodHandle mln_opengl_supported_context_provider_mask$handle() {
        return mln_opengl_supported_context_provider_mask.HANDLE;
    }

    public static MemorySegment mln_opengl_supported_context_provider_mask$address() {
        return mln_opengl_supported_context_provider_mask.ADDR;
    }

    /**
     * The returned int can be tested against the MLN_OPENGL_CONTEXT_PROVIDER_FLAG values above
     * with bitwise AND, since those values occupy separate bits.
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
     * Source type codes run sequentially from 0 to 9 and are distinct values, not bits, so a type
     * is identified by equality with one of them.
     */
    private static final int MLN_STYLE_SOURCE_TYPE_UNKNOWN = (int) 0L;

    public static int MLN_STYLE_SOURCE_TYPE_UNKNOWN() {
        return MLN_STYLE_SOURCE_TYPE_UNKNOWN;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_VECTOR = (int) 1L;

    public static int MLN_STYLE_SOURCE_TYPE_VECTOR() {
        return MLN_STYLE_SOURCE_TYPE_VECTOR;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_RASTER = (int) 2L;

    public static int MLN_STYLE_SOURCE_TYPE_RASTER() {
        return MLN_STYLE_SOURCE_TYPE_RASTER;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_RASTER_DEM = (int) 3L;

    public static int MLN_STYLE_SOURCE_TYPE_RASTER_DEM() {
        return MLN_STYLE_SOURCE_TYPE_RASTER_DEM;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_GEOJSON = (int) 4L;

    public static int MLN_STYLE_SOURCE_TYPE_GEOJSON() {
        return MLN_STYLE_SOURCE_TYPE_GEOJSON;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_IMAGE = (int) 5L;

    public static int MLN_STYLE_SOURCE_TYPE_IMAGE() {
        return MLN_STYLE_SOURCE_TYPE_IMAGE;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_VIDEO = (int) 6L;

    public static int MLN_STYLE_SOURCE_TYPE_VIDEO() {
        return MLN_STYLE_SOURCE_TYPE_VIDEO;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_ANNOTATIONS = (int) 7L;

    public static int MLN_STYLE_SOURCE_TYPE_ANNOTATIONS() {
        return MLN_STYLE_SOURCE_TYPE_ANNOTATIONS;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR = (int) 8L;

    public static int MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR() {
        return MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR;
    }

    private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR = (int) 9L;

    public static int MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR() {
        return MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR;
    }

    /**
     * The source info values are single bits from 1 to 32, so several can be combined in one int;
     * for example TILEJSON | TILE_SIZE is 2 | 8 = 10, and 10 & BOUNDS (4) is 0.
     */
    private static final int MLN_STYLE_SOURCE_INFO_URL = (int) 1L;

    public static int MLN_STYLE_SOURCE_INFO_URL() {
        return MLN_STYLE_SOURCE_INFO_URL;
    }

    private static final int MLN_STYLE_SOURCE_INFO_TILEJSON = (int) 2L;

    public static int MLN_STYLE_SOURCE_INFO_TILEJSON() {
        return MLN_STYLE_SOURCE_INFO_TILEJSON;
    }

    private static final int MLN_STYLE_SOURCE_INFO_BOUNDS = (int) 4L;

    public static int MLN_STYLE_SOURCE_INFO_BOUNDS() {
        return MLN_STYLE_SOURCE_INFO_BOUNDS;
    }

    private static final int MLN_STYLE_SOURCE_INFO_TILE_SIZE = (int) 8L;

    public static int MLN_STYLE_SOURCE_INFO_TILE_SIZE() {
        return MLN_STYLE_SOURCE_INFO_TILE_SIZE;
    }

    private static final int MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING = (int) 16L;

    public static int MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING() {
        return MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING;
    }

    private static final int MLN_STYLE_SOURCE_INFO_RASTER_ENCODING = (int) 32L;

    public static int MLN_STYLE_SOURCE_INFO_RASTER_ENCODING() {
        return MLN_STYLE_SOURCE_INFO_RASTER_ENCODING;
    }

    /**
     * The eight tile source options are bits 1 through 128 and all fit in the low byte; OR-ing
     * every option gives 255, and each can be checked independently with AND.
     */
    private static final int MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM = (int) 1L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM() {
        return MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM;
    }

    private static final int MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM = (int) 2L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM() {
        return MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM;
    }

    private static final int MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION =
        (int) 4L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION() {
        return MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION;
    }

    private static final int MLN_STYLE_TILE_SOURCE_OPTION_SCHEME = (int) 8L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_SCHEME() {
        return MLN_STYLE_TILE_SOURCE_OPTION_SCHEME;
    }

    private static final int MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS = (int) 16L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS() {
        return MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS;
    }

    private static final int MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE =
        (int) 32L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE() {
        return MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE;
    }

    private static final int MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING =
        (int) 64L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING() {
        return MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING;
    }

    private static final int MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING =
        (int) 128L;

    public static int MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING() {
        return MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING;
    }

    /**
     * Two scheme values, 0 and 1; because XYZ is 0 it cannot be detected with a bitwise test and
     * must be compared by equality.
     */
    private static final int MLN_STYLE_TILE_SCHEME_XYZ = (int) 0L;

    public static int MLN_STYLE_TILE_SCHEME_XYZ() {
        return MLN_STYLE_TILE_SCHEME_XYZ;
    }

    private static final int MLN_STYLE_TILE_SCHEME_TMS = (int) 1L;

    public static int MLN_STYLE_TILE_SCHEME_TMS() {
        return MLN_STYLE_TILE_SCHEME_TMS;
    }

    /**
     * Vector tile encodings are 0 and 1 and mutually exclusive, so MVT, being 0, is also what an
     * all-zero int field reads as.
     */
    private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MVT = (int) 0L;

    public static int MLN_STYLE_VECTOR_TILE_ENCODING_MVT() {
        return MLN_STYLE_VECTOR_TILE_ENCODING_MVT;
    }

    private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MLT = (int) 1L;

    public static int MLN_STYLE_VECTOR_TILE_ENCODING_MLT() {
        return MLN_STYLE_VECTOR_TILE_ENCODING_MLT;
    }

    /**
     * DEM encodings follow the same 0 and 1 pattern as the other single-choice values: compare
     * with equality, never combine.
     */
    private static final int MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX = (int) 0L;

    public static int MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX() {
        return MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX;
    }

    private static final int MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM =
        (int) 1L;

    public static int MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM() {
        return MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM;
    }

    /**
     * Text-fit values are sequential single choices; the (int) casts on these long literals lose
     * nothing since every value here fits in an int.
     */
    private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK =
        (int) 0L;

    public static int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK() {
        return MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK;
    }

    private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY = (int) 1L;

    public static int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY() {
        return MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY;
    }
}
