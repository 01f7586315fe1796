package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points for the MapLibre native C functions. Each function keeps its descriptor,
 * symbol address and downcall handle in its own nested holder class. A symbol is therefore looked
 * up only when that function, or one of its $descriptor/$handle/$address accessors, is first used.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
  /**
   * loaderLookup only sees libraries already loaded through System.load or System.loadLibrary by
   * this class's loader. Load the native library before the first holder class initializes,
   * otherwise the lookup falls through to the platform default lookup and the symbol is not found.
   */
  static final SymbolLookup SYMBOL_LOOKUP =
      SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  private static class mln_map_add_vector_source_tiles {
    /**
     * Argument order and layouts must match the C prototype exactly. The buffer-view argument is
     * passed by value as a struct, so its segment must have mln_buffer_view's layout. The tiles
     * argument is passed as a raw address followed by a separate count.
     */
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER);

    /**
     * findOrThrow fails while this holder is initializing. The caller then gets an
     * ExceptionInInitializerError, and later uses of the same function get NoClassDefFoundError.
     * Other functions in this class are unaffected.
     */
    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_vector_source_tiles");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Calling any of these three accessors initializes the holder, so it performs the symbol lookup
   * and can fail the same way as the call itself.
   */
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
   * tile_count is passed unchanged and is never checked against the size of tiles. The native side
   * reads that many entries from the tiles address. The int result is returned to the caller
   * without interpretation.
   */
  public static int mln_map_add_vector_source_tiles(long map, MemorySegment source_id,
      MemorySegment tiles, long tile_count, MemorySegment options) {
    var mh$ = mln_map_add_vector_source_tiles.HANDLE;
    try {
      // The trace is written before the native call, so the arguments are still logged if the call
      // crashes or does not return.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_vector_source_tiles", map, source_id, tiles, tile_count, options);
      }
      // invokeExact matches the call-site type exactly. The (int) cast and the declared parameter
      // types (long, MemorySegment, MemorySegment, long, MemorySegment) must agree with DESC.
      // Dropping the cast or widening a parameter type causes WrongMethodTypeException at run
      // time.
      return (int) mh$.invokeExact(map, source_id, tiles, tile_count, options);
    } catch (Error | RuntimeException ex) {
       // invokeExact declares Throwable. Unchecked errors, such as a wrong argument segment, pass
       // through unchanged.
       throw ex;
    } catch (Throwable ex$) {
       // A downcall cannot raise a checked exception, so only an unchecked throwable can reach the
       // caller from here.
       throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The URL is passed by value as a buffer-view struct, not as a C string pointer. Only opts is
   * passed as an address.
   */
  private static class mln_map_add_raster_source_url {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_source_url");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  /**
   * Follows the same tracing, exact-invocation and rethrow rules as
   * mln_map_add_vector_source_tiles.
   */
  public static int mln_map_add_raster_source_url(
      long map, MemorySegment source_id, MemorySegment url, MemorySegment opts) {

    var mh$ = mln_map_add_raster_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_source_url", map, source_id, url, opts);
      }
      return (int) mh$.invokeExact(map, source_id, url, opts);
    } catch (Error | RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same argument shape as the vector tiles variant: id by value, then tiles address, count and
   * options address.
   */
  private static class mln_map_add_raster_source_tiles {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_source_tiles");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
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
   * tileCount is the number of entries native code reads from tiles. Keep it in step with the
   * segment the caller built.
   */
  public static int mln_map_add_raster_source_tiles(
      long map,
      MemorySegment id,
      MemorySegment tiles,
      long tileCount,
      MemorySegment opts) {

    var mh$ = mln_map_add_raster_source_tiles.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_source_tiles", map, id, tiles, tileCount, opts);
      }
      return (int) mh$.invokeExact(map, id, tiles, tileCount, opts);
    } catch (Error | RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same layout as mln_map_add_raster_source_url. Only the native symbol differs.
   */
  private static class mln_map_add_raster_dem_source_url {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_dem_source_url");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static int mln_map_add_raster_dem_source_url(long map, MemorySegment source_id,
      MemorySegment url, MemorySegment options) {
    var mh$ = mln_map_add_raster_dem_source_url.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_dem_source_url", map, source_id, url, options);
      }
      return (int) mh$.invokeExact(map, source_id, url, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same layout as mln_map_add_raster_source_tiles. tiles_count carries the same rule as tileCount
   * there.
   */
  private static class mln_map_add_raster_dem_source_tiles {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_raster_dem_source_tiles");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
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

  public static int mln_map_add_raster_dem_source_tiles(long map, MemorySegment source_id,
      MemorySegment tiles, long tiles_count, MemorySegment options) {
    var mh$ = mln_map_add_raster_dem_source_tiles.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_raster_dem_source_tiles", map, source_id, tiles, tiles_count, options);
      }
      return (int) mh$.invokeExact(map, source_id, tiles, tiles_count, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Takes only the id by value and an options address. Tile data for this source arrives later
   * through the set and invalidate calls below, all keyed by the same source_id.
   */
  private static class mln_map_add_custom_geometry_source {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_custom_geometry_source");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_custom_geometry_source$descriptor() {
    return mln_map_add_custom_geometry_source.DESC;
  }

  public static MethodHandle mln_map_add_custom_geometry_source$handle() {
    return mln_map_add_custom_geometry_source.HANDLE;
  }

  public static MemorySegment mln_map_add_custom_geometry_source$address() {
    return mln_map_add_custom_geometry_source.ADDR;
  }

  public static int mln_map_add_custom_geometry_source(long map, MemorySegment source_id,
      MemorySegment options) {
    var mh$ = mln_map_add_custom_geometry_source.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_custom_geometry_source", map, source_id, options);
      }
      return (int) mh$.invokeExact(map, source_id, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Both the tile id and the data are struct arguments passed by value. tile_id must have
   * mln_canonical_tile_id's layout, and data must have mln_buffer_view's layout.
   */
  private static class mln_map_set_custom_geometry_source_tile_data {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_geometry_source_tile_data");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_custom_geometry_source_tile_data$descriptor() {
    return mln_map_set_custom_geometry_source_tile_data.DESC;
  }

  public static MethodHandle mln_map_set_custom_geometry_source_tile_data$handle() {
    return mln_map_set_custom_geometry_source_tile_data.HANDLE;
  }

  public static MemorySegment mln_map_set_custom_geometry_source_tile_data$address() {
    return mln_map_set_custom_geometry_source_tile_data.ADDR;
  }

  public static int mln_map_set_custom_geometry_source_tile_data(long map, MemorySegment source_id,
      MemorySegment tile_id, MemorySegment data) {
    var mh$ = mln_map_set_custom_geometry_source_tile_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_custom_geometry_source_tile_data", map, source_id, tile_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * The tile id is passed by value with mln_canonical_tile_id's layout, matching the tile id used
   * when setting the data.
   */
  private static class mln_map_invalidate_custom_geometry_source_tile {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_geometry_source_tile");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_invalidate_custom_geometry_source_tile$descriptor() {
    return mln_map_invalidate_custom_geometry_source_tile.DESC;
  }

  public static MethodHandle mln_map_invalidate_custom_geometry_source_tile$handle() {
    return mln_map_invalidate_custom_geometry_source_tile.HANDLE;
  }

  public static MemorySegment mln_map_invalidate_custom_geometry_source_tile$address() {
    return mln_map_invalidate_custom_geometry_source_tile.ADDR;
  }

  public static int mln_map_invalidate_custom_geometry_source_tile(long map,
      MemorySegment source_id, MemorySegment tile_id) {
    var mh$ = mln_map_invalidate_custom_geometry_source_tile.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_invalidate_custom_geometry_source_tile", map, source_id, tile_id);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * bounds is passed by value and must have mln_lat_lng_bounds's layout.
   */
  private static class mln_map_invalidate_custom_geometry_source_region {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_lat_lng_bounds.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_geometry_source_region");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_invalidate_custom_geometry_source_region$descriptor() {
    return mln_map_invalidate_custom_geometry_source_region.DESC;
  }

  public static MethodHandle mln_map_invalidate_custom_geometry_source_region$handle() {
    return mln_map_invalidate_custom_geometry_source_region.HANDLE;
  }

  public static MemorySegment mln_map_invalidate_custom_geometry_source_region$address() {
    return mln_map_invalidate_custom_geometry_source_region.ADDR;
  }

  public static int mln_map_invalidate_custom_geometry_source_region(long map,
      MemorySegment source_id, MemorySegment bounds) {
    var mh$ = mln_map_invalidate_custom_geometry_source_region.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_invalidate_custom_geometry_source_region", map, source_id, bounds);
      }
      return (int) mh$.invokeExact(map, source_id, bounds);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same argument shape as mln_map_add_custom_geometry_source, bound to a separate native symbol.
   */
  private static class mln_map_add_custom_mvt_vector_source {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_add_custom_mvt_vector_source");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_custom_mvt_vector_source$descriptor() {
    return mln_map_add_custom_mvt_vector_source.DESC;
  }

  public static MethodHandle mln_map_add_custom_mvt_vector_source$handle() {
    return mln_map_add_custom_mvt_vector_source.HANDLE;
  }

  public static MemorySegment mln_map_add_custom_mvt_vector_source$address() {
    return mln_map_add_custom_mvt_vector_source.ADDR;
  }

  public static int mln_map_add_custom_mvt_vector_source(long map, MemorySegment source_id,
      MemorySegment options) {
    var mh$ = mln_map_add_custom_mvt_vector_source.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_custom_mvt_vector_source", map, source_id, options);
      }
      return (int) mh$.invokeExact(map, source_id, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * Same argument shape as mln_map_set_custom_geometry_source_tile_data. The data buffer is passed
   * by value as a buffer view.
   */
  private static class mln_map_set_custom_mvt_vector_source_tile_data {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_mvt_vector_source_tile_data");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_custom_mvt_vector_source_tile_data$descriptor() {
    return mln_map_set_custom_mvt_vector_source_tile_data.DESC;
  }

  public static MethodHandle mln_map_set_custom_mvt_vector_source_tile_data$handle() {
    return mln_map_set_custom_mvt_vector_source_tile_data.HANDLE;
  }

  public static MemorySegment mln_map_set_custom_mvt_vector_source_tile_data$address() {
    return mln_map_set_custom_mvt_vector_source_tile_data.ADDR;
  }

  public static int mln_map_set_custom_mvt_vector_source_tile_data(long map, MemorySegment source_id,
      MemorySegment tile_id, MemorySegment data) {
    var mh$ = mln_map_set_custom_mvt_vector_source_tile_data.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_custom_mvt_vector_source_tile_data", map, source_id, tile_id, data);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id, data);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  /**
   * The message uses the same buffer-view layout as tile data, so the descriptor is identical to
   * the tile data setter. Only the symbol separates error reporting from data delivery.
   */
  private static class mln_map_set_custom_mvt_vector_source_tile_error {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_mvt_vector_source_tile_error");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_custom_mvt_vector_source_tile_error$descriptor() {
    return mln_map_set_custom_mvt_vector_source_tile_error.DESC;
  }

  public static MethodHandle mln_map_set_custom_mvt_vector_source_tile_error$handle() {
    return mln_map_set_custom_mvt_vector_source_tile_error.HANDLE;
  }

  public static MemorySegment mln_map_set_custom_mvt_vector_source_tile_error$address() {
    return mln_map_set_custom_mvt_vector_source_tile_error.ADDR;
  }

  /**
   * message is passed to native code as a buffer-view struct by value, in the same position where
   * the data setter takes data.
   */
  public static int mln_map_set_custom_mvt_vector_source_tile_error(long map,
      MemorySegment source_id, MemorySegment tile_id, MemorySegment message) {
    var mh$ = mln_map_set_custom_mvt_vector_source_tile_error.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_custom_mvt_vector_source_tile_error", map, source_id, tile_id, message);
      }
      return (int) mh$.invokeExact(map, source_id, tile_id, message);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }
}
