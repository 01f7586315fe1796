package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static downcall bindings to the native C API. Each native function gets a private nested holder
 * class, three accessors for its descriptor, handle and address, and a wrapper that calls it.
 * Every wrapper returns the native int result unchanged, so callers must check the status
 * themselves.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    // Looks symbols up in libraries loaded by this class loader first, then in the linker's default libraries.
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());
            
    /**
     * The JVM initializes a holder class only on first access, so the symbol lookup and handle
     * creation happen lazily, one function at a time. If the symbol is absent, findOrThrow throws
     * during initialization: the first caller gets ExceptionInInitializerError and later callers
     * get NoClassDefFoundError for this holder only.
     */
    private static class mln_map_set_gesture_in_progress {
        /**
         * The order and carriers must match the wrapper's parameters exactly: an int return, then
         * a long map handle, then a Java boolean for the C bool.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_BOOL
        );
    
        /**
         * This resolves through SYMBOL_LOOKUP, so the native library must already be loaded by
         * this class loader, or be one of the linker's default libraries, before the holder is
         * first touched.
         */
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_gesture_in_progress");
    
        /**
         * The handle is created once per holder and shared by all callers.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Calling any of the three accessors initializes the holder, so they fail the same way as the
     * wrapper when the symbol is missing.
     */
    public static FunctionDescriptor mln_map_set_gesture_in_progress$descriptor() {
        return mln_map_set_gesture_in_progress.DESC;
    }
    
    public static MethodHandle mln_map_set_gesture_in_progress$handle() {
        return mln_map_set_gesture_in_progress.HANDLE;
    }
    
    public static MemorySegment mln_map_set_gesture_in_progress$address() {
        return mln_map_set_gesture_in_progress.ADDR;
    }
    
    /**
     * Returns the native int as is; this method interprets no status codes.
     */
    public static int mln_map_set_gesture_in_progress(long map, boolean in_progress) {
        var mh$ = mln_map_set_gesture_in_progress.HANDLE;
        try {
            // Tracing happens before control enters native code, so the arguments are recorded
            // even if the native call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_gesture_in_progress", map, in_progress);
            }
            // invokeExact requires the call-site type to match the handle type exactly, here
            // (long, boolean)int. Dropping the (int) cast, or passing boxed or widened arguments,
            // throws WrongMethodTypeException instead of converting.
            return (int) mh$.invokeExact(map, in_progress);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * This getter's result comes back through a pointer argument, not the return value, which is
     * reserved for the status int.
     */
    private static class mln_map_is_gesture_in_progress {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_is_gesture_in_progress");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_is_gesture_in_progress$descriptor() {
        return mln_map_is_gesture_in_progress.DESC;
    }
    
    public static MethodHandle mln_map_is_gesture_in_progress$handle() {
        return mln_map_is_gesture_in_progress.HANDLE;
    }
    
    public static MemorySegment mln_map_is_gesture_in_progress$address() {
        return mln_map_is_gesture_in_progress.ADDR;
    }
    
    /**
     * out_in_progress is passed by address and written by native code. It must be a native segment
     * large enough for that value and must stay alive until the call returns.
     */
    public static int mln_map_is_gesture_in_progress(long map, MemorySegment out_in_progress) {
        var mh$ = mln_map_is_gesture_in_progress.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_is_gesture_in_progress", map, out_in_progress);
            }
            return (int) mh$.invokeExact(map, out_in_progress);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The bounds are passed by value using the mln_lat_lng_bounds layout. The linker copies
     * layout-size bytes out of the bounds segment, so that segment must be at least that large.
     * fit_options and out_camera are passed as addresses.
     */
    private static class mln_map_camera_for_lat_lng_bounds {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_lat_lng_bounds.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_lat_lng_bounds");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_camera_for_lat_lng_bounds$descriptor() {
        return mln_map_camera_for_lat_lng_bounds.DESC;
    }
    
    public static MethodHandle mln_map_camera_for_lat_lng_bounds$handle() {
        return mln_map_camera_for_lat_lng_bounds.HANDLE;
    }
    
    public static MemorySegment mln_map_camera_for_lat_lng_bounds$address() {
        return mln_map_camera_for_lat_lng_bounds.ADDR;
    }
    
    /**
     * bounds is read by value before the call, so later changes to it have no effect. out_camera
     * is written by native code during the call.
     */
    public static int mln_map_camera_for_lat_lng_bounds(long map, MemorySegment bounds, MemorySegment fit_options, MemorySegment out_camera) {
        var mh$ = mln_map_camera_for_lat_lng_bounds.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_lat_lng_bounds", map, bounds, fit_options, out_camera);
            }
            return (int) mh$.invokeExact(map, bounds, fit_options, out_camera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The pointer-and-count pair describes an array. The long count sits between the coordinates
     * pointer and fit_options, and the wrapper must pass it in that same position.
     */
    private static class mln_map_camera_for_lat_lngs {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_lat_lngs");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_camera_for_lat_lngs$descriptor() {
        return mln_map_camera_for_lat_lngs.DESC;
    }
    
    public static MethodHandle mln_map_camera_for_lat_lngs$handle() {
        return mln_map_camera_for_lat_lngs.HANDLE;
    }
    
    public static MemorySegment mln_map_camera_for_lat_lngs$address() {
        return mln_map_camera_for_lat_lngs.ADDR;
    }
    
    /**
     * Nothing here checks coordinate_count against the size of coordinates. Native code relies on
     * the count, so the segment must hold at least that many elements.
     */
    public static int mln_map_camera_for_lat_lngs(long map, MemorySegment coordinates, long coordinate_count, MemorySegment fit_options, MemorySegment out_camera) {
        var mh$ = mln_map_camera_for_lat_lngs.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_lat_lngs", map, coordinates, coordinate_count, fit_options, out_camera);
            }
            return (int) mh$.invokeExact(map, coordinates, coordinate_count, fit_options, out_camera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The geometry is passed by value using the mln_buffer_view layout, so the geometry segment
     * must be at least that layout's size.
     */
    private static class mln_map_camera_for_geometry {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_geometry");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_camera_for_geometry$descriptor() {
        return mln_map_camera_for_geometry.DESC;
    }
    
    public static MethodHandle mln_map_camera_for_geometry$handle() {
        return mln_map_camera_for_geometry.HANDLE;
    }
    
    public static MemorySegment mln_map_camera_for_geometry$address() {
        return mln_map_camera_for_geometry.ADDR;
    }
    
    public static int mln_map_camera_for_geometry(long map, MemorySegment geometry, MemorySegment fit_options, MemorySegment out_camera) {
        var mh$ = mln_map_camera_for_geometry.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_geometry", map, geometry, fit_options, out_camera);
            }
            return (int) mh$.invokeExact(map, geometry, fit_options, out_camera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * This holder has the same descriptor shape as the _unwrapped variant, (long, pointer,
     * pointer)int. Only the symbol name tells the two apart, so swapping the names would still
     * link and type-check.
     */
    private static class mln_map_lat_lng_bounds_for_camera {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_bounds_for_camera");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_lat_lng_bounds_for_camera$descriptor() {
        return mln_map_lat_lng_bounds_for_camera.DESC;
    }
    
    public static MethodHandle mln_map_lat_lng_bounds_for_camera$handle() {
        return mln_map_lat_lng_bounds_for_camera.HANDLE;
    }
    
    public static MemorySegment mln_map_lat_lng_bounds_for_camera$address() {
        return mln_map_lat_lng_bounds_for_camera.ADDR;
    }
    
    /**
     * camera is read through its address and out_bounds is written through its address. Both must
     * be live native segments for the duration of the call.
     */
    public static int mln_map_lat_lng_bounds_for_camera(long map, MemorySegment camera, MemorySegment out_bounds) {
        var mh$ = mln_map_lat_lng_bounds_for_camera.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_lat_lng_bounds_for_camera", map, camera, out_bounds);
            }
            return (int) mh$.invokeExact(map, camera, out_bounds);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * Same shape as mln_map_lat_lng_bounds_for_camera; only the resolved symbol differs.
     */
    private static class mln_map_lat_lng_bounds_for_camera_unwrapped {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_bounds_for_camera_unwrapped");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_lat_lng_bounds_for_camera_unwrapped$descriptor() {
        return mln_map_lat_lng_bounds_for_camera_unwrapped.DESC;
    }
    
    public static MethodHandle mln_map_lat_lng_bounds_for_camera_unwrapped$handle() {
        return mln_map_lat_lng_bounds_for_camera_unwrapped.HANDLE;
    }
    
    public static MemorySegment mln_map_lat_lng_bounds_for_camera_unwrapped$address() {
        return mln_map_lat_lng_bounds_for_camera_unwrapped.ADDR;
    }
    
    public static int mln_map_lat_lng_bounds_for_camera_unwrapped(long map, MemorySegment camera, MemorySegment out_bounds) {
        var mh$ = mln_map_lat_lng_bounds_for_camera_unwrapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_lat_lng_bounds_for_camera_unwrapped", map, camera, out_bounds);
            }
            return (int) mh$.invokeExact(map, camera, out_bounds);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The getter and setter for bounds share the descriptor (long, pointer)int. At this level,
     * only the symbol name decides whether the pointed-to struct is read or written.
     */
    private static class mln_map_get_bounds {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_bounds");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_get_bounds$descriptor() {
        return mln_map_get_bounds.DESC;
    }
    
    public static MethodHandle mln_map_get_bounds$handle() {
        return mln_map_get_bounds.HANDLE;
    }
    
    public static MemorySegment mln_map_get_bounds$address() {
        return mln_map_get_bounds.ADDR;
    }
    
    /**
     * Native code fills out_options; the segment must be large enough for the struct it writes.
     */
    public static int mln_map_get_bounds(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_bounds.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_bounds", map, out_options);
            }
            return (int) mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * options is passed by address, not by value, so native code reads it in place during the
     * call.
     */
    private static class mln_map_set_bounds {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_bounds");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_set_bounds$descriptor() {
        return mln_map_set_bounds.DESC;
    }
    
    public static MethodHandle mln_map_set_bounds$handle() {
        return mln_map_set_bounds.HANDLE;
    }
    
    public static MemorySegment mln_map_set_bounds$address() {
        return mln_map_set_bounds.ADDR;
    }
    
    public static int mln_map_set_bounds(long map, MemorySegment options) {
        var mh$ = mln_map_set_bounds.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_bounds", map, options);
            }
            return (int) mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * Like the bounds pair, the free-camera getter and setter differ only in symbol and in the
     * direction of data through the pointer.
     */
    private static class mln_map_get_free_camera_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_free_camera_options");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_get_free_camera_options$descriptor() {
        return mln_map_get_free_camera_options.DESC;
    }
    
    public static MethodHandle mln_map_get_free_camera_options$handle() {
        return mln_map_get_free_camera_options.HANDLE;
    }
    
    public static MemorySegment mln_map_get_free_camera_options$address() {
        return mln_map_get_free_camera_options.ADDR;
    }
    
    public static int mln_map_get_free_camera_options(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_free_camera_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_free_camera_options", map, out_options);
            }
            return (int) mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_map_set_free_camera_options {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_free_camera_options");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_set_free_camera_options$descriptor() {
        return mln_map_set_free_camera_options.DESC;
    }
    
    public static MethodHandle mln_map_set_free_camera_options$handle() {
        return mln_map_set_free_camera_options.HANDLE;
    }
    
    public static MemorySegment mln_map_set_free_camera_options$address() {
        return mln_map_set_free_camera_options.ADDR;
    }
    
    public static int mln_map_set_free_camera_options(long map, MemorySegment options) {
        var mh$ = mln_map_set_free_camera_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_free_camera_options", map, options);
            }
            return (int) mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The projection mode is exchanged through a pointer in both the getter and the setter.
     */
    private static class mln_map_get_projection_mode {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_projection_mode");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_get_projection_mode$descriptor() {
        return mln_map_get_projection_mode.DESC;
    }
    
    public static MethodHandle mln_map_get_projection_mode$handle() {
        return mln_map_get_projection_mode.HANDLE;
    }
    
    public static MemorySegment mln_map_get_projection_mode$address() {
        return mln_map_get_projection_mode.ADDR;
    }
    
    public static int mln_map_get_projection_mode(long map, MemorySegment out_mode) {
        var mh$ = mln_map_get_projection_mode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_projection_mode", map, out_mode);
            }
            return (int) mh$.invokeExact(map, out_mode);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_map_set_projection_mode {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_projection_mode");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_set_projection_mode$descriptor() {
        return mln_map_set_projection_mode.DESC;
    }
    
    public static MethodHandle mln_map_set_projection_mode$handle() {
        return mln_map_set_projection_mode.HANDLE;
    }
    
    public static MemorySegment mln_map_set_projection_mode$address() {
        return mln_map_set_projection_mode.ADDR;
    }
    
    /**
     * mode is an address, not a plain int, even in this setter. Callers must place the value in a
     * segment rather than pass it directly.
     */
    public static int mln_map_set_projection_mode(long map, MemorySegment mode) {
        var mh$ = mln_map_set_projection_mode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_projection_mode", map, mode);
            }
            return (int) mh$.invokeExact(map, mode);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * The coordinate is passed by value using the mln_lat_lng layout, and the result comes back
     * through the trailing pointer.
     */
    private static class mln_map_pixel_for_lat_lng {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_lat_lng.layout(),
            MapLibreNativeC.C_POINTER
        );
    
        public static final MemorySegment ADDR =
                MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_pixel_for_lat_lng");
    
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    public static FunctionDescriptor mln_map_pixel_for_lat_lng$descriptor() {
        return mln_map_pixel_for_lat_lng.DESC;
    }
    
}
