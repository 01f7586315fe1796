package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/*
 * Downcall bindings for the runtime functions (offline operations, destroy, pump, wake sources,
 * events and event masks), along with the option and mode constants used by the camera,
 * animation, bounds, free camera, projection, debug, north-orientation and constrain-mode APIs.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
  // Symbols are looked up in loaded libraries first, then in the platform's default libraries.
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Each function sits in its own holder class so that its symbol lookup and handle creation run
   * only on first use. A missing symbol therefore fails the first call to that function, not the
   * loading of this class.
   */
  private static class mln_runtime_offline_operation_discard {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG
    );

    /**
     * findOrThrow throws if the symbol is absent. Because this runs in a static initializer, that
     * first failure surfaces as ExceptionInInitializerError and later uses as
     * NoClassDefFoundError.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_operation_discard");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_operation_discard$descriptor() {
    return mln_runtime_offline_operation_discard.DESC;
  }

  /**
   * Fetching the handle or address also triggers the holder's initialization, with the same
   * failure behavior as calling the function.
   */
  public static MethodHandle mln_runtime_offline_operation_discard$handle() {
    return mln_runtime_offline_operation_discard.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_operation_discard$address() {
    return mln_runtime_offline_operation_discard.ADDR;
  }

  public static int mln_runtime_offline_operation_discard(long runtime, long operation_id) {
    var mh$ = mln_runtime_offline_operation_discard.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        // The trace is written before the native call, so a call that never returns is still
        // recorded.
        traceDowncall("mln_runtime_offline_operation_discard", runtime, operation_id);
      }
      // invokeExact needs the argument and return types to match the descriptor's carriers
      // exactly: two longs in and an int out. Dropping the cast or widening a parameter type
      // throws WrongMethodTypeException at run time.
      return (int)mh$.invokeExact(runtime, operation_id);
    } catch (Error | RuntimeException ex) {
       // Unchecked exceptions pass through unchanged, so callers see the original type, not a
       // wrapped one.
       throw ex;
    } catch (Throwable ex$) {
       // invokeExact is declared to throw Throwable, but a downcall raises no checked exceptions,
       // so reaching this branch means the handle broke that rule.
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_destroy {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_destroy");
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

  private static class mln_runtime_pump {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_pump");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_pump$descriptor() {
    return mln_runtime_pump.DESC;
  }

  public static MethodHandle mln_runtime_pump$handle() {
    return mln_runtime_pump.HANDLE;
  }

  public static MemorySegment mln_runtime_pump$address() {
    return mln_runtime_pump.ADDR;
  }

  public static int mln_runtime_pump(long runtime, long timeout_ms, long budget_ms) {
    var mh$ = mln_runtime_pump.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_pump", runtime, timeout_ms, budget_ms);
      }
      return (int)mh$.invokeExact(runtime, timeout_ms, budget_ms);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_wake_source_acquire {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_wake_source_acquire");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * The native code writes through out_source, so the segment's scope must still be alive during
   * the call. A closed arena makes the call throw IllegalStateException.
   */
  public static int mln_runtime_wake_source_acquire(long runtime, MemorySegment out_source) {
    var mh$ = mln_runtime_wake_source_acquire.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_wake_source_acquire", runtime, out_source);
      }
      return (int)mh$.invokeExact(runtime, out_source);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_wake_source_signal {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_wake_source_signal");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static int mln_wake_source_signal(long source) {
    var mh$ = mln_wake_source_signal.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_wake_source_signal", source);
      }
      return (int)mh$.invokeExact(source);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_wake_source_destroy {
    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_wake_source_destroy");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * A void descriptor means the handle returns nothing, so invokeExact is called as a plain
   * statement with no cast.
   */
  public static void mln_wake_source_destroy(long source) {
    var mh$ = mln_wake_source_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_wake_source_destroy", source);
      }
      // Adding a cast or an assignment here would change the call type and make invokeExact throw.
      mh$.invokeExact(source);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_event_batch_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      mln_runtime_event_batch.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_event_batch_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  /**
   * Returns a struct by value, so the handle takes the allocator as its leading argument and
   * copies the result into memory from it. The returned segment lives only as long as that
   * allocator's arena.
   */
  public static MemorySegment mln_runtime_event_batch_default(SegmentAllocator allocator) {
    var mh$ = mln_runtime_event_batch_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_event_batch_default", allocator);
      }
      // The cast must stay MemorySegment, because invokeExact matches the static call type exactly
      // and a different result type throws WrongMethodTypeException.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_drain_events {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_drain_events");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * out_batch is written by the native side, so it must stay alive for the call. A batch from
   * mln_runtime_event_batch_default has the matching layout.
   */
  public static int mln_runtime_drain_events(long runtime, long max_events, MemorySegment out_batch) {
    var mh$ = mln_runtime_drain_events.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_drain_events", runtime, max_events, out_batch);
      }
      return (int)mh$.invokeExact(runtime, max_events, out_batch);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_set_event_mask {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_set_event_mask");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static int mln_runtime_set_event_mask(long runtime, long mask) {
    var mh$ = mln_runtime_set_event_mask.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_set_event_mask", runtime, mask);
      }
      return (int)mh$.invokeExact(runtime, mask);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable ex$) {
       throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_runtime_get_event_mask {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_runtime_get_event_mask");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * The mask is returned through out_mask and the int is the call's own result, unlike the setter,
   * which takes the mask by value.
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
   * Camera options are single-bit flags meant to be ORed together, so CENTER | ZOOM | PITCH gives
   * 1 | 2 | 8 = 11. A new option needs the next unused power of two, 512.
   */
  private static final int MLN_CAMERA_OPTION_CENTER = (int)1L;

  public static int MLN_CAMERA_OPTION_CENTER() {
    return MLN_CAMERA_OPTION_CENTER;
  }
  private static final int MLN_CAMERA_OPTION_ZOOM = (int)2L;

  public static int MLN_CAMERA_OPTION_ZOOM() {
    return MLN_CAMERA_OPTION_ZOOM;
  }
  private static final int MLN_CAMERA_OPTION_BEARING = (int)4L;

  public static int MLN_CAMERA_OPTION_BEARING() {
    return MLN_CAMERA_OPTION_BEARING;
  }
  private static final int MLN_CAMERA_OPTION_PITCH = (int)8L;

  public static int MLN_CAMERA_OPTION_PITCH() {
    return MLN_CAMERA_OPTION_PITCH;
  }
  private static final int MLN_CAMERA_OPTION_CENTER_ALTITUDE = (int)16L;

  public static int MLN_CAMERA_OPTION_CENTER_ALTITUDE() {
    return MLN_CAMERA_OPTION_CENTER_ALTITUDE;
  }
  private static final int MLN_CAMERA_OPTION_PADDING = (int)32L;

  public static int MLN_CAMERA_OPTION_PADDING() {
    return MLN_CAMERA_OPTION_PADDING;
  }
  private static final int MLN_CAMERA_OPTION_ANCHOR = (int)64L;

  public static int MLN_CAMERA_OPTION_ANCHOR() {
    return MLN_CAMERA_OPTION_ANCHOR;
  }
  private static final int MLN_CAMERA_OPTION_ROLL = (int)128L;

  public static int MLN_CAMERA_OPTION_ROLL() {
    return MLN_CAMERA_OPTION_ROLL;
  }
  private static final int MLN_CAMERA_OPTION_FOV = (int)256L;

  public static int MLN_CAMERA_OPTION_FOV() {
    return MLN_CAMERA_OPTION_FOV;
  }
  /**
   * Animation flags restart at 1, so their values collide with the camera flags. A mask from one
   * group means something else in another.
   */
  private static final int MLN_ANIMATION_OPTION_DURATION = (int)1L;

  public static int MLN_ANIMATION_OPTION_DURATION() {
    return MLN_ANIMATION_OPTION_DURATION;
  }
  private static final int MLN_ANIMATION_OPTION_VELOCITY = (int)2L;

  public static int MLN_ANIMATION_OPTION_VELOCITY() {
    return MLN_ANIMATION_OPTION_VELOCITY;
  }
  private static final int MLN_ANIMATION_OPTION_MIN_ZOOM = (int)4L;

  public static int MLN_ANIMATION_OPTION_MIN_ZOOM() {
    return MLN_ANIMATION_OPTION_MIN_ZOOM;
  }
  private static final int MLN_ANIMATION_OPTION_EASING = (int)8L;

  public static int MLN_ANIMATION_OPTION_EASING() {
    return MLN_ANIMATION_OPTION_EASING;
  }
  private static final int MLN_ANIMATION_OPTION_TRANSITION_ID = (int)16L;

  public static int MLN_ANIMATION_OPTION_TRANSITION_ID() {
    return MLN_ANIMATION_OPTION_TRANSITION_ID;
  }
  /**
   * Fit flags form a separate group that also starts at 1, so PADDING here equals CENTER in the
   * camera group.
   */
  private static final int MLN_CAMERA_FIT_OPTION_PADDING = (int)1L;

  public static int MLN_CAMERA_FIT_OPTION_PADDING() {
    return MLN_CAMERA_FIT_OPTION_PADDING;
  }
  private static final int MLN_CAMERA_FIT_OPTION_BEARING = (int)2L;

  public static int MLN_CAMERA_FIT_OPTION_BEARING() {
    return MLN_CAMERA_FIT_OPTION_BEARING;
  }
  private static final int MLN_CAMERA_FIT_OPTION_PITCH = (int)4L;

  public static int MLN_CAMERA_FIT_OPTION_PITCH() {
    return MLN_CAMERA_FIT_OPTION_PITCH;
  }
  /**
   * Bound flags combine the same way, for example MIN_ZOOM | MAX_ZOOM = 2 | 4 = 6.
   */
  private static final int MLN_BOUND_OPTION_BOUNDS = (int)1L;

  public static int MLN_BOUND_OPTION_BOUNDS() {
    return MLN_BOUND_OPTION_BOUNDS;
  }
  private static final int MLN_BOUND_OPTION_MIN_ZOOM = (int)2L;

  public static int MLN_BOUND_OPTION_MIN_ZOOM() {
    return MLN_BOUND_OPTION_MIN_ZOOM;
  }
  private static final int MLN_BOUND_OPTION_MAX_ZOOM = (int)4L;

  public static int MLN_BOUND_OPTION_MAX_ZOOM() {
    return MLN_BOUND_OPTION_MAX_ZOOM;
  }
  private static final int MLN_BOUND_OPTION_MIN_PITCH = (int)8L;

  public static int MLN_BOUND_OPTION_MIN_PITCH() {
    return MLN_BOUND_OPTION_MIN_PITCH;
  }
  private static final int MLN_BOUND_OPTION_MAX_PITCH = (int)16L;

  public static int MLN_BOUND_OPTION_MAX_PITCH() {
    return MLN_BOUND_OPTION_MAX_PITCH;
  }
  private static final int MLN_BOUND_OPTION_UNBOUNDED = (int)32L;

  public static int MLN_BOUND_OPTION_UNBOUNDED() {
    return MLN_BOUND_OPTION_UNBOUNDED;
  }
  /**
   * Free camera flags are independent bits: both set gives 1 | 2 = 3.
   */
  private static final int MLN_FREE_CAMERA_OPTION_POSITION = (int)1L;

  public static int MLN_FREE_CAMERA_OPTION_POSITION() {
    return MLN_FREE_CAMERA_OPTION_POSITION;
  }
  private static final int MLN_FREE_CAMERA_OPTION_ORIENTATION = (int)2L;

  public static int MLN_FREE_CAMERA_OPTION_ORIENTATION() {
    return MLN_FREE_CAMERA_OPTION_ORIENTATION;
  }
  /**
   * Projection mode values are single bits, so one mask can carry several of them, for example
   * X_SKEW | Y_SKEW = 6.
   */
  private static final int MLN_PROJECTION_MODE_AXONOMETRIC = (int)1L;

  public static int MLN_PROJECTION_MODE_AXONOMETRIC() {
    return MLN_PROJECTION_MODE_AXONOMETRIC;
  }
  private static final int MLN_PROJECTION_MODE_X_SKEW = (int)2L;

  public static int MLN_PROJECTION_MODE_X_SKEW() {
    return MLN_PROJECTION_MODE_X_SKEW;
  }
  private static final int MLN_PROJECTION_MODE_Y_SKEW = (int)4L;

  public static int MLN_PROJECTION_MODE_Y_SKEW() {
    return MLN_PROJECTION_MODE_Y_SKEW;
  }
  /**
   * Debug flags start at 2 and go up to 128, so every defined bit fits in the low byte of the int.
   */
  private static final int MLN_MAP_DEBUG_TILE_BORDERS = (int)2L;

  public static int MLN_MAP_DEBUG_TILE_BORDERS() {
    return MLN_MAP_DEBUG_TILE_BORDERS;
  }
  private static final int MLN_MAP_DEBUG_PARSE_STATUS = (int)4L;

  public static int MLN_MAP_DEBUG_PARSE_STATUS() {
    return MLN_MAP_DEBUG_PARSE_STATUS;
  }
  private static final int MLN_MAP_DEBUG_TIMESTAMPS = (int)8L;

  public static int MLN_MAP_DEBUG_TIMESTAMPS() {
    return MLN_MAP_DEBUG_TIMESTAMPS;
  }
  private static final int MLN_MAP_DEBUG_COLLISION = (int)16L;

  public static int MLN_MAP_DEBUG_COLLISION() {
    return MLN_MAP_DEBUG_COLLISION;
  }
  private static final int MLN_MAP_DEBUG_OVERDRAW = (int)32L;

  public static int MLN_MAP_DEBUG_OVERDRAW() {
    return MLN_MAP_DEBUG_OVERDRAW;
  }
  private static final int MLN_MAP_DEBUG_STENCIL_CLIP = (int)64L;

  public static int MLN_MAP_DEBUG_STENCIL_CLIP() {
    return MLN_MAP_DEBUG_STENCIL_CLIP;
  }
  private static final int MLN_MAP_DEBUG_DEPTH_BUFFER = (int)128L;

  public static int MLN_MAP_DEBUG_DEPTH_BUFFER() {
    return MLN_MAP_DEBUG_DEPTH_BUFFER;
  }
  /**
   * North orientation values run 0 to 3 as a plain sequence, not bits, so they must not be ORed.
   * UP is 0, which a zeroed field also reads as.
   */
  private static final int MLN_NORTH_ORIENTATION_UP = (int)0L;

  public static int MLN_NORTH_ORIENTATION_UP() {
    return MLN_NORTH_ORIENTATION_UP;
  }
  private static final int MLN_NORTH_ORIENTATION_RIGHT = (int)1L;

  public static int MLN_NORTH_ORIENTATION_RIGHT() {
    return MLN_NORTH_ORIENTATION_RIGHT;
  }
  private static final int MLN_NORTH_ORIENTATION_DOWN = (int)2L;

  public static int MLN_NORTH_ORIENTATION_DOWN() {
    return MLN_NORTH_ORIENTATION_DOWN;
  }
  private static final int MLN_NORTH_ORIENTATION_LEFT = (int)3L;

  public static int MLN_NORTH_ORIENTATION_LEFT() {
    return MLN_NORTH_ORIENTATION_LEFT;
  }
  /**
   * Constrain modes are also a 0-to-2 sequence, not flags, and a zeroed value reads as NONE.
   */
  private static final int MLN_CONSTRAIN_MODE_NONE = (int)0L;

  public static int MLN_CONSTRAIN_MODE_NONE() {
    return MLN_CONSTRAIN_MODE_NONE;
  }
  private static final int MLN_CONSTRAIN_MODE_HEIGHT_ONLY = (int)1L;

  public static int MLN_CONSTRAIN_MODE_HEIGHT_ONLY() {
    return MLN_CONSTRAIN_MODE_HEIGHT_ONLY;
  }
  private static final int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT = (int)2L;

  public static int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT() {
    return MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT;
  }
}
