/*
 * Binds eight native functions to Java through the Foreign Function and Memory API and exposes a
 * set of integer option constants. Each function gets a private nested holder class. The holder's
 * static fields build a FunctionDescriptor, resolve the symbol through SYMBOL_LOOKUP and link a
 * downcall MethodHandle. A public static wrapper of the same name then optionally traces the call
 * and invokes that handle exactly. Because a holder initializes only on first access, a native
 * symbol is resolved only when its function or accessors are first used, so the library must be
 * loaded by then. The constants come in two shapes: power-of-two flags meant to be ORed into
 * masks, and small sequential values that pick one mode.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Layouts such as C_INT, C_LONG and C_POINTER, plus TRACE_DOWNCALLS and traceDowncall, are not
 * declared here and come from the superclass. Each wrapper below relies on them being initialized
 * before its holder class is first touched.
 */
@SuppressWarnings("unused")
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * The loader lookup is consulted first, so a symbol from a library loaded through this class's
     * loader (System.load or loadLibrary) takes precedence. The linker's default lookup, which
     * covers the platform's standard C libraries, is used only when the loader lookup has no such
     * symbol.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Camera option flags are distinct powers of two, so they combine with bitwise OR and are
     * tested with AND. For example, CENTER | ZOOM = 1 | 2 = 3, and (3 & BEARING) = (3 & 4) = 0
     * shows bearing is not set. The nine flags together give 511.
     */
    private static final int MLN_CAMERA_OPTION_CENTER = (int)1L;
    private static final int MLN_CAMERA_OPTION_ZOOM = (int)2L;
    private static final int MLN_CAMERA_OPTION_BEARING = (int)4L;
    private static final int MLN_CAMERA_OPTION_PITCH = (int)8L;
    private static final int MLN_CAMERA_OPTION_CENTER_ALTITUDE = (int)16L;
    private static final int MLN_CAMERA_OPTION_PADDING = (int)32L;
    private static final int MLN_CAMERA_OPTION_ANCHOR = (int)64L;
    private static final int MLN_CAMERA_OPTION_ROLL = (int)128L;
    private static final int MLN_CAMERA_OPTION_FOV = (int)256L;
    /**
     * Animation option flags restart at 1, so their values overlap with the camera flags. They are
     * only meaningful in a mask of their own kind and must not be ORed into a camera mask.
     */
    private static final int MLN_ANIMATION_OPTION_DURATION = (int)1L;
    private static final int MLN_ANIMATION_OPTION_VELOCITY = (int)2L;
    private static final int MLN_ANIMATION_OPTION_MIN_ZOOM = (int)4L;
    private static final int MLN_ANIMATION_OPTION_EASING = (int)8L;
    private static final int MLN_ANIMATION_OPTION_TRANSITION_ID = (int)16L;
    /**
     * Fit option flags form a separate three-bit mask: PADDING | BEARING | PITCH = 1 | 2 | 4 = 7.
     */
    private static final int MLN_CAMERA_FIT_OPTION_PADDING = (int)1L;
    private static final int MLN_CAMERA_FIT_OPTION_BEARING = (int)2L;
    private static final int MLN_CAMERA_FIT_OPTION_PITCH = (int)4L;
    /**
     * Bound option flags span six bits, so all of them together give 63. UNBOUNDED is an ordinary
     * bit like the others, and nothing in this class stops it from being combined with them.
     */
    private static final int MLN_BOUND_OPTION_BOUNDS = (int)1L;
    private static final int MLN_BOUND_OPTION_MIN_ZOOM = (int)2L;
    private static final int MLN_BOUND_OPTION_MAX_ZOOM = (int)4L;
    private static final int MLN_BOUND_OPTION_MIN_PITCH = (int)8L;
    private static final int MLN_BOUND_OPTION_MAX_PITCH = (int)16L;
    private static final int MLN_BOUND_OPTION_UNBOUNDED = (int)32L;
    /**
     * Free camera option flags: POSITION | ORIENTATION = 3 selects both.
     */
    private static final int MLN_FREE_CAMERA_OPTION_POSITION = (int)1L;
    private static final int MLN_FREE_CAMERA_OPTION_ORIENTATION = (int)2L;
    /**
     * Projection mode values are powers of two like the other flags, so several can be ORed into
     * one int.
     */
    private static final int MLN_PROJECTION_MODE_AXONOMETRIC = (int)1L;
    private static final int MLN_PROJECTION_MODE_X_SKEW = (int)2L;
    private static final int MLN_PROJECTION_MODE_Y_SKEW = (int)4L;
    /**
     * Debug flags here begin at 2 and double up to 128, so OR-ing all seven gives 254.
     */
    private static final int MLN_MAP_DEBUG_TILE_BORDERS = (int)2L;
    private static final int MLN_MAP_DEBUG_PARSE_STATUS = (int)4L;
    private static final int MLN_MAP_DEBUG_TIMESTAMPS = (int)8L;
    private static final int MLN_MAP_DEBUG_COLLISION = (int)16L;
    private static final int MLN_MAP_DEBUG_OVERDRAW = (int)32L;
    private static final int MLN_MAP_DEBUG_STENCIL_CLIP = (int)64L;
    private static final int MLN_MAP_DEBUG_DEPTH_BUFFER = (int)128L;
    /**
     * North orientations are sequential values from 0 to 3 rather than bits, so exactly one is
     * passed; OR-ing two of them gives a different value (for example RIGHT | DOWN = 3, which
     * equals LEFT).
     */
    private static final int MLN_NORTH_ORIENTATION_UP = (int)0L;
    private static final int MLN_NORTH_ORIENTATION_RIGHT = (int)1L;
    private static final int MLN_NORTH_ORIENTATION_DOWN = (int)2L;
    private static final int MLN_NORTH_ORIENTATION_LEFT = (int)3L;
    /**
     * Constrain modes are sequential values from 0 to 3, chosen one at a time rather than
     * combined.
     */
    private static final int MLN_CONSTRAIN_MODE_NONE = (int)0L;
    private static final int MLN_CONSTRAIN_MODE_HEIGHT_ONLY = (int)1L;
    private static final int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT = (int)2L;
    private static final int MLN_CONSTRAIN_MODE_SCREEN = (int)3L;
    /**
     * Viewport modes are an exclusive choice between 0 and 1.
     */
    private static final int MLN_VIEWPORT_MODE_DEFAULT = (int)0L;
    private static final int MLN_VIEWPORT_MODE_FLIPPED_Y = (int)1L;
    /**
     * Viewport option flags mark which viewport fields are supplied; all four together give 15.
     */
    private static final int MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION = (int)1L;
    private static final int MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE = (int)2L;
    private static final int MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE = (int)4L;
    private static final int MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET = (int)8L;
    /**
     * Tile LOD modes are an exclusive choice between 0 and 1. They are distinct from the LOD_MODE
     * flag below, which is bit 32 in a tile option mask.
     */
    private static final int MLN_TILE_LOD_MODE_DEFAULT = (int)0L;
    private static final int MLN_TILE_LOD_MODE_DISTANCE = (int)1L;
    /**
     * Tile option flags span six bits, so the full mask is 63.
     */
    private static final int MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA = (int)1L;
    private static final int MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS = (int)2L;
    private static final int MLN_MAP_TILE_OPTION_LOD_SCALE = (int)4L;
    private static final int MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD = (int)8L;
    private static final int MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT = (int)16L;
    private static final int MLN_MAP_TILE_OPTION_LOD_MODE = (int)32L;

    /**
     * Holder for this binding. Its three static fields are initialized together on first access,
     * so even calling the $descriptor accessor resolves the symbol and links the handle. A missing
     * symbol surfaces as ExceptionInInitializerError on first use and NoClassDefFoundError on
     * later uses.
     */
    private static class mln_runtime_pump {
        /**
         * The return type comes first, followed by the three argument layouts in call order. The
         * linked handle's Java type is derived from these layouts' carriers, so the wrapper's
         * parameter types must match them exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_LONG
        );

        /**
         * findOrThrow throws NoSuchElementException when no library reachable through
         * SYMBOL_LOOKUP exports this name.
         */
        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_pump");

        /**
         * Linking happens once per holder, and the resulting handle is reused for every call.
         */
        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * The $descriptor, $handle and $address accessors return the holder's cached objects, so
     * callers can link or invoke the function themselves with the same signature.
     */
    public static FunctionDescriptor mln_runtime_pump$descriptor() {
        return mln_runtime_pump.DESC;
    }

    public static MethodHandle mln_runtime_pump$handle() {
        return mln_runtime_pump.HANDLE;
    }

    public static MemorySegment mln_runtime_pump$address() {
        return mln_runtime_pump.ADDR;
    }

    /**
     * The three longs are passed straight through as C_LONG arguments, and the native int result
     * is returned unchanged.
     */
    public static int mln_runtime_pump(long runtime, long max_events, long timeout_ms) {
        var mh$ = mln_runtime_pump.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are recorded even if the call
            // then fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_pump", runtime, max_events, timeout_ms);
            }
            // invokeExact needs the call site type to match the handle type exactly,
            // (long,long,long)int. The (int) cast is part of that type; removing it or widening an
            // argument would throw WrongMethodTypeException.
            return (int)mh$.invokeExact(runtime, max_events, timeout_ms);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The second argument is passed to native code as a raw address, C_POINTER.
     */
    private static class mln_runtime_wake_source_acquire {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_wake_source_acquire");

        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_wake_source_acquire$descriptor() {
        return mln_runtime_wake_source_acquire.DESC;
    }

    public static MethodHandle mln_runtime_wake_source_acquire$handle() {
        return mln_runtime_wake_source_acquire.HANDLE;
    }

    public static MemorySegment mln_runtime_wake_source_acquire$address() {
        return mln_runtime_wake_source_acquire.ADDR;
    }

    /**
     * out_wake is passed as an address, so it must be a native segment; the linker rejects heap
     * segments here. Its arena must also still be open, or the call throws IllegalStateException.
     * Whatever native code writes there is visible in the segment after the call returns.
     */
    public static int mln_runtime_wake_source_acquire(long runtime, MemorySegment out_wake) {
        var mh$ = mln_runtime_wake_source_acquire.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_wake_source_acquire", runtime, out_wake);
            }
            return (int)mh$.invokeExact(runtime, out_wake);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This holder binds a function taking a single C_LONG argument and returning C_INT.
     */
    private static class mln_wake_source_signal {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG
        );

        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_wake_source_signal");

        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_wake_source_signal$descriptor() {
        return mln_wake_source_signal.DESC;
    }

    public static MethodHandle mln_wake_source_signal$handle() {
        return mln_wake_source_signal.HANDLE;
    }

    public static MemorySegment mln_wake_source_signal$address() {
        return mln_wake_source_signal.ADDR;
    }

    /**
     * The wake value is forwarded as a plain long, and nothing on the Java side checks it before
     * the call.
     */
    public static int mln_wake_source_signal(long wake) {
        var mh$ = mln_wake_source_signal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_wake_source_signal", wake);
            }
            return (int)mh$.invokeExact(wake);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * ofVoid gives the handle a void return type.
     */
    private static class mln_wake_source_destroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_LONG
        );

        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_wake_source_destroy");

        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_wake_source_destroy$descriptor() {
        return mln_wake_source_destroy.DESC;
    }

    public static MethodHandle mln_wake_source_destroy$handle() {
        return mln_wake_source_destroy.HANDLE;
    }

    public static MemorySegment mln_wake_source_destroy$address() {
        return mln_wake_source_destroy.ADDR;
    }

    /**
     * This wrapper returns nothing, so any outcome is visible only through exceptions or native
     * side effects.
     */
    public static void mln_wake_source_destroy(long wake) {
        var mh$ = mln_wake_source_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_wake_source_destroy", wake);
            }
            // A void handle is invoked as a bare statement; assigning or casting the result would
            // break the exact type match.
            mh$.invokeExact(wake);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This function takes no arguments and returns a struct by value, laid out by
     * mln_runtime_event_batch.layout().
     */
    private static class mln_runtime_event_batch_default {
        /**
         * Because the return layout is a struct, the linker prepends a SegmentAllocator parameter
         * to the handle's type. That makes the handle type (SegmentAllocator)MemorySegment even
         * though the descriptor lists no arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_runtime_event_batch.layout()
        );

        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_event_batch_default");

        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_event_batch_default$descriptor() {
        return mln_runtime_event_batch_default.DESC;
    }

    public static MethodHandle mln_runtime_event_batch_default$handle() {
        return mln_runtime_event_batch_default.HANDLE;
    }

    public static MemorySegment mln_runtime_event_batch_default$address() {
        return mln_runtime_event_batch_default.ADDR;
    }

    // The struct is returned by value, so the allocator provides the memory for the result
    public static MemorySegment mln_runtime_event_batch_default(SegmentAllocator allocator) {
        var mh$ = mln_runtime_event_batch_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_event_batch_default", allocator);
            }
            // The returned segment lives as long as the allocator's backing memory does, so with
            // an arena it becomes invalid once that arena closes.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This function takes two longs and an address and returns C_INT.
     */
    private static class mln_runtime_drain_events {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_drain_events");

        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_drain_events$descriptor() {
        return mln_runtime_drain_events.DESC;
    }

    public static MethodHandle mln_runtime_drain_events$handle() {
        return mln_runtime_drain_events.HANDLE;
    }

    public static MemorySegment mln_runtime_drain_events$address() {
        return mln_runtime_drain_events.ADDR;
    }

    /**
     * out_events must be a native segment from an open arena. max_events is forwarded as is, and
     * the Java side does not compare it with the segment's size, so the caller is responsible for
     * keeping the two consistent.
     */
    public static int mln_runtime_drain_events(long runtime, long max_events, MemorySegment out_events) {
        var mh$ = mln_runtime_drain_events.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_drain_events", runtime, max_events, out_events);
            }
            return (int)mh$.invokeExact(runtime, max_events, out_events);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This function takes two longs and returns C_INT.
     */
    private static class mln_runtime_set_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG
        );

        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_event_mask");

        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_set_event_mask$descriptor() {
        return mln_runtime_set_event_mask.DESC;
    }

    public static MethodHandle mln_runtime_set_event_mask$handle() {
        return mln_runtime_set_event_mask.HANDLE;
    }

    public static MemorySegment mln_runtime_set_event_mask$address() {
        return mln_runtime_set_event_mask.ADDR;
    }

    /**
     * event_mask is passed as a 64-bit long, and both values are forwarded without checks.
     */
    public static int mln_runtime_set_event_mask(long runtime, long event_mask) {
        var mh$ = mln_runtime_set_event_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_set_event_mask", runtime, event_mask);
            }
            return (int)mh$.invokeExact(runtime, event_mask);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The mask is read back through a pointer argument rather than a return value, leaving the int
     * return for the native result code.
     */
    private static class mln_runtime_get_event_mask {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_get_event_mask");

        public static final MethodHandle HANDLE =
            Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_runtime_get_event_mask$descriptor() {
        return mln_runtime_get_event_mask.DESC;
    }

    public static MethodHandle mln_runtime_get_event_mask$handle() {
        return mln_runtime_get_event_mask.HANDLE;
    }

    public static MemorySegment mln_runtime_get_event_mask$address() {
        return mln_runtime_get_event_mask.ADDR;
    }

    /**
     * out_mask must be a native segment from an open arena that is large enough for whatever
     * native code writes into it, because the address is passed without a size.
     */
    public static int mln_runtime_get_event_mask(long runtime, MemorySegment out_mask) {
        var mh$ = mln_runtime_get_event_mask.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_get_event_mask", runtime, out_mask);
            }
            return (int)mh$.invokeExact(runtime, out_mask);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * These public accessors expose the private constant fields above one-to-one and return the
     * same values.
     */
    public static int MLN_CAMERA_OPTION_CENTER() {
        return MLN_CAMERA_OPTION_CENTER;
    }
    public static int MLN_CAMERA_OPTION_ZOOM() {
        return MLN_CAMERA_OPTION_ZOOM;
    }
    public static int MLN_CAMERA_OPTION_BEARING() {
        return MLN_CAMERA_OPTION_BEARING;
    }
    public static int MLN_CAMERA_OPTION_PITCH() {
        return MLN_CAMERA_OPTION_PITCH;
    }
    public static int MLN_CAMERA_OPTION_CENTER_ALTITUDE() {
        return MLN_CAMERA_OPTION_CENTER_ALTITUDE;
    }
    public static int MLN_CAMERA_OPTION_PADDING() {
        return MLN_CAMERA_OPTION_PADDING;
    }
    public static int MLN_CAMERA_OPTION_ANCHOR() {
        return MLN_CAMERA_OPTION_ANCHOR;
    }
    public static int MLN_CAMERA_OPTION_ROLL() {
        return MLN_CAMERA_OPTION_ROLL;
    }
    public static int MLN_CAMERA_OPTION_FOV() {
        return MLN_CAMERA_OPTION_FOV;
    }
    public static int MLN_ANIMATION_OPTION_DURATION() {
        return MLN_ANIMATION_OPTION_DURATION;
    }
    public static int MLN_ANIMATION_OPTION_VELOCITY() {
        return MLN_ANIMATION_OPTION_VELOCITY;
    }
    public static int MLN_ANIMATION_OPTION_MIN_ZOOM() {
        return MLN_ANIMATION_OPTION_MIN_ZOOM;
    }
    public static int MLN_ANIMATION_OPTION_EASING() {
        return MLN_ANIMATION_OPTION_EASING;
    }
    public static int MLN_ANIMATION_OPTION_TRANSITION_ID() {
        return MLN_ANIMATION_OPTION_TRANSITION_ID;
    }
    public static int MLN_CAMERA_FIT_OPTION_PADDING() {
        return MLN_CAMERA_FIT_OPTION_PADDING;
    }
    public static int MLN_CAMERA_FIT_OPTION_BEARING() {
        return MLN_CAMERA_FIT_OPTION_BEARING;
    }
    public static int MLN_CAMERA_FIT_OPTION_PITCH() {
        return MLN_CAMERA_FIT_OPTION_PITCH;
    }
    public static int MLN_BOUND_OPTION_BOUNDS() {
        return MLN_BOUND_OPTION_BOUNDS;
    }
    public static int MLN_BOUND_OPTION_MIN_ZOOM() {
        return MLN_BOUND_OPTION_MIN_ZOOM;
    }
    public static int MLN_BOUND_OPTION_MAX_ZOOM() {
        return MLN_BOUND_OPTION_MAX_ZOOM;
    }
    public static int MLN_BOUND_OPTION_MIN_PITCH() {
        return MLN_BOUND_OPTION_MIN_PITCH;
    }
    public static int MLN_BOUND_OPTION_MAX_PITCH() {
        return MLN_BOUND_OPTION_MAX_PITCH;
    }
    public static int MLN_BOUND_OPTION_UNBOUNDED() {
        return MLN_BOUND_OPTION_UNBOUNDED;
    }
    public static int MLN_FREE_CAMERA_OPTION_POSITION() {
        return MLN_FREE_CAMERA_OPTION_POSITION;
    }
    public static int MLN_FREE_CAMERA_OPTION_ORIENTATION() {
        return MLN_FREE_CAMERA_OPTION_ORIENTATION;
    }
    public static int MLN_PROJECTION_MODE_AXONOMETRIC() {
        return MLN_PROJECTION_MODE_AXONOMETRIC;
    }
    public static int MLN_PROJECTION_MODE_X_SKEW() {
        return MLN_PROJECTION_MODE_X_SKEW;
    }
    public static int MLN_PROJECTION_MODE_Y_SKEW() {
        return MLN_PROJECTION_MODE_Y_SKEW;
    }
    public static int MLN_MAP_DEBUG_TILE_BORDERS() {
        return MLN_MAP_DEBUG_TILE_BORDERS;
    }
    public static int MLN_MAP_DEBUG_PARSE_STATUS() {
        return MLN_MAP_DEBUG_PARSE_STATUS;
    }
    public static int MLN_MAP_DEBUG_TIMESTAMPS() {
        return MLN_MAP_DEBUG_TIMESTAMPS;
    }
    public static int MLN_MAP_DEBUG_COLLISION() {
        return MLN_MAP_DEBUG_COLLISION;
    }
    public static int MLN_MAP_DEBUG_OVERDRAW() {
        return MLN_MAP_DEBUG_OVERDRAW;
    }
    public static int MLN_MAP_DEBUG_STENCIL_CLIP() {
        return MLN_MAP_DEBUG_STENCIL_CLIP;
    }
    public static int MLN_MAP_DEBUG_DEPTH_BUFFER() {
        return MLN_MAP_DEBUG_DEPTH_BUFFER;
    }
    public static int MLN_NORTH_ORIENTATION_UP() {
        return MLN_NORTH_ORIENTATION_UP;
    }
    public static int MLN_NORTH_ORIENTATION_RIGHT() {
        return MLN_NORTH_ORIENTATION_RIGHT;
    }
    public static int MLN_NORTH_ORIENTATION_DOWN() {
        return MLN_NORTH_ORIENTATION_DOWN;
    }
    public static int MLN_NORTH_ORIENTATION_LEFT() {
        return MLN_NORTH_ORIENTATION_LEFT;
    }
    public static int MLN_CONSTRAIN_MODE_NONE() {
        return MLN_CONSTRAIN_MODE_NONE;
    }
    public static int MLN_CONSTRAIN_MODE_HEIGHT_ONLY() {
        return MLN_CONSTRAIN_MODE_HEIGHT_ONLY;
    }
    public static int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT() {
        return MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT;
    }
    public static int MLN_CONSTRAIN_MODE_SCREEN() {
        return MLN_CONSTRAIN_MODE_SCREEN;
    }
    public static int MLN_VIEWPORT_MODE_DEFAULT() {
        return MLN_VIEWPORT_MODE_DEFAULT;
    }
    public static int MLN_VIEWPORT_MODE_FLIPPED_Y() {
        return MLN_VIEWPORT_MODE_FLIPPED_Y;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION() {
        return MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE() {
        return MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE() {
        return MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE;
    }
    public static int MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET() {
        return MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET;
    }
    public static int MLN_TILE_LOD_MODE_DEFAULT() {
        return MLN_TILE_LOD_MODE_DEFAULT;
    }
    public static int MLN_TILE_LOD_MODE_DISTANCE() {
        return MLN_TILE_LOD_MODE_DISTANCE;
    }
    public static int MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA() {
        return MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS() {
        return MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_SCALE() {
        return MLN_MAP_TILE_OPTION_LOD_SCALE;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD() {
        return MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT() {
        return MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT;
    }
    public static int MLN_MAP_TILE_OPTION_LOD_MODE() {
        return MLN_MAP_TILE_OPTION_LOD_MODE;
    }
    /**
     * Map modes are returned as literals, not from fields, and form the sequential set 0, 1, 2, so
     * only one is chosen at a time.
     */
    public static int MLN_MAP_MODE_CONTINUOUS() {
        return 0;
    }
    public static int MLN_MAP_MODE_STATIC() {
        return 1;
    }
    public static int MLN_MAP_MODE_TILE() {
        return 2;
    }
    /**
     * Feature state selector values are powers of two (1, 2, 4), so they can be ORed; all three
     * together give 7.
     */
    public static int MLN_FEATURE_STATE_SELECTOR_SOURCE_LAYER_ID() {
        return 1;
    }
    public static int MLN_FEATURE_STATE_SELECTOR_FEATURE_ID() {
        return 2;
    }
    public static int MLN_FEATURE_STATE_SELECTOR_STATE_KEY() {
        return 4;
    }
}
