package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/*
 * Foreign downcall bindings for the style source, GeoJSON source and vector source functions
 * of the map C API.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
  /**
   * Libraries loaded through this class's loader are searched before the platform's default
   * lookup, so the native map library must already be loaded when a holder class below first
   * initializes. Otherwise the symbol lookup fails.
   */
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Each binding lives in its own nested holder class, so a symbol is looked up only when that
   * binding is first used. A missing symbol then fails just that binding: the first use throws
   * ExceptionInInitializerError, wrapping the NoSuchElementException from findOrThrow, and later
   * uses throw NoClassDefFoundError.
   */
  private static class mln_map_set_style_source_volatile {
    /**
     * Order and carriers must match the wrapper's parameters exactly. The buffer-view layout is a
     * struct passed by value, so its Java side is a MemorySegment at least as large as that
     * layout.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_BOOL
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_source_volatile");
    /**
     * The handle's type comes from DESC alone, so any edit to DESC needs the same edit to the
     * wrapper's parameter types and its return cast.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static int mln_map_set_style_source_volatile(long map,MemorySegment source_id,boolean is_volatile) {
    var mh$ = mln_map_set_style_source_volatile.HANDLE;
    try {
      // Tracing runs before the native call, so a call that then fails or crashes the process is
      // still logged.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_style_source_volatile", map, source_id, is_volatile);
      }
      // invokeExact needs the exact static types: the (int) cast and each argument's declared type
      // must equal the descriptor's carriers. Widening the return to long or boxing an argument
      // throws WrongMethodTypeException.
      return (int) mh$.invokeExact(map, source_id, is_volatile);
    } catch (Error | RuntimeException ex) {
      // Unchecked throwables pass through unchanged, including WrongMethodTypeException and errors
      // raised by the linker.
      throw ex;
    } catch (Throwable ex$) {
      // invokeExact is declared to throw Throwable, but a downcall cannot raise a checked
      // exception. This branch only satisfies the compiler.
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_copy_style_source_attribution {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_source_attribution");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * These accessors expose the descriptor, handle and symbol address for callers that build their
   * own invocations. All three share the holder's lazy initialization.
   */
  public static FunctionDescriptor mln_map_copy_style_source_attribution$descriptor() {
    return mln_map_copy_style_source_attribution.DESC;
  }

  public static MethodHandle mln_map_copy_style_source_attribution$handle() {
    return mln_map_copy_style_source_attribution.HANDLE;
  }

  public static MemorySegment mln_map_copy_style_source_attribution$address() {
    return mln_map_copy_style_source_attribution.ADDR;
  }

  /**
   * Each pointer argument crosses as a bare address, so the callee gets no bounds.
   * attribution_capacity is the only length it sees and must not exceed out_attribution's byte
   * size. These segments must be native: a heap segment passed to a pointer parameter throws
   * IllegalArgumentException.
   */
  public static int mln_map_copy_style_source_attribution(long map,MemorySegment source_id,MemorySegment out_attribution,long attribution_capacity,MemorySegment out_attribution_size,MemorySegment out_found) {
    var mh$ = mln_map_copy_style_source_attribution.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        // The out-pointer segments are traced as they are before the call, not with the values
        // written into them.
        traceDowncall("mln_map_copy_style_source_attribution", map, source_id, out_attribution, attribution_capacity, out_attribution_size, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_attribution, attribution_capacity, out_attribution_size, out_found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_copy_style_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_copy_style_source_url$descriptor() {
    return mln_map_copy_style_source_url.DESC;
  }

  public static MethodHandle mln_map_copy_style_source_url$handle() {
    return mln_map_copy_style_source_url.HANDLE;
  }

  public static MemorySegment mln_map_copy_style_source_url$address() {
    return mln_map_copy_style_source_url.ADDR;
  }

  /**
   * Same argument shape as the attribution copy. url_capacity must not exceed out_url's byte size,
   * because the callee receives only the address.
   */
  public static int mln_map_copy_style_source_url(long map,MemorySegment source_id,MemorySegment out_url,long url_capacity,MemorySegment out_url_size,MemorySegment out_found) {
    var mh$ = mln_map_copy_style_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_copy_style_source_url", map, source_id, out_url, url_capacity, out_url_size, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_url, url_capacity, out_url_size, out_found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_style_source_tile_urls {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_source_tile_urls");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_source_tile_urls$descriptor() {
    return mln_map_get_style_source_tile_urls.DESC;
  }

  public static MethodHandle mln_map_get_style_source_tile_urls$handle() {
    return mln_map_get_style_source_tile_urls.HANDLE;
  }

  public static MemorySegment mln_map_get_style_source_tile_urls$address() {
    return mln_map_get_style_source_tile_urls.ADDR;
  }

  /**
   * Unlike the copy functions, no capacity is passed. out_tile_urls and out_found are bare
   * addresses, so each must point to native memory large enough for whatever the callee writes
   * there.
   */
  public static int mln_map_get_style_source_tile_urls(long map,MemorySegment source_id,MemorySegment out_tile_urls,MemorySegment out_found) {
    var mh$ = mln_map_get_style_source_tile_urls.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_source_tile_urls", map, source_id, out_tile_urls, out_found);
      }
      return (int) mh$.invokeExact(map, source_id, out_tile_urls, out_found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_list_style_source_ids {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_source_ids");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_list_style_source_ids$descriptor() {
    return mln_map_list_style_source_ids.DESC;
  }

  public static MethodHandle mln_map_list_style_source_ids$handle() {
    return mln_map_list_style_source_ids.HANDLE;
  }

  public static MemorySegment mln_map_list_style_source_ids$address() {
    return mln_map_list_style_source_ids.ADDR;
  }

  /**
   * out_source_ids is the only output channel here. Only the int status comes back by value.
   */
  public static int mln_map_list_style_source_ids(long map,MemorySegment out_source_ids) {
    var mh$ = mln_map_list_style_source_ids.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_list_style_source_ids", map, out_source_ids);
      }
      return (int) mh$.invokeExact(map, out_source_ids);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_add_geojson_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_geojson_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_geojson_source_url$descriptor() {
    return mln_map_add_geojson_source_url.DESC;
  }

  public static MethodHandle mln_map_add_geojson_source_url$handle() {
    return mln_map_add_geojson_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_geojson_source_url$address() {
    return mln_map_add_geojson_source_url.ADDR;
  }

  /**
   * Both source_id and url are buffer views passed by value. options is a pointer, so it must be a
   * native segment.
   */
  public static int mln_map_add_geojson_source_url(long map,MemorySegment source_id,MemorySegment url,MemorySegment options) {
    var mh$ = mln_map_add_geojson_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_geojson_source_url", map, source_id, url, options);
      }
      return (int) mh$.invokeExact(map, source_id, url, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_geojson_source_data_create {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      mln_buffer_view.layout(),
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_data_create");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_geojson_source_data_create$descriptor() {
    return mln_geojson_source_data_create.DESC;
  }

  public static MethodHandle mln_geojson_source_data_create$handle() {
    return mln_geojson_source_data_create.HANDLE;
  }

  public static MemorySegment mln_geojson_source_data_create$address() {
    return mln_geojson_source_data_create.ADDR;
  }

  /**
   * This is the only binding in this class with no map argument. out_data is a pointer whose
   * target receives the result. The data arguments of the add, set and destroy bindings below are
   * plain longs, not segments.
   */
  public static int mln_geojson_source_data_create(MemorySegment data,MemorySegment options,MemorySegment out_data) {
    var mh$ = mln_geojson_source_data_create.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_data_create", data, options, out_data);
      }
      return (int) mh$.invokeExact(data, options, out_data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_geojson_source_data_destroy {
    /**
     * ofVoid yields a handle that returns void, so the wrapper below calls it as a statement.
     * Adding a cast would change the exact type and break invokeExact.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_data_destroy");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_geojson_source_data_destroy$descriptor() {
    return mln_geojson_source_data_destroy.DESC;
  }

  public static MethodHandle mln_geojson_source_data_destroy$handle() {
    return mln_geojson_source_data_destroy.HANDLE;
  }

  public static MemorySegment mln_geojson_source_data_destroy$address() {
    return mln_geojson_source_data_destroy.ADDR;
  }

  /**
   * data is a raw long with no type check. Passing a value not obtained for this purpose, or one
   * already destroyed, is not caught on the Java side.
   */
  public static void mln_geojson_source_data_destroy(long data) {
    var mh$ = mln_geojson_source_data_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_data_destroy", data);
      }
      mh$.invokeExact(data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_add_geojson_source_data {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_geojson_source_data");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_geojson_source_data$descriptor() {
    return mln_map_add_geojson_source_data.DESC;
  }

  public static MethodHandle mln_map_add_geojson_source_data$handle() {
    return mln_map_add_geojson_source_data.HANDLE;
  }

  public static MemorySegment mln_map_add_geojson_source_data$address() {
    return mln_map_add_geojson_source_data.ADDR;
  }

  /**
   * data crosses as a long carrier, not as a MemorySegment, so the caller must extract the raw
   * value itself before calling.
   */
  public static int mln_map_add_geojson_source_data(long map,MemorySegment source_id,long data) {
    var mh$ = mln_map_add_geojson_source_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_geojson_source_data", map, source_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_geojson_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_geojson_source_url$descriptor() {
    return mln_map_set_geojson_source_url.DESC;
  }

  public static MethodHandle mln_map_set_geojson_source_url$handle() {
    return mln_map_set_geojson_source_url.HANDLE;
  }

  public static MemorySegment mln_map_set_geojson_source_url$address() {
    return mln_map_set_geojson_source_url.ADDR;
  }

  public static int mln_map_set_geojson_source_url(long map,MemorySegment source_id,MemorySegment url) {
    var mh$ = mln_map_set_geojson_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_geojson_source_url", map, source_id, url);
      }
      return (int) mh$.invokeExact(map, source_id, url);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_geojson_source_data {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_LONG
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_data");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_geojson_source_data$descriptor() {
    return mln_map_set_geojson_source_data.DESC;
  }

  public static MethodHandle mln_map_set_geojson_source_data$handle() {
    return mln_map_set_geojson_source_data.HANDLE;
  }

  public static MemorySegment mln_map_set_geojson_source_data$address() {
    return mln_map_set_geojson_source_data.ADDR;
  }

  /**
   * Same shape as mln_map_add_geojson_source_data; only the symbol differs.
   */
  public static int mln_map_set_geojson_source_data(long map,MemorySegment source_id,long data) {
    var mh$ = mln_map_set_geojson_source_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_geojson_source_data", map, source_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The boolean crosses through C_BOOL, so the wrapper parameter must stay a primitive boolean to
   * match exactly.
   */
  private static class mln_map_set_geojson_source_synchronous_tiling {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_BOOL
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_synchronous_tiling");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_geojson_source_synchronous_tiling$descriptor() {
    return mln_map_set_geojson_source_synchronous_tiling.DESC;
  }

  public static MethodHandle mln_map_set_geojson_source_synchronous_tiling$handle() {
    return mln_map_set_geojson_source_synchronous_tiling.HANDLE;
  }

  public static MemorySegment mln_map_set_geojson_source_synchronous_tiling$address() {
    return mln_map_set_geojson_source_synchronous_tiling.ADDR;
  }

  public static int mln_map_set_geojson_source_synchronous_tiling(long map,MemorySegment source_id,boolean enabled) {
    var mh$ = mln_map_set_geojson_source_synchronous_tiling.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_geojson_source_synchronous_tiling", map, source_id, enabled);
      }
      return (int) mh$.invokeExact(map, source_id, enabled);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_add_vector_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_vector_source_url");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_vector_source_url$descriptor() {
    return mln_map_add_vector_source_url.DESC;
  }

  public static MethodHandle mln_map_add_vector_source_url$handle() {
    return mln_map_add_vector_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_vector_source_url$address() {
    return mln_map_add_vector_source_url.ADDR;
  }

  public static int mln_map_add_vector_source_url(long map,MemorySegment source_id,MemorySegment url,MemorySegment options) {
    var mh$ = mln_map_add_vector_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_vector_source_url", map, source_id, url, options);
      }
      return (int) mh$.invokeExact(map, source_id, url, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * tiles is a bare pointer with a long beside it, so the long is the only count the callee sees
   * for that array.
   */
  private static class mln_map_add_vector_source_tiles {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_vector_source_tiles");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

}
