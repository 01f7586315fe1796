package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Each native function gets a private holder class, so its symbol lookup and handle creation are
 * deferred until it is first called. Layout constants and the tracing switch used here come from
 * the superclass.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Symbols are searched first among libraries loaded through this class's loader with
     * System.load or System.loadLibrary, then in the platform's default libraries. The native
     * library must therefore be loaded before any function below is first used.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Holds the descriptor, address and handle for one native symbol. The descriptor's return
     * comes first, followed by the arguments in C order.
     */
    private static class mln_map_create {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
        /**
         * The lookup runs while this holder class is initialized, on the first use of its
         * function. A missing symbol throws NoSuchElementException there, which surfaces as
         * ExceptionInInitializerError and then NoClassDefFoundError on later calls. Other
         * functions keep working.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_create");
        /**
         * The handle's type comes from DESC, so every Java wrapper below must declare exactly the
         * carrier types the descriptor implies. Changing a layout here without changing the
         * wrapper's parameters breaks invokeExact at call time.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_create.ADDR,
            mln_map_create.DESC
        );
    }

    /**
     * The runtime is passed as a plain 64-bit integer, not as a pointer. options and out_map must
     * be native segments, because the linker rejects heap segments for pointer arguments. The int
     * result is returned unchanged for the caller to interpret.
     */
    public static int mln_map_create(long runtime, MemorySegment options, MemorySegment out_map) {
        // Reading HANDLE here is what triggers the holder's one-time initialization.
        var mh$ = mln_map_create.HANDLE;
        try {
            // Tracing happens before the call, so the arguments are logged even when the call then
            // throws.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_create", runtime, options, out_map);
            }
            // invokeExact allows no conversions. The int cast and the static types of the
            // arguments form the call-site type and must match the handle exactly, or
            // WrongMethodTypeException is thrown.
            return (int) mh$.invokeExact(runtime, options, out_map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_get_size.ADDR,
            mln_map_get_size.DESC
        );
    }

    /**
     * These accessors expose the same objects the wrapper uses, so callers can build their own
     * call sites or adapt the handle.
     */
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
     * Each out argument must point to native memory large enough for the value the function writes
     * there.
     */
    public static int mln_map_get_size(long map, MemorySegment out_width, MemorySegment out_height, MemorySegment out_scale_factor) {
        var mh$ = mln_map_get_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_size", map, out_width, out_height, out_scale_factor);
            }
            return (int) mh$.invokeExact(map, out_width, out_height, out_scale_factor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_request_repaint {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_request_repaint");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_request_repaint.ADDR,
            mln_map_request_repaint.DESC
        );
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
     * map is the only argument. The int result is passed back without any check.
     */
    public static int mln_map_request_repaint(long map) {
        var mh$ = mln_map_request_repaint.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_request_repaint", map);
            }
            return (int) mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_feature_state {
        /**
         * mln_buffer_view is passed by value. The linker copies that many bytes from the given
         * segment into the call, so the segment must be at least the layout's size.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            mln_buffer_view.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_feature_state.ADDR,
            mln_map_set_feature_state.DESC
        );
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
     * state is read as a struct value, not passed as an address, while selector is passed as a
     * pointer.
     */
    public static int mln_map_set_feature_state(long map, MemorySegment selector, MemorySegment state) {
        var mh$ = mln_map_set_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_feature_state", map, selector, state);
            }
            return (int) mh$.invokeExact(map, selector, state);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_feature_state {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_get_feature_state.ADDR,
            mln_map_get_feature_state.DESC
        );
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

    public static int mln_map_get_feature_state(long map, MemorySegment selector, MemorySegment out_state) {
        var mh$ = mln_map_get_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_feature_state", map, selector, out_state);
            }
            return (int) mh$.invokeExact(map, selector, out_state);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_remove_feature_state {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_remove_feature_state");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_remove_feature_state.ADDR,
            mln_map_remove_feature_state.DESC
        );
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
     * selector is the only data argument. It is passed by address, so it must be a native segment.
     */
    public static int mln_map_remove_feature_state(long map, MemorySegment selector) {
        var mh$ = mln_map_remove_feature_state.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_feature_state", map, selector);
            }
            return (int) mh$.invokeExact(map, selector);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_request_still_image {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_request_still_image");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_request_still_image.ADDR,
            mln_map_request_still_image.DESC
        );
    }

    public static FunctionDescriptor mln_map_request_still_image$descriptor() {
        return mln_map_request_still_image.DESC;
    }

    public static MethodHandle mln_map_request_still_image$handle() {
        return mln_map_request_still_image.HANDLE;
    }

    public static MemorySegment mln_map_request_still_image$address() {
        return mln_map_request_still_image.ADDR;
    }

    public static int mln_map_request_still_image(long map) {
        var mh$ = mln_map_request_still_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_request_still_image", map);
            }
            return (int) mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_destroy");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_destroy.ADDR,
            mln_map_destroy.DESC
        );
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
     * The wrapper only forwards the value. Using the same map value again after this call is
     * governed by the native side, not by any state kept here.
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
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_url {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_url");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_style_url.ADDR,
            mln_map_set_style_url.DESC
        );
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

    public static int mln_map_set_style_url(long map, MemorySegment url) {
        var mh$ = mln_map_set_style_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_url", map, url);
            }
            return (int) mh$.invokeExact(map, url);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The JSON goes in as a buffer view struct by value, unlike the style URL, which is passed as
     * a single pointer.
     */
    private static class mln_map_set_style_json {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_json");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_style_json.ADDR,
            mln_map_set_style_json.DESC
        );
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
     * json must hold a complete mln_buffer_view struct. Its bytes are copied at the call, so the
     * segment itself is not handed to native code.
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
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Argument order is map, output buffer, buffer capacity as a plain integer, and then a pointer
     * for the resulting size.
     */
    private static class mln_map_copy_loaded_style_json {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_loaded_style_json");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_copy_loaded_style_json.ADDR,
            mln_map_copy_loaded_style_json.DESC
        );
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
     * The linker never compares json_capacity with the byte size of out_json, so keep the capacity
     * no larger than the segment. out_json_size must be a native segment large enough for the size
     * written through it.
     */
    public static int mln_map_copy_loaded_style_json(long map, MemorySegment out_json, long json_capacity, MemorySegment out_json_size) {
        var mh$ = mln_map_copy_loaded_style_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_loaded_style_json", map, out_json, json_capacity, out_json_size);
            }
            return (int) mh$.invokeExact(map, out_json, json_capacity, out_json_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_style_url {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_url");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_copy_style_url.ADDR,
            mln_map_copy_style_url.DESC
        );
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
     * The same capacity rule applies here: url_capacity is not checked against out_url's size on
     * the Java side.
     */
    public static int mln_map_copy_style_url(long map, MemorySegment out_url, long url_capacity, MemorySegment out_url_size) {
        var mh$ = mln_map_copy_style_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_url", map, out_url, url_capacity, out_url_size);
            }
            return (int) mh$.invokeExact(map, out_url, url_capacity, out_url_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The mask is a full 64-bit C_LONG, so every bit of the Java long is passed through.
     */
    private static class mln_map_set_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_event_mask");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_set_event_mask.ADDR,
            mln_map_set_event_mask.DESC
        );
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
     * mask is passed as is, with no validation or masking in Java.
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
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_event_mask");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_map_get_event_mask.ADDR,
            mln_map_get_event_mask.DESC
        );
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
     * out_mask receives the mask through a pointer, so it must be native memory sized for the
     * mask's type.
     */
    public static int mln_map_get_event_mask(long map, MemorySegment out_mask) {
        var mh$ = mln_map_get_event_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_event_mask", map, out_mask);
            }
            return (int) mh$.invokeExact(map, out_mask);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A descriptor that returns a struct makes the linker add a SegmentAllocator as the handle's
     * first parameter. That parameter supplies the memory for the returned value.
     */
    private static class mln_camera_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_camera_options.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_camera_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_camera_options_default.ADDR,
            mln_camera_options_default.DESC
        );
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

    // The struct returned by value is written into memory taken from the given allocator.
    public static MemorySegment mln_camera_options_default(SegmentAllocator allocator) {
        var mh$ = mln_camera_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_camera_options_default", allocator);
            }
            // The returned segment is owned by whatever arena backs the allocator, and it is only
            // valid while that arena stays alive.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (java.lang.Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This descriptor returns mln_animation_options by value, so a handle built from it also takes
     * a SegmentAllocator first.
     */
    private static class mln_animation_options_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_animation_options.layout()
        );
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_animation_options_default");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
            mln_animation_options_default.ADDR,
            mln_animation_options_default.DESC
        );
    }

    public static FunctionDescriptor mln_animation_options_default$descriptor() {
        return mln_animation_options_default.DESC;
    }

}
