/*
 * Binds a set of native map functions (camera bounds, map bounds, free-camera options, projection
 * mode, pixel and coordinate conversion, and the per-thread last error message) to Java static
 * methods through the java.lang.foreign linker. Each native function gets a private holder class
 * with three constants: a FunctionDescriptor giving its C signature, the symbol address found
 * through SYMBOL_LOOKUP, and a downcall MethodHandle built from both. Public accessors expose
 * those three constants, and a same-named static method invokes the handle with exact argument
 * types. The holders load only when first touched, so a symbol is looked up and linked the first
 * time its function or accessors are used, not when this class loads.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * The C_INT, C_LONG and C_POINTER layouts, the TRACE_DOWNCALLS flag and traceDowncall all come
 * from the superclass, so a change to those layouts changes every descriptor below.
 */
public class MapLibreNativeC  extends MapLibreNativeC$shared {

    /**
     * Searches libraries already loaded through this class's loader first (for example with
     * System.loadLibrary), and falls back to the linker's default lookup only for names not found
     * there. The native library must therefore be loaded before any holder class below
     * initializes.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

	  /**
	   * Kept private and exposed only through the MLN_LOG_SEVERITY_INFO() accessor at the end of
	   * the class.
	   */
	  private static final int MLN_LOG_SEVERITY_INFO             = 1;
	
	
	/**
	 * Holder classes follow the initialization-on-demand pattern: the JVM runs their static
	 * initializers on first access. If the symbol is missing, that first access throws
	 * ExceptionInInitializerError, and later accesses throw NoClassDefFoundError rather than
	 * retrying.
	 */
	private static class mln_map_lat_lng_bounds_for_camera_unwrapped {
	    /**
	     * Native signature: int result, one C long for the map, then two pointers for the camera
	     * input and the bounds output.
	     */
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER,
	        C_POINTER
	    );
	    /**
	     * findOrThrow throws NoSuchElementException when no loaded library exports this exact
	     * name, so the string must match the exported C symbol exactly.
	     */
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_bounds_for_camera_unwrapped");
	    /**
	     * The downcall handle's type is derived from DESC (long, MemorySegment, MemorySegment)int,
	     * and every invokeExact on it must use exactly those Java types.
	     */
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Calling any of these three accessors also triggers holder initialization, and with it the
	 * symbol lookup and linking.
	 */
	public static FunctionDescriptor mln_map_lat_lng_bounds_for_camera_unwrapped$descriptor() {
	    return mln_map_lat_lng_bounds_for_camera_unwrapped.DESC;
	}

	public static MethodHandle mln_map_lat_lng_bounds_for_camera_unwrapped$handle() {
	    return mln_map_lat_lng_bounds_for_camera_unwrapped.HANDLE;
	}

	public static MemorySegment mln_map_lat_lng_bounds_for_camera_unwrapped$address() {
	    return mln_map_lat_lng_bounds_for_camera_unwrapped.ADDR;
	}

