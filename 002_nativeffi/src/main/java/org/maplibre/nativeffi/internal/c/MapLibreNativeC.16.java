package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Native symbol lookup, the option and enum constants, and the default-value downcall helpers
 * for the option structs.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Libraries loaded through System.load or System.loadLibrary by this class's loader are searched
   * first, then the platform's default libraries. The native library must therefore be loaded
   * before any holder class below is first touched, or its symbol lookup fails.
   */
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Plain enumeration values, not bit flags. Values in one group are mutually exclusive and must
   * not be OR-ed together.
   */
  private static final int MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM = 1;
  private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK = 0;
  private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY = 1;
  private static final int MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL = 2;
  private static final int MLN_STYLE_LAYER_VISIBILITY_VISIBLE = 0;
  private static final int MLN_STYLE_LAYER_VISIBILITY_NONE = 1;
  /**
   * GeoJSON source option bits are distinct powers of two from 1 to 2048 and are combined into one
   * mask. For example, MIN_ZOOM | MAX_ZOOM = 1 | 2 = 3 selects both zoom fields, and all twelve
   * bits together give 4095.
   */
  private static final int MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM = 1;
  private static final int MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM = 2;
  private static final int MLN_GEOJSON_SOURCE_OPTION_TOLERANCE = 4;
  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM = 8;
  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES = 16;
  private static final int MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE = 32;
  private static final int MLN_GEOJSON_SOURCE_OPTION_BUFFER = 64;
  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS = 128;
  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS = 256;
  private static final int MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS = 512;
  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER = 1024;
  private static final int MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING = 2048;
  /**
   * Custom geometry source bits reuse the same numeric values as the GeoJSON bits with different
   * meanings. Value 8 is TILE_SIZE here but CLUSTER_MAX_ZOOM there, so a mask only makes sense
   * with the options struct it was built for.
   */
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM = 1;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM = 2;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE = 4;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE = 8;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER = 16;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP = 32;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP = 64;
  /**
   * Only two bits for custom MVT vector sources: 1 | 2 = 3 sets both zoom bounds.
   */
  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM = 1;
  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM = 2;
  /**
   * Style image option bits range from 1 to 64; all seven together give 127.
   */
  private static final int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO = 1;
  private static final int MLN_STYLE_IMAGE_OPTION_SDF = 2;
  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_X = 4;
  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_Y = 8;
  private static final int MLN_STYLE_IMAGE_OPTION_CONTENT = 16;
  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH = 32;
  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT = 64;
  /**
   * Transition bits: DURATION | DELAY = 3 selects both fields.
   */
  private static final int MLN_STYLE_TRANSITION_OPTION_DURATION = 1;
  private static final int MLN_STYLE_TRANSITION_OPTION_DELAY = 2;
  /**
   * Image kinds are indices 0 to 2, not flags.
   */
  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP = 0;
  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING = 1;
  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW = 2;

  /**
   * Each accessor narrows a long literal to int. All values shown fit in an int. A value above
   * 2147483647 would be truncated silently by the cast, not rejected.
   */
  public static int MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM() {
    return (int) 1L;
  }
  public static int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK() {
    return (int) 0L;
  }
  public static int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY() {
    return (int) 1L;
  }
  public static int MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL() {
    return (int) 2L;
  }
  public static int MLN_STYLE_LAYER_VISIBILITY_VISIBLE() {
    return (int) 0L;
  }
  public static int MLN_STYLE_LAYER_VISIBILITY_NONE() {
    return (int) 1L;
  }
  /**
   * These accessors return the same numbers as the private fields above. A change to one list must
   * be mirrored in the other.
   */
  public static int MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM() {
    return (int) 1L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM() {
    return (int) 2L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_TOLERANCE() {
    return (int) 4L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM() {
    return (int) 8L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES() {
    return (int) 16L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE() {
    return (int) 32L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_BUFFER() {
    return (int) 64L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS() {
    return (int) 128L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS() {
    return (int) 256L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS() {
    return (int) 512L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER() {
    return (int) 1024L;
  }
  public static int MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING() {
    return (int) 2048L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM() {
    return (int) 1L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM() {
    return (int) 2L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE() {
    return (int) 4L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE() {
    return (int) 8L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER() {
    return (int) 16L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP() {
    return (int) 32L;
  }
  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP() {
    return (int) 64L;
  }
  public static int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM() {
    return (int) 1L;
  }
  public static int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM() {
    return (int) 2L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO() {
    return (int) 1L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_SDF() {
    return (int) 2L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_STRETCH_X() {
    return (int) 4L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_STRETCH_Y() {
    return (int) 8L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_CONTENT() {
    return (int) 16L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH() {
    return (int) 32L;
  }
  public static int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT() {
    return (int) 64L;
  }
  public static int MLN_STYLE_TRANSITION_OPTION_DURATION() {
    return (int) 1L;
  }
  public static int MLN_STYLE_TRANSITION_OPTION_DELAY() {
    return (int) 2L;
  }
  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP() {
    return (int) 0L;
  }
  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING() {
    return (int) 1L;
  }
  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW() {
    return (int) 2L;
  }


  /**
   * Holder class: the symbol is looked up and the downcall handle is linked only on first use of
   * this function, not when MapLibreNativeC loads. Other functions in this file still work if this
   * one symbol is absent.
   */
  private static class mln_style_tile_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_tile_source_options.layout()
    );
    /**
     * findOrThrow throws NoSuchElementException if the symbol is absent. Because this runs in a
     * static initializer, the first access surfaces as ExceptionInInitializerError and every later
     * access as NoClassDefFoundError.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_tile_source_options_default");
    /**
     * The function returns a struct by value, so the linked handle takes a leading
     * SegmentAllocator that supplies the memory for the returned struct. Its type is
     * (SegmentAllocator)MemorySegment.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_tile_source_options_default$descriptor() {
    // Returns the same cached descriptor on every call. The first call of any of these accessors
    // resolves the symbol.
    return mln_style_tile_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_style_tile_source_options_default$handle() {
    return mln_style_tile_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_style_tile_source_options_default$address() {
    return mln_style_tile_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_tile_source_options mln_style_tile_source_options_default()
   * }
   */
  public static MemorySegment mln_style_tile_source_options_default(SegmentAllocator allocator) {
    // Reading HANDLE triggers the holder's initialization, so a missing symbol is reported here on
    // the first call.
    var mh$ = mln_style_tile_source_options_default.HANDLE;
    try {
      // Tracing happens before the native call, so the call is recorded even when it then throws.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_tile_source_options_default", allocator);
      }
      // invokeExact needs the call site's type to match the handle exactly. Without the
      // (MemorySegment) cast the call fails with WrongMethodTypeException. The returned segment is
      // allocated by the caller's allocator, so it lives as long as that allocator's memory does,
      // and it is sized to the struct layout.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      // Unchecked errors and exceptions, including those from linking or allocation, pass through
      // unchanged.
      throw ex;
    } catch (Throwable throwable$) {
      // invokeExact declares Throwable, but a downcall raises no checked exception. Reaching this
      // branch means an invariant broke.
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Same lazy holder pattern as above. The symbol is resolved on first use, and the handle takes
   * the SegmentAllocator that receives the returned struct.
   */
  private static class mln_geojson_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_geojson_source_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_geojson_source_options_default$descriptor() {
    return mln_geojson_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_geojson_source_options_default$handle() {
    return mln_geojson_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_geojson_source_options_default$address() {
    return mln_geojson_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_geojson_source_options mln_geojson_source_options_default()
   * }
   */
  public static MemorySegment mln_geojson_source_options_default(SegmentAllocator allocator) {
    // Reading HANDLE here is the first point where a missing symbol can be reported.
    var mh$ = mln_geojson_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_options_default", allocator);
      }
      // The exact cast keeps the call site's type equal to the handle's
      // (SegmentAllocator)MemorySegment type.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder: the symbol lookup happens on first use, so a missing symbol fails only calls to
   * this function.
   */
  private static class mln_custom_geometry_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_custom_geometry_source_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_custom_geometry_source_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_custom_geometry_source_options_default$descriptor() {
    return mln_custom_geometry_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_custom_geometry_source_options_default$handle() {
    return mln_custom_geometry_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_custom_geometry_source_options_default$address() {
    return mln_custom_geometry_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_custom_geometry_source_options mln_custom_geometry_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_geometry_source_options_default(SegmentAllocator allocator) {
    var mh$ = mln_custom_geometry_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_custom_geometry_source_options_default", allocator);
      }
      // The returned struct lives in memory from the caller's allocator, so its lifetime is the
      // caller's to manage.
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder: resolution and linking happen on first use of this function only.
   */
  private static class mln_custom_mvt_vector_source_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_custom_mvt_vector_source_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_custom_mvt_vector_source_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_custom_mvt_vector_source_options_default$descriptor() {
    return mln_custom_mvt_vector_source_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * </pre>
   */
  public static MethodHandle mln_custom_mvt_vector_source_options_default$handle() {
    return mln_custom_mvt_vector_source_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * </pre>
   */
  public static MemorySegment mln_custom_mvt_vector_source_options_default$address() {
    return mln_custom_mvt_vector_source_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_custom_mvt_vector_source_options mln_custom_mvt_vector_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_mvt_vector_source_options_default(SegmentAllocator allocator) {
    var mh$ = mln_custom_mvt_vector_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_custom_mvt_vector_source_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder for the image default. The returned struct is copied into memory supplied by the
   * caller's allocator.
   */
  private static class mln_premultiplied_rgba8_image_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_premultiplied_rgba8_image.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_premultiplied_rgba8_image_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * </pre>
   */
  public static FunctionDescriptor mln_premultiplied_rgba8_image_default$descriptor() {
    return mln_premultiplied_rgba8_image_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * </pre>
   */
  public static MethodHandle mln_premultiplied_rgba8_image_default$handle() {
    return mln_premultiplied_rgba8_image_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * </pre>
   */
  public static MemorySegment mln_premultiplied_rgba8_image_default$address() {
    return mln_premultiplied_rgba8_image_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * }
   */
  public static MemorySegment mln_premultiplied_rgba8_image_default(SegmentAllocator allocator) {
    var mh$ = mln_premultiplied_rgba8_image_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_premultiplied_rgba8_image_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder. The first access throws if the symbol cannot be found in either lookup.
   */
  private static class mln_style_image_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_image_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_image_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_image_options mln_style_image_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_image_options_default$descriptor() {
    return mln_style_image_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_image_options mln_style_image_options_default()
   * </pre>
   */
  public static MethodHandle mln_style_image_options_default$handle() {
    return mln_style_image_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_image_options mln_style_image_options_default()
   * </pre>
   */
  public static MemorySegment mln_style_image_options_default$address() {
    return mln_style_image_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_image_options mln_style_image_options_default()
   * }
   */
  public static MemorySegment mln_style_image_options_default(SegmentAllocator allocator) {
    var mh$ = mln_style_image_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_image_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder. The handle returns the struct by value into allocator-provided memory.
   */
  private static class mln_style_image_info_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_image_info.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_image_info_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_image_info mln_style_image_info_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_image_info_default$descriptor() {
    return mln_style_image_info_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_image_info mln_style_image_info_default()
   * </pre>
   */
  public static MethodHandle mln_style_image_info_default$handle() {
    return mln_style_image_info_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_image_info mln_style_image_info_default()
   * </pre>
   */
  public static MemorySegment mln_style_image_info_default$address() {
    return mln_style_image_info_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_image_info mln_style_image_info_default()
   * }
   */
  public static MemorySegment mln_style_image_info_default(SegmentAllocator allocator) {
    var mh$ = mln_style_image_info_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_image_info_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder. Failure to find the symbol is reported on first access, then as
   * NoClassDefFoundError on later accesses.
   */
  private static class mln_style_layer_info_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_layer_info.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_layer_info_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_layer_info mln_style_layer_info_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_layer_info_default$descriptor() {
    return mln_style_layer_info_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_layer_info mln_style_layer_info_default()
   * </pre>
   */
  public static MethodHandle mln_style_layer_info_default$handle() {
    return mln_style_layer_info_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_layer_info mln_style_layer_info_default()
   * </pre>
   */
  public static MemorySegment mln_style_layer_info_default$address() {
    return mln_style_layer_info_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_layer_info mln_style_layer_info_default()
   * }
   */
  public static MemorySegment mln_style_layer_info_default(SegmentAllocator allocator) {
    var mh$ = mln_style_layer_info_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_layer_info_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
  /**
   * Lazy holder for the transition default. The linked handle's type is
   * (SegmentAllocator)MemorySegment.
   */
  private static class mln_style_transition_options_default {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        mln_style_transition_options.layout()
    );
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_style_transition_options_default");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }
  
  /**
   * Function descriptor for:
   * <pre>
   * struct mln_style_transition_options mln_style_transition_options_default()
   * </pre>
   */
  public static FunctionDescriptor mln_style_transition_options_default$descriptor() {
    return mln_style_transition_options_default.DESC;
  }
  
  /**
   * Downcall method handle for:
   * <pre>
   * struct mln_style_transition_options mln_style_transition_options_default()
   * </pre>
   */
  public static MethodHandle mln_style_transition_options_default$handle() {
    return mln_style_transition_options_default.HANDLE;
  }
  
  /**
   * Address for:
   * <pre>
   * struct mln_style_transition_options mln_style_transition_options_default()
   * </pre>
   */
  public static MemorySegment mln_style_transition_options_default$address() {
    return mln_style_transition_options_default.ADDR;
  }
  
  /**
   * {@snippet lang=c :
   * struct mln_style_transition_options mln_style_transition_options_default()
   * }
   */
  public static MemorySegment mln_style_transition_options_default(SegmentAllocator allocator) {
    var mh$ = mln_style_transition_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_transition_options_default", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }
}
