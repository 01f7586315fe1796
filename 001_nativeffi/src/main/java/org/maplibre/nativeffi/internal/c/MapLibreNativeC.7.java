/*
 * Exposes a set of native functions to Java through the Foreign Function and Memory API, each as a
 * static method that forwards its arguments to a downcall handle. For every function, a private
 * nested holder class builds a FunctionDescriptor, resolves the symbol address through the shared
 * SYMBOL_LOOKUP and links a MethodHandle. A nested class is initialised only on first use, so a
 * symbol is looked up and linked only when one of its members is first touched. Native objects
 * cross the boundary as plain long values, pointer parameters take MemorySegment arguments, and
 * int results are returned without being inspected. The layout constants, TRACE_DOWNCALLS and
 * traceDowncall come from the superclass MapLibreNativeC$shared.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Low-level Java FFM bindings.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Searches libraries loaded through this class's class loader first, for example by
     * System.load or System.loadLibrary. It falls back to the platform's default lookup only when
     * a name is not found there. The native library must therefore be loaded before any holder
     * below is initialised, or findOrThrow fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder for the merge-database result function. Its three fields are set during class
     * initialisation, so a missing symbol surfaces on first use as an ExceptionInInitializerError
     * wrapping findOrThrow's NoSuchElementException. Every later touch of the class then fails
     * with NoClassDefFoundError.
     */
    private static class mln_runtime_offline_regions_merge_database_take_result {
        /**
         * The signature is int f(C_LONG, C_LONG, pointer). The Java carrier types this implies,
         * (long, long, MemorySegment)int, are the exact type the wrapper must use with
         * invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER);
        /**
         * findOrThrow throws instead of returning an empty Optional, so ADDR is never absent once
         * initialisation succeeds.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_merge_database_take_result");
        /**
         * Linking happens once per holder, and every caller of this function then shares the
         * resulting handle.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_runtime_offline_regions_merge_database_take_result.ADDR, mln_runtime_offline_regions_merge_database_take_result.DESC);
    }

    /**
     * Returns the same descriptor instance on each call. Touching it also initialises the holder
     * and so resolves the symbol.
     */
    public static FunctionDescriptor mln_runtime_offline_regions_merge_database_take_result$descriptor() {
        return mln_runtime_offline_regions_merge_database_take_result.DESC;
    }

    /**
     * Exposes the raw handle, for example to adapt or bind it. Calling invokeExact on it directly
     * must still match (long, long, MemorySegment)int exactly.
     */
    public static MethodHandle mln_runtime_offline_regions_merge_database_take_result$handle() {
        return mln_runtime_offline_regions_merge_database_take_result.HANDLE;
    }

    /**
     * The lookup yields a zero-length segment whose address is the function's entry point.
     */
    public static MemorySegment mln_runtime_offline_regions_merge_database_take_result$address() {
        return mln_runtime_offline_regions_merge_database_take_result.ADDR;
    }

    /**
     * runtime and request_id are sent as plain numbers, so the FFM runtime does no liveness check
     * on them. result is passed by its address, so the segment must still be alive when the call
     * is made: a segment from a closed arena throws IllegalStateException, and a heap segment
     * throws IllegalArgumentException under the default linker options.
     */
    public static int mln_runtime_offline_regions_merge_database_take_result(long runtime, long request_id, MemorySegment result) {
        var mh$ = mln_runtime_offline_regions_merge_database_take_result.HANDLE;
        try {
            // The flag is read on every call, so tracing costs only a branch when it is off.
            // Arguments are traced before the native call, so a trace entry appears even when the
            // call then fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_regions_merge_database_take_result", runtime, request_id, result);
            }
            // The (int) cast gives the call site the return type int. Without it the invocation
            // would be typed as returning Object, and invokeExact would throw
            // WrongMethodTypeException.
            return (int)mh$.invokeExact(runtime, request_id, result);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Uses the same holder pattern for the metadata-update result function. Its descriptor matches
     * the merge one above, but each symbol gets its own handle because ADDR differs.
     */
    private static class mln_runtime_offline_region_update_metadata_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_update_metadata_take_result");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_runtime_offline_region_update_metadata_take_result.ADDR, mln_runtime_offline_region_update_metadata_take_result.DESC);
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

    /**
     * Has the same call shape as the merge wrapper: two numeric arguments and one pointer to a
     * caller-owned segment, with the int returned unchecked.
     */
    public static int mln_runtime_offline_region_update_metadata_take_result(long runtime, long request_id, MemorySegment result) {
        var mh$ = mln_runtime_offline_region_update_metadata_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_update_metadata_take_result", runtime, request_id, result);
            }
            // The cast and argument order must follow DESC exactly: long, long, MemorySegment,
            // returning int.
            return (int)mh$.invokeExact(runtime, request_id, result);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the status result function, again typed (long, long, MemorySegment)int.
     */
    private static class mln_runtime_offline_region_get_status_take_result {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_status_take_result");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_runtime_offline_region_get_status_take_result.ADDR, mln_runtime_offline_region_get_status_take_result.DESC);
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

    /**
     * out_status is passed only by address. This wrapper neither allocates nor reads it, so the
     * caller must size the segment for what the native side expects and read it after the call
     * returns.
     */
    public static int mln_runtime_offline_region_get_status_take_result(long runtime, long request_id, MemorySegment out_status) {
        var mh$ = mln_runtime_offline_region_get_status_take_result.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_region_get_status_take_result", runtime, request_id, out_status);
            }
            return (int)mh$.invokeExact(runtime, request_id, out_status);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This holder has a two-argument form, a C_LONG followed by a pointer, which gives the handle
     * type (long, MemorySegment)int.
     */
    private static class mln_offline_region_snapshot_get {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_offline_region_snapshot_get");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_offline_region_snapshot_get.ADDR, mln_offline_region_snapshot_get.DESC);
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
     * region is a raw native value carried as long. Nothing here checks it for zero or for an
     * already released object.
     */
    public static int mln_offline_region_snapshot_get(long region, MemorySegment out_snapshot) {
        var mh$ = mln_offline_region_snapshot_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_snapshot_get", region, out_snapshot);
            }
            // Only two arguments are passed, matching the two parameter layouts in DESC; passing
            // an extra or differently typed value would fail the exact type check.
            return (int)mh$.invokeExact(region, out_snapshot);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * ofVoid declares no return value, so the handle's type is (long)void.
     */
    private static class mln_offline_region_snapshot_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(MapLibreNativeC.C_LONG);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_offline_region_snapshot_destroy");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_offline_region_snapshot_destroy.ADDR, mln_offline_region_snapshot_destroy.DESC);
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
     * The caller gets no status back. The long is sent as given, and this method keeps no record
     * of values already passed to it, so a repeated call forwards the same value again.
     */
    public static void mln_offline_region_snapshot_destroy(long snapshot) {
        var mh$ = mln_offline_region_snapshot_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_snapshot_destroy", snapshot);
            }
            // The call is made as a statement with no cast, which gives the call site the type
            // (long)void. Adding a cast or assigning the result would mismatch the handle.
            mh$.invokeExact(snapshot);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the list count function, typed (long, MemorySegment)int like the snapshot getter.
     */
    private static class mln_offline_region_list_count {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_offline_region_list_count");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_offline_region_list_count.ADDR, mln_offline_region_list_count.DESC);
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

    /**
     * out_count is a pointer parameter, so any count comes back through the caller's segment
     * rather than the return value, which stays the int status.
     */
    public static int mln_offline_region_list_count(long list, MemorySegment out_count) {
        var mh$ = mln_offline_region_list_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_list_count", list, out_count);
            }
            return (int)mh$.invokeExact(list, out_count);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The middle parameter is a C_LONG index, so the handle type is (long, long,
     * MemorySegment)int.
     */
    private static class mln_offline_region_list_get {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_offline_region_list_get");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_offline_region_list_get.ADDR, mln_offline_region_list_get.DESC);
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
     * index is passed whole as a Java long. No check against the count, or for negative values,
     * happens on the Java side.
     */
    public static int mln_offline_region_list_get(long list, long index, MemorySegment out_region) {
        var mh$ = mln_offline_region_list_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_list_get", list, index, out_region);
            }
            return (int)mh$.invokeExact(list, index, out_region);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The list release function has the same void, single C_LONG shape as the snapshot release.
     */
    private static class mln_offline_region_list_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(MapLibreNativeC.C_LONG);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_offline_region_list_destroy");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_offline_region_list_destroy.ADDR, mln_offline_region_list_destroy.DESC);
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
     * Like the snapshot release, this returns nothing and forwards list without any check.
     */
    public static void mln_offline_region_list_destroy(long list) {
        var mh$ = mln_offline_region_list_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_offline_region_list_destroy", list);
            }
            mh$.invokeExact(list);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * FunctionDescriptor.of with a struct layout and no arguments describes a C function that
     * returns mln_map_options by value.
     */
    private static class mln_map_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_map_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_options_default");
        /**
         * For a by-value struct return, the linker adds a leading SegmentAllocator parameter to
         * the handle, which is why the wrapper takes one.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_options_default.ADDR, mln_map_options_default.DESC);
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
     * The returned segment is allocated from allocator and filled with the struct's bytes. Its
     * size is mln_map_options.layout()'s size, and its lifetime is that of the allocator's memory,
     * for instance an arena.
     */
    public static MemorySegment mln_map_options_default(SegmentAllocator allocator) {
        var mh$ = mln_map_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // The allocator is the only argument, so it is what gets traced.
                traceDowncall("mln_map_options_default", allocator);
            }
            // The MemorySegment cast matches the handle's (SegmentAllocator)MemorySegment type for
            // invokeExact.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_create {
        /**
         * Here the options are declared C_POINTER, so the struct is passed by address, unlike the
         * by-value return of mln_map_options_default.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_create");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_create.ADDR, mln_map_create.DESC);
    }

    public static FunctionDescriptor mln_map_create$descriptor() {
        return mln_map_create.DESC;
    }

    public static MethodHandle mln_map_create$handle() {
        return mln_map_create.HANDLE;
    }

    public static MemorySegment mln_map_create$address() {
        return mln_map_create.ADDR;
    }

    /**
     * options may be a segment returned by mln_map_options_default while that allocator's memory
     * is still alive. out_map is a separate pointer argument.
     */
    public static int mln_map_create(long runtime, MemorySegment options, MemorySegment out_map) {
        var mh$ = mln_map_create.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_create", runtime, options, out_map);
            }
            return (int)mh$.invokeExact(runtime, options, out_map);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_size {
        /**
         * The descriptor has three pointer parameters after the C_LONG, so each out segment is
         * passed by its own address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_get_size.ADDR, mln_map_get_size.DESC);
    }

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
     * Each of the three segments is checked for liveness separately when the call is made, so one
     * closed segment is enough to stop the call.
     */
    public static int mln_map_get_size(long map, MemorySegment out_width, MemorySegment out_height, MemorySegment out_scale_factor) {
        var mh$ = mln_map_get_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_size", map, out_width, out_height, out_scale_factor);
            }
            return (int)mh$.invokeExact(map, out_width, out_height, out_scale_factor);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_request_repaint {
        /**
         * Takes a single C_LONG argument and returns an int, so the handle type is (long)int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_request_repaint");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_request_repaint.ADDR, mln_map_request_repaint.DESC);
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
     * map is forwarded unchanged, and the int result is returned as is.
     */
    public static int mln_map_request_repaint(long map) {
        var mh$ = mln_map_request_repaint.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_request_repaint", map);
            }
            return (int)mh$.invokeExact(map);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_feature_state {
        /**
         * The last parameter is the mln_buffer_view struct passed by value, not a pointer. The
         * linker copies the layout's bytes out of the segment into the call, so the segment must
         * hold a full mln_buffer_view.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER, mln_buffer_view.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_set_feature_state.ADDR, mln_map_set_feature_state.DESC);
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
     * feature_selector travels by address while state_json travels by value, although both are
     * MemorySegment in Java. DESC, not the Java type, decides which.
     */
    public static int mln_map_set_feature_state(long map, MemorySegment feature_selector, MemorySegment state_json) {
        var mh$ = mln_map_set_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_feature_state", map, feature_selector, state_json);
            }
            return (int)mh$.invokeExact(map, feature_selector, state_json);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_feature_state {
        /**
         * Unlike the setter, both the selector and out_json are pointers here.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_get_feature_state.ADDR, mln_map_get_feature_state.DESC);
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

    /**
     * feature_selector uses the same pointer convention as in the setter, so one selector segment
     * can serve both calls while it stays alive.
     */
    public static int mln_map_get_feature_state(long map, MemorySegment feature_selector, MemorySegment out_json) {
        var mh$ = mln_map_get_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_feature_state", map, feature_selector, out_json);
            }
            return (int)mh$.invokeExact(map, feature_selector, out_json);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_remove_feature_state {
        /**
         * Typed (long, MemorySegment)int, since only the selector pointer follows the map value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER);
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_remove_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_remove_feature_state.ADDR, mln_map_remove_feature_state.DESC);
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
     * Unlike the setter, this takes no JSON argument, only map and the selector address.
     */
    public static int mln_map_remove_feature_state(long map, MemorySegment feature_selector) {
        var mh$ = mln_map_remove_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_feature_state", map, feature_selector);
            }
            // The int cast matches DESC's C_INT return for invokeExact.
            return (int)mh$.invokeExact(map, feature_selector);
        } catch (Error | RuntimeException ex$) {
             throw ex$;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

}
