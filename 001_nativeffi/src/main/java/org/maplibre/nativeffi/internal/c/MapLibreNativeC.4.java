/*
 * Exposes a set of native C functions as static Java methods through the foreign function and
 * memory API. Each function has a private nested holder class whose three static fields describe
 * its C signature, resolve its symbol through the shared SYMBOL_LOOKUP and build a downcall
 * MethodHandle. A public static method with the same name reads that handle, optionally traces the
 * call, invokes it and hands back the native result. Most functions also get $descriptor, $handle
 * and $address accessors that expose the holder's fields. The holders are initialized only on
 * first use, so each symbol is resolved when its function is first touched.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Holds only static members. C_INT, C_LONG, C_POINTER, the TRACE_DOWNCALLS flag and traceDowncall
 * come from MapLibreNativeC$shared and are used here either unqualified or through the class name.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared
{
    /**
     * Searches libraries loaded through this class's class loader first, for example by
     * System.load or System.loadLibrary. It then falls back to the native linker's default lookup.
     * A library exporting these symbols must therefore be loaded by that class loader, or be
     * reachable by the default lookup, before any holder below is initialized.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder class: its three fields are initialized together the first time the wrapper touches
     * it, so symbol lookup and handle creation happen once per function, lazily. If the symbol is
     * absent, findOrThrow throws during that initialization. The JVM then reports
     * ExceptionInInitializerError on the first access and NoClassDefFoundError on later ones.
     */
    private static class mln_runtime_create {
        /**
         * Describes an int-returning function taking two pointers. FunctionDescriptor.of takes the
         * return layout first and the parameter layouts after it. invokeExact below depends on
         * these layouts' carrier types, int and MemorySegment, matching the wrapper's Java types
         * exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        /**
         * Resolves the symbol by its exact C name, so a renamed or missing export fails here
         * rather than inside the native call.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_create");

        /**
         * Combines address and descriptor into a handle of type (MemorySegment, MemorySegment)int,
         * the exact shape the wrapper's invokeExact call must reproduce.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Passes both segments to the native function as addresses and returns its int result
     * unchanged. No check or interpretation of the result happens here, so callers decide what
     * each value means.
     */
    public static int mln_runtime_create(java.lang.foreign.MemorySegment options, java.lang.foreign.MemorySegment runtimeOut) {
        // Reading HANDLE is what triggers holder initialization on the first call.
        var mh$ = mln_runtime_create.HANDLE;
        try {
            // The flag is checked before every call, so tracing costs only a field read when it is
            // off. traceDowncall receives the symbol name followed by the arguments in call order.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_create", options, runtimeOut);
            }
            // The (int) cast is part of the exact call-site type rather than a conversion.
            // Removing it, or changing an argument's static type, makes invokeExact throw
            // WrongMethodTypeException.
            return (int)mh$.invokeExact(options, runtimeOut);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Same holder pattern, for a C long followed by a pointer; the runtime value travels as a
     * plain Java long rather than as a segment.
     */
    private static class mln_runtime_set_resource_provider {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_resource_provider");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the signature so callers can build variant handles, for example with extra linker
     * options, without repeating the layout list.
     */
    public static FunctionDescriptor mln_runtime_set_resource_provider$descriptor() {
        return mln_runtime_set_resource_provider.DESC;
    }

    /**
     * Returns the shared handle; calling it directly skips both the trace check and the exception
     * wrapping done by the wrapper below.
     */
    public static MethodHandle mln_runtime_set_resource_provider$handle() {
        return mln_runtime_set_resource_provider.HANDLE;
    }

    /**
     * Returns the resolved symbol address, usable for instance where the function itself must be
     * passed as a pointer to other native code.
     */
    public static MemorySegment mln_runtime_set_resource_provider$address() {
        return mln_runtime_set_resource_provider.ADDR;
    }

    /**
     * Forwards the runtime value and then the provider segment, matching the descriptor's order,
     * and returns the native int as produced.
     */
    public static int mln_runtime_set_resource_provider(long runtime, java.lang.foreign.MemorySegment provider) {
        var mh$ = mln_runtime_set_resource_provider.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_set_resource_provider", runtime, provider);
            }
            return (int)mh$.invokeExact(runtime, provider);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_clear_resource_provider {
        /**
         * A single C long parameter with an int result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_clear_resource_provider");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * Takes only the runtime value, mirroring the setter above. The wrapper applies no check of
     * its own, so clearing without a prior set goes straight to the native function.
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
        /**
         * Same (long, pointer) to int shape as the provider setter; only the resolved symbol
         * differs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_resource_request_complete");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * The response segment is passed by address only. Its memory must still be alive for the
     * duration of the call, because the linker rejects a segment whose scope has already been
     * closed.
     */
    public static int mln_resource_request_complete(long request, java.lang.foreign.MemorySegment response) {
        var mh$ = mln_resource_request_complete.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_complete", request, response);
            }
            return (int)mh$.invokeExact(request, response);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_resource_request_cancelled {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_resource_request_cancelled");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * Has exactly the shape of mln_resource_request_complete, so the two wrappers differ only in
     * which holder they read. Pointing this method at the other holder would compile and silently
     * call the other function.
     */
    public static int mln_resource_request_cancelled(long request, java.lang.foreign.MemorySegment response) {
        var mh$ = mln_resource_request_cancelled.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_cancelled", request, response);
            }
            return (int)mh$.invokeExact(request, response);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_resource_request_set_cancel_callback {
        /**
         * A C long followed by three pointers, with an int result. If callback is to reach Java
         * code, it must be a native address such as a Linker.upcallStub segment whose arena
         * outlives every native use of it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_resource_request_set_cancel_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * Arguments go in descriptor order: request, callback, userData, context. All three trailing
     * parameters are MemorySegment, so reordering them in Java without reordering the layouts
     * would compile and pass the wrong pointer to each slot.
     */
    public static int mln_resource_request_set_cancel_callback(long request, java.lang.foreign.MemorySegment callback, java.lang.foreign.MemorySegment userData, java.lang.foreign.MemorySegment context) {
        var mh$ = mln_resource_request_set_cancel_callback.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_set_cancel_callback", request, callback, userData, context);
            }
            return (int)mh$.invokeExact(request, callback, userData, context);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_resource_request_release {
        /**
         * ofVoid builds a descriptor with no return layout, so the handle type is (long)void.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_resource_request_release");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * No status comes back from the native side. Any exception seen here arises on the Java side
     * of the call, not from a returned code.
     */
    public static void mln_resource_request_release(long request) {
        var mh$ = mln_resource_request_release.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_request_release", request);
            }
            // With no result, invokeExact is called as a statement, which gives the call site the
            // void return type it needs. Assigning or casting its result would change the type and
            // fail.
            mh$.invokeExact(request);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_set_resource_transform {
        /**
         * Same (long, pointer) to int shape as the provider setter, resolved under a different
         * symbol.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_resource_transform");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

    /**
     * Forwards the runtime value and the transform segment by address and returns the native int
     * unchanged.
     */
    public static int mln_runtime_set_resource_transform(long runtime, java.lang.foreign.MemorySegment transform) {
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
        /**
         * Single-long shape shared by every clear function; each pairs with its setter only by
         * symbol name.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_clear_resource_transform");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

    /**
     * No check is made on the runtime value; it reaches native code exactly as given.
     */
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
        /**
         * Another (long, pointer) to int signature; the handle type matches the other setters, so
         * mixing up holders would not be caught.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_http_header_transform");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

    /**
     * Identical in flow to the other setters: optional trace, exact call, raw int result.
     */
    public static int mln_runtime_set_http_header_transform(long runtime, java.lang.foreign.MemorySegment transform) {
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
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_clear_http_header_transform");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

    /**
     * Same flow as the other clear wrappers; the int result is returned without inspection.
     */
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
        /**
         * Mixes layouts: a C long, then a C int, then a pointer. The int parameter maps to a Java
         * int, so passing a long or boxed value would not match invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_run_ambient_cache_operation_start");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * The operation argument is forwarded as a raw int. Its range is not validated here, so any
     * value, for example -1, reaches the native function.
     */
    public static int mln_runtime_run_ambient_cache_operation_start(long runtime, int operation, java.lang.foreign.MemorySegment callback) {
        var mh$ = mln_runtime_run_ambient_cache_operation_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_run_ambient_cache_operation_start", runtime, operation, callback);
            }
            return (int)mh$.invokeExact(runtime, operation, callback);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_set_maximum_ambient_cache_size_start {
        /**
         * Two C long layouts precede the pointer; both map to the wrapper's long parameters.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_maximum_ambient_cache_size_start");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * Size is a signed Java long and is not range-checked here. A negative value such as -1
     * reaches native code with the same 64-bit pattern, all bits set.
     */
    public static int mln_runtime_set_maximum_ambient_cache_size_start(long runtime, long size, java.lang.foreign.MemorySegment callback) {
        var mh$ = mln_runtime_set_maximum_ambient_cache_size_start.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_set_maximum_ambient_cache_size_start", runtime, size, callback);
            }
            return (int)mh$.invokeExact(runtime, size, callback);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_offline_operation_discard {
        /**
         * Two C long parameters with an int result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_operation_discard");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_offline_operation_discard$descriptor() {
        return mln_runtime_offline_operation_discard.DESC;
    }

    public static MethodHandle mln_runtime_offline_operation_discard$handle() {
        return mln_runtime_offline_operation_discard.HANDLE;
    }

    public static MemorySegment mln_runtime_offline_operation_discard$address() {
        return mln_runtime_offline_operation_discard.ADDR;
    }

    /**
     * runtime and operationId are both long, so swapping them compiles without complaint. Keep the
     * order runtime then operationId, as in the descriptor.
     */
    public static int mln_runtime_offline_operation_discard(long runtime, long operationId) {
        var mh$ = mln_runtime_offline_operation_discard.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_offline_operation_discard", runtime, operationId);
            }
            return (int)mh$.invokeExact(runtime, operationId);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class mln_runtime_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_destroy");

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

    /**
     * This class keeps no record of runtime values, so tracking which ones have been passed here
     * is left to the code that calls it. The native int result is returned unchanged.
     */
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
}
