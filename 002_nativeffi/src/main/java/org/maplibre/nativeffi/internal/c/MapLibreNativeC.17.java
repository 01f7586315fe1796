package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Raw Java-FFM downcalls for MapLibre Native C. Symbols for functions are downcalls to Native C.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Libraries loaded through this class's loader are searched first, so their symbols win over
   * same-named ones in the platform's default lookup. Swapping the order changes which native code
   * is called.
   */
  static final SymbolLookup SYMBOL_LOOKUP =
      SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Each holder class is initialized only on first use. Its symbol is looked up and linked only
   * when that function is first needed, so a missing symbol breaks only its own binding.
   */
  private static class mln_style_id_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

    /**
     * findOrThrow throws if the symbol is absent. Inside a static initializer this surfaces as
     * ExceptionInInitializerError on first use, and as NoClassDefFoundError on every later use of
     * this holder.
     */
    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_count" );

    /**
     * The descriptor must match the native signature exactly. A mismatch is not caught when
     * linking and instead corrupts arguments or the return value at call time.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_id_list_count$descriptor() {
    return mln_style_id_list_count.DESC;
  }

  /**
   * Calling this initializes the holder, so it can throw the same lookup errors as the wrapper.
   */
  public static MethodHandle mln_style_id_list_count$handle() {
    return mln_style_id_list_count.HANDLE;
  }

  public static MemorySegment mln_style_id_list_count$address() {
    return mln_style_id_list_count.ADDR;
  }

  /**
   * Returns the native status code unchanged and writes the count into out_count. The caller
   * provides out_count, and nothing here checks its size.
   */
  public static int mln_style_id_list_count(long list, java.lang.foreign.MemorySegment out_count) {
    var mh$ = mln_style_id_list_count.HANDLE;
    try {
      // The trace hook runs before the downcall, so a trace is recorded even when the native call
      // fails or crashes.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_count", list, out_count);
      }
      // invokeExact needs the call-site types to equal the handle type exactly. The (int) cast and
      // the long and MemorySegment argument types must stay as they are, or the call throws
      // WrongMethodTypeException.
      return (int) mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     // Unchecked exceptions and errors pass through unchanged, so callers see the real cause.
     throw ex;
    } catch (java.lang.Throwable ex$) {
     // invokeExact declares Throwable, but with these argument types no checked exception can
     // arise. Reaching this branch signals a broken invariant.
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This has the same shape as the count binding, with an extra long index before the output
   * pointer.
   */
  private static class mln_style_id_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_get" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_id_list_get$descriptor() {
    return mln_style_id_list_get.DESC;
  }

  public static MethodHandle mln_style_id_list_get$handle() {
    return mln_style_id_list_get.HANDLE;
  }

  public static MemorySegment mln_style_id_list_get$address() {
    return mln_style_id_list_get.ADDR;
  }

  /**
   * The index is passed as is, and bounds are left to the native side. out_id receives the
   * element, and the int is the call's status.
   */
  public static int mln_style_id_list_get(long list, long index, java.lang.foreign.MemorySegment out_id) {
    var mh$ = mln_style_id_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_get", list, index, out_id);
      }
      return (int) mh$.invokeExact(list, index, out_id);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Declared with ofVoid, so the handle has no return value.
   */
  private static class mln_style_id_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            C_LONG
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_destroy" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_id_list_destroy$descriptor() {
    return mln_style_id_list_destroy.DESC;
  }

  public static MethodHandle mln_style_id_list_destroy$handle() {
    return mln_style_id_list_destroy.HANDLE;
  }

  public static MemorySegment mln_style_id_list_destroy$address() {
    return mln_style_id_list_destroy.ADDR;
  }

  /**
   * The list is a plain long, so nothing here tracks whether it was already destroyed. A repeated
   * destroy or a later use is passed straight to native code.
   */
  public static void mln_style_id_list_destroy(long list) {
    var mh$ = mln_style_id_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_destroy", list);
      }
      // As a bare statement, invokeExact is typed to return void, which matches the ofVoid
      // descriptor. Adding a cast or assignment here would break the exact type match.
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This follows the same count, get and destroy pattern as the id list, applied to string lists.
   */
  private static class mln_style_string_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_count" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static int mln_style_string_list_count(long list, java.lang.foreign.MemorySegment out_count) {
    var mh$ = mln_style_string_list_count.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_string_list_count", list, out_count);
      }
      return (int) mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_string_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_get" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static int mln_style_string_list_get(long list, long index, java.lang.foreign.MemorySegment out_value) {
    var mh$ = mln_style_string_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_string_list_get", list, index, out_value);
      }
      return (int) mh$.invokeExact(list, index, out_value);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_string_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            C_LONG
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_string_list_destroy" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static void mln_style_string_list_destroy(long list) {
    var mh$ = mln_style_string_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_string_list_destroy", list);
      }
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This follows the same count, get and destroy pattern again, applied to layer lists.
   */
  private static class mln_style_layer_list_count {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_layer_list_count" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_layer_list_count$descriptor() {
    return mln_style_layer_list_count.DESC;
  }

  public static MethodHandle mln_style_layer_list_count$handle() {
    return mln_style_layer_list_count.HANDLE;
  }

  public static MemorySegment mln_style_layer_list_count$address() {
    return mln_style_layer_list_count.ADDR;
  }

  public static int mln_style_layer_list_count(long list, java.lang.foreign.MemorySegment out_count) {
    var mh$ = mln_style_layer_list_count.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_list_count", list, out_count);
      }
      return (int) mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_layer_list_get {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_LONG,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_layer_list_get" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_layer_list_get$descriptor() {
    return mln_style_layer_list_get.DESC;
  }

  public static MethodHandle mln_style_layer_list_get$handle() {
    return mln_style_layer_list_get.HANDLE;
  }

  public static MemorySegment mln_style_layer_list_get$address() {
    return mln_style_layer_list_get.ADDR;
  }

  public static int mln_style_layer_list_get(long list, long index, java.lang.foreign.MemorySegment out_layer) {
    var mh$ = mln_style_layer_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_list_get", list, index, out_layer);
      }
      return (int) mh$.invokeExact(list, index, out_layer);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_style_layer_list_destroy {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.ofVoid(
            C_LONG
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_layer_list_destroy" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_layer_list_destroy$descriptor() {
    return mln_style_layer_list_destroy.DESC;
  }

  public static MethodHandle mln_style_layer_list_destroy$handle() {
    return mln_style_layer_list_destroy.HANDLE;
  }

  public static MemorySegment mln_style_layer_list_destroy$address() {
    return mln_style_layer_list_destroy.ADDR;
  }

  public static void mln_style_layer_list_destroy(long list) {
    var mh$ = mln_style_layer_list_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_list_destroy", list);
      }
      mh$.invokeExact(list);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * A struct layout in the descriptor means each buffer view is passed by value. The struct's
   * bytes are copied into the call instead of its address being passed.
   */
  private static class mln_map_add_style_source_json {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_style_source_json" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * source_id and source_json are segments holding an mln_buffer_view struct, not the text itself.
   * Any memory those views refer to must stay alive until the call returns.
   */
  public static int mln_map_add_style_source_json(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment source_json) {
    var mh$ = mln_map_add_style_source_json.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_style_source_json", map, source_id, source_json);
      }
      return (int) mh$.invokeExact(map, source_id, source_json);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The id goes by value as a buffer view, while the removal result comes back through a pointer
   * the caller supplies.
   */
  private static class mln_map_remove_style_source {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_source" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * Whether a source was removed is written to out_removed. The returned int is the call's status,
   * which is a separate value.
   */
  public static int mln_map_remove_style_source(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_removed) {
    var mh$ = mln_map_remove_style_source.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_remove_style_source", map, source_id, out_removed);
      }
      return (int) mh$.invokeExact(map, source_id, out_removed);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_style_source_exists {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_style_source_exists" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static int mln_map_style_source_exists(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_exists) {
    var mh$ = mln_map_style_source_exists.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_style_source_exists", map, source_id, out_exists);
      }
      return (int) mh$.invokeExact(map, source_id, out_exists);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * There are two output pointers after the by-value id: one receives the type and one receives
   * whether the source was found.
   */
  private static class mln_map_get_style_source_type {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_type" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * Both output segments are written by native code. The caller owns them and must size them for
   * what the native side writes.
   */
  public static int mln_map_get_style_source_type(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_source_type, java.lang.foreign.MemorySegment out_found) {
    var mh$ = mln_map_get_style_source_type.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_source_type", map, source_id, out_source_type, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_source_type, out_found);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This has the same layout as the type query, but the first output pointer receives a source
   * info record instead of a type.
   */
  private static class mln_map_get_style_source_info {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_info" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * out_info must be large enough for the record the native side fills in. Nothing here checks its
   * size.
   */
  public static int mln_map_get_style_source_info(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment out_info, java.lang.foreign.MemorySegment out_found) {
    var mh$ = mln_map_get_style_source_info.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_source_info", map, source_id, out_info, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_info, out_found);
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (java.lang.Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The flag is passed as C_BOOL, so an exact invocation of this handle must use that layout's
   * carrier type rather than an int.
   */
  private static class mln_map_set_style_source_volatile {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_BOOL
        );

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_source_volatile" );

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

}
