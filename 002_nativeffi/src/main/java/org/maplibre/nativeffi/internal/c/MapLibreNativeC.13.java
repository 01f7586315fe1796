package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points into the native map library. Each function has a lazily initialised holder
 * class, so its symbol is only looked up and linked on the first call or accessor use.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Symbols are looked up first in libraries loaded through this class's loader, then in the
     * platform's default libraries. The native library must be loaded before any holder class
     * initialises, or that first call fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    // Constants

    private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT = 1;
    /**
     * Query geometry tags are sequential values, not bits, so exactly one of them describes a
     * geometry and they must not be OR-ed together.
     */
    private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX = 2;
    private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING = 3;
    private static final int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS = 1;
    private static final int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS = 1;
    /**
     * The queried-feature constants 1, 2 and 4 are distinct bits, so any combination can be OR-ed
     * into one mask without overlap. For example, source id plus state gives 5.
     */
    private static final int MLN_QUERIED_FEATURE_SOURCE_ID = 1;
    private static final int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID = 2;
    private static final int MLN_QUERIED_FEATURE_STATE = 4;

    /**
     * Writes a new projection handle for the given map through out_projection. The caller
     * allocates that pointer-sized slot and reads it only when the returned status shows success.
     */
    public static int mln_map_projection_create(long map, MemorySegment out_projection) {
        var mh$ = mln_map_projection_create.HANDLE;
        try {
            // Tracing runs before the native call, so a trace line still appears if the call
            // itself crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_create", map, out_projection);
            }
            // invokeExact needs the argument types and the (int) cast to match the descriptor
            // exactly. Widening map to another type or dropping the cast throws
            // WrongMethodTypeException at run time.
            return (int) mh$.invokeExact(map, out_projection);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_create {
        /**
         * Handles such as map and projection cross the boundary as C_LONG values, not as pointers.
         * The Java parameters therefore stay long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws if the symbol is absent. Because this runs in a static initialiser,
         * the caller sees an ExceptionInInitializerError, and later uses of the same holder see
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_create");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returning the descriptor, handle or address initialises the holder, so these accessors can
     * also trigger the symbol lookup failure.
     */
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
     * Releases the projection handle. After this the long value must not be passed to any other
     * projection function.
     */
    public static int mln_map_projection_destroy(long projection) {
        var mh$ = mln_map_projection_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_destroy", projection);
            }
            return (int) mh$.invokeExact(projection);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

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
     * The native side fills the camera struct that out_camera points to. The segment must be at
     * least as large as the struct it expects.
     */
    public static int mln_map_projection_get_camera(long projection, MemorySegment out_camera) {
        var mh$ = mln_map_projection_get_camera.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_get_camera", projection, out_camera);
            }
            return (int) mh$.invokeExact(projection, out_camera);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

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
     * Here camera is passed as a pointer, so the native side reads the struct from the segment.
     */
    public static int mln_map_projection_set_camera(long projection, MemorySegment camera) {
        var mh$ = mln_map_projection_set_camera.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_set_camera", projection, camera);
            }
            return (int) mh$.invokeExact(projection, camera);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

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
     * coordinates points to coordinate_count consecutive entries. The count must not exceed what
     * the segment holds, since the native side reads that many.
     */
    public static int mln_map_projection_set_visible_coordinates(long projection, MemorySegment coordinates, long coordinate_count, MemorySegment padding) {
        var mh$ = mln_map_projection_set_visible_coordinates.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_set_visible_coordinates", projection, coordinates, coordinate_count, padding);
            }
            return (int) mh$.invokeExact(projection, coordinates, coordinate_count, padding);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_set_visible_coordinates {
        /**
         * The padding struct is passed by value per mln_edge_insets.layout(). The linker copies it
         * from the segment, so the segment must be at least that layout's size.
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
     * The geometry buffer view and the padding are both passed by value as structs, not as
     * pointers.
     */
    public static int mln_map_projection_set_visible_geometry(long projection, MemorySegment geometry, MemorySegment padding) {
        var mh$ = mln_map_projection_set_visible_geometry.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_set_visible_geometry", projection, geometry, padding);
            }
            return (int) mh$.invokeExact(projection, geometry, padding);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_set_visible_geometry {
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
     * The coordinate is passed by value as an mln_lat_lng struct, and the resulting screen point
     * is written through out_point.
     */
    public static int mln_map_projection_pixel_for_lat_lng(long projection, MemorySegment coordinate, MemorySegment out_point) {
        var mh$ = mln_map_projection_pixel_for_lat_lng.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_pixel_for_lat_lng", projection, coordinate, out_point);
            }
            return (int) mh$.invokeExact(projection, coordinate, out_point);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_pixel_for_lat_lng {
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
     * This is the inverse direction: a screen point is passed by value and a coordinate is written
     * through out_coordinate.
     */
    public static int mln_map_projection_lat_lng_for_pixel(long projection, MemorySegment point, MemorySegment out_coordinate) {
        var mh$ = mln_map_projection_lat_lng_for_pixel.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_lat_lng_for_pixel", projection, point, out_coordinate);
            }
            return (int) mh$.invokeExact(projection, point, out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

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
     * Same signature as mln_map_projection_lat_lng_for_pixel, bound to a separate native symbol.
     * The two handles are not interchangeable.
     */
    public static int mln_map_projection_lat_lng_for_pixel_unwrapped(long projection, MemorySegment point, MemorySegment out_coordinate) {
        var mh$ = mln_map_projection_lat_lng_for_pixel_unwrapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_lat_lng_for_pixel_unwrapped", projection, point, out_coordinate);
            }
            return (int) mh$.invokeExact(projection, point, out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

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
     * latitude travels as a C double. The result is written through out_meters_per_pixel rather
     * than returned, because the return value carries the status.
     */
    public static int mln_map_projection_meters_per_pixel_at_latitude(long projection, double latitude, MemorySegment out_meters_per_pixel) {
        var mh$ = mln_map_projection_meters_per_pixel_at_latitude.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_projection_meters_per_pixel_at_latitude", projection, latitude, out_meters_per_pixel);
            }
            return (int) mh$.invokeExact(projection, latitude, out_meters_per_pixel);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_projection_meters_per_pixel_at_latitude {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_DOUBLE,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_projection_meters_per_pixel_at_latitude");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_projection_meters_per_pixel_at_latitude$descriptor() {
        return mln_map_projection_meters_per_pixel_at_latitude.DESC;
    }

    public static MethodHandle mln_map_projection_meters_per_pixel_at_latitude$handle() {
        return mln_map_projection_meters_per_pixel_at_latitude.HANDLE;
    }

    public static MemorySegment mln_map_projection_meters_per_pixel_at_latitude$address() {
        return mln_map_projection_meters_per_pixel_at_latitude.ADDR;
    }

    /**
     * Takes no projection handle, so the conversion does not depend on any map or camera state.
     */
    public static int mln_projected_meters_for_lat_lng(MemorySegment coordinate, MemorySegment out_meters) {
        var mh$ = mln_projected_meters_for_lat_lng.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_projected_meters_for_lat_lng", coordinate, out_meters);
            }
            return (int) mh$.invokeExact(coordinate, out_meters);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_projected_meters_for_lat_lng {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            mln_lat_lng.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_projected_meters_for_lat_lng");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_projected_meters_for_lat_lng$descriptor() {
        return mln_projected_meters_for_lat_lng.DESC;
    }

    public static MethodHandle mln_projected_meters_for_lat_lng$handle() {
        return mln_projected_meters_for_lat_lng.HANDLE;
    }

    public static MemorySegment mln_projected_meters_for_lat_lng$address() {
        return mln_projected_meters_for_lat_lng.ADDR;
    }

    /**
     * The projected meters struct is passed by value, and the coordinate is written through
     * out_coordinate.
     */
    public static int mln_lat_lng_for_projected_meters(MemorySegment meters, MemorySegment out_coordinate) {
        var mh$ = mln_lat_lng_for_projected_meters.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_lat_lng_for_projected_meters", meters, out_coordinate);
            }
            return (int) mh$.invokeExact(meters, out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_lat_lng_for_projected_meters {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            mln_projected_meters.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_lat_lng_for_projected_meters");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_lat_lng_for_projected_meters$descriptor() {
        return mln_lat_lng_for_projected_meters.DESC;
    }

    public static MethodHandle mln_lat_lng_for_projected_meters$handle() {
        return mln_lat_lng_for_projected_meters.HANDLE;
    }

    public static MemorySegment mln_lat_lng_for_projected_meters$address() {
        return mln_lat_lng_for_projected_meters.ADDR;
    }

    /**
     * The constants are exposed through accessor methods so callers do not depend on the private
     * fields.
     */
    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT;
    }

    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX;
    }

    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING;
    }

    public static int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS() {
        return MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS;
    }

    public static int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS() {
        return MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS;
    }

    public static int MLN_QUERIED_FEATURE_SOURCE_ID() {
        return MLN_QUERIED_FEATURE_SOURCE_ID;
    }

    public static int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID() {
        return MLN_QUERIED_FEATURE_SOURCE_LAYER_ID;
    }

    public static int MLN_QUERIED_FEATURE_STATE() {
        return MLN_QUERIED_FEATURE_STATE;
    }
}
