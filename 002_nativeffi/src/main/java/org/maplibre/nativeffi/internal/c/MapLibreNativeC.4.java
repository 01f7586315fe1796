package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static downcall bindings for native functions. Each function has its own private holder class,
 * so its symbol is looked up and its handle linked only when that function is first used. A
 * missing symbol therefore breaks only the functions that need it.
 */
@SuppressWarnings("unused")
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * The loader lookup finds only symbols in libraries that this class's loader has already
     * loaded with System.load or System.loadLibrary. The default lookup adds the platform's
     * standard libraries. The native library must be loaded before any holder class is first
     * touched. Otherwise findOrThrow throws during class initialisation, and every later use of
     * that holder fails with NoClassDefFoundError rather than a retry.
     */
    static final SymbolLookup SYMBOL_LOOKUP =
            SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    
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
    
    private static class mln_runtime_offline_operation_discard {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG
        );
    
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_operation_discard");
    
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
}
