package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static bindings to native functions whose names begin with mln_. Each function has its own
 * nested holder class, so its symbol is looked up and its handle is built only when that function
 * is first used.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
    /**
     * The loader lookup is searched first, so a symbol from a library loaded by this class's
     * loader through System.load or System.loadLibrary wins over one with the same name in the
     * platform's default libraries. The lookup is resolved lazily in each holder, so the library
     * only has to be loaded before the first call to each function, not before this class is
     * initialized.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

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
    private static class mln_map_create {
        public static final FunctionDescriptor DESC = FunctionDescriptor
                .of(C_INT, C_LONG, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_create");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
}
