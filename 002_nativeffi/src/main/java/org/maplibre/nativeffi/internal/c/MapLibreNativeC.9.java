package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

public class MapLibreNativeC extends MapLibreNativeC$shared {

    // Symbols come from libraries loaded by this class loader first, then from the platform's default libraries
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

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

}
