package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * C_INT, C_LONG, C_DOUBLE, C_POINTER, TRACE_DOWNCALLS and traceDowncall are not declared here and
 * come from MapLibreNativeC$shared.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
    /**
     * Symbols are searched first in libraries loaded through this class's loader, then in the
     * linker's default lookup. The native library must therefore be loaded before any holder class
     * below is first touched, or its findOrThrow fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());
    /**
     * Severity levels are 1 to 3 and event codes run 0 to 16 with no gaps. Changing any value
     * changes what is exchanged with the native library.
     */
    private static final int MLN_LOG_SEVERITY_INFO = 1;
    private static final int MLN_LOG_SEVERITY_WARNING = 2;
    private static final int MLN_LOG_SEVERITY_ERROR = 3;
    /**
     * Each mask bit is 1 shifted left by the matching severity: INFO 1 -> 2, WARNING 2 -> 4, ERROR
     * 3 -> 8. Bit 0 is never set.
     */
    private static final int MLN_LOG_SEVERITY_MASK_INFO = 2;
    private static final int MLN_LOG_SEVERITY_MASK_WARNING = 4;
    private static final int MLN_LOG_SEVERITY_MASK_ERROR = 8;
    /**
     * 6 = 2 | 4, so the default mask covers INFO and WARNING but not ERROR.
     */
    private static final int MLN_LOG_SEVERITY_MASK_DEFAULT = 6;
    /**
     * 14 = 2 | 4 | 8, every severity bit.
     */
    private static final int MLN_LOG_SEVERITY_MASK_ALL = 14;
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
     * Each native function gets its own holder class, so lookup and handle creation run only when
     * that function is first used. A missing symbol then breaks only that function, as an
     * ExceptionInInitializerError on first use and NoClassDefFoundError after that.
     */
    private static class mln_map_pixel_for_lat_lng {
        /**
         * The coordinate is passed by value as a struct with mln_lat_lng's layout. The linker
         * copies it out of the given segment, so that segment must be at least that layout's size.
         * The int result is a status code, and the pixel is written through the trailing pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_lat_lng.layout(),
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException while the holder initializes if the library
         * does not export this name.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_pixel_for_lat_lng");

        /**
         * The handle is built once and reused for every call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_pixel_for_lat_lng.ADDR, mln_map_pixel_for_lat_lng.DESC);
    }

    public static MethodHandle mln_map_pixel_for_lat_lng$handle() {
        return mln_map_pixel_for_lat_lng.HANDLE;
    }

    public static MemorySegment mln_map_pixel_for_lat_lng$address() {
        return mln_map_pixel_for_lat_lng.ADDR;
    }

    public static int mln_map_pixel_for_lat_lng(long map, MemorySegment coordinate, MemorySegment out_point) {
        MethodHandle mh$ = mln_map_pixel_for_lat_lng.HANDLE;
        try {
            // Tracing is checked before every call and receives the same arguments that are passed
            // on.
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_pixel_for_lat_lng", 
                        map, 
                        coordinate, 
                        out_point
                );
            }
            // invokeExact needs the static argument and return types here to match the handle's
            // carrier types exactly. Dropping the (int) cast or passing a narrower type for map
            // throws WrongMethodTypeException instead of converting.
            return (int)mh$.invokeExact(map,
            coordinate,
            out_point);
        } catch (Error | RuntimeException ex) {
             // Unchecked throwables, including errors raised while initializing the holder, pass
             // through unchanged.
             throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a native call throws no checked exception, so
            // this branch only satisfies the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_lat_lng_for_pixel {
        /**
         * Same shape as the forward conversion: a struct with mln_screen_point's layout is passed
         * by value, and the coordinate is written through the last pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_screen_point.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_for_pixel");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lng_for_pixel.ADDR, mln_map_lat_lng_for_pixel.DESC);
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

    public static int mln_map_lat_lng_for_pixel(long map, MemorySegment point, MemorySegment out_coordinate) {
        MethodHandle mh$ = mln_map_lat_lng_for_pixel.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lng_for_pixel", 
                        map, 
                        point, 
                        out_coordinate
                );
            }
            return (int)mh$.invokeExact(map,
            point,
            out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This holder has the same descriptor as mln_map_lat_lng_for_pixel; only the native symbol
     * differs.
     */
    private static class mln_map_lat_lng_for_pixel_unwrapped {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_screen_point.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lng_for_pixel_unwrapped");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lng_for_pixel_unwrapped.ADDR, mln_map_lat_lng_for_pixel_unwrapped.DESC);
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

    public static int mln_map_lat_lng_for_pixel_unwrapped(long map, MemorySegment point, MemorySegment out_coordinate) {
        MethodHandle mh$ = mln_map_lat_lng_for_pixel_unwrapped.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lng_for_pixel_unwrapped", 
                        map, 
                        point, 
                        out_coordinate
                );
            }
            return (int)mh$.invokeExact(map,
            point,
            out_coordinate);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_pixels_for_lat_lngs {
        /**
         * Pointer arguments cross as bare addresses and carry no bounds. coordinate_count is the
         * only size the native side receives, so both buffers must be large enough for what that
         * count implies.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_pixels_for_lat_lngs");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_pixels_for_lat_lngs.ADDR, mln_map_pixels_for_lat_lngs.DESC);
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
     * A count that disagrees with the buffers' real sizes is not caught on the Java side.
     */
    public static int mln_map_pixels_for_lat_lngs(long map, MemorySegment coordinates, long coordinate_count, MemorySegment out_points) {
        MethodHandle mh$ = mln_map_pixels_for_lat_lngs.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_pixels_for_lat_lngs", 
                        map, 
                        coordinates, 
                        coordinate_count, 
                        out_points
                );
            }
            return (int)mh$.invokeExact(map,
            coordinates,
            coordinate_count,
            out_points);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_lat_lngs_for_pixels {
        /**
         * The same array-and-count shape as mln_map_pixels_for_lat_lngs, in the reverse direction.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lngs_for_pixels");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lngs_for_pixels.ADDR, mln_map_lat_lngs_for_pixels.DESC);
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

    public static int mln_map_lat_lngs_for_pixels(long map, MemorySegment points, long point_count, MemorySegment out_coordinates) {
        MethodHandle mh$ = mln_map_lat_lngs_for_pixels.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lngs_for_pixels", 
                        map, 
                        points, 
                        point_count, 
                        out_coordinates
                );
            }
            return (int)mh$.invokeExact(map,
            points,
            point_count,
            out_coordinates);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The signature is identical to mln_map_lat_lngs_for_pixels; only the native symbol differs.
     */
    private static class mln_map_lat_lngs_for_pixels_unwrapped {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_lat_lngs_for_pixels_unwrapped");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_lat_lngs_for_pixels_unwrapped.ADDR, mln_map_lat_lngs_for_pixels_unwrapped.DESC);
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

    public static int mln_map_lat_lngs_for_pixels_unwrapped(long map, MemorySegment points, long point_count, MemorySegment out_coordinates) {
        MethodHandle mh$ = mln_map_lat_lngs_for_pixels_unwrapped.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_lat_lngs_for_pixels_unwrapped", 
                        map, 
                        points, 
                        point_count, 
                        out_coordinates
                );
            }
            return (int)mh$.invokeExact(map,
            points,
            point_count,
            out_coordinates);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_meters_per_pixel_at_latitude {
        /**
         * The latitude crosses as a C double, and the result is written through the pointer rather
         * than returned. The int return is left for status.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_DOUBLE,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_meters_per_pixel_at_latitude");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_map_meters_per_pixel_at_latitude.ADDR, mln_map_meters_per_pixel_at_latitude.DESC);
    }

    public static FunctionDescriptor mln_map_meters_per_pixel_at_latitude$descriptor() {
        return mln_map_meters_per_pixel_at_latitude.DESC;
    }

    public static MethodHandle mln_map_meters_per_pixel_at_latitude$handle() {
        return mln_map_meters_per_pixel_at_latitude.HANDLE;
    }

    public static MemorySegment mln_map_meters_per_pixel_at_latitude$address() {
        return mln_map_meters_per_pixel_at_latitude.ADDR;
    }

    public static int mln_map_meters_per_pixel_at_latitude(long map, double latitude, MemorySegment out_meters_per_pixel) {
        MethodHandle mh$ = mln_map_meters_per_pixel_at_latitude.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_map_meters_per_pixel_at_latitude", 
                        map, 
                        latitude, 
                        out_meters_per_pixel
                );
            }
            return (int)mh$.invokeExact(map,
            latitude,
            out_meters_per_pixel);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_thread_last_error_message {
        /**
         * No target layout is given for the returned pointer, so the segment comes back
         * zero-length. It must be reinterpreted to a size before any byte, such as a C string, can
         * be read from it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_thread_last_error_message");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_thread_last_error_message.ADDR, mln_thread_last_error_message.DESC);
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
     * The returned segment is only an address; nothing here copies or frees the memory behind it.
     */
    public static MemorySegment mln_thread_last_error_message() {
        MethodHandle mh$ = mln_thread_last_error_message.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_thread_last_error_message"
                );
            }
            return (MemorySegment)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The constants are private, so callers read them only through these accessors.
     */
    public static int MLN_LOG_SEVERITY_INFO() {
        return MLN_LOG_SEVERITY_INFO;
    }

    public static int MLN_LOG_SEVERITY_WARNING() {
        return MLN_LOG_SEVERITY_WARNING;
    }

    public static int MLN_LOG_SEVERITY_ERROR() {
        return MLN_LOG_SEVERITY_ERROR;
    }

    public static int MLN_LOG_SEVERITY_MASK_INFO() {
        return MLN_LOG_SEVERITY_MASK_INFO;
    }

    public static int MLN_LOG_SEVERITY_MASK_WARNING() {
        return MLN_LOG_SEVERITY_MASK_WARNING;
    }

    public static int MLN_LOG_SEVERITY_MASK_ERROR() {
        return MLN_LOG_SEVERITY_MASK_ERROR;
    }

    public static int MLN_LOG_SEVERITY_MASK_DEFAULT() {
        return MLN_LOG_SEVERITY_MASK_DEFAULT;
    }

    public static int MLN_LOG_SEVERITY_MASK_ALL() {
        return MLN_LOG_SEVERITY_MASK_ALL;
    }

    public static int MLN_LOG_EVENT_GENERAL() {
        return MLN_LOG_EVENT_GENERAL;
    }

    public static int MLN_LOG_EVENT_SETUP() {
        return MLN_LOG_EVENT_SETUP;
    }

    public static int MLN_LOG_EVENT_SHADER() {
        return MLN_LOG_EVENT_SHADER;
    }

    public static int MLN_LOG_EVENT_PARSE_STYLE() {
        return MLN_LOG_EVENT_PARSE_STYLE;
    }

    public static int MLN_LOG_EVENT_PARSE_TILE() {
        return MLN_LOG_EVENT_PARSE_TILE;
    }

    public static int MLN_LOG_EVENT_RENDER() {
        return MLN_LOG_EVENT_RENDER;
    }

    public static int MLN_LOG_EVENT_STYLE() {
        return MLN_LOG_EVENT_STYLE;
    }

    public static int MLN_LOG_EVENT_DATABASE() {
        return MLN_LOG_EVENT_DATABASE;
    }

    public static int MLN_LOG_EVENT_HTTP_REQUEST() {
        return MLN_LOG_EVENT_HTTP_REQUEST;
    }

    public static int MLN_LOG_EVENT_SPRITE() {
        return MLN_LOG_EVENT_SPRITE;
    }

    public static int MLN_LOG_EVENT_IMAGE() {
        return MLN_LOG_EVENT_IMAGE;
    }

    public static int MLN_LOG_EVENT_GRAPHICS_BACKEND() {
        return MLN_LOG_EVENT_GRAPHICS_BACKEND;
    }

    public static int MLN_LOG_EVENT_JNI() {
        return MLN_LOG_EVENT_JNI;
    }

    public static int MLN_LOG_EVENT_ANDROID() {
        return MLN_LOG_EVENT_ANDROID;
    }

    public static int MLN_LOG_EVENT_CRASH() {
        return MLN_LOG_EVENT_CRASH;
    }

    public static int MLN_LOG_EVENT_GLYPH() {
        return MLN_LOG_EVENT_GLYPH;
    }

    public static int MLN_LOG_EVENT_TIMING() {
        return MLN_LOG_EVENT_TIMING;
    }

    private static class mln_log_set_callback {
        /**
         * Both arguments are raw addresses, and this class keeps no reference to them. If callback
         * is an upcall stub, the arena that owns it must stay open for as long as native code may
         * call it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_set_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_log_set_callback.ADDR, mln_log_set_callback.DESC);
    }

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
     * user_data is passed through as an opaque pointer, and its lifetime is the caller's concern.
     */
    public static int mln_log_set_callback(MemorySegment callback, MemorySegment user_data) {
        MethodHandle mh$ = mln_log_set_callback.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_log_set_callback", 
                        callback, 
                        user_data
                );
            }
            return (int)mh$.invokeExact(callback,
            user_data);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_log_clear_callback {
        /**
         * Takes no arguments and returns only an int status.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_clear_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_log_clear_callback.ADDR, mln_log_clear_callback.DESC);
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
        MethodHandle mh$ = mln_log_clear_callback.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_log_clear_callback"
                );
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_log_set_async_severity_mask {
        /**
         * The mask is a plain C int. Build it by OR-ing the MLN_LOG_SEVERITY_MASK_* values, for
         * example WARNING | ERROR = 4 | 8 = 12.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_log_set_async_severity_mask");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_log_set_async_severity_mask.ADDR, mln_log_set_async_severity_mask.DESC);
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
     * Values outside the defined mask bits are passed on unchecked.
     */
    public static int mln_log_set_async_severity_mask(int mask) {
        MethodHandle mh$ = mln_log_set_async_severity_mask.HANDLE;
        try {
            if (MapLibreNativeC.TRACE_DOWNCALLS) {
                MapLibreNativeC.traceDowncall(
                    "mln_log_set_async_severity_mask", 
                        mask
                );
            }
            return (int)mh$.invokeExact(mask);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