	/**
	 * The argument order and types here mirror DESC one for one; camera and out_bounds are passed
	 * as raw addresses, so the native side gets no size information from this call.
	 */
	public static int mln_map_lat_lng_bounds_for_camera_unwrapped(long map, MemorySegment camera, MemorySegment out_bounds) {
	    var mh$ = mln_map_lat_lng_bounds_for_camera_unwrapped.HANDLE;
	    try {
	        // Tracing runs before the native call, so a trace line is emitted even if the call
	        // itself then crashes or fails.
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_lat_lng_bounds_for_camera_unwrapped", map, camera, out_bounds);
	        }
	        // The (int) cast is part of the call-site signature that invokeExact matches; removing
	        // it or widening a parameter type makes the call fail with WrongMethodTypeException at
	        // run time.
	        return (int)mh$.invokeExact(map, camera, out_bounds);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Two-argument shape shared by the getters and setters that follow: map as a C long plus a
	 * single pointer.
	 */
	private static class mln_map_get_bounds {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_bounds");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_get_bounds$descriptor() {
	    return mln_map_get_bounds.DESC;
	}

	public static MethodHandle mln_map_get_bounds$handle() {
	    return mln_map_get_bounds.HANDLE;
	}

	public static MemorySegment mln_map_get_bounds$address() {
	    return mln_map_get_bounds.ADDR;
	}

	/**
	 * out_bounds is only forwarded as an address; this method neither allocates nor reads it, so
	 * the caller owns the memory and reads the result from it after the call.
	 */
	public static int mln_map_get_bounds(long map, MemorySegment out_bounds) {
	    var mh$ = mln_map_get_bounds.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_get_bounds", map, out_bounds);
	        }
	        return (int)mh$.invokeExact(map, out_bounds);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Same descriptor as the getter; the two differ only in the symbol they bind.
	 */
	private static class mln_map_set_bounds {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_bounds");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_set_bounds$descriptor() {
	    return mln_map_set_bounds.DESC;
	}

	public static MethodHandle mln_map_set_bounds$handle() {
	    return mln_map_set_bounds.HANDLE;
	}

	public static MemorySegment mln_map_set_bounds$address() {
	    return mln_map_set_bounds.ADDR;
	}

	/**
	 * The returned int is the native function's result, passed back without interpretation.
	 */
	public static int mln_map_set_bounds(long map, MemorySegment bounds) {
	    var mh$ = mln_map_set_bounds.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_set_bounds", map, bounds);
	        }
	        return (int)mh$.invokeExact(map, bounds);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Binds the free-camera options getter with the map-plus-pointer descriptor.
	 */
	private static class mln_map_get_free_camera_options {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_free_camera_options");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_get_free_camera_options$descriptor() {
	    return mln_map_get_free_camera_options.DESC;
	}

	public static MethodHandle mln_map_get_free_camera_options$handle() {
	    return mln_map_get_free_camera_options.HANDLE;
	}

	public static MemorySegment mln_map_get_free_camera_options$address() {
	    return mln_map_get_free_camera_options.ADDR;
	}

	/**
	 * out_options is forwarded as an address, so the caller supplies memory with the layout the
	 * native function expects.
	 */
	public static int mln_map_get_free_camera_options(long map, MemorySegment out_options) {
	    var mh$ = mln_map_get_free_camera_options.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_get_free_camera_options", map, out_options);
	        }
	        return (int)mh$.invokeExact(map, out_options);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Binds the free-camera options setter; it mirrors the getter above.
	 */
	private static class mln_map_set_free_camera_options {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_free_camera_options");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_set_free_camera_options$descriptor() {
	    return mln_map_set_free_camera_options.DESC;
	}

	public static MethodHandle mln_map_set_free_camera_options$handle() {
	    return mln_map_set_free_camera_options.HANDLE;
	}

	public static MemorySegment mln_map_set_free_camera_options$address() {
	    return mln_map_set_free_camera_options.ADDR;
	}

	/**
	 * in_options is passed by reference, not by value, so its memory must stay valid until the
	 * native call returns.
	 */
	public static int mln_map_set_free_camera_options(long map, MemorySegment in_options) {
	    var mh$ = mln_map_set_free_camera_options.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_set_free_camera_options", map, in_options);
	        }
	        return (int)mh$.invokeExact(map, in_options);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Binds the projection mode getter, whose result goes through a pointer and not through the
	 * int return.
	 */
	private static class mln_map_get_projection_mode {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_projection_mode");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_get_projection_mode$descriptor() {
	    return mln_map_get_projection_mode.DESC;
	}

	public static MethodHandle mln_map_get_projection_mode$handle() {
	    return mln_map_get_projection_mode.HANDLE;
	}

	public static MemorySegment mln_map_get_projection_mode$address() {
	    return mln_map_get_projection_mode.ADDR;
	}

	/**
	 * The int result is returned separately from the mode, which arrives only through out_mode.
	 */
	public static int mln_map_get_projection_mode(long map, MemorySegment out_mode) {
	    var mh$ = mln_map_get_projection_mode.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_get_projection_mode", map, out_mode);
	        }
	        return (int)mh$.invokeExact(map, out_mode);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Unlike the by-value struct parameters further down, the setter takes the mode through a
	 * pointer.
	 */
	private static class mln_map_set_projection_mode {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_projection_mode");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_set_projection_mode$descriptor() {
	    return mln_map_set_projection_mode.DESC;
	}

	public static MethodHandle mln_map_set_projection_mode$handle() {
	    return mln_map_set_projection_mode.HANDLE;
	}

	public static MemorySegment mln_map_set_projection_mode$address() {
	    return mln_map_set_projection_mode.ADDR;
	}

	/**
	 * mode is read through its address, so the segment must be readable for the duration of the
	 * call.
	 */
	public static int mln_map_set_projection_mode(long map, MemorySegment mode) {
	    var mh$ = mln_map_set_projection_mode.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_set_projection_mode", map, mode);
	        }
	        return (int)mh$.invokeExact(map, mode);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * mln_lat_lng.layout() is a struct layout, so the coordinate is passed by value: the linker
	 * copies it from the segment rather than passing its address.
	 */
	private static class mln_map_pixel_for_lat_lng {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        mln_lat_lng.layout(),
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_pixel_for_lat_lng");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_pixel_for_lat_lng$descriptor() {
	    return mln_map_pixel_for_lat_lng.DESC;
	}

	public static MethodHandle mln_map_pixel_for_lat_lng$handle() {
	    return mln_map_pixel_for_lat_lng.HANDLE;
	}

	public static MemorySegment mln_map_pixel_for_lat_lng$address() {
	    return mln_map_pixel_for_lat_lng.ADDR;
	}

	/**
	 * coordinate must be at least the size of the mln_lat_lng layout, since the linker reads the
	 * struct's bytes from it; out_pixel is passed as a plain pointer.
	 */
	public static int mln_map_pixel_for_lat_lng(long map, MemorySegment coordinate, MemorySegment out_pixel) {
	    var mh$ = mln_map_pixel_for_lat_lng.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_pixel_for_lat_lng", map, coordinate, out_pixel);
	        }
	        return (int)mh$.invokeExact(map, coordinate, out_pixel);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * The reverse conversion passes an mln_screen_point struct by value and receives the
	 * coordinate through a pointer.
	 */
	private static class mln_map_lat_lng_for_pixel {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        mln_screen_point.layout(),
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_for_pixel");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_lat_lng_for_pixel$descriptor() {
	    return mln_map_lat_lng_for_pixel.DESC;
	}

	public static MethodHandle mln_map_lat_lng_for_pixel$handle() {
	    return mln_map_lat_lng_for_pixel.HANDLE;
	}

	public static MemorySegment mln_map_lat_lng_for_pixel$address() {
	    return mln_map_lat_lng_for_pixel.ADDR;
	}

	/**
	 * pixel is copied by value per the mln_screen_point layout; out_coordinate receives the result
	 * by address.
	 */
	public static int mln_map_lat_lng_for_pixel(long map, MemorySegment pixel, MemorySegment out_coordinate) {
	    var mh$ = mln_map_lat_lng_for_pixel.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_lat_lng_for_pixel", map, pixel, out_coordinate);
	        }
	        return (int)mh$.invokeExact(map, pixel, out_coordinate);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Identical descriptor to mln_map_lat_lng_for_pixel; only the bound symbol differs.
	 */
	private static class mln_map_lat_lng_for_pixel_unwrapped {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        mln_screen_point.layout(),
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_for_pixel_unwrapped");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_lat_lng_for_pixel_unwrapped$descriptor() {
	    return mln_map_lat_lng_for_pixel_unwrapped.DESC;
	}

	public static MethodHandle mln_map_lat_lng_for_pixel_unwrapped$handle() {
	    return mln_map_lat_lng_for_pixel_unwrapped.HANDLE;
	}

	public static MemorySegment mln_map_lat_lng_for_pixel_unwrapped$address() {
	    return mln_map_lat_lng_for_pixel_unwrapped.ADDR;
	}

	/**
	 * Argument handling is the same as mln_map_lat_lng_for_pixel, so the two can be swapped at a
	 * call site without changing the types.
	 */
	public static int mln_map_lat_lng_for_pixel_unwrapped(long map, MemorySegment pixel, MemorySegment out_coordinate) {
	    var mh$ = mln_map_lat_lng_for_pixel_unwrapped.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_lat_lng_for_pixel_unwrapped", map, pixel, out_coordinate);
	        }
	        return (int)mh$.invokeExact(map, pixel, out_coordinate);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Batch form: the pointer to the input array is followed by a C long element count and then
	 * the output pointer.
	 */
	private static class mln_map_pixels_for_lat_lngs {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_pixels_for_lat_lngs");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_pixels_for_lat_lngs$descriptor() {
	    return mln_map_pixels_for_lat_lngs.DESC;
	}

	public static MethodHandle mln_map_pixels_for_lat_lngs$handle() {
	    return mln_map_pixels_for_lat_lngs.HANDLE;
	}

	public static MemorySegment mln_map_pixels_for_lat_lngs$address() {
	    return mln_map_pixels_for_lat_lngs.ADDR;
	}

	/**
	 * The native side receives only two addresses and coordinate_count; nothing here checks that
	 * either segment holds that many elements, so the caller must size both arrays for the count.
	 */
	public static int mln_map_pixels_for_lat_lngs(long map, MemorySegment coordinates, long coordinate_count, MemorySegment out_pixels) {
	    var mh$ = mln_map_pixels_for_lat_lngs.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_pixels_for_lat_lngs", map, coordinates, coordinate_count, out_pixels);
	        }
	        return (int)mh$.invokeExact(map, coordinates, coordinate_count, out_pixels);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Batch reverse conversion with the same pointer, count, pointer shape as
	 * mln_map_pixels_for_lat_lngs.
	 */
	private static class mln_map_lat_lngs_for_pixels {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lngs_for_pixels");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_lat_lngs_for_pixels$descriptor() {
	    return mln_map_lat_lngs_for_pixels.DESC;
	}

	public static MethodHandle mln_map_lat_lngs_for_pixels$handle() {
	    return mln_map_lat_lngs_for_pixels.HANDLE;
	}

	public static MemorySegment mln_map_lat_lngs_for_pixels$address() {
	    return mln_map_lat_lngs_for_pixels.ADDR;
	}

	/**
	 * pixel_count travels as a Java long matching C_LONG; for example, converting three pixels
	 * passes 3 along with segments sized for three input and three output elements.
	 */
	public static int mln_map_lat_lngs_for_pixels(long map, MemorySegment pixels, long pixel_count, MemorySegment out_coordinates) {
	    var mh$ = mln_map_lat_lngs_for_pixels.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_lat_lngs_for_pixels", map, pixels, pixel_count, out_coordinates);
	        }
	        return (int)mh$.invokeExact(map, pixels, pixel_count, out_coordinates);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Batch counterpart of mln_map_lat_lng_for_pixel_unwrapped, with the same descriptor as
	 * mln_map_lat_lngs_for_pixels.
	 */
	private static class mln_map_lat_lngs_for_pixels_unwrapped {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_LONG,
	        C_POINTER,
	        C_LONG,
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lngs_for_pixels_unwrapped");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_map_lat_lngs_for_pixels_unwrapped$descriptor() {
	    return mln_map_lat_lngs_for_pixels_unwrapped.DESC;
	}

	public static MethodHandle mln_map_lat_lngs_for_pixels_unwrapped$handle() {
	    return mln_map_lat_lngs_for_pixels_unwrapped.HANDLE;
	}

	public static MemorySegment mln_map_lat_lngs_for_pixels_unwrapped$address() {
	    return mln_map_lat_lngs_for_pixels_unwrapped.ADDR;
	}

	/**
	 * The argument order is pixels, pixel_count, out_coordinates, matching the descriptor;
	 * swapping the count and a pointer would fail the exact type match only where the types
	 * differ.
	 */
	public static int mln_map_lat_lngs_for_pixels_unwrapped(long map, MemorySegment pixels, long pixel_count, MemorySegment out_coordinates) {
	    var mh$ = mln_map_lat_lngs_for_pixels_unwrapped.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_map_lat_lngs_for_pixels_unwrapped", map, pixels, pixel_count, out_coordinates);
	        }
	        return (int)mh$.invokeExact(map, pixels, pixel_count, out_coordinates);
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * The only descriptor here without a map argument: it takes no parameters and returns a
	 * pointer.
	 */
	private static class mln_thread_last_error_message {
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_POINTER
	    );
	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_thread_last_error_message");
	    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor mln_thread_last_error_message$descriptor() {
	    return mln_thread_last_error_message.DESC;
	}

	public static MethodHandle mln_thread_last_error_message$handle() {
	    return mln_thread_last_error_message.HANDLE;
	}

	public static MemorySegment mln_thread_last_error_message$address() {
	    return mln_thread_last_error_message.ADDR;
	}

	/**
	 * Returns the native pointer as a MemorySegment without reading it, so decoding any message
	 * text is left to the caller.
	 */
	public static MemorySegment mln_thread_last_error_message() {
	    var mh$ = mln_thread_last_error_message.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("mln_thread_last_error_message");
	        }
	        return (MemorySegment)mh$.invokeExact();
	    } catch (Error | RuntimeException ex) {
	        throw ex;
	    } catch (Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}

	/**
	 * Returns the fixed value 1; callers pass this through to native logging code as an int.
	 */
	public static int MLN_LOG_SEVERITY_INFO() {
	    return MLN_LOG_SEVERITY_INFO;
	}


}
