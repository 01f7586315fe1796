/*
 * Binds a group of MapLibre native C functions to Java through the Foreign Function & Memory API.
 * These functions cover string and ID lists and style sources on a map. Each function has a
 * private holder class that builds a FunctionDescriptor, resolves the symbol through the shared
 * SYMBOL_LOOKUP and makes a downcall MethodHandle. A public static wrapper with the same name
 * reads that handle, optionally traces the call, then invokes it exactly. The $descriptor, $handle
 * and $address accessors expose the same three holder values. Each holder initializes on first
 * use, so symbols are resolved per function, when that function is first touched.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * TRACE_DOWNCALLS, traceDowncall and the C_* layouts are not declared here. They are inherited
 * from MapLibreNativeC$shared, so every wrapper below depends on that superclass.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
    /**
     * The class loader's lookup is tried first and the platform default lookup only as a fallback.
     * A symbol resolves only if its library was loaded through this class's loader, for example
     * with System.load or System.loadLibrary, or if it is visible to the default lookup.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder class idiom: DESC, ADDR and HANDLE are static finals, so the JVM initializes them
     * together on the first access to this class and never again. Touching any of the three
     * accessors or the wrapper below resolves the symbol.
     */
    private static class mln_style_id_list_destroy {

        /**
         * The C function returns void and takes one argument with the C_LONG layout. The Java
         * wrapper's long parameter must agree with the carrier of that layout, or invokeExact
         * fails.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                MapLibreNativeC.C_LONG
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. That happens inside
         * static initialization, so the first use surfaces an ExceptionInInitializerError and
         * later uses surface a NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_destroy");

        /**
         * The handle's type comes from DESC: (long)void here. Every invokeExact call site against
         * this handle must match that type exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_style_id_list_destroy.ADDR, mln_style_id_list_destroy.DESC);
    }

    /**
     * Returns the same descriptor instance the handle was built from, so callers can inspect the
     * native signature without rebuilding it.
     */
    public static FunctionDescriptor mln_style_id_list_destroy$descriptor() {
        return mln_style_id_list_destroy.DESC;
    }

    public static MethodHandle mln_style_id_list_destroy$handle() {
        return mln_style_id_list_destroy.HANDLE;
    }

    /**
     * The raw native function address. Requesting it forces symbol resolution just as the wrapper
     * call does.
     */
    public static MemorySegment mln_style_id_list_destroy$address() {
        return mln_style_id_list_destroy.ADDR;
    }

    /**
     * Thin wrapper: forwards list unchanged to the native function and returns nothing. It
     * validates nothing, so a value the native side does not accept reaches it as is.
     */
    public static void mln_style_id_list_destroy(long list) {
        // Reading HANDLE triggers holder initialization. The first call therefore also pays for
        // the symbol lookup and handle creation.
        var mh$ = mln_style_id_list_destroy.HANDLE;
        try {
            // Tracing runs before the native call, so the trace records the call even if the
            // downcall then throws.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_style_id_list_destroy", list);
            }
            // invokeExact used as a statement has a void return type, which matches (long)void.
            // Assigning its result, or passing an int instead of a long, would throw
            // WrongMethodTypeException.
            mh$.invokeExact(list);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Native signature (long, pointer) -> int.
     */
    private static class mln_style_string_list_count {

        /**
         * C_POINTER maps to a MemorySegment carrier. Only the segment's address crosses into C,
         * not its size or bounds.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_count");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_style_string_list_count.ADDR, mln_style_string_list_count.DESC);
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

    /**
     * out_count must be a native (off-heap) segment. The linker rejects heap segments for plain
     * downcalls with IllegalArgumentException, and the native side receives only the address, not
     * the segment's size.
     */
    public static int mln_style_string_list_count(long list, MemorySegment out_count) {
        var mh$ = mln_style_string_list_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_style_string_list_count", list, out_count);
            }
            // The (int) cast fixes the call-site return type to int so that it matches the handle
            // exactly. Without it, invokeExact would see Object and fail at runtime.
            return (int) mh$.invokeExact(list, out_count);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Native signature (long, long, pointer) -> int. The middle C_LONG argument carries index.
     */
    private static class mln_style_string_list_get {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_style_string_list_get.ADDR, mln_style_string_list_get.DESC);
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

    /**
     * index is passed as a raw 64-bit value with no range check on the Java side. Any bounds rule
     * is left to the native function.
     */
    public static int mln_style_string_list_get(long list, long index, MemorySegment out_value) {
        var mh$ = mln_style_string_list_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_style_string_list_get", list, index, out_value);
            }
            return (int) mh$.invokeExact(list, index, out_value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same shape as mln_style_id_list_destroy: one C_LONG argument, void result, resolved
     * independently under its own symbol name.
     */
    private static class mln_style_string_list_destroy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_destroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_style_string_list_destroy.ADDR, mln_style_string_list_destroy.DESC);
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

    /**
     * Forwards list unchanged. Repeated or out-of-order calls reach the native side without any
     * Java-side guard.
     */
    public static void mln_style_string_list_destroy(long list) {
        var mh$ = mln_style_string_list_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_style_string_list_destroy", list);
            }
            mh$.invokeExact(list);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Takes two struct arguments by value, typed by mln_buffer_view.layout(), rather than as
     * pointers.
     */
    private static class mln_map_add_style_source_json {

        /**
         * A struct layout in a descriptor means pass by value. The linker reads the struct's bytes
         * from the given segment and places them in the call, so the segment must be at least as
         * large as that layout.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_style_source_json");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_add_style_source_json.ADDR, mln_map_add_style_source_json.DESC);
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
     * source_id and json are MemorySegments holding mln_buffer_view structs whose contents are
     * copied into the call. The int result is returned unchanged.
     */
    public static int mln_map_add_style_source_json(long map, MemorySegment source_id, MemorySegment json) {
        var mh$ = mln_map_add_style_source_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_style_source_json", map, source_id, json);
            }
            return (int) mh$.invokeExact(map, source_id, json);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * One by-value mln_buffer_view for the source id, followed by a pointer. The first argument is
     * passed in a different way from the second even though both are MemorySegment in Java.
     */
    private static class mln_map_remove_style_source {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_source");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_remove_style_source.ADDR, mln_map_remove_style_source.DESC);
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
     * out_removed is passed as a bare address, so it must be a native segment the caller owns for
     * the duration of the call.
     */
    public static int mln_map_remove_style_source(long map, MemorySegment source_id, MemorySegment out_removed) {
        var mh$ = mln_map_remove_style_source.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_style_source", map, source_id, out_removed);
            }
            return (int) mh$.invokeExact(map, source_id, out_removed);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same descriptor shape as mln_map_remove_style_source: (long, struct, pointer) -> int, bound
     * to a different symbol.
     */
    private static class mln_map_style_source_exists {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_style_source_exists");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_style_source_exists.ADDR, mln_map_style_source_exists.DESC);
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

    /**
     * The method handle's parameter order mirrors the C order exactly. Swapping source_id and
     * out_exists would still compile, because both are MemorySegment, but the struct and the
     * pointer would go in the wrong slots.
     */
    public static int mln_map_style_source_exists(long map, MemorySegment source_id, MemorySegment out_exists) {
        var mh$ = mln_map_style_source_exists.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_style_source_exists", map, source_id, out_exists);
            }
            return (int) mh$.invokeExact(map, source_id, out_exists);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Two trailing pointers after the by-value struct: (long, struct, pointer, pointer) -> int.
     */
    private static class mln_map_get_style_source_type {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_get_style_source_type.ADDR, mln_map_get_style_source_type.DESC);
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
     * out_type and out_found are both passed as addresses only, and nothing here checks their
     * sizes. The caller must size each segment for whatever the native function writes.
     */
    public static int mln_map_get_style_source_type(long map, MemorySegment source_id, MemorySegment out_type, MemorySegment out_found) {
        var mh$ = mln_map_get_style_source_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_source_type", map, source_id, out_type, out_found);
            }
            return (int) mh$.invokeExact(map, source_id, out_type, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same descriptor shape as mln_map_get_style_source_type, but the first pointer is named info
     * rather than out_*.
     */
    private static class mln_map_get_style_source_info {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_info");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_get_style_source_info.ADDR, mln_map_get_style_source_info.DESC);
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
     * info goes through as a raw pointer like the out_found argument. Its layout is not described
     * to the linker, so its size and contents are entirely the caller's contract with the native
     * side.
     */
    public static int mln_map_get_style_source_info(long map, MemorySegment source_id, MemorySegment info, MemorySegment out_found) {
        var mh$ = mln_map_get_style_source_info.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_source_info", map, source_id, info, out_found);
            }
            return (int) mh$.invokeExact(map, source_id, info, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * C_BOOL maps to the Java boolean carrier, so the wrapper takes a boolean rather than an int
     * flag.
     */
    private static class mln_map_set_style_source_volatile {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_BOOL
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_source_volatile");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_set_style_source_volatile.ADDR, mln_map_set_style_source_volatile.DESC);
    }

    public static FunctionDescriptor mln_map_set_style_source_volatile$descriptor() {
        return mln_map_set_style_source_volatile.DESC;
    }

    public static MethodHandle mln_map_set_style_source_volatile$handle() {
        return mln_map_set_style_source_volatile.HANDLE;
    }

    public static MemorySegment mln_map_set_style_source_volatile$address() {
        return mln_map_set_style_source_volatile.ADDR;
    }

    /**
     * Passes volatile_source as a boolean. The linker converts it to the C bool representation in
     * the call.
     */
    public static int mln_map_set_style_source_volatile(long map, MemorySegment source_id, boolean volatile_source) {
        var mh$ = mln_map_set_style_source_volatile.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_source_volatile", map, source_id, volatile_source);
            }
            // The boolean argument must stay a boolean at this call site. Widening or boxing it
            // would break invokeExact's exact type match.
            return (int) mh$.invokeExact(map, source_id, volatile_source);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Six parameters: map handle, by-value id struct, a buffer pointer, a C_LONG capacity, then
     * two more pointers.
     */
    private static class mln_map_copy_style_source_attribution {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_POINTER, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_source_attribution");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_copy_style_source_attribution.ADDR, mln_map_copy_style_source_attribution.DESC);
    }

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
     * buffer crosses as an address only, so capacity is the native side's only indication of its
     * size. The caller must keep capacity no larger than buffer's byte size, because nothing in
     * this wrapper compares them.
     */
    public static int mln_map_copy_style_source_attribution(long map, MemorySegment source_id, MemorySegment buffer, long capacity, MemorySegment out_length, MemorySegment out_found) {
        var mh$ = mln_map_copy_style_source_attribution.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_source_attribution", map, source_id, buffer, capacity, out_length, out_found);
            }
            // All six arguments are forwarded in declaration order. The long capacity sits between
            // two MemorySegments, matching the C_LONG in the descriptor.
            return (int) mh$.invokeExact(map, source_id, buffer, capacity, out_length, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Identical descriptor shape to mln_map_copy_style_source_attribution. Only the symbol name
     * differs, so the two wrappers are interchangeable in type but not in meaning.
     */
    private static class mln_map_copy_style_source_url {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_POINTER, MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_source_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_copy_style_source_url.ADDR, mln_map_copy_style_source_url.DESC);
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
     * Same buffer and capacity contract as the attribution copy: capacity must not exceed buffer's
     * size, and both the length and found outputs must be native segments.
     */
    public static int mln_map_copy_style_source_url(long map, MemorySegment source_id, MemorySegment buffer, long capacity, MemorySegment out_length, MemorySegment out_found) {
        var mh$ = mln_map_copy_style_source_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_source_url", map, source_id, buffer, capacity, out_length, out_found);
            }
            return (int) mh$.invokeExact(map, source_id, buffer, capacity, out_length, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * (long, struct, pointer, pointer) -> int, the same shape as the source type and info lookups.
     */
    private static class mln_map_get_style_source_tile_urls {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), MapLibreNativeC.C_POINTER, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_tile_urls");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_get_style_source_tile_urls.ADDR, mln_map_get_style_source_tile_urls.DESC);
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
     * out_urls and out_found are each passed as bare addresses. Their required sizes are defined
     * only by the native function, not by this binding.
     */
    public static int mln_map_get_style_source_tile_urls(long map, MemorySegment source_id, MemorySegment out_urls, MemorySegment out_found) {
        var mh$ = mln_map_get_style_source_tile_urls.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_source_tile_urls", map, source_id, out_urls, out_found);
            }
            return (int) mh$.invokeExact(map, source_id, out_urls, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Two-argument shape (long, pointer) -> int, matching mln_style_string_list_count.
     */
    private static class mln_map_list_style_source_ids {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_source_ids");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_list_style_source_ids.ADDR, mln_map_list_style_source_ids.DESC);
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
     * out_ids must be a native segment. It is passed as an address alongside the map handle.
     */
    public static int mln_map_list_style_source_ids(long map, MemorySegment out_ids) {
        var mh$ = mln_map_list_style_source_ids.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_list_style_source_ids", map, out_ids);
            }
            return (int) mh$.invokeExact(map, out_ids);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Two by-value mln_buffer_view structs followed by one pointer: (long, struct, struct,
     * pointer) -> int.
     */
    private static class mln_map_add_geojson_source_url {

        /**
         * Each mln_buffer_view.layout() call supplies the struct layout inline. Both struct
         * arguments are copied into the call rather than referenced.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG, mln_buffer_view.layout(), mln_buffer_view.layout(), MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_geojson_source_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_add_geojson_source_url.ADDR, mln_map_add_geojson_source_url.DESC);
    }

    /**
     * Returns the descriptor above. Calling it initializes the holder, so it throws on first use
     * if mln_map_add_geojson_source_url cannot be found.
     */
    public static FunctionDescriptor mln_map_add_geojson_source_url$descriptor() {
        return mln_map_add_geojson_source_url.DESC;
    }

    /**
     * The returned handle has type (long, MemorySegment, MemorySegment, MemorySegment)int. Any
     * caller using invokeExact on it must match that exactly, including an int-typed result.
     */
    public static MethodHandle mln_map_add_geojson_source_url$handle() {
        return mln_map_add_geojson_source_url.HANDLE;
    }
}
