/*
 * Binds native C functions for map layers and surface descriptors into Java through the Foreign
 * Function and Memory API. Each native function has a private nested holder class whose static
 * fields build a FunctionDescriptor, resolve the symbol through the shared SYMBOL_LOOKUP and link
 * a downcall MethodHandle. A public static wrapper of the same name calls that handle with
 * invokeExact, first tracing the call when the inherited TRACE_DOWNCALLS flag is set. A nested
 * class is initialized only on first use, so each symbol is resolved and linked the first time its
 * wrapper or accessor runs. The native library must be loaded before that first call, not before
 * this class loads.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Extends the shared base class, from which the C_* layouts, TRACE_DOWNCALLS and traceDowncall
 * used below are inherited.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * loaderLookup finds symbols only in libraries loaded with System.load or System.loadLibrary by
   * this class's loader. Names not found there fall back to the linker's default lookup of the
   * platform's standard C libraries, and a name found in neither makes findOrThrow in a holder
   * throw.
   */
  static final SymbolLookup SYMBOL_LOOKUP =
      SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Holder for mln_map_get_layer_property. Its three fields are set in textual order during class
   * initialization, so DESC and ADDR exist before HANDLE links them.
   */
  private static class mln_map_get_layer_property {
    /**
     * Carrier types follow from the layouts: C_LONG maps to long, each mln_buffer_view struct
     * passed by value maps to a MemorySegment, C_POINTER maps to a MemorySegment address and C_INT
     * to the int result.
     */
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER);

    /**
     * findOrThrow throws NoSuchElementException when the symbol is absent. Thrown from this static
     * initializer, it reaches the caller as ExceptionInInitializerError on first use, and later
     * uses of the same holder fail with NoClassDefFoundError.
     */
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_property");

    /**
     * Linking happens once per holder, and every later call reuses this handle.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * The two buffer-view arguments are copied by value from the given segments, so each must span
   * at least the mln_buffer_view layout's size. result_out is passed as a raw address and must be
   * a native segment, since the linker rejects heap segments for pointer arguments.
   */
  public static int mln_map_get_layer_property(
      long map, MemorySegment layer_id, MemorySegment name, MemorySegment result_out) {
    // Reading HANDLE is what triggers the holder's initialization on the first call.
    var mh$ = mln_map_get_layer_property.HANDLE;
    try {
      // Tracing sees the raw arguments before the native call, so it also records calls that then
      // fail.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_layer_property", map, layer_id, name, result_out);
      }
      // invokeExact needs the static types to match the handle exactly: (long, MemorySegment,
      // MemorySegment, MemorySegment) returning int. The (int) cast is part of that signature, and
      // dropping or widening it would make the call throw WrongMethodTypeException.
      return (int) mh$.invokeExact(map, layer_id, name, result_out);
    } catch (Error | RuntimeException ex) {
      // Unchecked failures, such as a segment that is too small or belongs to a closed arena,
      // propagate unchanged.
      throw ex;
    } catch (Throwable ex$) {
      // invokeExact is declared to throw Throwable, so the checked remainder must be caught here;
      // a downcall raises no checked exceptions, hence the AssertionError wrapping.
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Holder for a call taking the map handle, a by-value buffer view for the layer id and one
   * pointer argument.
   */
  private static class mln_map_set_layer_filter {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_filter");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Returns the cached descriptor. Calling any of these three accessors initializes the holder,
   * including symbol lookup and linking, just as the wrapper does.
   */
  public static FunctionDescriptor mln_map_set_layer_filter$descriptor() {
    return mln_map_set_layer_filter.DESC;
  }

  public static MethodHandle mln_map_set_layer_filter$handle() {
    return mln_map_set_layer_filter.HANDLE;
  }

  public static MemorySegment mln_map_set_layer_filter$address() {
    return mln_map_set_layer_filter.ADDR;
  }

  /**
   * filter is passed as an address, so it must be a native segment. The int from the native code
   * is handed back without any check.
   */
  public static int mln_map_set_layer_filter(long map, MemorySegment layer_id, MemorySegment filter) {
    var mh$ = mln_map_set_layer_filter.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_layer_filter", map, layer_id, filter);
      }
      return (int) mh$.invokeExact(map, layer_id, filter);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same descriptor shape as the filter setter: layer id by value plus one pointer, here named
   * result_out.
   */
  private static class mln_map_get_layer_filter {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_filter");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_layer_filter$descriptor() {
    return mln_map_get_layer_filter.DESC;
  }

  public static MethodHandle mln_map_get_layer_filter$handle() {
    return mln_map_get_layer_filter.HANDLE;
  }

  public static MemorySegment mln_map_get_layer_filter$address() {
    return mln_map_get_layer_filter.ADDR;
  }

  /**
   * Only the address of result_out crosses the boundary, not its size, so nothing on this side
   * bounds what the native code does with it.
   */
  public static int mln_map_get_layer_filter(long map, MemorySegment layer_id, MemorySegment result_out) {
    var mh$ = mln_map_get_layer_filter.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_layer_filter", map, layer_id, result_out);
      }
      return (int) mh$.invokeExact(map, layer_id, result_out);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Both arguments after the map are buffer-view structs passed by value, and no pointer is
   * passed.
   */
  private static class mln_map_set_layer_source_layer {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_source_layer");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_layer_source_layer$descriptor() {
    return mln_map_set_layer_source_layer.DESC;
  }

  public static MethodHandle mln_map_set_layer_source_layer$handle() {
    return mln_map_set_layer_source_layer.HANDLE;
  }

  public static MemorySegment mln_map_set_layer_source_layer$address() {
    return mln_map_set_layer_source_layer.ADDR;
  }

  /**
   * layer_id and source_layer_id are copied into the call by value, so their segments only need to
   * stay alive until the call returns.
   */
  public static int mln_map_set_layer_source_layer(
      long map, MemorySegment layer_id, MemorySegment source_layer_id) {
    var mh$ = mln_map_set_layer_source_layer.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_layer_source_layer", map, layer_id, source_layer_id);
      }
      return (int) mh$.invokeExact(map, layer_id, source_layer_id);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The descriptor pairs a caller-owned buffer pointer with a separate C_LONG size, followed by a
   * result pointer.
   */
  private static class mln_map_copy_layer_source_layer {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER, C_LONG, C_POINTER);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_layer_source_layer");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_copy_layer_source_layer$descriptor() {
    return mln_map_copy_layer_source_layer.DESC;
  }

  public static MethodHandle mln_map_copy_layer_source_layer$handle() {
    return mln_map_copy_layer_source_layer.HANDLE;
  }

  public static MemorySegment mln_map_copy_layer_source_layer$address() {
    return mln_map_copy_layer_source_layer.ADDR;
  }

  /**
   * buffer and buffer_size travel separately, and the linker does not compare buffer_size with
   * buffer.byteSize(), so keeping the size within the segment is the caller's job.
   */
  public static int mln_map_copy_layer_source_layer(
      long map, MemorySegment layer_id, MemorySegment buffer, long buffer_size, MemorySegment result_out) {
    var mh$ = mln_map_copy_layer_source_layer.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_copy_layer_source_layer", map, layer_id, buffer, buffer_size, result_out);
      }
      return (int) mh$.invokeExact(map, layer_id, buffer, buffer_size, result_out);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same layout as the source-layer setter: two by-value buffer views after the map handle.
   */
  private static class mln_map_set_layer_source_id {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), mln_buffer_view.layout());

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_source_id");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_layer_source_id$descriptor() {
    return mln_map_set_layer_source_id.DESC;
  }

  public static MethodHandle mln_map_set_layer_source_id$handle() {
    return mln_map_set_layer_source_id.HANDLE;
  }

  public static MemorySegment mln_map_set_layer_source_id$address() {
    return mln_map_set_layer_source_id.ADDR;
  }

  /**
   * Like the source-layer setter, both segments are read only during the call.
   */
  public static int mln_map_set_layer_source_id(long map, MemorySegment layer_id, MemorySegment source_id) {
    var mh$ = mln_map_set_layer_source_id.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_layer_source_id", map, layer_id, source_id);
      }
      return (int) mh$.invokeExact(map, layer_id, source_id);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same layout as mln_map_copy_layer_source_layer, resolved to a different symbol.
   */
  private static class mln_map_copy_layer_source_id {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER, C_LONG, C_POINTER);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_layer_source_id");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_copy_layer_source_id$descriptor() {
    return mln_map_copy_layer_source_id.DESC;
  }

  public static MethodHandle mln_map_copy_layer_source_id$handle() {
    return mln_map_copy_layer_source_id.HANDLE;
  }

  public static MemorySegment mln_map_copy_layer_source_id$address() {
    return mln_map_copy_layer_source_id.ADDR;
  }

  /**
   * For example, a segment from arena.allocate(32) passed with buffer_size 32 keeps the two in
   * agreement. Passing 64 with that segment would tell the native side it owns 32 bytes the
   * segment does not cover.
   */
  public static int mln_map_copy_layer_source_id(
      long map, MemorySegment layer_id, MemorySegment buffer, long buffer_size, MemorySegment result_out) {
    var mh$ = mln_map_copy_layer_source_id.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_copy_layer_source_id", map, layer_id, buffer, buffer_size, result_out);
      }
      return (int) mh$.invokeExact(map, layer_id, buffer, buffer_size, result_out);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * C_DOUBLE carries the zoom, so the handle's third parameter is a primitive double.
   */
  private static class mln_map_set_layer_min_zoom {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_DOUBLE);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_min_zoom");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_layer_min_zoom$descriptor() {
    return mln_map_set_layer_min_zoom.DESC;
  }

  public static MethodHandle mln_map_set_layer_min_zoom$handle() {
    return mln_map_set_layer_min_zoom.HANDLE;
  }

  public static MemorySegment mln_map_set_layer_min_zoom$address() {
    return mln_map_set_layer_min_zoom.ADDR;
  }

  /**
   * An int or float argument still works here because Java widens it to double at this method's
   * parameter before invokeExact runs. Calling the handle from $handle directly would need an
   * exact double.
   */
  public static int mln_map_set_layer_min_zoom(long map, MemorySegment layer_id, double zoom) {
    var mh$ = mln_map_set_layer_min_zoom.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_layer_min_zoom", map, layer_id, zoom);
      }
      return (int) mh$.invokeExact(map, layer_id, zoom);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Getter counterpart of the min-zoom setter: the zoom is not the int return value but goes
   * through the pointer argument.
   */
  private static class mln_map_get_layer_min_zoom {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_min_zoom");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_layer_min_zoom$descriptor() {
    return mln_map_get_layer_min_zoom.DESC;
  }

  public static MethodHandle mln_map_get_layer_min_zoom$handle() {
    return mln_map_get_layer_min_zoom.HANDLE;
  }

  public static MemorySegment mln_map_get_layer_min_zoom$address() {
    return mln_map_get_layer_min_zoom.ADDR;
  }

  /**
   * result_out must be a native segment. The returned int is passed through as the native side
   * produced it.
   */
  public static int mln_map_get_layer_min_zoom(long map, MemorySegment layer_id, MemorySegment result_out) {
    var mh$ = mln_map_get_layer_min_zoom.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_layer_min_zoom", map, layer_id, result_out);
      }
      return (int) mh$.invokeExact(map, layer_id, result_out);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Mirrors the min-zoom setter's descriptor, bound to the max-zoom symbol.
   */
  private static class mln_map_set_layer_max_zoom {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_DOUBLE);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_max_zoom");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_layer_max_zoom$descriptor() {
    return mln_map_set_layer_max_zoom.DESC;
  }

  public static MethodHandle mln_map_set_layer_max_zoom$handle() {
    return mln_map_set_layer_max_zoom.HANDLE;
  }

  public static MemorySegment mln_map_set_layer_max_zoom$address() {
    return mln_map_set_layer_max_zoom.ADDR;
  }

  /**
   * As with the min-zoom setter, a narrower numeric argument is widened to double before the exact
   * invocation.
   */
  public static int mln_map_set_layer_max_zoom(long map, MemorySegment layer_id, double zoom) {
    var mh$ = mln_map_set_layer_max_zoom.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_layer_max_zoom", map, layer_id, zoom);
      }
      return (int) mh$.invokeExact(map, layer_id, zoom);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Getter counterpart of the max-zoom setter, with the same pointer-based result shape as the
   * min-zoom getter.
   */
  private static class mln_map_get_layer_max_zoom {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_max_zoom");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_layer_max_zoom$descriptor() {
    return mln_map_get_layer_max_zoom.DESC;
  }

  public static MethodHandle mln_map_get_layer_max_zoom$handle() {
    return mln_map_get_layer_max_zoom.HANDLE;
  }

  public static MemorySegment mln_map_get_layer_max_zoom$address() {
    return mln_map_get_layer_max_zoom.ADDR;
  }

  /**
   * result_out must be native memory that stays alive until the call returns.
   */
  public static int mln_map_get_layer_max_zoom(long map, MemorySegment layer_id, MemorySegment result_out) {
    var mh$ = mln_map_get_layer_max_zoom.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_layer_max_zoom", map, layer_id, result_out);
      }
      return (int) mh$.invokeExact(map, layer_id, result_out);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Visibility crosses the boundary as a C_INT, and nothing in Java checks its range.
   */
  private static class mln_map_set_layer_visibility {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_INT);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_visibility");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_layer_visibility$descriptor() {
    return mln_map_set_layer_visibility.DESC;
  }

  public static MethodHandle mln_map_set_layer_visibility$handle() {
    return mln_map_set_layer_visibility.HANDLE;
  }

  public static MemorySegment mln_map_set_layer_visibility$address() {
    return mln_map_set_layer_visibility.ADDR;
  }

  /**
   * Any int is forwarded as it is, so whether a value is accepted is decided on the native side.
   */
  public static int mln_map_set_layer_visibility(long map, MemorySegment layer_id, int visibility) {
    var mh$ = mln_map_set_layer_visibility.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_layer_visibility", map, layer_id, visibility);
      }
      return (int) mh$.invokeExact(map, layer_id, visibility);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Getter counterpart of the visibility setter, again taking a pointer rather than returning the
   * value.
   */
  private static class mln_map_get_layer_visibility {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(
            /* returns */ C_INT, C_LONG, mln_buffer_view.layout(), C_POINTER);

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_visibility");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_layer_visibility$descriptor() {
    return mln_map_get_layer_visibility.DESC;
  }

  public static MethodHandle mln_map_get_layer_visibility$handle() {
    return mln_map_get_layer_visibility.HANDLE;
  }

  public static MemorySegment mln_map_get_layer_visibility$address() {
    return mln_map_get_layer_visibility.ADDR;
  }

  /**
   * Like the other getters, this hands the native int straight back and leaves result_out for the
   * caller to manage.
   */
  public static int mln_map_get_layer_visibility(long map, MemorySegment layer_id, MemorySegment result_out) {
    var mh$ = mln_map_get_layer_visibility.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_layer_visibility", map, layer_id, result_out);
      }
      return (int) mh$.invokeExact(map, layer_id, result_out);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Descriptor with a return layout and no arguments: the native function returns an
   * mln_metal_surface_descriptor struct by value.
   */
  private static class mln_metal_surface_descriptor_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_metal_surface_descriptor.layout());

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_descriptor_default");

    /**
     * For a struct-returning descriptor, the linked handle takes an extra leading SegmentAllocator
     * parameter that DESC does not list.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_metal_surface_descriptor_default$descriptor() {
    return mln_metal_surface_descriptor_default.DESC;
  }

  public static MethodHandle mln_metal_surface_descriptor_default$handle() {
    return mln_metal_surface_descriptor_default.HANDLE;
  }

  public static MemorySegment mln_metal_surface_descriptor_default$address() {
    return mln_metal_surface_descriptor_default.ADDR;
  }

  // The struct is returned by value, so the allocator provides the memory it is copied into.
  public static MemorySegment mln_metal_surface_descriptor_default(SegmentAllocator allocator) {
    var mh$ = mln_metal_surface_descriptor_default.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_metal_surface_descriptor_default", allocator);
      }
      // The allocator supplies a segment of the struct layout's size and alignment. The result
      // lives as long as the allocator's memory does, so closing its arena early leaves the
      // returned segment unusable.
      return (MemorySegment) mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same pattern for the Vulkan descriptor layout, whose handle also expects a SegmentAllocator as
   * its first argument.
   */
  private static class mln_vulkan_surface_descriptor_default {
    public static final FunctionDescriptor DESC =
        FunctionDescriptor.of(mln_vulkan_surface_descriptor.layout());

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_descriptor_default");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Returns the cached descriptor. Like the other accessors, it initializes the holder on first
   * call and so resolves and links the symbol then.
   */
  public static FunctionDescriptor mln_vulkan_surface_descriptor_default$descriptor() {
    return mln_vulkan_surface_descriptor_default.DESC;
  }

}
