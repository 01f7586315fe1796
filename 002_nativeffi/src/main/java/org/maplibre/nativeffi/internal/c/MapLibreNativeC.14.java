package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points for native functions, one per symbol. Each function's descriptor, address
 * and handle live in a private nested holder class. Java initializes a nested class only on first
 * use, so a symbol is looked up and linked only when its function, or one of its $descriptor,
 * $handle or $address accessors, is first touched.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Symbols are searched first in libraries loaded through this class's loader, then in the native
   * linker's default lookup. A library name found in both resolves to the one loaded by the
   * loader.
   */
  static final SymbolLookup SYMBOL_LOOKUP =
      SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Holder for a function that takes no arguments and returns a struct by value. Because the
   * return is a struct layout, the linked handle gains a leading SegmentAllocator parameter that
   * receives the returned bytes.
   */
  private static class mln_rendered_feature_query_options_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_feature_query_options.layout()
            );
    /**
     * findOrThrow fails when the symbol is absent. That failure happens during this holder's
     * initialization, so the first caller gets an ExceptionInInitializerError and later callers
     * get NoClassDefFoundError, not a fresh lookup.
     */
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_feature_query_options_default");
    /**
     * The handle's Java type comes from DESC. Any change to DESC must be matched in the wrapper's
     * parameter types and cast below, or invokeExact throws WrongMethodTypeException.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_feature_query_options_default$descriptor() {
    return mln_rendered_feature_query_options_default.DESC;
  }

  public static MethodHandle mln_rendered_feature_query_options_default$handle() {
    return mln_rendered_feature_query_options_default.HANDLE;
  }

  public static MemorySegment mln_rendered_feature_query_options_default$address() {
    return mln_rendered_feature_query_options_default.ADDR;
  }

  /**
   * The returned segment is allocated by the given allocator, so it lives exactly as long as that
   * allocator's memory. Passing an arena that closes early leaves the caller holding an
   * inaccessible segment.
   */
  public static MemorySegment mln_rendered_feature_query_options_default(SegmentAllocator allocator) {
    var mh$ = mln_rendered_feature_query_options_default.HANDLE;
    try {
      // The trace runs before the native call, so a call that fails or never returns still leaves
      // its name and arguments in the trace.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_feature_query_options_default", allocator);
      }
      // invokeExact needs the static argument and return types to match the handle exactly. The
      // cast to MemorySegment is part of that match, not a conversion.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
     // Unchecked exceptions and errors, such as a closed segment or a mismatched handle type, pass
     // through unchanged.
     throw ex;
    } catch (Throwable ex$) {
       // invokeExact is declared to throw Throwable, but a downcall has no checked exception to
       // raise. This branch only satisfies the compiler, and wrapping keeps the cause if it is
       // ever hit.
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_source_feature_query_options_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_source_feature_query_options.layout()
            );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_source_feature_query_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_source_feature_query_options_default$descriptor() {
    return mln_source_feature_query_options_default.DESC;
  }

  public static MethodHandle mln_source_feature_query_options_default$handle() {
    return mln_source_feature_query_options_default.HANDLE;
  }

  public static MemorySegment mln_source_feature_query_options_default$address() {
    return mln_source_feature_query_options_default.ADDR;
  }

  public static MemorySegment mln_source_feature_query_options_default(SegmentAllocator allocator) {
    var mh$ = mln_source_feature_query_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_source_feature_query_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }


  /**
   * The screen point struct is passed by value. Its bytes are copied into the call, so changing
   * the segment afterwards does not affect the returned geometry.
   */
  private static class mln_rendered_query_geometry_point {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            mln_screen_point.layout()
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_point");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_query_geometry_point$descriptor() {
    return mln_rendered_query_geometry_point.DESC;
  }

  public static MethodHandle mln_rendered_query_geometry_point$handle() {
    return mln_rendered_query_geometry_point.HANDLE;
  }

  public static MemorySegment mln_rendered_query_geometry_point$address() {
    return mln_rendered_query_geometry_point.ADDR;
  }

  /**
   * point must cover the mln_screen_point layout. The result is a new mln_rendered_query_geometry
   * struct placed in allocator memory.
   */
  public static MemorySegment mln_rendered_query_geometry_point(SegmentAllocator allocator, MemorySegment point) {
    var mh$ = mln_rendered_query_geometry_point.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_query_geometry_point", allocator, point);
      }
      return (MemorySegment)mh$.invokeExact(allocator, point);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_rendered_query_geometry_box {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            mln_screen_box.layout()
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_box");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_query_geometry_box$descriptor() {
    return mln_rendered_query_geometry_box.DESC;
  }

  public static MethodHandle mln_rendered_query_geometry_box$handle() {
    return mln_rendered_query_geometry_box.HANDLE;
  }

  public static MemorySegment mln_rendered_query_geometry_box$address() {
    return mln_rendered_query_geometry_box.ADDR;
  }

  public static MemorySegment mln_rendered_query_geometry_box(SegmentAllocator allocator, MemorySegment box) {
    var mh$ = mln_rendered_query_geometry_box.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_query_geometry_box", allocator, box);
      }
      return (MemorySegment)mh$.invokeExact(allocator, box);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Takes a pointer plus an element count. The count travels as a Java long and is not checked
   * here against the size of the points segment.
   */
  private static class mln_rendered_query_geometry_line_string {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_line_string");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_rendered_query_geometry_line_string$descriptor() {
    return mln_rendered_query_geometry_line_string.DESC;
  }

  public static MethodHandle mln_rendered_query_geometry_line_string$handle() {
    return mln_rendered_query_geometry_line_string.HANDLE;
  }

  public static MemorySegment mln_rendered_query_geometry_line_string$address() {
    return mln_rendered_query_geometry_line_string.ADDR;
  }

  /**
   * points is passed only as an address, so the callee sees no bounds. point_count must not exceed
   * the elements the segment actually holds. For example, 3 points need a segment at least three
   * mln_screen_point strides long.
   */
  public static MemorySegment mln_rendered_query_geometry_line_string(SegmentAllocator allocator, MemorySegment points, long point_count) {
    var mh$ = mln_rendered_query_geometry_line_string.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_rendered_query_geometry_line_string", allocator, points, point_count);
      }
      return (MemorySegment)mh$.invokeExact(allocator, points, point_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_queried_feature_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            mln_queried_feature.layout()
            );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_default$descriptor() {
    return mln_queried_feature_default.DESC;
  }

  public static MethodHandle mln_queried_feature_default$handle() {
    return mln_queried_feature_default.HANDLE;
  }

  public static MemorySegment mln_queried_feature_default$address() {
    return mln_queried_feature_default.ADDR;
  }

  public static MemorySegment mln_queried_feature_default(SegmentAllocator allocator) {
    var mh$ = mln_queried_feature_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The list is identified by a long handle value, not a segment. A stale or zero value is passed
   * through unchecked.
   */
  private static class mln_queried_feature_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_count");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_list_count$descriptor() {
    return mln_queried_feature_list_count.DESC;
  }

  public static MethodHandle mln_queried_feature_list_count$handle() {
    return mln_queried_feature_list_count.HANDLE;
  }

  public static MemorySegment mln_queried_feature_list_count$address() {
    return mln_queried_feature_list_count.ADDR;
  }

  /**
   * The int status is returned as is, and nothing here inspects it. out_count must be a native
   * segment, since a heap segment cannot be passed as a pointer argument.
   */
  public static int mln_queried_feature_list_count(long list, MemorySegment out_count) {
    var mh$ = mln_queried_feature_list_count.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_list_count", list, out_count);
      }
      return (int)mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_queried_feature_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_get");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_list_get$descriptor() {
    return mln_queried_feature_list_get.DESC;
  }

  public static MethodHandle mln_queried_feature_list_get$handle() {
    return mln_queried_feature_list_get.HANDLE;
  }

  public static MemorySegment mln_queried_feature_list_get$address() {
    return mln_queried_feature_list_get.ADDR;
  }

  /**
   * index is passed unchecked, so any range rule is enforced only by the callee through the
   * returned status. out_feature must be native memory able to hold what is written there.
   */
  public static int mln_queried_feature_list_get(long list, long index, MemorySegment out_feature) {
    var mh$ = mln_queried_feature_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_list_get", list, index, out_feature);
      }
      return (int)mh$.invokeExact(list, index, out_feature);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_queried_feature_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            MapLibreNativeC.C_LONG
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_destroy");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_queried_feature_list_destroy$descriptor() {
    return mln_queried_feature_list_destroy.DESC;
  }

  public static MethodHandle mln_queried_feature_list_destroy$handle() {
    return mln_queried_feature_list_destroy.HANDLE;
  }

  public static MemorySegment mln_queried_feature_list_destroy$address() {
    return mln_queried_feature_list_destroy.ADDR;
  }

  /**
   * Takes the same long handle used by count and get. This wrapper does not track or clear that
   * value, so callers must stop using it themselves.
   */
  public static void mln_queried_feature_list_destroy(long list) {
    var mh$ = mln_queried_feature_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_queried_feature_list_destroy", list);
      }
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_render_session_query_rendered_features {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_rendered_features");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_query_rendered_features$descriptor() {
    return mln_render_session_query_rendered_features.DESC;
  }

  public static MethodHandle mln_render_session_query_rendered_features$handle() {
    return mln_render_session_query_rendered_features.HANDLE;
  }

  public static MemorySegment mln_render_session_query_rendered_features$address() {
    return mln_render_session_query_rendered_features.ADDR;
  }

  /**
   * geometry and options are passed as pointers, not by value. Their segments must stay alive for
   * the duration of the call, and the linker keeps their scopes open while it runs.
   */
  public static int mln_render_session_query_rendered_features(long session, MemorySegment geometry, MemorySegment options, MemorySegment out_result) {
    var mh$ = mln_render_session_query_rendered_features.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_query_rendered_features", session, geometry, options, out_result);
      }
      return (int)mh$.invokeExact(session, geometry, options, out_result);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Unlike the rendered query, the source id is an mln_buffer_view passed by value, while options
   * and result travel as pointers.
   */
  private static class mln_render_session_query_source_features {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_source_features");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_query_source_features$descriptor() {
    return mln_render_session_query_source_features.DESC;
  }

  public static MethodHandle mln_render_session_query_source_features$handle() {
    return mln_render_session_query_source_features.HANDLE;
  }

  public static MemorySegment mln_render_session_query_source_features$address() {
    return mln_render_session_query_source_features.ADDR;
  }

  /**
   * source_id must match the mln_buffer_view layout, because its bytes are copied into the call.
   * Only the memory it refers to, not the view segment itself, is read through pointers.
   */
  public static int mln_render_session_query_source_features(long session, MemorySegment source_id, MemorySegment options, MemorySegment out_result) {
    var mh$ = mln_render_session_query_source_features.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_query_source_features", session, source_id, options, out_result);
      }
      return (int)mh$.invokeExact(session, source_id, options, out_result);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Four buffer views are passed by value, in the order source id, feature, extension and
   * extension field. Swapping two of them still type-checks, since all are MemorySegment.
   */
  private static class mln_render_session_query_feature_extensions {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_feature_extensions");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_query_feature_extensions$descriptor() {
    return mln_render_session_query_feature_extensions.DESC;
  }

  public static MethodHandle mln_render_session_query_feature_extensions$handle() {
    return mln_render_session_query_feature_extensions.HANDLE;
  }

  public static MemorySegment mln_render_session_query_feature_extensions$address() {
    return mln_render_session_query_feature_extensions.ADDR;
  }

  /**
   * Every MemorySegment here shares one Java type, so argument order is checked only by position.
   * Keep it aligned with DESC: four by-value views, then the arguments and out_result pointers.
   */
  public static int mln_render_session_query_feature_extensions(long session, MemorySegment source_id, MemorySegment feature, MemorySegment extension, MemorySegment extension_field, MemorySegment arguments, MemorySegment out_result) {
    var mh$ = mln_render_session_query_feature_extensions.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_query_feature_extensions", session, source_id, feature, extension, extension_field, arguments, out_result);
      }
      return (int)mh$.invokeExact(session, source_id, feature, extension, extension_field, arguments, out_result);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Width and height are C ints and the scale factor a double. Java int and double map to them
   * directly, with no narrowing here.
   */
  private static class mln_render_session_resize {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_DOUBLE
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_resize");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_resize$descriptor() {
    return mln_render_session_resize.DESC;
  }

  public static MethodHandle mln_render_session_resize$handle() {
    return mln_render_session_resize.HANDLE;
  }

  public static MemorySegment mln_render_session_resize$address() {
    return mln_render_session_resize.ADDR;
  }

  /**
   * Values are forwarded unchecked, so zero, negative or non-finite inputs reach the callee as
   * given. The int status is returned unexamined.
   */
  public static int mln_render_session_resize(long session, int width, int height, double scale_factor) {
    var mh$ = mln_render_session_resize.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_resize", session, width, height, scale_factor);
      }
      return (int)mh$.invokeExact(session, width, height, scale_factor);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_render_session_render_update {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_render_update");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_render_session_render_update$descriptor() {
    return mln_render_session_render_update.DESC;
  }

  public static MethodHandle mln_render_session_render_update$handle() {
    return mln_render_session_render_update.HANDLE;
  }

  public static MemorySegment mln_render_session_render_update$address() {
    return mln_render_session_render_update.ADDR;
  }

  /**
   * Both output arguments are raw pointers. Each segment must be native and large enough for what
   * is written to it, because the callee receives only the address.
   */
  public static int mln_render_session_render_update(long session, MemorySegment out_result, MemorySegment out_needs_repaint) {
    var mh$ = mln_render_session_render_update.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_render_session_render_update", session, out_result, out_needs_repaint);
      }
      return (int)mh$.invokeExact(session, out_result, out_needs_repaint);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
       throw new java.lang.AssertionError("should not reach here", ex$);
    }
  }

}
