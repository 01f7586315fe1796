/*
 * Exposes native offline-region functions as static Java methods through the Foreign Function and
 * Memory API. For each function, a private holder class builds a FunctionDescriptor, resolves the
 * symbol through SYMBOL_LOOKUP and links a downcall MethodHandle. A public wrapper then calls that
 * handle with invokeExact and returns the native int unchanged. Holders initialize only when first
 * touched, so the native library must be loadable by that moment, not when MapLibreNativeC itself
 * loads. The start wrappers take a caller-owned result pointer, while the take_result wrappers
 * take a long request id plus output pointers. The tracing flag and the C layout constants are
 * inherited from MapLibreNativeC$shared.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/*
 * Downcall bindings for the offline region and offline region list functions. Each binding pairs
 * a function descriptor, a symbol address and a method handle, and a wrapper method invokes the
 * handle.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Searches libraries loaded through this class's loader (System.load or System.loadLibrary)
   * first and falls back to the linker's default lookup. Building the lookup resolves no symbol;
   * each name is looked up only when its holder class initializes.
   */
  static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * The callback goes to native code as a raw function pointer, with userData beside it. If
   * callback is an upcall stub, its arena must stay open for as long as native code may invoke it.
   * Pointer arguments must be native segments: a heap segment is refused with
   * IllegalArgumentException because no critical linker option is given.
   */
  public static int mln_runtime_offline_region_create_start(
      final long runtime, final MemorySegment callback, final MemorySegment userData, final long definition, final MemorySegment result) {
    // Reading HANDLE is what triggers the holder's class initialization, so the first call pays
    // for the symbol lookup and linking and later calls reuse the same handle.
    var mh$ = mln_runtime_offline_region_create_start.HANDLE;
    try {
      // When the inherited TRACE_DOWNCALLS flag is true, the function name and the exact arguments
      // go to traceDowncall before the native call. Otherwise nothing extra runs.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_create_start", runtime, callback, userData, definition, result);
      }
      // invokeExact requires the call-site type to equal the handle type. Here that is (long,
      // MemorySegment, MemorySegment, long, MemorySegment)int, which must agree with the carriers
      // of DESC's layouts. Widening an argument or dropping the (int) cast produces
      // WrongMethodTypeException at run time.
      return (int) mh$.invokeExact(runtime, callback, userData, definition, result);
    } catch (Error | RuntimeException ex) {
       // Unchecked exceptions pass through unchanged. These include WrongMethodTypeException,
       // IllegalArgumentException for a heap segment and IllegalStateException for a closed arena.
       throw ex;
    } catch (Throwable x$) {
       // invokeExact is declared to throw Throwable, so any checked throwable is wrapped in
       // AssertionError here instead of widening the wrapper's signature.
       throw new AssertionError("should not reach here", x$);
    }
  }
  /**
   * Lazy holder: its static fields initialize in order DESC, ADDR, HANDLE on first access. If the
   * symbol is missing, initialization fails with ExceptionInInitializerError, and every later
   * touch of this holder throws NoClassDefFoundError.
   */
  private static class mln_runtime_offline_region_create_start {
    /**
     * The return layout comes first, then one layout per argument in call order. The linker cannot
     * check this order against the real C prototype, so a mismatch silently passes wrong values.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER,
      MapLibreNativeC.C_POINTER,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    /**
     * findOrThrow throws NoSuchElementException when neither the loader lookup nor the default
     * lookup knows the name.
     */
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_create_start");
    /**
     * Linking happens once per holder. The handle's Java type is derived from the carriers of
     * DESC's layouts, which is what the wrapper's invokeExact call must match.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Returns the descriptor without calling the function. It still initializes the holder, so it
   * fails the same way if the symbol cannot be found.
   */
  public static FunctionDescriptor mln_runtime_offline_region_create_start$descriptor() {
    return mln_runtime_offline_region_create_start.DESC;
  }

  /**
   * Hands out the shared handle for direct use. Callers invoking it themselves bypass tracing and
   * the exception wrapping in the wrapper.
   */
  public static MethodHandle mln_runtime_offline_region_create_start$handle() {
    return mln_runtime_offline_region_create_start.HANDLE;
  }

  /**
   * Returns the resolved symbol as a zero-length native segment, the form SymbolLookup gives for
   * addresses.
   */
  public static MemorySegment mln_runtime_offline_region_create_start$address() {
    return mln_runtime_offline_region_create_start.ADDR;
  }

  /**
   * The region id is passed by value as a long. Only the native int comes back directly, so any
   * other output must be read by the caller from result's memory after the call returns.
   */
  public static int mln_runtime_offline_region_get_start(
      final long runtime, final long regionId, final MemorySegment result) {
    var mh$ = mln_runtime_offline_region_get_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_get_start", runtime, regionId, result);
      }
      // DESC holds four layouts, one return plus three arguments, so the call site (long, long,
      // MemorySegment)int must match them one for one.
      return (int) mh$.invokeExact(runtime, regionId, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  /**
   * This holder initializes independently of the others, so a missing symbol here breaks only this
   * binding and its three accessors.
   */
  private static class mln_runtime_offline_region_get_start {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_get_start$descriptor() {
    return mln_runtime_offline_region_get_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_get_start$handle() {
    return mln_runtime_offline_region_get_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_get_start$address() {
    return mln_runtime_offline_region_get_start.ADDR;
  }

  /**
   * This is the smallest signature in the class: a runtime value and one result pointer. The
   * wrapper allocates no memory, so the caller owns result and decides its arena.
   */
  public static int mln_runtime_offline_regions_list_start(
      final long runtime, final MemorySegment result) {
    var mh$ = mln_runtime_offline_regions_list_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_regions_list_start", runtime, result);
      }
      // If result belongs to an arena that was already closed, the call throws
      // IllegalStateException before native code runs.
      return (int) mh$.invokeExact(runtime, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_regions_list_start {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_list_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_regions_list_start$descriptor() {
    return mln_runtime_offline_regions_list_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_regions_list_start$handle() {
    return mln_runtime_offline_regions_list_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_regions_list_start$address() {
    return mln_runtime_offline_regions_list_start.ADDR;
  }

  /**
   * databasePath is passed as an address only, and the wrapper converts no Java String. The caller
   * must place the bytes in native memory itself, for example with Arena.allocateFrom(String),
   * which appends a terminating zero byte.
   */
  public static int mln_runtime_offline_regions_merge_database_start(
      final long runtime, final MemorySegment databasePath, final MemorySegment result) {
    var mh$ = mln_runtime_offline_regions_merge_database_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_regions_merge_database_start", runtime, databasePath, result);
      }
      // The call site is (long, MemorySegment, MemorySegment)int, matching the two pointer layouts
      // that follow the runtime long in DESC.
      return (int) mh$.invokeExact(runtime, databasePath, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_regions_merge_database_start {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_merge_database_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_regions_merge_database_start$descriptor() {
    return mln_runtime_offline_regions_merge_database_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_regions_merge_database_start$handle() {
    return mln_runtime_offline_regions_merge_database_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_regions_merge_database_start$address() {
    return mln_runtime_offline_regions_merge_database_start.ADDR;
  }

  /**
   * metadata and metadataSize travel as separate arguments. Nothing here compares metadataSize
   * with metadata.byteSize(), so the caller must keep them consistent, for instance a 12-byte
   * segment passed with metadataSize 12.
   */
  public static int mln_runtime_offline_region_update_metadata_start(
      final long runtime, final long regionId, final MemorySegment metadata, final long metadataSize, final MemorySegment result) {
    var mh$ = mln_runtime_offline_region_update_metadata_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_update_metadata_start", runtime, regionId, metadata, metadataSize, result);
      }
      // The argument order here must match the parameter order of the C function: runtime,
      // regionId, metadata, metadataSize, result. Swapping the two long values would still pass
      // invokeExact.
      return (int) mh$.invokeExact(runtime, regionId, metadata, metadataSize, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_update_metadata_start {
    /**
     * Six layouts in all: an int return, then long, long, pointer, long and pointer, matching the
     * five wrapper parameters in order.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_update_metadata_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_update_metadata_start$descriptor() {
    return mln_runtime_offline_region_update_metadata_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_update_metadata_start$handle() {
    return mln_runtime_offline_region_update_metadata_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_update_metadata_start$address() {
    return mln_runtime_offline_region_update_metadata_start.ADDR;
  }

  /**
   * The signature is identical to those of get_start, invalidate_start and delete_start, but each
   * has its own holder and symbol. Their handles share one Java type, so invokeExact would not
   * catch one being used in place of another.
   */
  public static int mln_runtime_offline_region_get_status_start(
      final long runtime, final long regionId, final MemorySegment result) {
    var mh$ = mln_runtime_offline_region_get_status_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_get_status_start", runtime, regionId, result);
      }
      // The returned int is passed back uninspected, so interpreting it is up to the caller.
      return (int) mh$.invokeExact(runtime, regionId, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_get_status_start {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_status_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_get_status_start$descriptor() {
    return mln_runtime_offline_region_get_status_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_get_status_start$handle() {
    return mln_runtime_offline_region_get_status_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_get_status_start$address() {
    return mln_runtime_offline_region_get_status_start.ADDR;
  }

  /**
   * The Java boolean observed is carried by C_BOOL, and the linker converts it for the native bool
   * argument. The parameter must stay boolean for the exact call to match.
   */
  public static int mln_runtime_offline_region_set_observed_start(
      final long runtime, final long regionId, final boolean observed, final MemorySegment result) {
    var mh$ = mln_runtime_offline_region_set_observed_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_set_observed_start", runtime, regionId, observed, result);
      }
      // The call site is (long, long, boolean, MemorySegment)int. Passing an int in place of the
      // boolean would not compile against this wrapper, but it would fail at run time if done
      // through the raw handle.
      return (int) mh$.invokeExact(runtime, regionId, observed, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_set_observed_start {
    /**
     * C_BOOL sits in the third argument position. Moving it would change the handle's type and
     * break the exact invocation in the wrapper.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_BOOL,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_set_observed_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_set_observed_start$descriptor() {
    return mln_runtime_offline_region_set_observed_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_set_observed_start$handle() {
    return mln_runtime_offline_region_set_observed_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_set_observed_start$address() {
    return mln_runtime_offline_region_set_observed_start.ADDR;
  }

  /**
   * state is passed through as a raw int. The wrapper neither validates nor maps it, so any int
   * value, negative ones included, reaches native code as given.
   */
  public static int mln_runtime_offline_region_set_download_state_start(
      final long runtime, final long regionId, final int state, final MemorySegment result) {
    var mh$ = mln_runtime_offline_region_set_download_state_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_set_download_state_start", runtime, regionId, state, result);
      }
      // The call site is (long, long, int, MemorySegment)int, which must agree with the C_INT
      // layout in the third argument position of DESC.
      return (int) mh$.invokeExact(runtime, regionId, state, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_set_download_state_start {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_set_download_state_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_set_download_state_start$descriptor() {
    return mln_runtime_offline_region_set_download_state_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_set_download_state_start$handle() {
    return mln_runtime_offline_region_set_download_state_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_set_download_state_start$address() {
    return mln_runtime_offline_region_set_download_state_start.ADDR;
  }

  /**
   * The wrapper never inspects the returned int and never turns it into an exception, so callers
   * must check it themselves.
   */
  public static int mln_runtime_offline_region_invalidate_start(
      final long runtime, final long regionId, final MemorySegment result) {
    var mh$ = mln_runtime_offline_region_invalidate_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_invalidate_start", runtime, regionId, result);
      }
      // The same three-argument shape as get_start. Only the holder, and therefore the symbol
      // called, differs.
      return (int) mh$.invokeExact(runtime, regionId, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_invalidate_start {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_invalidate_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_invalidate_start$descriptor() {
    return mln_runtime_offline_region_invalidate_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_invalidate_start$handle() {
    return mln_runtime_offline_region_invalidate_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_invalidate_start$address() {
    return mln_runtime_offline_region_invalidate_start.ADDR;
  }

  /**
   * regionId is a plain long. The wrapper keeps no table of regions, so nothing on the Java side
   * records that an id has been passed here.
   */
  public static int mln_runtime_offline_region_delete_start(
      final long runtime, final long regionId, final MemorySegment result) {
    var mh$ = mln_runtime_offline_region_delete_start.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_delete_start", runtime, regionId, result);
      }
      // The native status is returned as is. Whatever else native code produces can only arrive
      // through result's memory.
      return (int) mh$.invokeExact(runtime, regionId, result);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_delete_start {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_delete_start");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_delete_start$descriptor() {
    return mln_runtime_offline_region_delete_start.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_delete_start$handle() {
    return mln_runtime_offline_region_delete_start.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_delete_start$address() {
    return mln_runtime_offline_region_delete_start.ADDR;
  }

  /**
   * Unlike the start bindings, this takes a long requestId instead of producing one, and
   * descriptor is its only pointer. Any output beyond the int must therefore land in descriptor's
   * memory.
   */
  public static int mln_runtime_offline_region_create_take_result(
      final long runtime, final long requestId, final MemorySegment descriptor) {
    var mh$ = mln_runtime_offline_region_create_take_result.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_create_take_result", runtime, requestId, descriptor);
      }
      // The call site is (long, long, MemorySegment)int, matching the return layout and three
      // argument layouts of DESC.
      return (int) mh$.invokeExact(runtime, requestId, descriptor);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_create_take_result {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_create_take_result");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_create_take_result$descriptor() {
    return mln_runtime_offline_region_create_take_result.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_create_take_result$handle() {
    return mln_runtime_offline_region_create_take_result.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_create_take_result$address() {
    return mln_runtime_offline_region_create_take_result.ADDR;
  }

  /**
   * region and descriptor have the same Java type. Swapping them still compiles and passes
   * invokeExact, so their order is checked nowhere in Java.
   */
  public static int mln_runtime_offline_region_get_take_result(
      final long runtime, final long requestId, final MemorySegment region, final MemorySegment descriptor) {
    var mh$ = mln_runtime_offline_region_get_take_result.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_region_get_take_result", runtime, requestId, region, descriptor);
      }
      // The four arguments are forwarded in declared order after the optional trace, with nothing
      // allocated or released here.
      return (int) mh$.invokeExact(runtime, requestId, region, descriptor);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_region_get_take_result {
    /**
     * One int return layout and four argument layouts: two longs followed by two pointers.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER,
      MapLibreNativeC.C_POINTER
    );
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_region_get_take_result");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_region_get_take_result$descriptor() {
    return mln_runtime_offline_region_get_take_result.DESC;
  }

  public static MethodHandle mln_runtime_offline_region_get_take_result$handle() {
    return mln_runtime_offline_region_get_take_result.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_region_get_take_result$address() {
    return mln_runtime_offline_region_get_take_result.ADDR;
  }

  /**
   * regions is the sole pointer. The caller allocates it and picks its arena, and so controls how
   * long anything native code writes there stays readable.
   */
  public static int mln_runtime_offline_regions_list_take_result(
      final long runtime, final long requestId, final MemorySegment regions) {
    var mh$ = mln_runtime_offline_regions_list_take_result.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_runtime_offline_regions_list_take_result", runtime, requestId, regions);
      }
      // The native int comes back untouched, and the regions segment is neither read nor resized
      // here.
      return (int) mh$.invokeExact(runtime, requestId, regions);
    } catch (Error | RuntimeException ex) {
       throw ex;
    } catch (Throwable x$) {
       throw new AssertionError("should not reach here", x$);
    }
  }
  private static class mln_runtime_offline_regions_list_take_result {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      MapLibreNativeC.C_INT,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_LONG,
      MapLibreNativeC.C_POINTER
    );
    /**
     * Like every other holder in this class, a missing symbol surfaces only when this holder is
     * first touched.
     */
    public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_offline_regions_list_take_result");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor mln_runtime_offline_regions_list_take_result$descriptor() {
    return mln_runtime_offline_regions_list_take_result.DESC;
  }

  public static MethodHandle mln_runtime_offline_regions_list_take_result$handle() {
    return mln_runtime_offline_regions_list_take_result.HANDLE;
  }

  public static MemorySegment mln_runtime_offline_regions_list_take_result$address() {
    return mln_runtime_offline_regions_list_take_result.ADDR;
  }

}
