/*
 * Binds a handful of C functions to Java through the Foreign Function and Memory API and mirrors
 * the C API's integer constants. Each function gets a private holder class that builds its
 * descriptor, resolves its symbol through the shared SYMBOL_LOOKUP and links a downcall handle.
 * Public static methods then either hand out those three pieces or invoke the handle directly,
 * with optional tracing supplied by the parent class. Because a holder resolves its symbol only on
 * first use, the native library must be findable by that lookup before any wrapper for it is
 * called.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Holds only static members. Instances carry no state, and the shared layouts, TRACE_DOWNCALLS and
 * traceDowncall come from MapLibreNativeC$shared.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Package-private and empty, so code outside this package cannot instantiate the class.
   * Everything is reached through static members.
   */
  MapLibreNativeC() {
    // Should not be called directly
  }

  /**
   * An automatic arena frees its memory only once the arena becomes unreachable. Held in a static
   * final field, it stays reachable while the class is loaded, so segments allocated from it
   * remain valid for that whole time.
   */
  static final Arena LIBRARY_ARENA = Arena.ofAuto();

  /**
   * Searches first the libraries loaded through System.load or System.loadLibrary by this class's
   * loader, then the platform linker's default libraries. A library loaded any other way is not
   * searched, so findOrThrow in the holders would fail.
   */
  static final SymbolLookup SYMBOL_LOOKUP =
      SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

  /**
   * The status codes returned by the int-returning calls: zero is success and each failure is a
   * distinct negative value. The public accessor methods further down return the same numbers and
   * must be kept equal to these fields.
   */
  private static final int MLN_STATUS_OK = 0;
  private static final int MLN_STATUS_INVALID_ARGUMENT = -1;
  private static final int MLN_STATUS_INVALID_STATE = -2;
  private static final int MLN_STATUS_WRONG_THREAD = -3;
  private static final int MLN_STATUS_UNSUPPORTED = -4;
  private static final int MLN_STATUS_NATIVE_ERROR = -5;
  /**
   * Render backend flags are distinct powers of two so they can be OR-ed into a mask. For example,
   * 1 | 4 = 5 means Metal and OpenGL. Test a mask with (mask & flag) != 0.
   */
  private static final int MLN_RENDER_BACKEND_FLAG_METAL = 1;
  private static final int MLN_RENDER_BACKEND_FLAG_VULKAN = 2;
  private static final int MLN_RENDER_BACKEND_FLAG_OPENGL = 4;
  private static final int MLN_RENDER_BACKEND_FLAG_WEBGPU = 8;
  /**
   * Network status values start at 1, so zero is not a valid status.
   */
  private static final int MLN_NETWORK_STATUS_ONLINE = 1;
  private static final int MLN_NETWORK_STATUS_OFFLINE = 2;
  /**
   * Ambient cache operation codes run from 1 to 4. They are plain enumerators, not bit flags, so
   * they are not meant to be combined.
   */
  private static final int MLN_AMBIENT_CACHE_OPERATION_RESET_DATABASE = 1;
  private static final int MLN_AMBIENT_CACHE_OPERATION_PACK_DATABASE = 2;
  private static final int MLN_AMBIENT_CACHE_OPERATION_INVALIDATE = 3;
  private static final int MLN_AMBIENT_CACHE_OPERATION_CLEAR = 4;

  /**
   * {@snippet lang=c :
   * mln_status mln_buffer_get(uint64_t buffer_id, mln_buffer* out_buffer)
   * }
   */
  private static class mln_buffer_get {
    /**
     * The return and argument layouts must match the Java types used in invokeExact below: int for
     * the status, long for buffer_id, and MemorySegment for the pointer. A mismatch raises
     * WrongMethodTypeException at the call.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_LONG,
        MapLibreNativeC.C_POINTER
    );

    /**
     * Runs during the holder's static initialization, on first access. If the symbol is absent,
     * the NoSuchElementException surfaces as ExceptionInInitializerError, and later accesses to
     * the holder fail with NoClassDefFoundError.
     */
    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_buffer_get");

    /**
     * Linking happens once per holder class. Every later call reuses this handle.
     */
    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Function descriptor for:
   * {@snippet lang=c :
   * mln_status mln_buffer_get(uint64_t buffer_id, mln_buffer* out_buffer)
   * }
   */
  public static FunctionDescriptor mln_buffer_get$descriptor() {
    // Returns the cached descriptor, which causes symbol lookup and linking on first access
    // because the whole holder class initializes.
    return mln_buffer_get.DESC;
  }

  /**
   * Downcall method handle for:
   * {@snippet lang=c :
   * mln_status mln_buffer_get(uint64_t buffer_id, mln_buffer* out_buffer)
   * }
   */
  public static MethodHandle mln_buffer_get$handle() {
    return mln_buffer_get.HANDLE;
  }

  /**
   * Address for:
   * {@snippet lang=c :
   * mln_status mln_buffer_get(uint64_t buffer_id, mln_buffer* out_buffer)
   * }
   */
  public static MemorySegment mln_buffer_get$address() {
    return mln_buffer_get.ADDR;
  }

  /**
   * {@snippet lang=c :
   * mln_status mln_buffer_get(uint64_t buffer_id, mln_buffer* out_buffer)
   * }
   */
  public static int mln_buffer_get(long buffer_id, MemorySegment out_buffer) {
    // The uint64_t id travels as a Java long, so ids above Long.MAX_VALUE appear negative on the
    // Java side but keep the same bits. out_buffer must be a segment the caller allocated for the
    // C struct, and it must stay alive until the call returns. Compare the result with
    // MLN_STATUS_OK(), which is 0.
    var mh$ = mln_buffer_get.HANDLE;
    try {
      // TRACE_DOWNCALLS is inherited and read on every call. When it is set, traceDowncall
      // receives the C name and the same arguments before the native call runs.
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_buffer_get", buffer_id, out_buffer);
      }
      // invokeExact needs the call site's static type to match the handle exactly. The (int) cast
      // and the argument types here are part of that match, so changing them breaks the call at
      // run time.
      return (int)mh$.invokeExact(buffer_id, out_buffer);
    } catch (Error | RuntimeException ex) {
      // Unchecked exceptions and errors, including a WrongMethodTypeException from a type
      // mismatch, pass through unchanged.
      throw ex;
    } catch (Throwable throwable$) {
      // invokeExact is declared to throw Throwable, but a downcall raises no checked exceptions.
      // This wrapper converts that unreachable case to satisfy the compiler.
      throw new AssertionError("should not reach here", throwable$);
    }
  }

  /**
   * {@snippet lang=c :
   * void mln_buffer_destroy(uint64_t buffer_id)
   * }
   */
  private static class mln_buffer_destroy {
    /**
     * ofVoid describes a C function with no return value, so the handle's Java type returns void
     * and the wrapper below casts nothing.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        MapLibreNativeC.C_LONG
    );

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_buffer_destroy");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Function descriptor for:
   * {@snippet lang=c :
   * void mln_buffer_destroy(uint64_t buffer_id)
   * }
   */
  public static FunctionDescriptor mln_buffer_destroy$descriptor() {
    return mln_buffer_destroy.DESC;
  }

  /**
   * Downcall method handle for:
   * {@snippet lang=c :
   * void mln_buffer_destroy(uint64_t buffer_id)
   * }
   */
  public static MethodHandle mln_buffer_destroy$handle() {
    return mln_buffer_destroy.HANDLE;
  }

  /**
   * Address for:
   * {@snippet lang=c :
   * void mln_buffer_destroy(uint64_t buffer_id)
   * }
   */
  public static MemorySegment mln_buffer_destroy$address() {
    return mln_buffer_destroy.ADDR;
  }

  /**
   * {@snippet lang=c :
   * void mln_buffer_destroy(uint64_t buffer_id)
   * }
   */
  public static void mln_buffer_destroy(long buffer_id) {
    var mh$ = mln_buffer_destroy.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_buffer_destroy", buffer_id);
      }
      // Called as a statement because the handle returns void. Assigning or casting the result
      // would change the call-site type and make invokeExact fail.
      mh$.invokeExact(buffer_id);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }

  /**
   * {@snippet lang=c :
   * uint32_t mln_c_version(void)
   * }
   */
  private static class mln_c_version {
    /**
     * The descriptor has a return layout and no argument layouts, matching the empty C parameter
     * list.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT
    );

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_c_version");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Function descriptor for:
   * {@snippet lang=c :
   * uint32_t mln_c_version(void)
   * }
   */
  public static FunctionDescriptor mln_c_version$descriptor() {
    return mln_c_version.DESC;
  }

  /**
   * Downcall method handle for:
   * {@snippet lang=c :
   * uint32_t mln_c_version(void)
   * }
   */
  public static MethodHandle mln_c_version$handle() {
    return mln_c_version.HANDLE;
  }

  /**
   * Address for:
   * {@snippet lang=c :
   * uint32_t mln_c_version(void)
   * }
   */
  public static MemorySegment mln_c_version$address() {
    return mln_c_version.ADDR;
  }

  /**
   * {@snippet lang=c :
   * uint32_t mln_c_version(void)
   * }
   */
  public static int mln_c_version() {
    var mh$ = mln_c_version.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_c_version");
      }
      // The C uint32_t arrives in a Java int, so a version with bit 31 set reads as negative.
      // Integer.toUnsignedLong recovers the unsigned value.
      return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }

  /**
   * {@snippet lang=c :
   * uint32_t mln_supported_render_backend_mask(void)
   * }
   */
  private static class mln_supported_render_backend_mask {
    /**
     * The returned uint32_t mask is read as an int, so individual backend flags should be tested
     * with bitwise AND rather than numeric comparison.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT
    );

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_supported_render_backend_mask");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Function descriptor for:
   * {@snippet lang=c :
   * uint32_t mln_supported_render_backend_mask(void)
   * }
   */
  public static FunctionDescriptor mln_supported_render_backend_mask$descriptor() {
    return mln_supported_render_backend_mask.DESC;
  }

  /**
   * Downcall method handle for:
   * {@snippet lang=c :
   * uint32_t mln_supported_render_backend_mask(void)
   * }
   */
  public static MethodHandle mln_supported_render_backend_mask$handle() {
    return mln_supported_render_backend_mask.HANDLE;
  }

  /**
   * Address for:
   * {@snippet lang=c :
   * uint32_t mln_supported_render_backend_mask(void)
   * }
   */
  public static MemorySegment mln_supported_render_backend_mask$address() {
    return mln_supported_render_backend_mask.ADDR;
  }

  /**
   * {@snippet lang=c :
   * uint32_t mln_supported_render_backend_mask(void)
   * }
   */
  public static int mln_supported_render_backend_mask() {
    var mh$ = mln_supported_render_backend_mask.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_supported_render_backend_mask");
      }
      // The result is a bit set built from the MLN_RENDER_BACKEND_FLAG values. For example, 6
      // means Vulkan (2) and OpenGL (4).
      return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }

  /**
   * {@snippet lang=c :
   * mln_status mln_android_init(void *env, void *context, void *asset_manager)
   * }
   */
  private static class mln_android_init {
    /**
     * All three pointer parameters map to MemorySegment. A caller passing a C null pointer uses
     * MemorySegment.NULL.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_POINTER
    );

    public static final MemorySegment ADDR =
        MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_android_init");

    public static final MethodHandle HANDLE =
        Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Function descriptor for:
   * {@snippet lang=c :
   * mln_status mln_android_init(void *env, void *context, void *asset_manager)
   * }
   */
  public static FunctionDescriptor mln_android_init$descriptor() {
    return mln_android_init.DESC;
  }

  /**
   * Downcall method handle for:
   * {@snippet lang=c :
   * mln_status mln_android_init(void *env, void *context, void *asset_manager)
   * }
   */
  public static MethodHandle mln_android_init$handle() {
    return mln_android_init.HANDLE;
  }

  /**
   * Address for:
   * {@snippet lang=c :
   * mln_status mln_android_init(void *env, void *context, void *asset_manager)
   * }
   */
  public static MemorySegment mln_android_init$address() {
    return mln_android_init.ADDR;
  }

  /**
   * {@snippet lang=c :
   * mln_status mln_android_init(void *env, void *context, void *asset_manager)
   * }
   */
  public static int mln_android_init(MemorySegment env, MemorySegment context,
                                      MemorySegment asset_manager) {
    var mh$ = mln_android_init.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("mln_android_init", env, context, asset_manager);
      }
      // Pointer arguments are passed by address only. The segments' sizes and lifetimes are up to
      // the caller and are not checked here.
      return (int)mh$.invokeExact(env, context, asset_manager);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable throwable$) {
      throw new AssertionError("should not reach here", throwable$);
    }
  }

  /**
   * These accessors expose the status codes publicly while the matching fields stay private. Each
   * literal repeats its field's value, so the two must be changed together.
   */
  public static int MLN_STATUS_OK() {
    return 0;
  }
  public static int MLN_STATUS_INVALID_ARGUMENT() {
    return -1;
  }
  public static int MLN_STATUS_INVALID_STATE() {
    return -2;
  }
  public static int MLN_STATUS_WRONG_THREAD() {
    return -3;
  }
  public static int MLN_STATUS_UNSUPPORTED() {
    return -4;
  }
  public static int MLN_STATUS_NATIVE_ERROR() {
    return -5;
  }
  /**
   * Each returns a single flag bit. Adding a backend means choosing the next unused power of two,
   * and the mask returned by mln_supported_render_backend_mask is compared against these values.
   */
  public static int MLN_RENDER_BACKEND_FLAG_METAL() {
    return 1;
  }
  public static int MLN_RENDER_BACKEND_FLAG_VULKAN() {
    return 2;
  }
  public static int MLN_RENDER_BACKEND_FLAG_OPENGL() {
    return 4;
  }
  public static int MLN_RENDER_BACKEND_FLAG_WEBGPU() {
    return 8;
  }
  /**
   * The values 1 and 2 match the private network status fields above.
   */
  public static int MLN_NETWORK_STATUS_ONLINE() {
    return 1;
  }
  public static int MLN_NETWORK_STATUS_OFFLINE() {
    return 2;
  }

  /**
   * The values 1 through 4 match the private ambient cache operation fields. They are selectors,
   * not flags.
   */
  public static int MLN_AMBIENT_CACHE_OPERATION_RESET_DATABASE() {
    return 1;
  }
  public static int MLN_AMBIENT_CACHE_OPERATION_PACK_DATABASE() {
    return 2;
  }
  public static int MLN_AMBIENT_CACHE_OPERATION_INVALIDATE() {
    return 3;
  }
  public static int MLN_AMBIENT_CACHE_OPERATION_CLEAR() {
    return 4;
  }
  /**
   * The C offline region id type is given the same layout as C_LONG, so ids are read and written
   * in structs as Java long values.
   */
  public static final ValueLayout.OfLong mln_offline_region_id = MapLibreNativeC.C_LONG;
  /**
   * Region definition kinds start at 1, and the public accessors below repeat these values.
   */
  private static final int MLN_OFFLINE_REGION_DEFINITION_TILE_PYRAMID = 1;
  private static final int MLN_OFFLINE_REGION_DEFINITION_GEOMETRY = 2;
  /**
   * The download state is 0 for inactive and 1 for active, the same values returned by the two
   * accessors that follow.
   */
  private static final int MLN_OFFLINE_REGION_DOWNLOAD_INACTIVE = 0;
  private static final int MLN_OFFLINE_REGION_DOWNLOAD_ACTIVE = 1;

  /**
   * These accessors return the same literals as the private region fields just above.
   */
  public static int MLN_OFFLINE_REGION_DEFINITION_TILE_PYRAMID() {
    return 1;
  }
  public static int MLN_OFFLINE_REGION_DEFINITION_GEOMETRY() {
    return 2;
  }
  public static int MLN_OFFLINE_REGION_DOWNLOAD_INACTIVE() {
    return 0;
  }
  public static int MLN_OFFLINE_REGION_DOWNLOAD_ACTIVE() {
    return 1;
  }
  /**
   * Offline operation ids also use the C_LONG layout and therefore travel as Java long.
   */
  public static final ValueLayout.OfLong mln_offline_operation_id = MapLibreNativeC.C_LONG;
  /**
   * Operation kinds are numbered 1 through 12 with no gaps. They tell which offline request an
   * operation stands for.
   */
  private static final int MLN_OFFLINE_OPERATION_AMBIENT_CACHE = 1;
  private static final int MLN_OFFLINE_OPERATION_REGION_CREATE = 2;
  private static final int MLN_OFFLINE_OPERATION_REGION_GET = 3;
  private static final int MLN_OFFLINE_OPERATION_REGIONS_LIST = 4;
  private static final int MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE = 5;
  private static final int MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA = 6;
  private static final int MLN_OFFLINE_OPERATION_REGION_GET_STATUS = 7;
  private static final int MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED = 8;
  private static final int MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE = 9;
  private static final int MLN_OFFLINE_OPERATION_REGION_INVALIDATE = 10;
  private static final int MLN_OFFLINE_OPERATION_REGION_DELETE = 11;
  private static final int MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE = 12;
  /**
   * Result kinds start at zero for no result. The others name what kind of value a completed
   * operation carries.
   */
  private static final int MLN_OFFLINE_OPERATION_RESULT_NONE = 0;
  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION = 1;
  private static final int MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION = 2;
  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_LIST = 3;
  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS = 4;
  /**
   * Runtime event type codes run from 1 to 23. The mask constants below give each type its own
   * bit.
   */
  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE = 1;
  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING = 2;
  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE = 3;
  private static final int MLN_RUNTIME_EVENT_MAP_STYLE_LOADED = 4;
  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_STARTED = 5;
  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED = 6;
  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FAILED = 7;
  private static final int MLN_RUNTIME_EVENT_MAP_IDLE = 8;
  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE = 9;
  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_ERROR = 10;
  private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED = 11;
  private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED = 12;
  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED = 13;
  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_FINISHED = 14;
  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_STARTED = 15;
  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_FINISHED = 16;
  private static final int MLN_RUNTIME_EVENT_MAP_STYLE_IMAGE_MISSING = 17;
  private static final int MLN_RUNTIME_EVENT_MAP_TILE_ACTION = 18;
  private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_STATUS_CHANGED = 19;
  private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR = 20;
  private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = 21;
  private static final int MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED = 22;
  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED = 23;
  /**
   * Each event mask is 1L shifted left by its event code. For example, CAMERA_WILL_CHANGE is code
   * 1, giving mask 2, and CAMERA_TRANSITION_FINISHED is code 23, giving mask 8388608. Bit 0 is
   * never used, so NONE is 0.
   */
  private static final long MLN_RUNTIME_EVENT_MASK_NONE = 0L;
  /**
   * The mask constants from here on mirror the event codes one to one. A new event code needs a
   * mask with the matching bit.
   */
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE = 2L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING = 4L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE = 8L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED = 16L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED = 32L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED = 64L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED = 128L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_IDLE = 256L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE = 512L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR = 1024L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED = 2048L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED = 4096L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED = 8192L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED = 16384L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED = 32768L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED = 65536L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING = 131072L;
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION = 262144L;
  /**
   * Listed among the map masks although its bit, 1 shl 23, lies above the offline masks at bits 19
   * to 22.
   */
  private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED = 8388608L;
  private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED = 524288L;
  private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR = 1048576L;
  private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = 2097152L;
  private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED = 4194304L;
  /**
   * Bits 1 through 18 give 2^19 - 2 = 524286. Adding bit 23 for camera transition finished
   * (8388608) gives 8912894.
   */
  private static final long MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS = 8912894L;
  /**
   * Bits 19 through 22, the four offline events, sum to 2^23 - 2^19 = 7864320.
   */
  private static final long MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS = 7864320L;
  /**
   * Bits 1 through 23 give 2^24 - 2 = 16777214, which is ALL_MAP_EVENTS plus ALL_RUNTIME_EVENTS
   * since the two sets share no bit.
   */
  private static final long MLN_RUNTIME_EVENT_MASK_ALL = 16777214L;
  /**
   * The event source tells whether an event belongs to the runtime (0) or to a map (1).
   */
  private static final int MLN_RUNTIME_EVENT_SOURCE_RUNTIME = 0;
  private static final int MLN_RUNTIME_EVENT_SOURCE_MAP = 1;
  /**
   * Payload kinds name which data an event carries, with 0 meaning none.
   */
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_NONE = 0;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME = 1;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP = 2;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_TILE_ACTION = 4;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_STATUS = 5;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_RESPONSE_ERROR = 6;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_TILE_COUNT_LIMIT = 7;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_OPERATION_COMPLETED = 8;
  private static final int MLN_RUNTIME_EVENT_PAYLOAD_CAMERA_TRANSITION_FINISHED = 9;
  /**
   * There are two render modes, partial (0) and full (1).
   */
  private static final int MLN_RENDER_MODE_PARTIAL = 0;
  private static final int MLN_RENDER_MODE_FULL = 1;
  /**
   * Tile operation codes run from 0 to 8, in the order requested, loaded, parsed, then error,
   * cancelled or null.
   */
  private static final int MLN_TILE_OPERATION_REQUESTED_FROM_CACHE = 0;
  private static final int MLN_TILE_OPERATION_REQUESTED_FROM_NETWORK = 1;
  private static final int MLN_TILE_OPERATION_LOAD_FROM_NETWORK = 2;
  private static final int MLN_TILE_OPERATION_LOAD_FROM_CACHE = 3;
  private static final int MLN_TILE_OPERATION_START_PARSE = 4;
  private static final int MLN_TILE_OPERATION_END_PARSE = 5;
  private static final int MLN_TILE_OPERATION_ERROR = 6;
  private static final int MLN_TILE_OPERATION_CANCELLED = 7;
  private static final int MLN_TILE_OPERATION_NULL = 8;
  /**
   * Resource kinds start at 0 for unknown, so a zero-filled field reads as UNKNOWN.
   */
  private static final int MLN_RESOURCE_KIND_UNKNOWN = 0;
  private static final int MLN_RESOURCE_KIND_STYLE = 1;
  private static final int MLN_RESOURCE_KIND_SOURCE = 2;
  private static final int MLN_RESOURCE_KIND_TILE = 3;
  private static final int MLN_RESOURCE_KIND_GLYPHS = 4;
  private static final int MLN_RESOURCE_KIND_SPRITE_IMAGE = 5;
  private static final int MLN_RESOURCE_KIND_SPRITE_JSON = 6;
  private static final int MLN_RESOURCE_KIND_IMAGE = 7;
  /**
   * Loading method 0 allows both cache and network, while 1 and 2 restrict loading to one of them.
   */
  private static final int MLN_RESOURCE_LOADING_METHOD_ALL = 0;
  private static final int MLN_RESOURCE_LOADING_METHOD_CACHE_ONLY = 1;
  private static final int MLN_RESOURCE_LOADING_METHOD_NETWORK_ONLY = 2;
  private static final int MLN_RESOURCE_PRIORITY_REGULAR = 0;
  private static final int MLN_RESOURCE_PRIORITY_LOW = 1;
  private static final int MLN_RESOURCE_USAGE_ONLINE = 0;
  private static final int MLN_RESOURCE_USAGE_OFFLINE = 1;
  private static final int MLN_RESOURCE_STORAGE_POLICY_PERMANENT = 0;
  private static final int MLN_RESOURCE_STORAGE_POLICY_VOLATILE = 1;
  /**
   * Response status 0 is OK. An error reason from the constants that follow accompanies the ERROR
   * status.
   */
  private static final int MLN_RESOURCE_RESPONSE_STATUS_OK = 0;
  private static final int MLN_RESOURCE_RESPONSE_STATUS_ERROR = 1;
  private static final int MLN_RESOURCE_RESPONSE_STATUS_NO_CONTENT = 2;
  private static final int MLN_RESOURCE_RESPONSE_STATUS_NOT_MODIFIED = 3;
  /**
   * Reason 0 means no error, so a zero-filled field reads as NONE.
   */
  private static final int MLN_RESOURCE_ERROR_REASON_NONE = 0;
  private static final int MLN_RESOURCE_ERROR_REASON_NOT_FOUND = 1;
  private static final int MLN_RESOURCE_ERROR_REASON_SERVER = 2;
  private static final int MLN_RESOURCE_ERROR_REASON_CONNECTION = 3;
  private static final int MLN_RESOURCE_ERROR_REASON_RATE_LIMIT = 4;
  private static final int MLN_RESOURCE_ERROR_REASON_OTHER = 5;
  /**
   * A provider decision of 0 passes the request through and 1 handles it.
   */
  private static final int MLN_RESOURCE_PROVIDER_DECISION_PASS_THROUGH = 0;
  private static final int MLN_RESOURCE_PROVIDER_DECISION_HANDLE = 1;
  /**
   * Camera options are bit flags that can be combined. For example, 1 | 2 = 3 selects center and
   * zoom, and 7 adds bearing.
   */
  private static final int MLN_CAMERA_OPTION_CENTER = 1;
  private static final int MLN_CAMERA_OPTION_ZOOM = 2;
  private static final int MLN_CAMERA_OPTION_BEARING = 4;
}
