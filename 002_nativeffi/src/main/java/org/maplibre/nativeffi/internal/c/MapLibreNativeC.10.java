package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points to native map functions, one per symbol. Layout constants, TRACE_DOWNCALLS
 * and traceDowncall come from MapLibreNativeC$shared.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Searches libraries loaded through this class's loader first, then the platform's default
   * libraries. The native library must therefore already be loaded with System.load or
   * System.loadLibrary before any binding below is first touched.
   */
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Each function's descriptor, address and handle live in their own nested class, so a symbol is
   * resolved only on first use. A symbol absent from the library breaks just that function, not
   * the whole class.
   */
  private static class mln_map_get_tile_options {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    /**
     * findOrThrow throws NoSuchElementException during nested-class initialization. That surfaces
     * as ExceptionInInitializerError on first use and as NoClassDefFoundError on every later use
     * of this function.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_tile_options");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_tile_options$descriptor() {
    return mln_map_get_tile_options.DESC;
  }

  /**
   * Calling this accessor, or the descriptor or address accessor, also initializes the nested
   * class, so a missing symbol fails here too.
   */
  public static MethodHandle mln_map_get_tile_options$handle() {
    return mln_map_get_tile_options.HANDLE;
  }

  public static MemorySegment mln_map_get_tile_options$address() {
    return mln_map_get_tile_options.ADDR;
  }

  /**
   * Only the segment's address reaches native code, and nothing checks its size against what the
   * callee writes. The caller must pass a native, still-alive segment large enough for the callee.
   * A heap segment is rejected with IllegalArgumentException.
   */
  public static int mln_map_get_tile_options(long map, MemorySegment out_options) {
    var mh$ = mln_map_get_tile_options.HANDLE;
    try {
      // Tracing happens before the native call, so the trace is written even when the call then
      // throws.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_tile_options", map, out_options);
      }
      // invokeExact requires the call-site type to match the descriptor exactly, here (long,
      // MemorySegment)int. Dropping the int cast or passing an argument of another static type
      // throws WrongMethodTypeException instead of converting.
      return (int)mh$.invokeExact(map, out_options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_tile_options {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_tile_options");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_tile_options$descriptor() {
    return mln_map_set_tile_options.DESC;
  }

  public static MethodHandle mln_map_set_tile_options$handle() {
    return mln_map_set_tile_options.HANDLE;
  }

  public static MemorySegment mln_map_set_tile_options$address() {
    return mln_map_set_tile_options.ADDR;
  }

  /**
   * The int result is the native return value, passed back without inspection; callers must check
   * it themselves.
   */
  public static int mln_map_set_tile_options(long map, MemorySegment options) {
    var mh$ = mln_map_set_tile_options.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_tile_options", map, options);
      }
      return (int)mh$.invokeExact(map, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_camera {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_camera");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_camera$descriptor() {
    return mln_map_get_camera.DESC;
  }

  public static MethodHandle mln_map_get_camera$handle() {
    return mln_map_get_camera.HANDLE;
  }

  public static MemorySegment mln_map_get_camera$address() {
    return mln_map_get_camera.ADDR;
  }

  /**
   * Same contract as mln_map_get_tile_options: out_camera must be a live native segment large
   * enough for whatever the callee writes into it.
   */
  public static int mln_map_get_camera(long map, MemorySegment out_camera) {
    var mh$ = mln_map_get_camera.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_camera", map, out_camera);
      }
      return (int)mh$.invokeExact(map, out_camera);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_jump_to {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_jump_to");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_jump_to$descriptor() {
    return mln_map_jump_to.DESC;
  }

  public static MethodHandle mln_map_jump_to$handle() {
    return mln_map_jump_to.HANDLE;
  }

  public static MemorySegment mln_map_jump_to$address() {
    return mln_map_jump_to.ADDR;
  }

  public static int mln_map_jump_to(long map, MemorySegment camera) {
    var mh$ = mln_map_jump_to.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_jump_to", map, camera);
      }
      return (int)mh$.invokeExact(map, camera);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_ease_to {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_ease_to");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_ease_to$descriptor() {
    return mln_map_ease_to.DESC;
  }

  public static MethodHandle mln_map_ease_to$handle() {
    return mln_map_ease_to.HANDLE;
  }

  public static MemorySegment mln_map_ease_to$address() {
    return mln_map_ease_to.ADDR;
  }

  /**
   * Camera and animation are both passed as addresses; each must be a live native segment for the
   * duration of the call.
   */
  public static int mln_map_ease_to(long map, MemorySegment camera, MemorySegment animation) {
    var mh$ = mln_map_ease_to.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_ease_to", map, camera, animation);
      }
      return (int)mh$.invokeExact(map, camera, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_fly_to {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_fly_to");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_fly_to$descriptor() {
    return mln_map_fly_to.DESC;
  }

  public static MethodHandle mln_map_fly_to$handle() {
    return mln_map_fly_to.HANDLE;
  }

  public static MemorySegment mln_map_fly_to$address() {
    return mln_map_fly_to.ADDR;
  }

  public static int mln_map_fly_to(long map, MemorySegment camera, MemorySegment animation) {
    var mh$ = mln_map_fly_to.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_fly_to", map, camera, animation);
      }
      return (int)mh$.invokeExact(map, camera, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_move_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_DOUBLE
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_move_by");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_move_by$descriptor() {
    return mln_map_move_by.DESC;
  }

  public static MethodHandle mln_map_move_by$handle() {
    return mln_map_move_by.HANDLE;
  }

  public static MemorySegment mln_map_move_by$address() {
    return mln_map_move_by.ADDR;
  }

  /**
   * The wrapper takes doubles, so an int or float argument from a caller is widened by the
   * compiler before invokeExact sees it. Only the types inside this method must match the
   * descriptor exactly.
   */
  public static int mln_map_move_by(long map, double delta_x, double delta_y) {
    var mh$ = mln_map_move_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_move_by", map, delta_x, delta_y);
      }
      return (int)mh$.invokeExact(map, delta_x, delta_y);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_move_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_DOUBLE,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_move_by_animated");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_move_by_animated$descriptor() {
    return mln_map_move_by_animated.DESC;
  }

  public static MethodHandle mln_map_move_by_animated$handle() {
    return mln_map_move_by_animated.HANDLE;
  }

  public static MemorySegment mln_map_move_by_animated$address() {
    return mln_map_move_by_animated.ADDR;
  }

  /**
   * Argument order must follow the descriptor: map, then the two deltas, then the animation
   * address. Reordering one without the other breaks invokeExact's type match or passes values to
   * the wrong native parameters.
   */
  public static int mln_map_move_by_animated(long map, double delta_x, double delta_y, MemorySegment animation) {
    var mh$ = mln_map_move_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_move_by_animated", map, delta_x, delta_y, animation);
      }
      return (int)mh$.invokeExact(map, delta_x, delta_y, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_scale_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_scale_by");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_scale_by$descriptor() {
    return mln_map_scale_by.DESC;
  }

  public static MethodHandle mln_map_scale_by$handle() {
    return mln_map_scale_by.HANDLE;
  }

  public static MemorySegment mln_map_scale_by$address() {
    return mln_map_scale_by.ADDR;
  }

  /**
   * Unlike the by-value screen points of mln_map_rotate_by, the anchor travels as an address, so
   * its segment must be native and stay alive for the duration of the call.
   */
  public static int mln_map_scale_by(long map, double scale, MemorySegment anchor) {
    var mh$ = mln_map_scale_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_scale_by", map, scale, anchor);
      }
      return (int)mh$.invokeExact(map, scale, anchor);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_scale_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_POINTER,
      C_POINTER
    );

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

  public static int mln_map_scale_by_animated(long map, double scale, MemorySegment anchor, MemorySegment animation) {
    var mh$ = mln_map_scale_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_scale_by_animated", map, scale, anchor, animation);
      }
      return (int)mh$.invokeExact(map, scale, anchor, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Both screen points are passed by value. Their bytes are copied out of the segments at the
   * moment of the call, so each segment must be at least as large as the mln_screen_point layout,
   * and later writes to it have no effect on the native side.
   */
  private static class mln_map_rotate_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_screen_point.layout(),
      mln_screen_point.layout()
    );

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

  public static int mln_map_rotate_by(long map, MemorySegment first, MemorySegment second) {
    var mh$ = mln_map_rotate_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_rotate_by", map, first, second);
      }
      return (int)mh$.invokeExact(map, first, second);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_rotate_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_screen_point.layout(),
      mln_screen_point.layout(),
      C_POINTER
    );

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

  public static int mln_map_rotate_by_animated(long map, MemorySegment first, MemorySegment second, MemorySegment animation) {
    var mh$ = mln_map_rotate_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_rotate_by_animated", map, first, second, animation);
      }
      return (int)mh$.invokeExact(map, first, second, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_pitch_by {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE
    );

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

  public static int mln_map_pitch_by(long map, double pitch) {
    var mh$ = mln_map_pitch_by.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_pitch_by", map, pitch);
      }
      return (int)mh$.invokeExact(map, pitch);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_pitch_by_animated {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_DOUBLE,
      C_POINTER
    );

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

  public static int mln_map_pitch_by_animated(long map, double pitch, MemorySegment animation) {
    var mh$ = mln_map_pitch_by_animated.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_pitch_by_animated", map, pitch, animation);
      }
      return (int)mh$.invokeExact(map, pitch, animation);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_cancel_transitions {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG
    );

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

  public static int mln_map_cancel_transitions(long map) {
    var mh$ = mln_map_cancel_transitions.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_cancel_transitions", map);
      }
      return (int)mh$.invokeExact(map);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

}
