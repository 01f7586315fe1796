/*
 * Binds native MapLibre source functions through the Java foreign function and memory API: GeoJSON
 * sources by URL or by a separately created data object, vector, raster and raster-DEM sources by
 * URL or by a tile list, and a custom geometry source. For each native symbol, a private nested
 * holder class resolves the address from SYMBOL_LOOKUP and builds a downcall handle from a
 * FunctionDescriptor. The public static methods either expose those holder fields or call the
 * handle with invokeExact. The GeoJSON data object takes a long handle from the create call,
 * passes it to the add and set calls and releases it through the destroy call. Every wrapper
 * checks the inherited TRACE_DOWNCALLS flag before calling into native code.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/*
 * Foreign-function bindings for the GeoJSON, vector, raster and custom-geometry source calls,
 * each with its descriptor, address and handle accessors and a direct downcall wrapper.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Searches the libraries loaded through this class's loader first, then falls back to the native
   * linker's default lookup for the standard system libraries. The native library therefore has to
   * be loaded, for example through System.loadLibrary, before any holder below is initialized.
   */
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Lazy holder: the JVM runs this class's static initializer only on first access to DESC, ADDR
   * or HANDLE. A missing symbol therefore fails only when this one function is first used, not
   * when MapLibreNativeC itself loads.
   */
  private static class mln_map_add_geojson_source_url {
    /**
     * Describes the C signature: an int result, a long map handle, two buffer-view structs passed
     * by value, then one pointer. The argument order here must match the wrapper's invokeExact
     * call, or the call fails with WrongMethodTypeException.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER
    );

    /**
     * findOrThrow throws NoSuchElementException when the symbol is absent. Because that happens
     * inside a static initializer, callers see ExceptionInInitializerError on first use and
     * NoClassDefFoundError on any later use of this holder.
     */
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_geojson_source_url");

    /**
     * Handle type is (long, MemorySegment, MemorySegment, MemorySegment)int, which is derived from
     * DESC. Struct layouts map to MemorySegment, C_POINTER maps to MemorySegment and C_INT maps to
     * int.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Returns the resolved native address. Calling it is enough to trigger the holder's symbol
   * lookup.
   */
  public static MemorySegment mln_map_add_geojson_source_url$address() {
    return mln_map_add_geojson_source_url.ADDR;
  }

  /**
   * source_id and url must be segments at least as large as the mln_buffer_view layout, because
   * the linker copies them by value. out_added is passed as a raw address, so it must be a native
   * segment that stays alive for the call; passing a heap segment as a pointer throws
   * IllegalArgumentException.
   */
  public static int mln_map_add_geojson_source_url(long map, MemorySegment source_id, MemorySegment url,
      MemorySegment out_added) {
    var mh$ = mln_map_add_geojson_source_url.HANDLE;
    try {
      // Tracing runs before the native call, so the argument values are recorded even when the
      // call later fails.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_geojson_source_url", map, source_id, url, out_added);
      }
      // The (int) cast is required so the call site type matches the handle exactly; without it,
      // invokeExact would see an Object return type and throw WrongMethodTypeException.
      return (int) mh$.invokeExact(map, source_id, url, out_added);
    } catch (Error | RuntimeException ex) {
      // Unchecked errors, including those from a closed segment scope or a bad argument, propagate
      // unchanged to the caller.
      throw ex;
    } catch (Throwable ex$) {
      // invokeExact is declared to throw Throwable, but a downcall raises no checked exceptions.
      // Any checked Throwable is therefore wrapped in AssertionError so the wrapper does not have
      // to declare it.
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Takes one buffer-view struct by value and two pointers, and returns an int. The out_data
   * pointer is the address that later methods consume as a long data handle.
   */
  private static class mln_geojson_source_data_create {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_data_create");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Returns the same descriptor that built HANDLE, for callers that build their own handles or
   * adapt the call.
   */
  public static FunctionDescriptor mln_geojson_source_data_create$descriptor() {
    return mln_geojson_source_data_create.DESC;
  }

  /**
   * A caller that invokes this handle directly must use the exact (MemorySegment, MemorySegment,
   * MemorySegment)int type, or use invoke with its conversions.
   */
  public static MethodHandle mln_geojson_source_data_create$handle() {
    return mln_geojson_source_data_create.HANDLE;
  }

  public static MemorySegment mln_geojson_source_data_create$address() {
    return mln_geojson_source_data_create.ADDR;
  }

  /**
   * data is copied by value as a buffer view, while options and out_data travel as addresses.
   * MemorySegment.NULL passes a null pointer for either of them.
   */
  public static int mln_geojson_source_data_create(MemorySegment data, MemorySegment options, MemorySegment out_data) {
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

  /**
   * FunctionDescriptor.ofVoid gives the handle a void return, so the wrapper below casts nothing
   * and returns nothing.
   */
  private static class mln_geojson_source_data_destroy {
    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      C_LONG
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_data_destroy");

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
   * Takes the long data handle, not a MemorySegment. Java does not track that value, so calling
   * this twice with the same handle or using the handle afterwards is left entirely to the native
   * side.
   */
  public static void mln_geojson_source_data_destroy(long data) {
    var mh$ = mln_geojson_source_data_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_data_destroy", data);
      }
      // Written as a statement with no cast, so the call site return type is void, matching the
      // handle built from ofVoid.
      mh$.invokeExact(data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The last argument is a long data handle rather than a pointer segment, so it is passed as a
   * plain integer value.
   */
  private static class mln_map_add_geojson_source_data {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_LONG
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_geojson_source_data");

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
   * Passes the data handle as it is. Whether the map then holds on to it, or the caller still has
   * to destroy it, is decided in native code and is not visible here.
   */
  public static int mln_map_add_geojson_source_data(long map, MemorySegment source_id, long data) {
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

  /**
   * Has the same map-plus-two-buffer-views shape as the add-by-URL call, but with no trailing
   * output pointer; the int result is the only thing returned.
   */
  private static class mln_map_set_geojson_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_url");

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

  /**
   * Both source_id and url are copied by value when the call is made, so the segments only need to
   * stay valid for the duration of this call.
   */
  public static int mln_map_set_geojson_source_url(long map, MemorySegment source_id, MemorySegment url) {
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

  /**
   * Same layout as the add-data call: int result, long map, buffer-view source id and long data
   * handle.
   */
  private static class mln_map_set_geojson_source_data {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_LONG
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_data");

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
   * The data argument is a long handle in the same form as the one used by
   * mln_map_add_geojson_source_data.
   */
  public static int mln_map_set_geojson_source_data(long map, MemorySegment source_id, long data) {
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
   * C_BOOL carries the flag and maps to Java boolean in the handle type.
   */
  private static class mln_map_set_geojson_source_synchronous_tiling {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_BOOL
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_geojson_source_synchronous_tiling");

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

  /**
   * The boolean parameter type matters for invokeExact: passing an int or a Boolean would not
   * match the handle type (long, MemorySegment, boolean)int.
   */
  public static int mln_map_set_geojson_source_synchronous_tiling(long map, MemorySegment source_id,
      boolean synchronous) {
    var mh$ = mln_map_set_geojson_source_synchronous_tiling.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_geojson_source_synchronous_tiling", map, source_id, synchronous);
      }
      return (int) mh$.invokeExact(map, source_id, synchronous);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same descriptor shape as the GeoJSON add-by-URL call, bound to a different native symbol.
   */
  private static class mln_map_add_vector_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_vector_source_url");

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

  public static int mln_map_add_vector_source_url(long map, MemorySegment source_id, MemorySegment url,
      MemorySegment out_added) {
    var mh$ = mln_map_add_vector_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_vector_source_url", map, source_id, url, out_added);
      }
      return (int) mh$.invokeExact(map, source_id, url, out_added);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The tiles pointer is followed by a long count, because a raw address carries no length to the
   * native side; options is a separate pointer.
   */
  private static class mln_map_add_vector_source_tiles {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_vector_source_tiles");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_vector_source_tiles$descriptor() {
    return mln_map_add_vector_source_tiles.DESC;
  }

  public static MethodHandle mln_map_add_vector_source_tiles$handle() {
    return mln_map_add_vector_source_tiles.HANDLE;
  }

  public static MemorySegment mln_map_add_vector_source_tiles$address() {
    return mln_map_add_vector_source_tiles.ADDR;
  }

  /**
   * tile_count tells native code how many elements to read starting at tiles. For example, passing
   * a segment that holds two entries with tile_count 3 makes native code read past the end of
   * those entries.
   */
  public static int mln_map_add_vector_source_tiles(long map, MemorySegment source_id, MemorySegment tiles,
      long tile_count, MemorySegment options) {
    var mh$ = mln_map_add_vector_source_tiles.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_vector_source_tiles", map, source_id, tiles, tile_count, options);
      }
      return (int) mh$.invokeExact(map, source_id, tiles, tile_count, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Raster counterpart of the vector add-by-URL binding, with an identical argument layout.
   */
  private static class mln_map_add_raster_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_source_url");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_source_url$descriptor() {
    return mln_map_add_raster_source_url.DESC;
  }

  public static MethodHandle mln_map_add_raster_source_url$handle() {
    return mln_map_add_raster_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_source_url$address() {
    return mln_map_add_raster_source_url.ADDR;
  }

  public static int mln_map_add_raster_source_url(long map, MemorySegment source_id, MemorySegment url,
      MemorySegment out_added) {
    var mh$ = mln_map_add_raster_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_source_url", map, source_id, url, out_added);
      }
      return (int) mh$.invokeExact(map, source_id, url, out_added);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same pointer, count and options layout as the vector tile-list binding.
   */
  private static class mln_map_add_raster_source_tiles {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_source_tiles");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_source_tiles$descriptor() {
    return mln_map_add_raster_source_tiles.DESC;
  }

  public static MethodHandle mln_map_add_raster_source_tiles$handle() {
    return mln_map_add_raster_source_tiles.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_source_tiles$address() {
    return mln_map_add_raster_source_tiles.ADDR;
  }

  /**
   * Arguments pass straight through to native code with no length or null checks on the Java side.
   */
  public static int mln_map_add_raster_source_tiles(long map, MemorySegment source_id, MemorySegment tiles,
      long tile_count, MemorySegment options) {
    var mh$ = mln_map_add_raster_source_tiles.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_source_tiles", map, source_id, tiles, tile_count, options);
      }
      return (int) mh$.invokeExact(map, source_id, tiles, tile_count, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Raster-DEM add-by-URL binding; its layout is identical to the raster and vector URL variants.
   */
  private static class mln_map_add_raster_dem_source_url {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_dem_source_url");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_dem_source_url$descriptor() {
    return mln_map_add_raster_dem_source_url.DESC;
  }

  public static MethodHandle mln_map_add_raster_dem_source_url$handle() {
    return mln_map_add_raster_dem_source_url.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_dem_source_url$address() {
    return mln_map_add_raster_dem_source_url.ADDR;
  }

  public static int mln_map_add_raster_dem_source_url(long map, MemorySegment source_id, MemorySegment url,
      MemorySegment out_added) {
    var mh$ = mln_map_add_raster_dem_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_dem_source_url", map, source_id, url, out_added);
      }
      return (int) mh$.invokeExact(map, source_id, url, out_added);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Raster-DEM tile-list binding; it has the same pointer, count and options shape as the other
   * tile-list calls.
   */
  private static class mln_map_add_raster_dem_source_tiles {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_dem_source_tiles");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_raster_dem_source_tiles$descriptor() {
    return mln_map_add_raster_dem_source_tiles.DESC;
  }

  public static MethodHandle mln_map_add_raster_dem_source_tiles$handle() {
    return mln_map_add_raster_dem_source_tiles.HANDLE;
  }

  public static MemorySegment mln_map_add_raster_dem_source_tiles$address() {
    return mln_map_add_raster_dem_source_tiles.ADDR;
  }

  public static int mln_map_add_raster_dem_source_tiles(long map, MemorySegment source_id, MemorySegment tiles,
      long tile_count, MemorySegment options) {
    var mh$ = mln_map_add_raster_dem_source_tiles.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_dem_source_tiles", map, source_id, tiles, tile_count, options);
      }
      return (int) mh$.invokeExact(map, source_id, tiles, tile_count, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Takes a long map, a buffer-view source id and one pointer, and returns int.
   */
  private static class mln_map_add_custom_geometry_source {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      org.maplibre.nativeffi.internal.c.mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_custom_geometry_source");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Accessing this descriptor initializes the holder, which means the native symbol has to be
   * present at that point.
   */
  public static FunctionDescriptor mln_map_add_custom_geometry_source$descriptor() {
    return mln_map_add_custom_geometry_source.DESC;
  }

  /**
   * With no typed wrapper for this function in this class, callers reach the native function
   * through this handle and must match (long, MemorySegment, MemorySegment)int exactly when using
   * invokeExact.
   */
  public static MethodHandle mln_map_add_custom_geometry_source$handle() {
    return mln_map_add_custom_geometry_source.HANDLE;
  }

  /**
   * Returns the address found by SYMBOL_LOOKUP, which is useful for building a handle with
   * different linker options.
   */
  public static MemorySegment mln_map_add_custom_geometry_source$address() {
    return mln_map_add_custom_geometry_source.ADDR;
  }

}
