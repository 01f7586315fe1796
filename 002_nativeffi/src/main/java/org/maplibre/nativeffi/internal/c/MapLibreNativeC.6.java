package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Symbols are searched first in native libraries that this class's loader has loaded through
     * System.load or System.loadLibrary, then in the platform's default lookup. The library must
     * be loaded before any function holder below is first touched, or the lookup falls through to
     * the default and fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

    /**
     * The *_MODE_* constants are plain sequential values. The *_OPTION_* and *_SELECTOR_*
     * constants are distinct powers of two that can be OR-ed into one mask without losing a flag,
     * e.g. CONSTRAIN_MODE | VIEWPORT_MODE = 2 | 4 = 6. Mode and flag values overlap (FLIPPED_Y and
     * NORTH_ORIENTATION are both 1), so a value only has meaning next to the field it belongs to.
     */
    private static final int MLN_CONSTRAIN_MODE_SCREEN = 3;
    private static final int MLN_VIEWPORT_MODE_DEFAULT = 0;
    private static final int MLN_VIEWPORT_MODE_FLIPPED_Y = 1;
    private static final int MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION = 1;
    private static final int MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE = 2;
    private static final int MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE = 4;
    private static final int MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET = 8;
    private static final int MLN_TILE_LOD_MODE_DEFAULT = 0;
    private static final int MLN_TILE_LOD_MODE_DISTANCE = 1;
    /**
     * The tile option flags run 1 through 32, one bit each, so all six together make the mask 63.
     */
    private static final int MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA = 1;
    private static final int MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS = 2;
    private static final int MLN_MAP_TILE_OPTION_LOD_SCALE = 4;
    private static final int MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD = 8;
    private static final int MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT = 16;
    private static final int MLN_MAP_TILE_OPTION_LOD_MODE = 32;
    private static final int MLN_MAP_MODE_CONTINUOUS = 0;
    private static final int MLN_MAP_MODE_STATIC = 1;
    private static final int MLN_MAP_MODE_TILE = 2;
    private static final int MLN_FEATURE_STATE_SELECTOR_SOURCE_LAYER_ID = 1;
    private static final int MLN_FEATURE_STATE_SELECTOR_FEATURE_ID = 2;
    private static final int MLN_FEATURE_STATE_SELECTOR_STATE_KEY = 4;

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
    private static class mln_runtime_offline_region_delete_start {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_delete_start");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
}
