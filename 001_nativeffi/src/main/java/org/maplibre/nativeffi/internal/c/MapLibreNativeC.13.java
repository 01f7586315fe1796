/*
 * Binds MapLibre's native C functions for converting between latitude/longitude and projected
 * meters, and for querying map features, to Java through the Foreign Function & Memory API. Each
 * native function gets a private nested holder class with its function descriptor, resolved symbol
 * address and downcall handle. Public static accessors expose these, and most functions also get a
 * wrapper that optionally traces the call and then invokes the handle. The feature-query functions
 * chain through shared handle values: a query writes a list handle into an out pointer, and the
 * count, get and destroy functions then take that value as a long.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * <p>
 * Constants:
 * <li>{@link #MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT()}
 * <li>{@link #MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX()}
 * <li>{@link #MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING()}
 * <li>{@link #MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS()}
 * <li>{@link #MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS()}
 * <li>{@link #MLN_QUERIED_FEATURE_SOURCE_ID()}
 * <li>{@link #MLN_QUERIED_FEATURE_SOURCE_LAYER_ID()}
 * <li>{@link #MLN_QUERIED_FEATURE_STATE()}
 *
 * <p>
 * Functions:
 * <li>{@link #mln_projected_meters_for_lat_lng$handle()}
 * <li>{@link #mln_projected_meters_for_lat_lng$address()}
 * <li>{@link #mln_projected_meters_for_lat_lng(java.lang.foreign.MemorySegment, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_lat_lng_for_projected_meters$handle()}
 * <li>{@link #mln_lat_lng_for_projected_meters$address()}
 * <li>{@link #mln_lat_lng_for_projected_meters(java.lang.foreign.MemorySegment, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_rendered_feature_query_options_default$handle()}
 * <li>{@link #mln_rendered_feature_query_options_default$address()}
 * <li>{@link #mln_rendered_feature_query_options_default(java.lang.foreign.SegmentAllocator)}
 * <li>{@link #mln_source_feature_query_options_default$handle()}
 * <li>{@link #mln_source_feature_query_options_default$address()}
 * <li>{@link #mln_source_feature_query_options_default(java.lang.foreign.SegmentAllocator)}
 * <li>{@link #mln_rendered_query_geometry_point$handle()}
 * <li>{@link #mln_rendered_query_geometry_point$address()}
 * <li>{@link #mln_rendered_query_geometry_point(java.lang.foreign.SegmentAllocator, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_rendered_query_geometry_box$handle()}
 * <li>{@link #mln_rendered_query_geometry_box$address()}
 * <li>{@link #mln_rendered_query_geometry_box(java.lang.foreign.SegmentAllocator, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_rendered_query_geometry_line_string$handle()}
 * <li>{@link #mln_rendered_query_geometry_line_string$address()}
 * <li>{@link #mln_rendered_query_geometry_line_string(java.lang.foreign.SegmentAllocator, java.lang.foreign.MemorySegment, long)}
 * <li>{@link #mln_queried_feature_default$handle()}
 * <li>{@link #mln_queried_feature_default$address()}
 * <li>{@link #mln_queried_feature_default(java.lang.foreign.SegmentAllocator)}
 * <li>{@link #mln_queried_feature_list_count$handle()}
 * <li>{@link #mln_queried_feature_list_count$address()}
 * <li>{@link #mln_queried_feature_list_count(long, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_queried_feature_list_get$handle()}
 * <li>{@link #mln_queried_feature_list_get$address()}
 * <li>{@link #mln_queried_feature_list_get(long, long, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_queried_feature_list_destroy$handle()}
 * <li>{@link #mln_queried_feature_list_destroy$address()}
 * <li>{@link #mln_queried_feature_list_destroy(long)}
 * <li>{@link #mln_render_session_query_rendered_features$handle()}
 * <li>{@link #mln_render_session_query_rendered_features$address()}
 * <li>{@link #mln_render_session_query_rendered_features(long, java.lang.foreign.MemorySegment, java.lang.foreign.MemorySegment, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_render_session_query_source_features$handle()}
 * <li>{@link #mln_render_session_query_source_features$address()}
 * <li>{@link #mln_render_session_query_source_features(long, java.lang.foreign.MemorySegment, java.lang.foreign.MemorySegment, java.lang.foreign.MemorySegment)}
 * <li>{@link #mln_render_session_query_feature_extensions$handle()}
 */
