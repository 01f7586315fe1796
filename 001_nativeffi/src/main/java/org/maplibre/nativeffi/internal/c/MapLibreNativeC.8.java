/*
 * Binds C functions of a native map library to Java static methods through the foreign function
 * and memory API. Each function has a private nested holder whose static fields resolve the symbol
 * through SYMBOL_LOOKUP and build a downcall handle from a descriptor. For most functions, public
 * accessors expose that descriptor, handle and address, and a wrapper method invokes the handle.
 * Holder fields are set when the holder class is first initialized, so a symbol is looked up only
 * when one of its accessors or its wrapper is first used. The mln_map_* functions take the map as
 * a C long and return a C int, while the *_default functions return structs by value into memory
 * from a caller-supplied allocator.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Symbols are searched first among libraries loaded through this class's loader, for instance
     * by System.loadLibrary, and then in the native linker's default lookup. The native library
     * therefore has to be loaded before any holder below is first initialized, or findOrThrow
     * finds nothing.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Static fields here are initialized on first access to this nested class, not when
     * MapLibreNativeC itself loads. If the symbol is missing, findOrThrow's NoSuchElementException
     * surfaces as an ExceptionInInitializerError on that first access, and later accesses get
     * NoClassDefFoundError.
     */
    private static class mln_map_request_still_image {
        /**
         * Return layout first, then one argument layout per C parameter. The handle type is
         * derived from these layouts, and the invokeExact call in the wrapper must match it
         * exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_request_still_image");
        /**
         * With no struct return, the handle takes exactly the descriptor's arguments in order and
         * adds no extra parameter.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Any of the three accessors initializes the holder, so each can fail on a missing symbol in
     * the same way as the wrapper.
     */
    public static FunctionDescriptor mln_map_request_still_image$descriptor() {
        return mln_map_request_still_image.DESC;
    }

    /**
     * Invoking this handle directly skips both the tracing and the exception handling done in the
     * wrapper below.
     */
    public static MethodHandle mln_map_request_still_image$handle() {
        return mln_map_request_still_image.HANDLE;
    }

    /**
     * Symbol lookups return a zero-length segment, so this address can be compared or passed on
     * but not read through.
     */
    public static MemorySegment mln_map_request_still_image$address() {
        return mln_map_request_still_image.ADDR;
    }

    /**
     * Copies the handle into a local, optionally traces, then calls invokeExact. invokeExact
     * performs no conversion, so the long argument and the (int) cast must agree with the handle's
     * type, or WrongMethodTypeException is thrown.
     */
    public static int mln_map_request_still_image(long map) {
        var mh$ = mln_map_request_still_image.HANDLE;
        try {
            // Tracing runs before the native call and is given the function name and the same
            // argument values.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_request_still_image", map);
            }
            return (int) mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Same descriptor shape as mln_map_request_still_image, so the two descriptors are equal, but
     * each holder resolves and links its own symbol.
     */
    private static class mln_map_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_destroy");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * This wrapper keeps no state about the map value it passes, so any rule about using that
     * value after this call is left entirely to callers.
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
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Second argument is a C pointer, so its carrier in the handle type is MemorySegment.
     */
    private static class mln_map_set_style_url {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_url");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

    /**
     * url is passed by its address. The linker rejects a heap segment with
     * IllegalArgumentException, so url must be native memory that stays alive for the whole call.
     */
    public static int mln_map_set_style_url(long map, MemorySegment url) {
        var mh$ = mln_map_set_style_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_url", map, url);
            }
            return (int) mh$.invokeExact(map, url);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Using mln_buffer_view.layout() as a parameter means the struct is passed by value. At the
     * call, the linker copies its bytes into registers or stack slots as the platform ABI
     * requires.
     */
    private static class mln_map_set_style_json {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                mln_buffer_view.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_json");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * json is the struct itself, not a pointer to it. The segment must span the mln_buffer_view
     * layout, and changes the native side makes to its copy are not seen in json afterwards.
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
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Four arguments: the map as a C long, a pointer, a C long, and a second pointer. Both pointer
     * carriers are MemorySegment, and the C long carrier must match the long passed in the
     * wrapper.
     */
    private static class mln_map_copy_loaded_style_json {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_loaded_style_json");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * buffer and outSize go by address and bufferSize goes by value. This wrapper does not check
     * bufferSize against buffer.byteSize(), so keeping the two consistent is the caller's job.
     */
    public static int mln_map_copy_loaded_style_json(long map, MemorySegment buffer, long bufferSize, MemorySegment outSize) {
        var mh$ = mln_map_copy_loaded_style_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_loaded_style_json", map, buffer, bufferSize, outSize);
            }
            return (int) mh$.invokeExact(map, buffer, bufferSize, outSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Identical descriptor shape to mln_map_copy_loaded_style_json, so callers supply the same
     * kinds of arguments to both.
     */
    private static class mln_map_copy_style_url {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_url");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * As with the loaded-style copy, both pointer segments must be native and alive during the
     * call. The int result is returned untouched, so callers get the native status as-is.
     */
    public static int mln_map_copy_style_url(long map, MemorySegment buffer, long bufferSize, MemorySegment outSize) {
        var mh$ = mln_map_copy_style_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_url", map, buffer, bufferSize, outSize);
            }
            return (int) mh$.invokeExact(map, buffer, bufferSize, outSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Both arguments are C longs passed by value, and no pointer or allocator is involved.
     */
    private static class mln_map_set_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_event_mask");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * mask is sent as a plain long. Any combining of values into it happens on the Java side
     * before this call.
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
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Unlike the setter, the second argument is a C pointer rather than a C long.
     */
    private static class mln_map_get_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_event_mask");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
     * mask is passed by address, so the caller supplies a native segment here rather than a value.
     */
    public static int mln_map_get_event_mask(long map, MemorySegment mask) {
        var mh$ = mln_map_get_event_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_event_mask", map, mask);
            }
            return (int) mh$.invokeExact(map, mask);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * The return layout is a struct and there are no arguments. For such a descriptor the linker
     * adds a leading SegmentAllocator parameter to the handle and uses it to allocate the returned
     * struct.
     */
    private static class mln_camera_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_camera_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_camera_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

    /**
     * The allocator becomes the handle's only argument, and the result is a fresh segment of
     * mln_camera_options.layout()'s size. For example, with an Arena the struct stays readable
     * until that arena closes, while with a prefix allocator the next call reuses and overwrites
     * the same bytes.
     */
    public static MemorySegment mln_camera_options_default(SegmentAllocator allocator) {
        var mh$ = mln_camera_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_camera_options_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Same allocator-based form as the camera options default, with mln_animation_options as the
     * returned struct.
     */
    private static class mln_animation_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_animation_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_animation_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_animation_options_default$descriptor() {
        return mln_animation_options_default.DESC;
    }

    public static MethodHandle mln_animation_options_default$handle() {
        return mln_animation_options_default.HANDLE;
    }

    public static MemorySegment mln_animation_options_default$address() {
        return mln_animation_options_default.ADDR;
    }

    /**
     * Each call takes new memory from allocator. Calling this repeatedly with one long-lived arena
     * keeps growing that arena until it is closed.
     */
    public static MemorySegment mln_animation_options_default(SegmentAllocator allocator) {
        var mh$ = mln_animation_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_animation_options_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Returns mln_camera_fit_options by value, so the handle again gains a leading
     * SegmentAllocator parameter.
     */
    private static class mln_camera_fit_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_camera_fit_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_camera_fit_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_camera_fit_options_default$descriptor() {
        return mln_camera_fit_options_default.DESC;
    }

    public static MethodHandle mln_camera_fit_options_default$handle() {
        return mln_camera_fit_options_default.HANDLE;
    }

    public static MemorySegment mln_camera_fit_options_default$address() {
        return mln_camera_fit_options_default.ADDR;
    }

    /**
     * Only the allocator reaches traceDowncall, because the native function itself receives no
     * arguments.
     */
    public static MemorySegment mln_camera_fit_options_default(SegmentAllocator allocator) {
        var mh$ = mln_camera_fit_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_camera_fit_options_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Struct-returning, no-argument descriptor for mln_bound_options, built the same way as the
     * other defaults.
     */
    private static class mln_bound_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_bound_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_bound_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_bound_options_default$descriptor() {
        return mln_bound_options_default.DESC;
    }

    public static MethodHandle mln_bound_options_default$handle() {
        return mln_bound_options_default.HANDLE;
    }

    public static MemorySegment mln_bound_options_default$address() {
        return mln_bound_options_default.ADDR;
    }

    /**
     * If allocator cannot supply the struct's bytes, for example because a bounded allocator is
     * exhausted, its runtime exception passes through the first catch unchanged.
     */
    public static MemorySegment mln_bound_options_default(SegmentAllocator allocator) {
        var mh$ = mln_bound_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_bound_options_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Returns mln_free_camera_options by value through an allocator-supplied segment.
     */
    private static class mln_free_camera_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_free_camera_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_free_camera_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_free_camera_options_default$descriptor() {
        return mln_free_camera_options_default.DESC;
    }

    public static MethodHandle mln_free_camera_options_default$handle() {
        return mln_free_camera_options_default.HANDLE;
    }

    public static MemorySegment mln_free_camera_options_default$address() {
        return mln_free_camera_options_default.ADDR;
    }

    /**
     * The returned segment belongs to allocator's memory, so reading it after that memory is
     * released fails rather than returning stale data.
     */
    public static MemorySegment mln_free_camera_options_default(SegmentAllocator allocator) {
        var mh$ = mln_free_camera_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_free_camera_options_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * mln_projection_mode is also described by a struct layout, so it comes back as a
     * MemorySegment and not as a Java primitive.
     */
    private static class mln_projection_mode_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_projection_mode.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_projection_mode_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_projection_mode_default$descriptor() {
        return mln_projection_mode_default.DESC;
    }

    public static MethodHandle mln_projection_mode_default$handle() {
        return mln_projection_mode_default.HANDLE;
    }

    public static MemorySegment mln_projection_mode_default$address() {
        return mln_projection_mode_default.ADDR;
    }

    /**
     * Fields are read from the result through mln_projection_mode's layout. The segment's size
     * equals that layout's size, regardless of how much the allocator has reserved elsewhere.
     */
    public static MemorySegment mln_projection_mode_default(SegmentAllocator allocator) {
        var mh$ = mln_projection_mode_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_projection_mode_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Struct return for mln_map_viewport_options. As with every default here, the result is a
     * struct written into allocator memory, not a pointer to native-owned memory.
     */
    private static class mln_map_viewport_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_map_viewport_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_viewport_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_viewport_options_default$descriptor() {
        return mln_map_viewport_options_default.DESC;
    }

    public static MethodHandle mln_map_viewport_options_default$handle() {
        return mln_map_viewport_options_default.HANDLE;
    }

    public static MemorySegment mln_map_viewport_options_default$address() {
        return mln_map_viewport_options_default.ADDR;
    }

    /**
     * Each call yields an independent copy, so editing one returned segment does not affect others
     * or later calls.
     */
    public static MemorySegment mln_map_viewport_options_default(SegmentAllocator allocator) {
        var mh$ = mln_map_viewport_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_viewport_options_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Returns mln_map_tile_options by value through the same allocator mechanism.
     */
    private static class mln_map_tile_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mln_map_tile_options.layout());
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_tile_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_tile_options_default$descriptor() {
        return mln_map_tile_options_default.DESC;
    }

    public static MethodHandle mln_map_tile_options_default$handle() {
        return mln_map_tile_options_default.HANDLE;
    }

    public static MemorySegment mln_map_tile_options_default$address() {
        return mln_map_tile_options_default.ADDR;
    }

    /**
     * Pass an allocator whose lifetime covers every later use of the returned segment, such as the
     * arena that also holds the other structs sent alongside it.
     */
    public static MemorySegment mln_map_tile_options_default(SegmentAllocator allocator) {
        var mh$ = mln_map_tile_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_tile_options_default", allocator);
            }
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Takes the map as a C long and a C int and returns a C int. Like the other holders, it
     * resolves mln_map_set_debug_options only when this class is first initialized.
     */
    private static class mln_map_set_debug_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_INT
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_debug_options");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
}
