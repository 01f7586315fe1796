/*
 * Exposes native log and map-projection functions to Java through the Foreign Function and Memory
 * API, plus the numeric log severity, severity-mask and event codes used with them. Each native
 * function has a private nested holder class with its descriptor, symbol address and downcall
 * handle, and a set of public static methods that read the holder or call through its handle. The
 * handles are resolved in SYMBOL_LOOKUP, so the native library must already be loaded by this
 * class's loader before any function is first touched. Every wrapper passes arguments straight to
 * native code and returns its int result unchanged.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * All members are static; the C_INT, C_LONG, C_POINTER layouts, TRACE_DOWNCALLS and traceDowncall
 * used below come from the superclass.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
  /**
   * loaderLookup only sees libraries loaded through System.load or System.loadLibrary by this
   * class's loader. Symbols not found there fall back to the platform linker's default lookup.
   */
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
                .or(Linker.nativeLinker().defaultLookup());
  /**
   * These private fields hold the same values that the public accessors below return as literals,
   * so a change to a code must be made in both places.
   */
  private static final int MLN_LOG_SEVERITY_WARNING = 2;
  private static final int MLN_LOG_SEVERITY_ERROR = 3;
  /**
   * The mask codes are single bits: INFO is 2, WARNING is 4 and ERROR is 8, which can be OR-ed
   * together.
   */
  private static final int MLN_LOG_SEVERITY_MASK_INFO = 2;
  private static final int MLN_LOG_SEVERITY_MASK_WARNING = 0x00000004;
  private static final int MLN_LOG_SEVERITY_MASK_ERROR = 8;
  /**
   * DEFAULT is 2 | 4 = 6, so it holds the INFO and WARNING bits but not ERROR.
   */
  private static final int MLN_LOG_SEVERITY_MASK_DEFAULT = 6;
  /**
   * ALL is 2 | 4 | 8 = 14, the three mask bits together.
   */
  private static final int MLN_LOG_SEVERITY_MASK_ALL = 14;
  /**
   * Event codes run consecutively from GENERAL = 0 to TIMING = 16, one per category.
   */
  private static final int MLN_LOG_EVENT_GENERAL = 0;
  private static final int MLN_LOG_EVENT_SETUP = 1;
  private static final int MLN_LOG_EVENT_SHADER = 2;
  private static final int MLN_LOG_EVENT_PARSE_STYLE = 3;
  private static final int MLN_LOG_EVENT_PARSE_TILE = 4;
  private static final int MLN_LOG_EVENT_RENDER = 5;
  private static final int MLN_LOG_EVENT_STYLE = 6;
  private static final int MLN_LOG_EVENT_DATABASE = 7;
  private static final int MLN_LOG_EVENT_HTTP_REQUEST = 8;
  private static final int MLN_LOG_EVENT_SPRITE = 9;
  private static final int MLN_LOG_EVENT_IMAGE = 10;
  private static final int MLN_LOG_EVENT_GRAPHICS_BACKEND = 11;
  private static final int MLN_LOG_EVENT_JNI = 12;
  private static final int MLN_LOG_EVENT_ANDROID = 13;
  private static final int MLN_LOG_EVENT_CRASH = 14;
  private static final int MLN_LOG_EVENT_GLYPH = 15;
  private static final int MLN_LOG_EVENT_TIMING = 16;

  /**
   * The severity codes are plain values, not bits. WARNING (2) and ERROR (3) match the mask bits 1
   * << 2 = 4 and 1 << 3 = 8.
   */
  public static int MLN_LOG_SEVERITY_WARNING() {
        return 2;
  }

  public static int MLN_LOG_SEVERITY_ERROR() {
        return 3;
  }

  /**
   * These return the mask bits as literals, so the values stay fixed even if the private fields
   * above are edited.
   */
  public static int MLN_LOG_SEVERITY_MASK_INFO() {
        return 0x00000002;
  }

  public static int MLN_LOG_SEVERITY_MASK_WARNING() {
        return 0x00000004;
  }

  public static int MLN_LOG_SEVERITY_MASK_ERROR() {
        return 8;
  }

  public static int MLN_LOG_SEVERITY_MASK_DEFAULT() {
        return 6;
  }

  public static int MLN_LOG_SEVERITY_MASK_ALL() {
        return 14;
  }

  /**
   * The event accessors return the same values as the event fields above, one literal each.
   */
  public static int MLN_LOG_EVENT_GENERAL() {
        return 0;
  }

  public static int MLN_LOG_EVENT_SETUP() {
        return 1;
  }

  public static int MLN_LOG_EVENT_SHADER() {
        return 2;
  }

  public static int MLN_LOG_EVENT_PARSE_STYLE() {
        return 3;
  }

  public static int MLN_LOG_EVENT_PARSE_TILE() {
        return 4;
  }

  public static int MLN_LOG_EVENT_RENDER() {
        return 5;
  }

  public static int MLN_LOG_EVENT_STYLE() {
        return 6;
  }

  public static int MLN_LOG_EVENT_DATABASE() {
        return 7;
  }

  public static int MLN_LOG_EVENT_HTTP_REQUEST() {
        return 8;
  }

  public static int MLN_LOG_EVENT_SPRITE() {
        return 9;
  }

  public static int MLN_LOG_EVENT_IMAGE() {
        return 10;
  }

  public static int MLN_LOG_EVENT_GRAPHICS_BACKEND() {
        return 11;
  }

  public static int MLN_LOG_EVENT_JNI() {
        return 12;
  }

  public static int MLN_LOG_EVENT_ANDROID() {
        return 13;
  }

  public static int MLN_LOG_EVENT_CRASH() {
        return 14;
  }

  public static int MLN_LOG_EVENT_GLYPH() {
        return 15;
  }

  public static int MLN_LOG_EVENT_TIMING() {
        return 16;
  }

  /**
   * A holder class is initialized on its first access, so the symbol lookup and handle creation
   * for this function happen then rather than when the outer class loads. If that fails, the JVM
   * reports it as ExceptionInInitializerError and then NoClassDefFoundError on later uses.
   */
  private static class mln_log_set_callback {

    /**
     * The first layout is the C return type and the rest are the parameters in order: an int
     * result from two pointers.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_POINTER
    );

    /**
     * findOrThrow throws NoSuchElementException when the symbol is absent, which aborts this
     * holder's initialization.
     */
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_set_callback");

    /**
     * The handle's Java type follows DESC, and the invokeExact calls below must match it exactly.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  /**
   * Calling any of these three accessors initializes the holder, so it can be used to resolve the
   * symbol ahead of the first real call.
   */
  public static FunctionDescriptor mln_log_set_callback$descriptor() {
    return mln_log_set_callback.DESC;
  }

  public static MethodHandle mln_log_set_callback$handle() {
    return mln_log_set_callback.HANDLE;
  }

  public static MemorySegment mln_log_set_callback$address() {
    return mln_log_set_callback.ADDR;
  }

  /**
   * The callback and user_data segments are passed to native code as raw addresses. Keeping the
   * memory they point to alive is up to the caller.
   */
  public static int mln_log_set_callback(MemorySegment callback, MemorySegment user_data) {
    var mh$ = MapLibreNativeC.mln_log_set_callback.HANDLE;
    try {
      // The name and arguments go to the inherited tracer only when the inherited TRACE_DOWNCALLS
      // flag is set; otherwise there is no extra work.
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_log_set_callback", callback, user_data);
      // invokeExact requires the cast and argument types to match the handle type exactly.
      // Dropping the (int) cast or widening an argument would throw WrongMethodTypeException at
      // run time.
      return (int)mh$.invokeExact(callback, user_data);
    } catch (Error | RuntimeException ex) {
      // Unchecked throwables, including the lookup errors from holder initialization, pass through
      // unchanged.
      throw ex;
    } catch (Throwable ex$) {
      // invokeExact declares Throwable, but a downcall raises no checked exceptions, so this
      // branch only satisfies the compiler.
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This native function takes no arguments and returns an int.
   */
  private static class mln_log_clear_callback {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_clear_callback");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_log_clear_callback$descriptor() {
    return mln_log_clear_callback.DESC;
  }

  public static MethodHandle mln_log_clear_callback$handle() {
    return mln_log_clear_callback.HANDLE;
  }

  public static MemorySegment mln_log_clear_callback$address() {
    return mln_log_clear_callback.ADDR;
  }

  public static int mln_log_clear_callback() {
    var mh$ = MapLibreNativeC.mln_log_clear_callback.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_log_clear_callback");
      // With no arguments, the handle type is ()int, so the call passes nothing.
      return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * It takes one int argument and returns an int.
   */
  private static class mln_log_set_async_severity_mask {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_INT
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_set_async_severity_mask");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_log_set_async_severity_mask$descriptor() {
    return mln_log_set_async_severity_mask.DESC;
  }

  public static MethodHandle mln_log_set_async_severity_mask$handle() {
    return mln_log_set_async_severity_mask.HANDLE;
  }

  public static MemorySegment mln_log_set_async_severity_mask$address() {
    return mln_log_set_async_severity_mask.ADDR;
  }

  /**
   * severity_mask is passed as given with no range check. For example, MASK_WARNING() |
   * MASK_ERROR() = 4 | 8 = 12 selects both bits.
   */
  public static int mln_log_set_async_severity_mask(int severity_mask) {
    var mh$ = MapLibreNativeC.mln_log_set_async_severity_mask.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_log_set_async_severity_mask", severity_mask);
      return (int)mh$.invokeExact(severity_mask);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The first parameter is a C long, which carries a native handle rather than a pointer segment;
   * the second is a pointer.
   */
  private static class mln_map_projection_create {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        MapLibreNativeC.C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_create");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_create$descriptor() {
    return mln_map_projection_create.DESC;
  }

  public static MethodHandle mln_map_projection_create$handle() {
    return mln_map_projection_create.HANDLE;
  }

  public static MemorySegment mln_map_projection_create$address() {
    return mln_map_projection_create.ADDR;
  }

  /**
   * map is passed as a Java long, and out_projection as the address of a caller-supplied segment.
   */
  public static int mln_map_projection_create(long map, MemorySegment out_projection) {
    var mh$ = MapLibreNativeC.mln_map_projection_create.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_create", map, out_projection);
      // The result is the native int status, returned without interpretation.
      return (int)mh$.invokeExact(map, out_projection);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * It takes a single long handle and returns an int.
   */
  private static class mln_map_projection_destroy {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_destroy");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_destroy$descriptor() {
    return mln_map_projection_destroy.DESC;
  }

  public static MethodHandle mln_map_projection_destroy$handle() {
    return mln_map_projection_destroy.HANDLE;
  }

  public static MemorySegment mln_map_projection_destroy$address() {
    return mln_map_projection_destroy.ADDR;
  }

  /**
   * projection is the same kind of long handle taken by the other projection functions here. No
   * check is made on the Java side.
   */
  public static int mln_map_projection_destroy(long projection) {
    var mh$ = MapLibreNativeC.mln_map_projection_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_destroy", projection);
      return (int)mh$.invokeExact(projection);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * A long handle and a pointer to a camera buffer.
   */
  private static class mln_map_projection_get_camera {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        MapLibreNativeC.C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_get_camera");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_get_camera$descriptor() {
    return mln_map_projection_get_camera.DESC;
  }

  public static MethodHandle mln_map_projection_get_camera$handle() {
    return mln_map_projection_get_camera.HANDLE;
  }

  public static MemorySegment mln_map_projection_get_camera$address() {
    return mln_map_projection_get_camera.ADDR;
  }

  /**
   * out_camera is passed by address, so its segment must stay alive and large enough for whatever
   * native code writes there.
   */
  public static int mln_map_projection_get_camera(long projection, MemorySegment out_camera) {
    var mh$ = MapLibreNativeC.mln_map_projection_get_camera.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_get_camera", projection, out_camera);
      return (int)mh$.invokeExact(projection, out_camera);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same shape as the get function: a long handle and a pointer.
   */
  private static class mln_map_projection_set_camera {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        MapLibreNativeC.C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_set_camera");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_set_camera$descriptor() {
    return mln_map_projection_set_camera.DESC;
  }

  public static MethodHandle mln_map_projection_set_camera$handle() {
    return mln_map_projection_set_camera.HANDLE;
  }

  public static MemorySegment mln_map_projection_set_camera$address() {
    return mln_map_projection_set_camera.ADDR;
  }

  /**
   * camera is passed as an address, not copied by value, so the segment has to be valid for the
   * duration of the call.
   */
  public static int mln_map_projection_set_camera(long projection, MemorySegment camera) {
    var mh$ = MapLibreNativeC.mln_map_projection_set_camera.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_set_camera", projection, camera);
      return (int)mh$.invokeExact(projection, camera);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This mixes a pointer, an explicit count and a struct passed by value.
   */
  private static class mln_map_projection_set_visible_coordinates {

    /**
     * mln_edge_insets.layout() is a struct layout, so the padding is passed by value: the linker
     * copies the struct from the segment at call time, and the segment must be at least that
     * layout's size.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_LONG,
        mln_edge_insets.layout()
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_set_visible_coordinates");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_set_visible_coordinates$descriptor() {
    return mln_map_projection_set_visible_coordinates.DESC;
  }

  public static MethodHandle mln_map_projection_set_visible_coordinates$handle() {
    return mln_map_projection_set_visible_coordinates.HANDLE;
  }

  public static MemorySegment mln_map_projection_set_visible_coordinates$address() {
    return mln_map_projection_set_visible_coordinates.ADDR;
  }

  /**
   * coordinates is a pointer to an array and coordinate_count is its length as a C long. Java does
   * not check that the segment actually holds that many elements.
   */
  public static int mln_map_projection_set_visible_coordinates(long projection, MemorySegment coordinates, long coordinate_count, MemorySegment padding) {
    var mh$ = MapLibreNativeC.mln_map_projection_set_visible_coordinates.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_set_visible_coordinates", projection, coordinates, coordinate_count, padding);
      // padding is read as the by-value struct here, while coordinates goes across as an address.
      return (int)mh$.invokeExact(projection, coordinates, coordinate_count, padding);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Two struct arguments are passed by value after the handle.
   */
  private static class mln_map_projection_set_visible_geometry {

    /**
     * The geojson argument is passed by value using the mln_buffer_view layout, and padding the
     * same way using the mln_edge_insets layout.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        mln_buffer_view.layout(),
        mln_edge_insets.layout()
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_set_visible_geometry");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_set_visible_geometry$descriptor() {
    return mln_map_projection_set_visible_geometry.DESC;
  }

  public static MethodHandle mln_map_projection_set_visible_geometry$handle() {
    return mln_map_projection_set_visible_geometry.HANDLE;
  }

  public static MemorySegment mln_map_projection_set_visible_geometry$address() {
    return mln_map_projection_set_visible_geometry.ADDR;
  }

  /**
   * Both segments are copied into the call according to their struct layouts. Neither is passed as
   * a pointer.
   */
  public static int mln_map_projection_set_visible_geometry(long projection, MemorySegment geojson, MemorySegment padding) {
    var mh$ = MapLibreNativeC.mln_map_projection_set_visible_geometry.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_set_visible_geometry", projection, geojson, padding);
      return (int)mh$.invokeExact(projection, geojson, padding);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * A coordinate struct is passed by value and a pointer receives the screen result.
   */
  private static class mln_map_projection_pixel_for_lat_lng {

    /**
     * mln_lat_lng.layout() makes the coordinate a by-value struct argument, while the last
     * C_POINTER is an address.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        mln_lat_lng.layout(),
        MapLibreNativeC.C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_pixel_for_lat_lng");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_pixel_for_lat_lng$descriptor() {
    return mln_map_projection_pixel_for_lat_lng.DESC;
  }

  public static MethodHandle mln_map_projection_pixel_for_lat_lng$handle() {
    return mln_map_projection_pixel_for_lat_lng.HANDLE;
  }

  public static MemorySegment mln_map_projection_pixel_for_lat_lng$address() {
    return mln_map_projection_pixel_for_lat_lng.ADDR;
  }

  /**
   * coordinate must cover at least the mln_lat_lng layout. out_point is only passed as an address.
   */
  public static int mln_map_projection_pixel_for_lat_lng(long projection, MemorySegment coordinate, MemorySegment out_point) {
    var mh$ = MapLibreNativeC.mln_map_projection_pixel_for_lat_lng.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_pixel_for_lat_lng", projection, coordinate, out_point);
      return (int)mh$.invokeExact(projection, coordinate, out_point);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The reverse direction: a by-value screen point struct in, and a pointer for the coordinate
   * out.
   */
  private static class mln_map_projection_lat_lng_for_pixel {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        mln_screen_point.layout(),
        MapLibreNativeC.C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_lat_lng_for_pixel");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_lat_lng_for_pixel$descriptor() {
    return mln_map_projection_lat_lng_for_pixel.DESC;
  }

  public static MethodHandle mln_map_projection_lat_lng_for_pixel$handle() {
    return mln_map_projection_lat_lng_for_pixel.HANDLE;
  }

  public static MemorySegment mln_map_projection_lat_lng_for_pixel$address() {
    return mln_map_projection_lat_lng_for_pixel.ADDR;
  }

  /**
   * point is copied using the mln_screen_point layout, and out_coordinate is passed by address.
   */
  public static int mln_map_projection_lat_lng_for_pixel(long projection, MemorySegment point, MemorySegment out_coordinate) {
    var mh$ = MapLibreNativeC.mln_map_projection_lat_lng_for_pixel.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_lat_lng_for_pixel", projection, point, out_coordinate);
      return (int)mh$.invokeExact(projection, point, out_coordinate);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Its descriptor is identical to the lat_lng_for_pixel holder's. It differs only in the native
   * symbol it resolves.
   */
  private static class mln_map_projection_lat_lng_for_pixel_unwrapped {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        mln_screen_point.layout(),
        MapLibreNativeC.C_POINTER
    );

    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_lat_lng_for_pixel_unwrapped");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

  }

  public static FunctionDescriptor mln_map_projection_lat_lng_for_pixel_unwrapped$descriptor() {
    return mln_map_projection_lat_lng_for_pixel_unwrapped.DESC;
  }

  public static MethodHandle mln_map_projection_lat_lng_for_pixel_unwrapped$handle() {
    return mln_map_projection_lat_lng_for_pixel_unwrapped.HANDLE;
  }

  public static MemorySegment mln_map_projection_lat_lng_for_pixel_unwrapped$address() {
    return mln_map_projection_lat_lng_for_pixel_unwrapped.ADDR;
  }

  /**
   * Arguments and status handling are the same as mln_map_projection_lat_lng_for_pixel, but the
   * call goes to the separately resolved _unwrapped symbol.
   */
  public static int mln_map_projection_lat_lng_for_pixel_unwrapped(long projection, MemorySegment point, MemorySegment out_coordinate) {
    var mh$ = MapLibreNativeC.mln_map_projection_lat_lng_for_pixel_unwrapped.HANDLE;
    try {
      if (TRACE_DOWNCALLS)
        traceDowncall("mln_map_projection_lat_lng_for_pixel_unwrapped", projection, point, out_coordinate);
      return (int)mh$.invokeExact(projection, point, out_coordinate);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

}
