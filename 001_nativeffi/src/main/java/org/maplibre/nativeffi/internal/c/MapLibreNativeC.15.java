/*
 * Binds native MapLibre C functions to Java through the foreign function and memory API, and
 * republishes C enum and flag values as static int accessors. Each bound function has a private
 * holder class whose static fields resolve the symbol, describe its C signature and build a
 * downcall handle. Public $descriptor, $handle and $address methods expose those fields, and a
 * same-named wrapper invokes the handle. Holders initialize on first access, so each function's
 * symbol is resolved and linked when it is first used rather than when this class loads. The
 * holders share SYMBOL_LOOKUP, and the wrappers share the inherited tracing flag and helper.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Extends MapLibreNativeC$shared, from which the wrappers take TRACE_DOWNCALLS, traceDowncall and
 * the C_INT, C_LONG and C_POINTER layouts used in the descriptors.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Searches libraries loaded through this class's loader first, then the native linker's default
   * libraries. The MapLibre C library therefore has to be loaded through this loader, for example
   * with System.loadLibrary, before the first wrapper call, because the default lookup is the only
   * other place searched.
   */
  static final SymbolLookup SYMBOL_LOOKUP =
      SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  // --- Enums ---

  private static final int MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL = 2;
  /**
   * Visibility values are plain enumerators, 0 or 1, not bits, so they are compared by value
   * rather than combined into a mask.
   */
  private static final int MLN_STYLE_LAYER_VISIBILITY_VISIBLE = 0;
  private static final int MLN_STYLE_LAYER_VISIBILITY_NONE = 1;
  /**
   * GeoJSON source option flags are distinct powers of two occupying bits 0 through 11, so they
   * can be OR-ed into one mask; for example MIN_ZOOM | MAX_ZOOM | CLUSTER is 1 + 2 + 1024 = 1027,
   * and that mask & TOLERANCE (4) is zero.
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
   * Custom geometry flags reuse 1, 2 and 4 under the same names as the GeoJSON set but then
   * diverge: TILE_SIZE is 8 here against 32 there. A mask built from one family therefore means
   * something else if passed where the other family is expected.
   */
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM = 1;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM = 2;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE = 4;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE = 8;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER = 16;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP = 32;
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP = 64;
  /**
   * Only two bits exist for custom MVT vector sources, giving masks from 0 to 3.
   */
  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM = 1;
  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM = 2;
  /**
   * Style image option flags are seven bits from 1 to 64, so a mask with every option set equals
   * 127.
   */
  private static final int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO = 1;
  private static final int MLN_STYLE_IMAGE_OPTION_SDF = 2;
  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_X = 4;
  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_Y = 8;
  private static final int MLN_STYLE_IMAGE_OPTION_CONTENT = 16;
  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH = 32;
  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT = 64;
  /**
   * Transition flags combine to 3 when both DURATION and DELAY are set.
   */
  private static final int MLN_STYLE_TRANSITION_OPTION_DURATION = 1;
  private static final int MLN_STYLE_TRANSITION_OPTION_DELAY = 2;
  /**
   * Location indicator image kinds are sequential indices 0 to 2, not bit flags.
   */
  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP = 0;
  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING = 1;
  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW = 2;

  /**
   * The constant fields are private, so callers read every enum and flag value through these
   * accessors, which return the compile-time constants unchanged.
   */
  public static int MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL() {
    return MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL;
  }

  public static int MLN_STYLE_LAYER_VISIBILITY_VISIBLE() {
    return MLN_STYLE_LAYER_VISIBILITY_VISIBLE;
  }

  public static int MLN_STYLE_LAYER_VISIBILITY_NONE() {
    return MLN_STYLE_LAYER_VISIBILITY_NONE;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM() {
    return MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM() {
    return MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_TOLERANCE() {
    return MLN_GEOJSON_SOURCE_OPTION_TOLERANCE;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM() {
    return MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES() {
    return MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE() {
    return MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_BUFFER() {
    return MLN_GEOJSON_SOURCE_OPTION_BUFFER;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS() {
    return MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS() {
    return MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS() {
    return MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_CLUSTER() {
    return MLN_GEOJSON_SOURCE_OPTION_CLUSTER;
  }

  public static int MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING() {
    return MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING;
  }

  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM() {
    return MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM;
  }

  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM() {
    return MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM;
  }

  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE() {
    return MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE;
  }

  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE() {
    return MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE;
  }

  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER() {
    return MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER;
  }

  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP() {
    return MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP;
  }

  public static int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP() {
    return MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP;
  }

  public static int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM() {
    return MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM;
  }

  public static int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM() {
    return MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM;
  }

  public static int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO() {
    return MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO;
  }

  public static int MLN_STYLE_IMAGE_OPTION_SDF() {
    return MLN_STYLE_IMAGE_OPTION_SDF;
  }

  public static int MLN_STYLE_IMAGE_OPTION_STRETCH_X() {
    return MLN_STYLE_IMAGE_OPTION_STRETCH_X;
  }

  public static int MLN_STYLE_IMAGE_OPTION_STRETCH_Y() {
    return MLN_STYLE_IMAGE_OPTION_STRETCH_Y;
  }

  public static int MLN_STYLE_IMAGE_OPTION_CONTENT() {
    return MLN_STYLE_IMAGE_OPTION_CONTENT;
  }

  public static int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH() {
    return MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH;
  }

  public static int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT() {
    return MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT;
  }

  public static int MLN_STYLE_TRANSITION_OPTION_DURATION() {
    return MLN_STYLE_TRANSITION_OPTION_DURATION;
  }

  public static int MLN_STYLE_TRANSITION_OPTION_DELAY() {
    return MLN_STYLE_TRANSITION_OPTION_DELAY;
  }

  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP() {
    return MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP;
  }

  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING() {
    return MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING;
  }

  public static int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW() {
    return MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW;
  }

  /**
   * The JVM initializes this holder only when a method below first reads one of its fields. A
   * missing symbol therefore raises ExceptionInInitializerError at that first use and
   * NoClassDefFoundError on later uses, without affecting the other holders.
   */
  private static class mln_style_tile_source_options_default {

    /**
     * Describes a C function that takes no arguments and returns the tile source options struct by
     * value, using the layout published by the mln_style_tile_source_options class.
     */
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_style_tile_source_options.layout());

    /**
     * Resolved once per holder; findOrThrow throws NoSuchElementException if SYMBOL_LOOKUP cannot
     * find the symbol.
     */
    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_tile_source_options_default");

    /**
     * Because the descriptor returns a struct by value, the linker adds a leading SegmentAllocator
     * parameter, giving this handle the type (SegmentAllocator)MemorySegment.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_style_tile_source_options mln_style_tile_source_options_default()
   * }
   */
  public static FunctionDescriptor mln_style_tile_source_options_default$descriptor() {
    // Exposes the signature so callers can inspect it or link the same symbol with different
    // linker options.
    return mln_style_tile_source_options_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_style_tile_source_options mln_style_tile_source_options_default()
   * }
   */
  public static MethodHandle mln_style_tile_source_options_default$handle() {
    // Invoking this handle directly skips the tracing and exception handling done by the wrapper
    // below.
    return mln_style_tile_source_options_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_style_tile_source_options mln_style_tile_source_options_default()
   * }
   */
  public static MemorySegment mln_style_tile_source_options_default$address() {
    // The resolved native symbol address, usable wherever C code expects a function pointer.
    return mln_style_tile_source_options_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_style_tile_source_options mln_style_tile_source_options_default()
   * }
   */
  public static MemorySegment mln_style_tile_source_options_default(SegmentAllocator allocator) {
    // The allocator supplies the memory the returned struct is copied into, so the result's
    // lifetime is the allocator's. A segment from an Arena becomes inaccessible once that arena is
    // closed.
    var mh$ = mln_style_tile_source_options_default.HANDLE;
    try {
      // When the inherited TRACE_DOWNCALLS flag is on, the function name and arguments go to
      // traceDowncall before the native call is made.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_tile_source_options_default", allocator);
      }
      // invokeExact requires the static call type to match the handle exactly, hence the cast to
      // MemorySegment. Dropping the cast or changing the argument type throws
      // WrongMethodTypeException at run time.
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      // Unchecked throwables, including the initializer errors from a failed holder, pass through
      // unchanged.
      throw ex;
    } catch (Throwable ex$) {
      // invokeExact is declared to throw Throwable, but a native downcall raises no checked
      // exception, so this branch only satisfies the compiler.
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same pattern as the tile source holder; only the returned struct layout and the symbol name
   * differ.
   */
  private static class mln_geojson_source_options_default {

    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_geojson_source_options.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_geojson_source_options_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_geojson_source_options mln_geojson_source_options_default()
   * }
   */
  public static FunctionDescriptor mln_geojson_source_options_default$descriptor() {
    return mln_geojson_source_options_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_geojson_source_options mln_geojson_source_options_default()
   * }
   */
  public static MethodHandle mln_geojson_source_options_default$handle() {
    return mln_geojson_source_options_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_geojson_source_options mln_geojson_source_options_default()
   * }
   */
  public static MemorySegment mln_geojson_source_options_default$address() {
    return mln_geojson_source_options_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_geojson_source_options mln_geojson_source_options_default()
   * }
   */
  public static MemorySegment mln_geojson_source_options_default(SegmentAllocator allocator) {
    // The allocator must provide mln_geojson_source_options.layout().byteSize() bytes at that
    // layout's alignment for the returned copy.
    var mh$ = mln_geojson_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_geojson_source_options_default", allocator);
      }
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for the custom geometry options default; its handle also gains a leading allocator
   * parameter because the return is a struct.
   */
  private static class mln_custom_geometry_source_options_default {

    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_custom_geometry_source_options.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_custom_geometry_source_options_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_custom_geometry_source_options
   * mln_custom_geometry_source_options_default()
   * }
   */
  public static FunctionDescriptor mln_custom_geometry_source_options_default$descriptor() {
    return mln_custom_geometry_source_options_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_custom_geometry_source_options
   * mln_custom_geometry_source_options_default()
   * }
   */
  public static MethodHandle mln_custom_geometry_source_options_default$handle() {
    return mln_custom_geometry_source_options_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_custom_geometry_source_options
   * mln_custom_geometry_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_geometry_source_options_default$address() {
    return mln_custom_geometry_source_options_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_custom_geometry_source_options
   * mln_custom_geometry_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_geometry_source_options_default(SegmentAllocator allocator) {
    // The struct copy placed in the allocator's memory is independent of any native storage once
    // the call returns.
    var mh$ = mln_custom_geometry_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_custom_geometry_source_options_default", allocator);
      }
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for the custom MVT vector options default, built exactly like the holders above.
   */
  private static class mln_custom_mvt_vector_source_options_default {

    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_custom_mvt_vector_source_options.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_custom_mvt_vector_source_options_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_custom_mvt_vector_source_options
   * mln_custom_mvt_vector_source_options_default()
   * }
   */
  public static FunctionDescriptor mln_custom_mvt_vector_source_options_default$descriptor() {
    return mln_custom_mvt_vector_source_options_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_custom_mvt_vector_source_options
   * mln_custom_mvt_vector_source_options_default()
   * }
   */
  public static MethodHandle mln_custom_mvt_vector_source_options_default$handle() {
    return mln_custom_mvt_vector_source_options_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_custom_mvt_vector_source_options
   * mln_custom_mvt_vector_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_mvt_vector_source_options_default$address() {
    return mln_custom_mvt_vector_source_options_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_custom_mvt_vector_source_options
   * mln_custom_mvt_vector_source_options_default()
   * }
   */
  public static MemorySegment mln_custom_mvt_vector_source_options_default(SegmentAllocator allocator) {
    // The returned segment has the mln_custom_mvt_vector_source_options layout's size, so field
    // accessors from that class can read it.
    var mh$ = mln_custom_mvt_vector_source_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_custom_mvt_vector_source_options_default", allocator);
      }
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for the default premultiplied RGBA8 image struct, returned by value like the option
   * structs.
   */
  private static class mln_premultiplied_rgba8_image_default {

    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_premultiplied_rgba8_image.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_premultiplied_rgba8_image_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * }
   */
  public static FunctionDescriptor mln_premultiplied_rgba8_image_default$descriptor() {
    return mln_premultiplied_rgba8_image_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * }
   */
  public static MethodHandle mln_premultiplied_rgba8_image_default$handle() {
    return mln_premultiplied_rgba8_image_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * }
   */
  public static MemorySegment mln_premultiplied_rgba8_image_default$address() {
    return mln_premultiplied_rgba8_image_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_premultiplied_rgba8_image mln_premultiplied_rgba8_image_default()
   * }
   */
  public static MemorySegment mln_premultiplied_rgba8_image_default(SegmentAllocator allocator) {
    // Only the struct itself is copied into allocator memory; any address stored inside it is
    // copied as a plain value.
    var mh$ = mln_premultiplied_rgba8_image_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_premultiplied_rgba8_image_default", allocator);
      }
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for the style image options default; the flag constants above share the style image
   * options prefix.
   */
  private static class mln_style_image_options_default {

    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_style_image_options.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_image_options_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_style_image_options mln_style_image_options_default()
   * }
   */
  public static FunctionDescriptor mln_style_image_options_default$descriptor() {
    return mln_style_image_options_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_style_image_options mln_style_image_options_default()
   * }
   */
  public static MethodHandle mln_style_image_options_default$handle() {
    return mln_style_image_options_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_style_image_options mln_style_image_options_default()
   * }
   */
  public static MemorySegment mln_style_image_options_default$address() {
    return mln_style_image_options_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_style_image_options mln_style_image_options_default()
   * }
   */
  public static MemorySegment mln_style_image_options_default(SegmentAllocator allocator) {
    // Each call allocates a new struct from the allocator, so repeated calls with one arena
    // accumulate memory until that arena closes.
    var mh$ = mln_style_image_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_image_options_default", allocator);
      }
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for the style image info default, with the same no-argument, struct-returning
   * signature.
   */
  private static class mln_style_image_info_default {

    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_style_image_info.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_image_info_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_style_image_info mln_style_image_info_default()
   * }
   */
  public static FunctionDescriptor mln_style_image_info_default$descriptor() {
    return mln_style_image_info_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_style_image_info mln_style_image_info_default()
   * }
   */
  public static MethodHandle mln_style_image_info_default$handle() {
    return mln_style_image_info_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_style_image_info mln_style_image_info_default()
   * }
   */
  public static MemorySegment mln_style_image_info_default$address() {
    return mln_style_image_info_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_style_image_info mln_style_image_info_default()
   * }
   */
  public static MemorySegment mln_style_image_info_default(SegmentAllocator allocator) {
    var mh$ = mln_style_image_info_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_image_info_default", allocator);
      }
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for the transition options default, the last of the struct-returning holders in this
   * class.
   */
  private static class mln_style_transition_options_default {

    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_style_transition_options.layout());

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_transition_options_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * {@snippet lang = c: mln_style_transition_options mln_style_transition_options_default()
   * }
   */
  public static FunctionDescriptor mln_style_transition_options_default$descriptor() {
    return mln_style_transition_options_default.DESC;
  }

  /**
   * {@snippet lang = c: mln_style_transition_options mln_style_transition_options_default()
   * }
   */
  public static MethodHandle mln_style_transition_options_default$handle() {
    return mln_style_transition_options_default.HANDLE;
  }

  /**
   * {@snippet lang = c: mln_style_transition_options mln_style_transition_options_default()
   * }
   */
  public static MemorySegment mln_style_transition_options_default$address() {
    return mln_style_transition_options_default.ADDR;
  }

  /**
   * {@snippet lang = c: mln_style_transition_options mln_style_transition_options_default()
   * }
   */
  public static MemorySegment mln_style_transition_options_default(SegmentAllocator allocator) {
    // The result has the mln_style_transition_options layout and can be read through that class's
    // accessors.
    var mh$ = mln_style_transition_options_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_transition_options_default", allocator);
      }
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for a function that takes two arguments and returns a C int. Unlike the
   * struct-returning holders, its handle has no allocator parameter.
   */
  private static class mln_style_id_list_count {

    /**
     * The C int return comes first in FunctionDescriptor.of. The list argument travels as a Java
     * long, and out_count is passed as a raw address.
     */
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(C_INT, C_LONG, C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_count");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_style_id_list_count$descriptor() {
    return mln_style_id_list_count.DESC;
  }

  public static MethodHandle mln_style_id_list_count$handle() {
    return mln_style_id_list_count.HANDLE;
  }

  public static MemorySegment mln_style_id_list_count$address() {
    return mln_style_id_list_count.ADDR;
  }

  /**
   * The int result is returned as-is. out_count is passed by address, so it has to be a native
   * segment, because the linker rejects heap segments by default, and it must be sized for what
   * the callee writes.
   */
  public static int mln_style_id_list_count(long list, MemorySegment out_count) {
    var mh$ = mln_style_id_list_count.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_count", list, out_count);
      }
      // The casts and parameter types keep the call type at (long, MemorySegment)int, which
      // invokeExact demands.
      return (int) mh$.invokeExact(list, out_count);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for the indexed lookup. It has the same allocator-free shape as the count holder, plus
   * one extra C_LONG argument.
   */
  private static class mln_style_id_list_get {

    /**
     * The arguments, in order, are list, index and the output pointer.
     */
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(C_INT, C_LONG, C_LONG, C_POINTER);

    public static final MemorySegment ADDR =
        SYMBOL_LOOKUP.findOrThrow("mln_style_id_list_get");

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
   * index is passed unchanged as a C long. Nothing on the Java side checks its range, so any
   * bounds rule is enforced only by the native function.
   */
  public static int mln_style_id_list_get(long list, long index, MemorySegment out_id) {
    var mh$ = mln_style_id_list_get.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_style_id_list_get", list, index, out_id);
      }
      // An int index from a caller widens to long at the method boundary, so the exact call type
      // stays (long, long, MemorySegment)int.
      return (int) mh$.invokeExact(list, index, out_id);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }
}
