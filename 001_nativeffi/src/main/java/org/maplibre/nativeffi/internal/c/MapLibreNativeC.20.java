/*
 * Exposes native C functions as static Java methods through the java.lang.foreign downcall API.
 * Each function has a private nested holder class that builds a FunctionDescriptor, resolves the
 * symbol through SYMBOL_LOOKUP and links a MethodHandle. Public accessors return those three
 * objects, and a same-named wrapper optionally traces the call, invokes the handle exactly and
 * rethrows failures. A nested class is initialized only when first touched, so each symbol is
 * looked up and linked on the first use of its wrapper or accessors, not when MapLibreNativeC
 * loads. The layouts C_INT, C_LONG and C_POINTER, the TRACE_DOWNCALLS flag and traceDowncall come
 * from the superclass.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * All members are static; extending MapLibreNativeC$shared lets the code use its layout constants
 * and tracing helpers without qualification.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  // Symbols are resolved from libraries loaded by this class loader first, then from the platform defaults.
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * Lazy holder: its static initializer runs on first access to DESC, ADDR or HANDLE. A missing
   * symbol surfaces then, as an ExceptionInInitializerError wrapping the NoSuchElementException
   * from findOrThrow, and later accesses fail with NoClassDefFoundError.
   */
  private static class mln_map_set_location_indicator_image_name {

    /**
     * The native signature returns a C int and takes a C long, a mln_buffer_view struct by value,
     * a C int and a second struct by value. Struct layouts are carried as MemorySegment in Java,
     * so the handle type is (long, MemorySegment, int, MemorySegment)int, which the wrapper below
     * must match.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_INT,
      mln_buffer_view.layout()
    );

    /**
     * findOrThrow throws NoSuchElementException unless either lookup finds this exact name, so the
     * exporting library must be visible by the time this holder is first used.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_image_name");

    /**
     * The default native linker derives the handle type from DESC alone; it cannot check DESC
     * against the real C prototype, so a mismatch there goes undetected.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Calling this triggers the holder's one-time initialization, including the symbol lookup and
   * linking.
   */
  public static FunctionDescriptor mln_map_set_location_indicator_image_name$descriptor() {
    return mln_map_set_location_indicator_image_name.DESC;
  }

  /**
   * Callers invoking this handle directly must use its exact type and deal with its declared
   * Throwable, as the wrapper below does.
   */
  public static MethodHandle mln_map_set_location_indicator_image_name$handle() {
    return mln_map_set_location_indicator_image_name.HANDLE;
  }

  /**
   * The resolved address can be linked again with another descriptor to get a second handle to the
   * same symbol.
   */
  public static MemorySegment mln_map_set_location_indicator_image_name$address() {
    return mln_map_set_location_indicator_image_name.ADDR;
  }

  /**
   * name and image must be segments laid out as mln_buffer_view; their contents are passed as
   * by-value structs, while type travels as a plain C int. All segments must still be alive during
   * the call, or the linker throws IllegalStateException.
   */
  public static int mln_map_set_location_indicator_image_name(long map, MemorySegment name, int type, MemorySegment image) {
    var mh$ = mln_map_set_location_indicator_image_name.HANDLE;
    try {
      // Tracing runs before the native call and receives the raw Java arguments; it is skipped
      // entirely when TRACE_DOWNCALLS is false.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_location_indicator_image_name", map, name, type, image);
      }
      // invokeExact demands that the call-site type match the handle exactly. The (int) cast and
      // the static argument types give (long,MemorySegment,int,MemorySegment)int; dropping the
      // cast or passing an Integer would throw WrongMethodTypeException at run time.
      return (int)mh$.invokeExact(map, name, type, image);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * Same holder pattern for a function taking a long and two buffer-view structs; unlike the
   * previous descriptor, there is no int parameter.
   */
  private static class mln_map_add_style_layer_json {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_style_layer_json");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_add_style_layer_json$descriptor() {
    return mln_map_add_style_layer_json.DESC;
  }

  public static MethodHandle mln_map_add_style_layer_json$handle() {
    return mln_map_add_style_layer_json.HANDLE;
  }

  public static MemorySegment mln_map_add_style_layer_json$address() {
    return mln_map_add_style_layer_json.ADDR;
  }

  /**
   * Both segments are passed as structs by value, so each must be large enough to hold the
   * mln_buffer_view layout; the handle type here is (long,MemorySegment,MemorySegment)int.
   */
  public static int mln_map_add_style_layer_json(long map, MemorySegment layerJson, MemorySegment beforeLayerId) {
    var mh$ = mln_map_add_style_layer_json.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_add_style_layer_json", map, layerJson, beforeLayerId);
      }
      return (int)mh$.invokeExact(map, layerJson, beforeLayerId);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_remove_style_layer {

    /**
     * The last parameter is C_POINTER rather than a struct: for that slot only the segment's
     * address is passed, not its contents, so the memory stays on the Java side and native code
     * receives a pointer to it.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_layer");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_remove_style_layer$descriptor() {
    return mln_map_remove_style_layer.DESC;
  }

  public static MethodHandle mln_map_remove_style_layer$handle() {
    return mln_map_remove_style_layer.HANDLE;
  }

  public static MemorySegment mln_map_remove_style_layer$address() {
    return mln_map_remove_style_layer.ADDR;
  }

  /**
   * layerId and removed share the Java type MemorySegment but are marshalled differently by DESC:
   * layerId is copied as a struct, removed is passed by address. Swapping them still compiles and
   * links but sends the wrong data.
   */
  public static int mln_map_remove_style_layer(long map, MemorySegment layerId, MemorySegment removed) {
    var mh$ = mln_map_remove_style_layer.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_remove_style_layer", map, layerId, removed);
      }
      return (int)mh$.invokeExact(map, layerId, removed);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The descriptor has the same shape as mln_map_remove_style_layer's: long, buffer-view struct,
   * pointer, returning int.
   */
  private static class mln_map_style_layer_exists {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_style_layer_exists");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_style_layer_exists$descriptor() {
    return mln_map_style_layer_exists.DESC;
  }

  public static MethodHandle mln_map_style_layer_exists$handle() {
    return mln_map_style_layer_exists.HANDLE;
  }

  public static MemorySegment mln_map_style_layer_exists$address() {
    return mln_map_style_layer_exists.ADDR;
  }

  /**
   * exists is passed as a bare address, so its memory must stay valid for the whole call; the
   * native int comes back as is, with no Java-side interpretation.
   */
  public static int mln_map_style_layer_exists(long map, MemorySegment layerId, MemorySegment exists) {
    var mh$ = mln_map_style_layer_exists.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_style_layer_exists", map, layerId, exists);
      }
      return (int)mh$.invokeExact(map, layerId, exists);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_style_layer_type {

    /**
     * Two trailing pointer parameters give the handle type
     * (long,MemorySegment,MemorySegment,MemorySegment)int, with only the second argument copied by
     * value.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_layer_type");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_layer_type$descriptor() {
    return mln_map_get_style_layer_type.DESC;
  }

  public static MethodHandle mln_map_get_style_layer_type$handle() {
    return mln_map_get_style_layer_type.HANDLE;
  }

  public static MemorySegment mln_map_get_style_layer_type$address() {
    return mln_map_get_style_layer_type.ADDR;
  }

  /**
   * typeOut and found are both passed by address; a segment of the wrong size is not detected
   * here, because a pointer slot carries only the address.
   */
  public static int mln_map_get_style_layer_type(long map, MemorySegment layerId, MemorySegment typeOut, MemorySegment found) {
    var mh$ = mln_map_get_style_layer_type.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_layer_type", map, layerId, typeOut, found);
      }
      return (int)mh$.invokeExact(map, layerId, typeOut, found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_list_style_layer_ids {

    /**
     * There is no struct argument, just a long and one pointer.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_layer_ids");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_list_style_layer_ids$descriptor() {
    return mln_map_list_style_layer_ids.DESC;
  }

  public static MethodHandle mln_map_list_style_layer_ids$handle() {
    return mln_map_list_style_layer_ids.HANDLE;
  }

  public static MemorySegment mln_map_list_style_layer_ids$address() {
    return mln_map_list_style_layer_ids.ADDR;
  }

  /**
   * This wrapper does no allocation or cleanup of its own; idsOut's memory belongs to the caller.
   */
  public static int mln_map_list_style_layer_ids(long map, MemorySegment idsOut) {
    var mh$ = mln_map_list_style_layer_ids.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_list_style_layer_ids", map, idsOut);
      }
      return (int)mh$.invokeExact(map, idsOut);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * The descriptor has the same shape as mln_map_add_style_layer_json's: two buffer-view structs
   * after the long.
   */
  private static class mln_map_move_style_layer {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_move_style_layer");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_move_style_layer$descriptor() {
    return mln_map_move_style_layer.DESC;
  }

  public static MethodHandle mln_map_move_style_layer$handle() {
    return mln_map_move_style_layer.HANDLE;
  }

  public static MemorySegment mln_map_move_style_layer$address() {
    return mln_map_move_style_layer.ADDR;
  }

  /**
   * Because the descriptor matches mln_map_add_style_layer_json's, the two handles share one Java
   * method type; only the resolved symbol differs.
   */
  public static int mln_map_move_style_layer(long map, MemorySegment layerId, MemorySegment beforeLayerId) {
    var mh$ = mln_map_move_style_layer.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_move_style_layer", map, layerId, beforeLayerId);
      }
      return (int)mh$.invokeExact(map, layerId, beforeLayerId);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_style_layer_json {

    /**
     * The descriptor has the same shape as mln_map_get_style_layer_type's: a struct followed by
     * two pointers.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_layer_json");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_layer_json$descriptor() {
    return mln_map_get_style_layer_json.DESC;
  }

  public static MethodHandle mln_map_get_style_layer_json$handle() {
    return mln_map_get_style_layer_json.HANDLE;
  }

  public static MemorySegment mln_map_get_style_layer_json$address() {
    return mln_map_get_style_layer_json.ADDR;
  }

  /**
   * layerId is copied by value, while jsonOut and found are passed as addresses; the caller's
   * arena controls the lifetime of all three segments.
   */
  public static int mln_map_get_style_layer_json(long map, MemorySegment layerId, MemorySegment jsonOut, MemorySegment found) {
    var mh$ = mln_map_get_style_layer_json.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_layer_json", map, layerId, jsonOut, found);
      }
      return (int)mh$.invokeExact(map, layerId, jsonOut, found);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_style_light_json {

    /**
     * Only one struct argument follows the long, so the handle type is (long,MemorySegment)int.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_light_json");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_style_light_json$descriptor() {
    return mln_map_set_style_light_json.DESC;
  }

  public static MethodHandle mln_map_set_style_light_json$handle() {
    return mln_map_set_style_light_json.HANDLE;
  }

  public static MemorySegment mln_map_set_style_light_json$address() {
    return mln_map_set_style_light_json.ADDR;
  }

  /**
   * json is read as a mln_buffer_view struct at call time, so it must be at least that layout's
   * size.
   */
  public static int mln_map_set_style_light_json(long map, MemorySegment json) {
    var mh$ = mln_map_set_style_light_json.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_style_light_json", map, json);
      }
      return (int)mh$.invokeExact(map, json);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_style_light_property {

    /**
     * Two structs follow the long, as for mln_map_move_style_layer.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_light_property");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_style_light_property$descriptor() {
    return mln_map_set_style_light_property.DESC;
  }

  public static MethodHandle mln_map_set_style_light_property$handle() {
    return mln_map_set_style_light_property.HANDLE;
  }

  public static MemorySegment mln_map_set_style_light_property$address() {
    return mln_map_set_style_light_property.ADDR;
  }

  /**
   * name and json are both structs by value and share a Java type, so only their order, fixed by
   * DESC, tells them apart: name must come first.
   */
  public static int mln_map_set_style_light_property(long map, MemorySegment name, MemorySegment json) {
    var mh$ = mln_map_set_style_light_property.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_style_light_property", map, name, json);
      }
      return (int)mh$.invokeExact(map, name, json);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_style_light_property {

    /**
     * A struct then a pointer, the same shape as mln_map_remove_style_layer's descriptor.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_light_property");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_light_property$descriptor() {
    return mln_map_get_style_light_property.DESC;
  }

  public static MethodHandle mln_map_get_style_light_property$handle() {
    return mln_map_get_style_light_property.HANDLE;
  }

  public static MemorySegment mln_map_get_style_light_property$address() {
    return mln_map_get_style_light_property.ADDR;
  }

  /**
   * jsonOut is passed by address; this wrapper neither allocates it nor reads it after the call.
   */
  public static int mln_map_get_style_light_property(long map, MemorySegment name, MemorySegment jsonOut) {
    var mh$ = mln_map_get_style_light_property.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_light_property", map, name, jsonOut);
      }
      return (int)mh$.invokeExact(map, name, jsonOut);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_style_transition_options {

    /**
     * options is a pointer, not a struct, so the settings travel through memory the caller owns
     * instead of being copied into the call.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_transition_options");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_style_transition_options$descriptor() {
    return mln_map_set_style_transition_options.DESC;
  }

  public static MethodHandle mln_map_set_style_transition_options$handle() {
    return mln_map_set_style_transition_options.HANDLE;
  }

  public static MemorySegment mln_map_set_style_transition_options$address() {
    return mln_map_set_style_transition_options.ADDR;
  }

  /**
   * Passing MemorySegment.NULL for options links and sends a null pointer; how native code reacts
   * is outside this wrapper.
   */
  public static int mln_map_set_style_transition_options(long map, MemorySegment options) {
    var mh$ = mln_map_set_style_transition_options.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_style_transition_options", map, options);
      }
      return (int)mh$.invokeExact(map, options);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  /**
   * This descriptor has the same shape as the setter's, a long and a pointer returning int, so
   * both handles share one Java method type.
   */
  private static class mln_map_get_style_transition_options {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_transition_options");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_get_style_transition_options$descriptor() {
    return mln_map_get_style_transition_options.DESC;
  }

  public static MethodHandle mln_map_get_style_transition_options$handle() {
    return mln_map_get_style_transition_options.HANDLE;
  }

  public static MemorySegment mln_map_get_style_transition_options$address() {
    return mln_map_get_style_transition_options.ADDR;
  }

  /**
   * optionsOut is passed as an address, and the linker does not check its size.
   */
  public static int mln_map_get_style_transition_options(long map, MemorySegment optionsOut) {
    var mh$ = mln_map_get_style_transition_options.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_get_style_transition_options", map, optionsOut);
      }
      return (int)mh$.invokeExact(map, optionsOut);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_set_layer_property {

    /**
     * Three buffer-view structs follow the long, the most struct arguments of any descriptor here.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout(),
      mln_buffer_view.layout()
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_property");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_map_set_layer_property$descriptor() {
    return mln_map_set_layer_property.DESC;
  }

  public static MethodHandle mln_map_set_layer_property$handle() {
    return mln_map_set_layer_property.HANDLE;
  }

  public static MemorySegment mln_map_set_layer_property$address() {
    return mln_map_set_layer_property.ADDR;
  }

  /**
   * layerId, property and json are each copied as a struct, and all three segments must be alive
   * for the whole call.
   */
  public static int mln_map_set_layer_property(long map, MemorySegment layerId, MemorySegment property, MemorySegment json) {
    var mh$ = mln_map_set_layer_property.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_map_set_layer_property", map, layerId, property, json);
      }
      return (int)mh$.invokeExact(map, layerId, property, json);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class mln_map_get_layer_property {

    /**
     * Two structs followed by a pointer give the handle type
     * (long,MemorySegment,MemorySegment,MemorySegment)int.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      C_INT,
      C_LONG,
      mln_buffer_view.layout(),
      mln_buffer_view.layout(),
      C_POINTER
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_property");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * As with the other descriptor accessors, the first call initializes the holder and so resolves
   * and links the symbol.
   */
  public static FunctionDescriptor mln_map_get_layer_property$descriptor() {
    return mln_map_get_layer_property.DESC;
  }

  /**
   * Callers must invoke this handle with its exact type,
   * (long,MemorySegment,MemorySegment,MemorySegment)int, and handle its declared Throwable
   * themselves.
   */
  public static MethodHandle mln_map_get_layer_property$handle() {
    return mln_map_get_layer_property.HANDLE;
  }

  /**
   * Returns the address found by findOrThrow; reaching it also forces holder initialization.
   */
  public static MemorySegment mln_map_get_layer_property$address() {
    return mln_map_get_layer_property.ADDR;
  }
}