public
class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Each holder class below resolves its native symbol through this one lookup. It searches
     * libraries loaded by this class's loader first, for example through System.loadLibrary. It
     * then falls back to the native linker's default lookup. The MapLibre native library must
     * therefore be loaded before any holder class initializes, or findOrThrow in that holder
     * fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * The static fields of this holder initialize together the first time the class is touched,
     * which here means the first call to one of the accessors or the wrapper. Symbol lookup and
     * handle creation are therefore lazy and happen per function. If the symbol is absent, the
     * first access throws ExceptionInInitializerError and later accesses throw
     * NoClassDefFoundError. Every holder class in this file follows the same pattern.
     */
    private static class mln_projected_meters_for_lat_lng {
        /**
         * The return value is a C int status, and the first argument is an mln_lat_lng struct
         * passed by value. Because that argument is a group layout, the linker copies the struct's
         * bytes out of the caller's segment according to the platform ABI. The last argument is a
         * plain pointer through which the native side writes its result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            mln_lat_lng.layout(),
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when no library exposes this exact name, so a
         * misspelled or absent symbol fails at class initialization rather than at call time.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_projected_meters_for_lat_lng");

        /**
         * The handle's Java type is derived from DESC as (MemorySegment, MemorySegment)int, and
         * every invokeExact on it must match that type exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_status mln_projected_meters_for_lat_lng(mln_lat_lng lat_lng, mln_projected_meters *out_meters)
     * }
     */
    public static FunctionDescriptor mln_projected_meters_for_lat_lng$descriptor() {
        return mln_projected_meters_for_lat_lng.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_status mln_projected_meters_for_lat_lng(mln_lat_lng lat_lng, mln_projected_meters *out_meters)
     * }
     */
    public static MethodHandle mln_projected_meters_for_lat_lng$handle() {
        // Calling this handle directly skips both the TRACE_DOWNCALLS logging and the exception
        // translation done by the wrapper below.
        return mln_projected_meters_for_lat_lng.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_status mln_projected_meters_for_lat_lng(mln_lat_lng lat_lng, mln_projected_meters *out_meters)
     * }
     */
    public static MemorySegment mln_projected_meters_for_lat_lng$address() {
        return mln_projected_meters_for_lat_lng.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_status mln_projected_meters_for_lat_lng(mln_lat_lng lat_lng, mln_projected_meters *out_meters)
     * }
     */
    public static int mln_projected_meters_for_lat_lng(MemorySegment lat_lng, MemorySegment out_meters) {
        var mh$ = mln_projected_meters_for_lat_lng.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are recorded even if the call
            // then crashes or throws.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_projected_meters_for_lat_lng", lat_lng, out_meters);
            }
            // The (int) cast makes the call-site type (MemorySegment, MemorySegment)int. Without
            // it, invokeExact would see an Object return and throw WrongMethodTypeException. The
            // returned status is passed through unchecked, so the caller must test it before
            // trusting anything written to out_meters. out_meters must be a native segment,
            // because heap segments are rejected as pointer arguments.
            return (int)mh$.invokeExact(lat_lng, out_meters);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             // invokeExact declares Throwable, but a downcall cannot raise a checked exception, so
             // reaching this branch is treated as impossible and reported as an AssertionError.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the reverse conversion from projected meters back to latitude/longitude. It
     * mirrors the holder above, with the argument and out types swapped.
     */
    private static class mln_lat_lng_for_projected_meters {
        /**
         * Here the by-value argument uses the mln_projected_meters layout, and the pointer
         * receives an mln_lat_lng. The meters segment must hold at least that layout's bytes for
         * the linker to copy.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            mln_projected_meters.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_lat_lng_for_projected_meters");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_status mln_lat_lng_for_projected_meters(mln_projected_meters meters, mln_lat_lng *out_lat_lng)
     * }
     */
    public static FunctionDescriptor mln_lat_lng_for_projected_meters$descriptor() {
        return mln_lat_lng_for_projected_meters.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_status mln_lat_lng_for_projected_meters(mln_projected_meters meters, mln_lat_lng *out_lat_lng)
     * }
     */
    public static MethodHandle mln_lat_lng_for_projected_meters$handle() {
        return mln_lat_lng_for_projected_meters.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_status mln_lat_lng_for_projected_meters(mln_projected_meters meters, mln_lat_lng *out_lat_lng)
     * }
     */
    public static MemorySegment mln_lat_lng_for_projected_meters$address() {
        return mln_lat_lng_for_projected_meters.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_status mln_lat_lng_for_projected_meters(mln_projected_meters meters, mln_lat_lng *out_lat_lng)
     * }
     */
    public static int mln_lat_lng_for_projected_meters(MemorySegment meters, MemorySegment out_lat_lng) {
        var mh$ = mln_lat_lng_for_projected_meters.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_lat_lng_for_projected_meters", meters, out_lat_lng);
            }
            // The status is returned raw, as in the forward conversion. A round trip through both
            // wrappers therefore needs both statuses checked before the out segments are read.
            return (int)mh$.invokeExact(meters, out_lat_lng);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The geometry kind codes are point 1, box 2 and line string 3. They are consecutive values,
     * not bit flags, so exactly one kind applies at a time. The (int) cast on a long literal
     * yields the same small int value.
     */
    private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT = (int)1L;

    /**
     * {@snippet lang=c :
     * #define MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT 1
     * }
     */
    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT;
    }

    /**
     * Box code 2 sits between the point and line-string codes.
     */
    private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX = (int)2L;

    /**
     * {@snippet lang=c :
     * #define MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX 2
     * }
     */
    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX;
    }

    /**
     * Line-string code 3 is the largest of the three geometry kind codes.
     */
    private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING = (int)3L;

    /**
     * {@snippet lang=c :
     * #define MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING 3
     * }
     */
    public static int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING() {
        return MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING;
    }

    /**
     * This flag is 1. It shares its value with MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS,
     * so a raw int from one options type cannot be told apart from the other by value alone.
     */
    private static final int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS = (int)1L;

    /**
     * {@snippet lang=c :
     * #define MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS 1
     * }
     */
    public static int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS() {
        return MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS;
    }

    /**
     * This value is also 1, like the rendered-query layer-ids flag. Only the options struct it is
     * used with distinguishes the two.
     */
    private static final int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS = (int)1L;

    /**
     * {@snippet lang=c :
     * #define MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS 1
     * }
     */
    public static int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS() {
        return MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS;
    }

    /**
     * The values 1, 2 and 4 each occupy a separate bit. When they are combined, each one can be
     * tested with a bitwise AND. For example, a mask of 5 contains SOURCE_ID (5 & 1 = 1) and STATE
     * (5 & 4 = 4) but not SOURCE_LAYER_ID (5 & 2 = 0).
     */
    private static final int MLN_QUERIED_FEATURE_SOURCE_ID = (int)1L;

    /**
     * {@snippet lang=c :
     * #define MLN_QUERIED_FEATURE_SOURCE_ID 1
     * }
     */
    public static int MLN_QUERIED_FEATURE_SOURCE_ID() {
        return MLN_QUERIED_FEATURE_SOURCE_ID;
    }

    /**
     * Bit value 2 lies between SOURCE_ID and STATE, so the three values together fill the low
     * three bits, giving 7 when all are set.
     */
    private static final int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID = (int)2L;

    /**
     * {@snippet lang=c :
     * #define MLN_QUERIED_FEATURE_SOURCE_LAYER_ID 2
     * }
     */
    public static int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID() {
        return MLN_QUERIED_FEATURE_SOURCE_LAYER_ID;
    }

    /**
     * At 4, this is the highest of the three queried-feature bits.
     */
    private static final int MLN_QUERIED_FEATURE_STATE = (int)4L;

    /**
     * {@snippet lang=c :
     * #define MLN_QUERIED_FEATURE_STATE 4
     * }
     */
    public static int MLN_QUERIED_FEATURE_STATE() {
        return MLN_QUERIED_FEATURE_STATE;
    }

    /**
     * The native function takes no arguments and returns a struct by value.
     */
    private static class mln_rendered_feature_query_options_default {
        /**
         * Because the return is a group layout, the linker adds a leading SegmentAllocator
         * parameter to the handle. The handle type is therefore (SegmentAllocator)MemorySegment,
         * even though the C function takes nothing.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_rendered_feature_query_options.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_feature_query_options_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_rendered_feature_query_options mln_rendered_feature_query_options_default()
     * }
     */
    public static FunctionDescriptor mln_rendered_feature_query_options_default$descriptor() {
        return mln_rendered_feature_query_options_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_rendered_feature_query_options mln_rendered_feature_query_options_default()
     * }
     */
    public static MethodHandle mln_rendered_feature_query_options_default$handle() {
        return mln_rendered_feature_query_options_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_rendered_feature_query_options mln_rendered_feature_query_options_default()
     * }
     */
    public static MemorySegment mln_rendered_feature_query_options_default$address() {
        return mln_rendered_feature_query_options_default.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_rendered_feature_query_options mln_rendered_feature_query_options_default()
     * }
     */
    public static MemorySegment mln_rendered_feature_query_options_default(SegmentAllocator allocator) {
        var mh$ = mln_rendered_feature_query_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_rendered_feature_query_options_default", allocator);
            }
            // The allocator fills the hidden leading slot and supplies the memory for the returned
            // struct. The result's lifetime follows that allocator, for example an Arena. Use a
            // native allocator if the struct will later be passed by pointer to the query
            // functions.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Source-feature query options follow the same struct-returning pattern as the rendered
     * options above.
     */
    private static class mln_source_feature_query_options_default {
        /**
         * This descriptor also has only a struct return, so it too gets an implicit
         * SegmentAllocator first parameter.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_source_feature_query_options.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_source_feature_query_options_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_source_feature_query_options mln_source_feature_query_options_default()
     * }
     */
    public static FunctionDescriptor mln_source_feature_query_options_default$descriptor() {
        return mln_source_feature_query_options_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_source_feature_query_options mln_source_feature_query_options_default()
     * }
     */
    public static MethodHandle mln_source_feature_query_options_default$handle() {
        return mln_source_feature_query_options_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_source_feature_query_options mln_source_feature_query_options_default()
     * }
     */
    public static MemorySegment mln_source_feature_query_options_default$address() {
        return mln_source_feature_query_options_default.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_source_feature_query_options mln_source_feature_query_options_default()
     * }
     */
    public static MemorySegment mln_source_feature_query_options_default(SegmentAllocator allocator) {
        var mh$ = mln_source_feature_query_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_source_feature_query_options_default", allocator);
            }
            // The returned segment is sized for the mln_source_feature_query_options layout and
            // allocated from the given allocator. It is later passed by address as the options
            // argument of the source-feature query.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Builds a rendered-query geometry from a single screen point, which is passed by value.
     */
    private static class mln_rendered_query_geometry_point {
        /**
         * With a struct argument and a struct return, the handle type is (SegmentAllocator,
         * MemorySegment)MemorySegment. The allocator always comes first because of the struct
         * return.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            mln_screen_point.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_point");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_point(mln_screen_point point)
     * }
     */
    public static FunctionDescriptor mln_rendered_query_geometry_point$descriptor() {
        return mln_rendered_query_geometry_point.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_point(mln_screen_point point)
     * }
     */
    public static MethodHandle mln_rendered_query_geometry_point$handle() {
        return mln_rendered_query_geometry_point.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_point(mln_screen_point point)
     * }
     */
    public static MemorySegment mln_rendered_query_geometry_point$address() {
        return mln_rendered_query_geometry_point.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_point(mln_screen_point point)
     * }
     */
    public static MemorySegment mln_rendered_query_geometry_point(SegmentAllocator allocator, MemorySegment point) {
        var mh$ = mln_rendered_query_geometry_point.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_rendered_query_geometry_point", allocator, point);
            }
            // point is copied by value using the mln_screen_point layout, so changes to that
            // segment after the call do not affect the returned geometry. The geometry itself
            // lives in memory from allocator.
            return (MemorySegment)mh$.invokeExact(allocator, point);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Builds a rendered-query geometry from a screen box, which is passed by value.
     */
    private static class mln_rendered_query_geometry_box {
        /**
         * The only difference from the point holder is the argument layout, mln_screen_box, so
         * both handles share the same Java type shape.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            mln_screen_box.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_box");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_box(mln_screen_box box)
     * }
     */
    public static FunctionDescriptor mln_rendered_query_geometry_box$descriptor() {
        return mln_rendered_query_geometry_box.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_box(mln_screen_box box)
     * }
     */
    public static MethodHandle mln_rendered_query_geometry_box$handle() {
        return mln_rendered_query_geometry_box.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_box(mln_screen_box box)
     * }
     */
    public static MemorySegment mln_rendered_query_geometry_box$address() {
        return mln_rendered_query_geometry_box.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_box(mln_screen_box box)
     * }
     */
    public static MemorySegment mln_rendered_query_geometry_box(SegmentAllocator allocator, MemorySegment box) {
        var mh$ = mln_rendered_query_geometry_box.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_rendered_query_geometry_box", allocator, box);
            }
            // box is read once during the call, and the result is a fresh struct allocated from
            // allocator. That result can be handed, by address, to the rendered-feature query.
            return (MemorySegment)mh$.invokeExact(allocator, box);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Unlike the point and box constructors, this one takes its points by pointer together with a
     * count, rather than one struct by value.
     */
    private static class mln_rendered_query_geometry_line_string {
        /**
         * The C size_t count is mapped to C_LONG, so the wrapper takes it as a Java long. The
         * point array is a plain pointer, so only its address crosses the boundary.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_rendered_query_geometry.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_rendered_query_geometry_line_string");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_line_string(const mln_screen_point *points, size_t point_count)
     * }
     */
    public static FunctionDescriptor mln_rendered_query_geometry_line_string$descriptor() {
        return mln_rendered_query_geometry_line_string.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_line_string(const mln_screen_point *points, size_t point_count)
     * }
     */
    public static MethodHandle mln_rendered_query_geometry_line_string$handle() {
        return mln_rendered_query_geometry_line_string.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_line_string(const mln_screen_point *points, size_t point_count)
     * }
     */
    public static MemorySegment mln_rendered_query_geometry_line_string$address() {
        return mln_rendered_query_geometry_line_string.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_rendered_query_geometry mln_rendered_query_geometry_line_string(const mln_screen_point *points, size_t point_count)
     * }
     */
    public static MemorySegment mln_rendered_query_geometry_line_string(SegmentAllocator allocator, MemorySegment points, long point_count) {
        var mh$ = mln_rendered_query_geometry_line_string.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_rendered_query_geometry_line_string", allocator, points, point_count);
            }
            // The linker passes the address of points but not its size, so nothing on the Java
            // side checks that the segment really holds point_count entries. For example, for 3
            // points, points must be a native segment of at least 3 times
            // mln_screen_point.layout().byteSize() bytes, and point_count must be 3.
            return (MemorySegment)mh$.invokeExact(allocator, points, point_count);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Produces a default mln_queried_feature struct value, which can initialize a segment before
     * it is filled by the list-get function.
     */
    private static class mln_queried_feature_default {
        /**
         * This is a struct-returning function with no arguments, so the handle again takes a
         * leading SegmentAllocator.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_queried_feature.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_queried_feature mln_queried_feature_default()
     * }
     */
    public static FunctionDescriptor mln_queried_feature_default$descriptor() {
        return mln_queried_feature_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_queried_feature mln_queried_feature_default()
     * }
     */
    public static MethodHandle mln_queried_feature_default$handle() {
        return mln_queried_feature_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_queried_feature mln_queried_feature_default()
     * }
     */
    public static MemorySegment mln_queried_feature_default$address() {
        return mln_queried_feature_default.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_queried_feature mln_queried_feature_default()
     * }
     */
    public static MemorySegment mln_queried_feature_default(SegmentAllocator allocator) {
        var mh$ = mln_queried_feature_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_queried_feature_default", allocator);
            }
            // The returned segment has the mln_queried_feature layout, so it is the right size to
            // pass as out_feature to mln_queried_feature_list_get.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Reads the number of entries in a queried-feature list.
     */
    private static class mln_queried_feature_list_count {
        /**
         * The list handle is passed by value as C_LONG, which is why the wrapper takes a Java long
         * rather than a segment. The pointer argument receives the count as a size_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_count");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_count(mln_queried_feature_list feature_list, size_t *out_count)
     * }
     */
    public static FunctionDescriptor mln_queried_feature_list_count$descriptor() {
        return mln_queried_feature_list_count.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_count(mln_queried_feature_list feature_list, size_t *out_count)
     * }
     */
    public static MethodHandle mln_queried_feature_list_count$handle() {
        return mln_queried_feature_list_count.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_count(mln_queried_feature_list feature_list, size_t *out_count)
     * }
     */
    public static MemorySegment mln_queried_feature_list_count$address() {
        return mln_queried_feature_list_count.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_count(mln_queried_feature_list feature_list, size_t *out_count)
     * }
     */
    public static int mln_queried_feature_list_count(long feature_list, MemorySegment out_count) {
        var mh$ = mln_queried_feature_list_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_queried_feature_list_count", feature_list, out_count);
            }
            // feature_list is the long read back from the out_feature_list segment filled by one
            // of the query functions. out_count must be a native segment large enough for a C_LONG
            // value. Read the count only after checking the returned status.
            return (int)mh$.invokeExact(feature_list, out_count);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Copies one entry of a queried-feature list into a caller-supplied struct.
     */
    private static class mln_queried_feature_list_get {
        /**
         * Both the list handle and the size_t index map to C_LONG, so the handle type is (long,
         * long, MemorySegment)int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_get(mln_queried_feature_list feature_list, size_t index, mln_queried_feature *out_feature)
     * }
     */
    public static FunctionDescriptor mln_queried_feature_list_get$descriptor() {
        return mln_queried_feature_list_get.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_get(mln_queried_feature_list feature_list, size_t index, mln_queried_feature *out_feature)
     * }
     */
    public static MethodHandle mln_queried_feature_list_get$handle() {
        return mln_queried_feature_list_get.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_get(mln_queried_feature_list feature_list, size_t index, mln_queried_feature *out_feature)
     * }
     */
    public static MemorySegment mln_queried_feature_list_get$address() {
        return mln_queried_feature_list_get.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_status mln_queried_feature_list_get(mln_queried_feature_list feature_list, size_t index, mln_queried_feature *out_feature)
     * }
     */
    public static int mln_queried_feature_list_get(long feature_list, long index, MemorySegment out_feature) {
        var mh$ = mln_queried_feature_list_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_queried_feature_list_get", feature_list, index, out_feature);
            }
            // Valid index values come from the count reported by mln_queried_feature_list_count.
            // For example, a count of 2 gives indices 0 and 1. out_feature must be native memory
            // with the mln_queried_feature layout, such as a segment from
            // mln_queried_feature_default.
            return (int)mh$.invokeExact(feature_list, index, out_feature);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Releases a queried-feature list through its handle.
     */
    private static class mln_queried_feature_list_destroy {
        /**
         * FunctionDescriptor.ofVoid gives the handle a void return type, so the call site must not
         * cast or use the result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_queried_feature_list_destroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void mln_queried_feature_list_destroy(mln_queried_feature_list feature_list)
     * }
     */
    public static FunctionDescriptor mln_queried_feature_list_destroy$descriptor() {
        return mln_queried_feature_list_destroy.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void mln_queried_feature_list_destroy(mln_queried_feature_list feature_list)
     * }
     */
    public static MethodHandle mln_queried_feature_list_destroy$handle() {
        return mln_queried_feature_list_destroy.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void mln_queried_feature_list_destroy(mln_queried_feature_list feature_list)
     * }
     */
    public static MemorySegment mln_queried_feature_list_destroy$address() {
        return mln_queried_feature_list_destroy.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void mln_queried_feature_list_destroy(mln_queried_feature_list feature_list)
     * }
     */
    public static void mln_queried_feature_list_destroy(long feature_list) {
        var mh$ = mln_queried_feature_list_destroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_queried_feature_list_destroy", feature_list);
            }
            // The call is a statement with no cast, so its call-site type is (long)void, which
            // matches the handle exactly. The Java long is passed by value, so the caller's copy
            // keeps the old handle value after this call returns.
            mh$.invokeExact(feature_list);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Runs a rendered-feature query on a render session and returns the result list through an out
     * pointer.
     */
    private static class mln_render_session_query_rendered_features {
        /**
         * The session handle is passed by value as C_LONG. The geometry, options and output list
         * are all pointers, so unlike the geometry constructors, no struct is copied by value
         * here.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_rendered_features");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_status mln_render_session_query_rendered_features(mln_render_session render_session, const mln_rendered_query_geometry *geometry, const mln_rendered_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static FunctionDescriptor mln_render_session_query_rendered_features$descriptor() {
        return mln_render_session_query_rendered_features.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_status mln_render_session_query_rendered_features(mln_render_session render_session, const mln_rendered_query_geometry *geometry, const mln_rendered_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static MethodHandle mln_render_session_query_rendered_features$handle() {
        return mln_render_session_query_rendered_features.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_status mln_render_session_query_rendered_features(mln_render_session render_session, const mln_rendered_query_geometry *geometry, const mln_rendered_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static MemorySegment mln_render_session_query_rendered_features$address() {
        return mln_render_session_query_rendered_features.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_status mln_render_session_query_rendered_features(mln_render_session render_session, const mln_rendered_query_geometry *geometry, const mln_rendered_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static int mln_render_session_query_rendered_features(long render_session, MemorySegment geometry, MemorySegment options, MemorySegment out_feature_list) {
        var mh$ = mln_render_session_query_rendered_features.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_query_rendered_features", render_session, geometry, options, out_feature_list);
            }
            // geometry and options must be native segments, because heap segments are rejected as
            // pointer arguments. A geometry built with a heap-backed allocator therefore cannot be
            // passed here. On success, the new list handle is read as a long from out_feature_list
            // and then used with the count, get and destroy functions.
            return (int)mh$.invokeExact(render_session, geometry, options, out_feature_list);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Runs a source-feature query for one source id on a render session, returning a list through
     * an out pointer.
     */
    private static class mln_render_session_query_source_features {
        /**
         * The source id is an mln_buffer_view struct passed by value, between the session handle
         * and the two pointers. The options and output list stay pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_source_features");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_status mln_render_session_query_source_features(mln_render_session render_session, mln_buffer_view source_id, const mln_source_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static FunctionDescriptor mln_render_session_query_source_features$descriptor() {
        return mln_render_session_query_source_features.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_status mln_render_session_query_source_features(mln_render_session render_session, mln_buffer_view source_id, const mln_source_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static MethodHandle mln_render_session_query_source_features$handle() {
        return mln_render_session_query_source_features.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * mln_status mln_render_session_query_source_features(mln_render_session render_session, mln_buffer_view source_id, const mln_source_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static MemorySegment mln_render_session_query_source_features$address() {
        return mln_render_session_query_source_features.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_status mln_render_session_query_source_features(mln_render_session render_session, mln_buffer_view source_id, const mln_source_feature_query_options *options, mln_queried_feature_list *out_feature_list)
     * }
     */
    public static int mln_render_session_query_source_features(long render_session, MemorySegment source_id, MemorySegment options, MemorySegment out_feature_list) {
        var mh$ = mln_render_session_query_source_features.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_render_session_query_source_features", render_session, source_id, options, out_feature_list);
            }
            // source_id is copied by value according to the mln_buffer_view layout, so it is the
            // only argument that may be reused freely once the call returns. out_feature_list
            // receives a list handle in the same form the rendered-feature query produces.
            return (int)mh$.invokeExact(render_session, source_id, options, out_feature_list);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the feature-extensions query. It has a session handle, four buffer views by
     * value, and two pointers.
     */
    private static class mln_render_session_query_feature_extensions {
        /**
         * Four consecutive mln_buffer_view layouts are passed by value after the session handle,
         * followed by two pointer arguments. The status is returned as int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_render_session_query_feature_extensions");

        /**
         * The handle's Java type is (long, MemorySegment, MemorySegment, MemorySegment,
         * MemorySegment, MemorySegment, MemorySegment)int. Every invokeExact on it must pass
         * exactly those types and cast the result to int.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_render_session_query_feature_extensions}.
     */
    public static FunctionDescriptor mln_render_session_query_feature_extensions$descriptor() {
        // The descriptor lists the arguments in the order the native function expects them. Any
        // caller building arguments by hand should follow it exactly, including the four by-value
        // buffer views.
        return mln_render_session_query_feature_extensions.DESC;
    }

    /**
     * Downcall method handle for {@code mln_render_session_query_feature_extensions}.
     */
    public static MethodHandle mln_render_session_query_feature_extensions$handle() {
        // Invoking this handle directly bypasses TRACE_DOWNCALLS tracing, so the caller must
        // handle the Throwable that invokeExact declares.
        return mln_render_session_query_feature_extensions.HANDLE;
    }
}
