/*
 * Exposes a group of native map camera and gesture functions as static Java methods through the
 * Foreign Function and Memory API. Each native symbol gets a private holder class whose static
 * fields resolve the symbol, describe its C signature and build a downcall handle. The public
 * wrapper of the same name reads that handle, optionally logs the arguments, and invokes it with
 * the exact Java types the descriptor implies. Any `$descriptor`, `$handle` and `$address`
 * accessors hand those same cached values to callers who want to link or invoke the function
 * themselves. Every wrapper returns the native `int` result unchanged.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * The `C_*` layout constants, `TRACE_DOWNCALLS` and `traceDowncall` are not declared here and come
 * from the superclass chain. The class holds no instance state; all access is static.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Searches libraries loaded through this class's loader first, for example with
     * `System.loadLibrary`, and falls back to the platform's default C library lookup. The `mln_`
     * library therefore has to be loaded before any holder class below is first touched.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * The JVM initializes a nested class only on first use, so a holder's symbol lookup and handle
     * creation run on the first call that touches it. A missing symbol fails just that function,
     * not the whole class.
     */
    private static class mln_map_move_by_animated {

        /**
         * The first layout is the return type and the rest are parameters in order. This describes
         * an `int` function taking a `long`, two `double`s and a pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_DOUBLE, C_DOUBLE, C_POINTER);

        /**
         * `findOrThrow` throws if the symbol is absent. Because this runs in a static initializer,
         * the caller sees an `ExceptionInInitializerError` on first use, and later uses of this
         * holder fail with `NoClassDefFoundError`.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_move_by_animated");

        /**
         * The handle's Java type is derived from `DESC`: `(long, double, double,
         * MemorySegment)int`. The wrapper below must match it exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the resolved native function pointer, which can be passed to other native code or
     * linked with different options.
     */
    public static MemorySegment mln_map_move_by_animated$address() {
        return mln_map_move_by_animated.ADDR;
    }

    /**
     * Pointer parameters such as `options` must be native segments or `MemorySegment.NULL`.
     * Without the critical linker option, a heap-backed segment is rejected with
     * `IllegalArgumentException`. A segment from a closed arena is rejected with
     * `IllegalStateException`.
     */
    public static int mln_map_move_by_animated(long map, double delta_x, double delta_y, MemorySegment options) {
        var mh$ = mln_map_move_by_animated.HANDLE;
        try {
            // Tracing happens before the call, so a logged line does not mean the native function
            // returned.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_move_by_animated", map, delta_x, delta_y, options);
            }
            // `invokeExact` needs the static argument and return types to equal the handle type.
            // The `(int)` cast fixes the return type; without it the call would fail with
            // `WrongMethodTypeException` at run time.
            return (int) mh$.invokeExact(map, delta_x, delta_y, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_scale_by {

        /**
         * Signature is `int (long, double, pointer)`. The `anchor` segment is passed as an
         * address, not copied by value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_DOUBLE, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_scale_by");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Exposes the same descriptor instance used to build the handle, so a caller linking the
     * function again gets an identical signature.
     */
    public static FunctionDescriptor mln_map_scale_by$descriptor() {
        return mln_map_scale_by.DESC;
    }

    /**
     * Calling the handle directly skips the tracing and exception wrapping done in the named
     * wrapper, and still requires exact argument types.
     */
    public static MethodHandle mln_map_scale_by$handle() {
        return mln_map_scale_by.HANDLE;
    }

    public static MemorySegment mln_map_scale_by$address() {
        return mln_map_scale_by.ADDR;
    }

    /**
     * Returns the native status as is; this layer gives no meaning to any particular value.
     */
    public static int mln_map_scale_by(long map, double scale, MemorySegment anchor) {
        var mh$ = mln_map_scale_by.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_scale_by", map, scale, anchor);
            }
            return (int) mh$.invokeExact(map, scale, anchor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_scale_by_animated {

        /**
         * Takes two pointer parameters after the scale factor. Either may be `MemorySegment.NULL`
         * as far as the linker is concerned; how the native side treats null is decided there.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_DOUBLE, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_scale_by_animated");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_scale_by_animated$descriptor() {
        return mln_map_scale_by_animated.DESC;
    }

    public static MethodHandle mln_map_scale_by_animated$handle() {
        return mln_map_scale_by_animated.HANDLE;
    }

    public static MemorySegment mln_map_scale_by_animated$address() {
        return mln_map_scale_by_animated.ADDR;
    }

    public static int mln_map_scale_by_animated(long map, double scale, MemorySegment anchor, MemorySegment options) {
        var mh$ = mln_map_scale_by_animated.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_scale_by_animated", map, scale, anchor, options);
            }
            return (int) mh$.invokeExact(map, scale, anchor, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_rotate_by {

        /**
         * The two `mln_screen_point` layouts make the points by-value struct arguments, not
         * pointers. The linker copies each point from the given segment according to that layout
         * at call time.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, mln_screen_point.layout(), mln_screen_point.layout());

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_rotate_by");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_rotate_by$descriptor() {
        return mln_map_rotate_by.DESC;
    }

    public static MethodHandle mln_map_rotate_by$handle() {
        return mln_map_rotate_by.HANDLE;
    }

    public static MemorySegment mln_map_rotate_by$address() {
        return mln_map_rotate_by.ADDR;
    }

    /**
     * For by-value structs, each segment must be at least as large as `mln_screen_point.layout()`.
     * Unlike pointer arguments, heap-backed segments are accepted here because only their contents
     * are copied.
     */
    public static int mln_map_rotate_by(long map, MemorySegment firstPoint, MemorySegment secondPoint) {
        var mh$ = mln_map_rotate_by.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_rotate_by", map, firstPoint, secondPoint);
            }
            // After the call, the native side holds no reference to `firstPoint` or `secondPoint`,
            // since only copies were passed. Callers may free or reuse them immediately.
            return (int) mh$.invokeExact(map, firstPoint, secondPoint);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_rotate_by_animated {

        /**
         * This is the by-value point pair of the plain rotate, plus a trailing pointer. Only that
         * last argument is passed by address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, mln_screen_point.layout(), mln_screen_point.layout(), C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_rotate_by_animated");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_rotate_by_animated$descriptor() {
        return mln_map_rotate_by_animated.DESC;
    }

    public static MethodHandle mln_map_rotate_by_animated$handle() {
        return mln_map_rotate_by_animated.HANDLE;
    }

    public static MemorySegment mln_map_rotate_by_animated$address() {
        return mln_map_rotate_by_animated.ADDR;
    }

    /**
     * `options` must stay alive for the duration of the call. Whether native code keeps the
     * address afterwards cannot be told from here.
     */
    public static int mln_map_rotate_by_animated(long map, MemorySegment firstPoint, MemorySegment secondPoint, MemorySegment options) {
        var mh$ = mln_map_rotate_by_animated.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_rotate_by_animated", map, firstPoint, secondPoint, options);
            }
            return (int) mh$.invokeExact(map, firstPoint, secondPoint, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_pitch_by {

        /**
         * The smallest of the motion signatures: a handle and one `double`, with no pointer
         * arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_DOUBLE);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_pitch_by");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_pitch_by$descriptor() {
        return mln_map_pitch_by.DESC;
    }

    public static MethodHandle mln_map_pitch_by$handle() {
        return mln_map_pitch_by.HANDLE;
    }

    public static MemorySegment mln_map_pitch_by$address() {
        return mln_map_pitch_by.ADDR;
    }

    /**
     * With no segment arguments, the only linker-side failures are missing-symbol errors from
     * holder initialization.
     */
    public static int mln_map_pitch_by(long map, double pitch) {
        var mh$ = mln_map_pitch_by.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_pitch_by", map, pitch);
            }
            return (int) mh$.invokeExact(map, pitch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_pitch_by_animated {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_DOUBLE, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_pitch_by_animated");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_pitch_by_animated$descriptor() {
        return mln_map_pitch_by_animated.DESC;
    }

    public static MethodHandle mln_map_pitch_by_animated$handle() {
        return mln_map_pitch_by_animated.HANDLE;
    }

    public static MemorySegment mln_map_pitch_by_animated$address() {
        return mln_map_pitch_by_animated.ADDR;
    }

    public static int mln_map_pitch_by_animated(long map, double pitch, MemorySegment options) {
        var mh$ = mln_map_pitch_by_animated.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_pitch_by_animated", map, pitch, options);
            }
            return (int) mh$.invokeExact(map, pitch, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    /**
     * The only function here taking just the map handle.
     */
    private static class mln_map_cancel_transitions {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_cancel_transitions");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_cancel_transitions$descriptor() {
        return mln_map_cancel_transitions.DESC;
    }

    public static MethodHandle mln_map_cancel_transitions$handle() {
        return mln_map_cancel_transitions.HANDLE;
    }

    public static MemorySegment mln_map_cancel_transitions$address() {
        return mln_map_cancel_transitions.ADDR;
    }

    /**
     * Like every wrapper, this first touches `HANDLE`, which triggers the holder's one-time symbol
     * lookup.
     */
    public static int mln_map_cancel_transitions(long map) {
        var mh$ = mln_map_cancel_transitions.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_cancel_transitions", map);
            }
            return (int) mh$.invokeExact(map);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_set_gesture_in_progress {

        /**
         * `C_BOOL` maps to Java `boolean`, so the wrapper below takes a `boolean` and
         * `invokeExact` type-checks it as such.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_BOOL);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_gesture_in_progress");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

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
     * The trace call boxes `inProgress` into a `Boolean` for the varargs logger. This happens only
     * when tracing is on.
     */
    public static int mln_map_set_gesture_in_progress(long map, boolean inProgress) {
        var mh$ = mln_map_set_gesture_in_progress.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_gesture_in_progress", map, inProgress);
            }
            return (int) mh$.invokeExact(map, inProgress);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_is_gesture_in_progress {

        /**
         * The second argument is a pointer, not a `boolean`. Native code receives an address and
         * any result it writes lands in the caller's segment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_is_gesture_in_progress");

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
     * The caller allocates `inProgress` in native memory and reads it after the call. A
     * `MemorySegment.NULL` or undersized segment is not checked on the Java side.
     */
    public static int mln_map_is_gesture_in_progress(long map, MemorySegment inProgress) {
        var mh$ = mln_map_is_gesture_in_progress.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_is_gesture_in_progress", map, inProgress);
            }
            return (int) mh$.invokeExact(map, inProgress);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_camera_for_lat_lng_bounds {

        /**
         * `bounds` is a by-value `mln_lat_lng_bounds` struct. The following two arguments,
         * `padding` and `outCamera`, are plain pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, mln_lat_lng_bounds.layout(), C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_lat_lng_bounds");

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
     * `outCamera` is passed by address, so the camera data, if any, appears in that segment after
     * a call. The caller owns its memory and lifetime.
     */
    public static int mln_map_camera_for_lat_lng_bounds(long map, MemorySegment bounds, MemorySegment padding, MemorySegment outCamera) {
        var mh$ = mln_map_camera_for_lat_lng_bounds.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_lat_lng_bounds", map, bounds, padding, outCamera);
            }
            return (int) mh$.invokeExact(map, bounds, padding, outCamera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_camera_for_lat_lngs {

        /**
         * The signature pairs a pointer with a `long` count, so native code learns the array
         * length only from `count`. For example, three coordinates need `count` 3 and a segment
         * holding three elements. A count larger than the segment allows is not checked here.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_POINTER, C_LONG, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_lat_lngs");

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
     * `count` is a Java `long` matching `C_LONG`. Passing an `int` variable still compiles because
     * the parameter widens it before `invokeExact` sees a `long`.
     */
    public static int mln_map_camera_for_lat_lngs(long map, MemorySegment coordinates, long count, MemorySegment padding,
            MemorySegment outCamera) {
        var mh$ = mln_map_camera_for_lat_lngs.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_lat_lngs", map, coordinates, count, padding, outCamera);
            }
            // Argument order must match the descriptor exactly: `map`, `coordinates`, `count`,
            // `padding`, `outCamera`. Swapping the two pointer segments would type-check but pass
            // the wrong addresses.
            return (int) mh$.invokeExact(map, coordinates, count, padding, outCamera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_camera_for_geometry {

        /**
         * `mln_buffer_view` is passed by value, so the struct itself is copied from the `geometry`
         * segment. Any memory the struct refers to is read by native code directly and must stay
         * valid during the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_camera_for_geometry");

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

    /**
     * The caller keeps ownership of `geometry`, `padding` and `outCamera`, and must keep any
     * memory referenced inside the geometry view alive until the call returns.
     */
    public static int mln_map_camera_for_geometry(long map, MemorySegment geometry, MemorySegment padding, MemorySegment outCamera) {
        var mh$ = mln_map_camera_for_geometry.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_camera_for_geometry", map, geometry, padding, outCamera);
            }
            return (int) mh$.invokeExact(map, geometry, padding, outCamera);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class mln_map_lat_lng_bounds_for_camera {

        /**
         * Both arguments after the map are pointers: one input camera and one output bounds, each
         * passed by address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_bounds_for_camera");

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
     * The result reaches the caller through `outBounds`, which must be a native segment large
     * enough for whatever native code writes.
     */
    public static int mln_map_lat_lng_bounds_for_camera(long map, MemorySegment camera, MemorySegment outBounds) {
        var mh$ = mln_map_lat_lng_bounds_for_camera.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_lat_lng_bounds_for_camera", map, camera, outBounds);
            }
            return (int) mh$.invokeExact(map, camera, outBounds);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    /**
     * The same holder pattern with the same descriptor shape as
     * `mln_map_lat_lng_bounds_for_camera`, resolving a separate native symbol. Its fields are
     * initialized only when this class is first accessed.
     */
    private static class mln_map_lat_lng_bounds_for_camera_unwrapped {

        /**
         * The same `int (long, pointer, pointer)` signature as the preceding bounds function, so a
         * handle built here takes the same Java argument types.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_LONG, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_bounds_for_camera_unwrapped");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

}
