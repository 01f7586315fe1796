/*
 * Provides Java entry points to native map functions for custom geometry sources, custom
 * vector-tile sources and style images. Each native function has a private nested holder whose
 * static fields build a FunctionDescriptor, resolve the symbol through SYMBOL_LOOKUP and link a
 * downcall MethodHandle. A public static method of the same name reads that handle, optionally
 * traces the call, and invokes it exactly, returning the native int unchanged. Holders initialize
 * lazily on first access, so a symbol is resolved only when its function, or one of its
 * $descriptor, $handle or $address accessors, is first touched.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * C_INT, C_LONG, C_POINTER, TRACE_DOWNCALLS and traceDowncall are used here unqualified and so
 * come from the superclass; every descriptor and wrapper in this class relies on them.
 */
@SuppressWarnings("javadoc")
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * loaderLookup searches libraries loaded through this class's loader, and the native linker's
     * default lookup is tried next; the library exporting the functions below must therefore be
     * loaded before any holder class first calls findOrThrow.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Descriptor order must match the wrapper's parameter order: int result, the map as a long,
     * source_id passed by value as a buffer-view struct, and options as a bare address.
     */
    private static class mln_map_add_custom_geometry_source {

        /**
         * Because mln_buffer_view.layout() is a struct layout rather than C_POINTER, the linker
         * copies the struct's bytes into the call, so the segment passed as source_id must be at
         * least that layout's size.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent; inside a static
         * initializer this surfaces as ExceptionInInitializerError on first use, and later
         * accesses to the holder fail with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_custom_geometry_source");

        /**
         * The handle's type is derived from DESC: here (long, MemorySegment, MemorySegment)int.
         * The wrapper's invokeExact call must reproduce that type exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Allocates nothing and checks nothing on the Java side; the caller owns every segment and
     * must keep it alive until the call returns.
     */
    public static int mln_map_add_custom_geometry_source(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment options) {
        // Reading HANDLE is what triggers the holder's initialization, so the first call pays for
        // symbol lookup and linking, and a missing symbol is reported here.
        var mh$ = mln_map_add_custom_geometry_source.HANDLE;
        try {
            // Tracing happens before the native call, so a call that crashes or blocks still
            // leaves its name and arguments in the trace.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_custom_geometry_source", map, source_id, options);
            }
            // invokeExact demands that the call site's static type equal the handle type; removing
            // the (int) cast or widening a parameter type would raise WrongMethodTypeException at
            // run time.
            return (int)mh$.invokeExact(map, source_id, options);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_custom_geometry_source_tile_data {

        /**
         * Takes two buffer-view structs and a canonical tile id struct, all by value, so each
         * segment must be at least as large as its layout; only the map travels as a scalar.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout()
        );

        /**
         * Resolved separately from every other symbol, so this function can fail to link while the
         * source-adding function still works.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_geometry_source_tile_data");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Returns the holder's cached descriptor; calling it initializes the holder just as the
     * wrapper would, including the symbol lookup.
     */
    public static FunctionDescriptor mln_map_set_custom_geometry_source_tile_data$descriptor() {
        return mln_map_set_custom_geometry_source_tile_data.DESC;
    }

    /**
     * Exposes the same linked handle the wrapper uses, for callers that build their own
     * invocation; its type is (long, MemorySegment, MemorySegment, MemorySegment)int.
     */
    public static MethodHandle mln_map_set_custom_geometry_source_tile_data$handle() {
        return mln_map_set_custom_geometry_source_tile_data.HANDLE;
    }

    /**
     * Returns the resolved native address; obtaining it forces resolution and so fails if the
     * symbol is absent.
     */
    public static MemorySegment mln_map_set_custom_geometry_source_tile_data$address() {
        return mln_map_set_custom_geometry_source_tile_data.ADDR;
    }

    /**
     * Argument order is map, source_id, tile_id, data, matching the descriptor's four parameter
     * layouts one for one.
     */
    public static int mln_map_set_custom_geometry_source_tile_data(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment tile_id, java.lang.foreign.MemorySegment data) {
        var mh$ = mln_map_set_custom_geometry_source_tile_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_custom_geometry_source_tile_data", map, source_id, tile_id, data);
            }
            return (int)mh$.invokeExact(map, source_id, tile_id, data);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_invalidate_custom_geometry_source_tile {

        /**
         * Same shape as the tile-data descriptor minus the final buffer view, giving the handle
         * type (long, MemorySegment, MemorySegment)int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_geometry_source_tile");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_invalidate_custom_geometry_source_tile$descriptor() {
        return mln_map_invalidate_custom_geometry_source_tile.DESC;
    }

    public static MethodHandle mln_map_invalidate_custom_geometry_source_tile$handle() {
        return mln_map_invalidate_custom_geometry_source_tile.HANDLE;
    }

    public static MemorySegment mln_map_invalidate_custom_geometry_source_tile$address() {
        return mln_map_invalidate_custom_geometry_source_tile.ADDR;
    }

    /**
     * The tile is identified only by the struct in tile_id, copied by value at call time, so
     * changing that segment after the call has no effect on this one.
     */
    public static int mln_map_invalidate_custom_geometry_source_tile(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment tile_id) {
        var mh$ = mln_map_invalidate_custom_geometry_source_tile.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_invalidate_custom_geometry_source_tile", map, source_id, tile_id);
            }
            return (int)mh$.invokeExact(map, source_id, tile_id);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_invalidate_custom_geometry_source_region {

        /**
         * The bounds argument is a lat/lng-bounds struct passed by value, so its segment must
         * cover that whole layout; the linker does not check the field values.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_lat_lng_bounds.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_geometry_source_region");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_invalidate_custom_geometry_source_region$descriptor() {
        return mln_map_invalidate_custom_geometry_source_region.DESC;
    }

    public static MethodHandle mln_map_invalidate_custom_geometry_source_region$handle() {
        return mln_map_invalidate_custom_geometry_source_region.HANDLE;
    }

    public static MemorySegment mln_map_invalidate_custom_geometry_source_region$address() {
        return mln_map_invalidate_custom_geometry_source_region.ADDR;
    }

    /**
     * Uses the same control path as the tile variant; only the third argument's layout differs.
     */
    public static int mln_map_invalidate_custom_geometry_source_region(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment bounds) {
        var mh$ = mln_map_invalidate_custom_geometry_source_region.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_invalidate_custom_geometry_source_region", map, source_id, bounds);
            }
            return (int)mh$.invokeExact(map, source_id, bounds);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_add_custom_mvt_vector_source {

        /**
         * Identical parameter layouts to the geometry-source add, yet it binds a distinct symbol,
         * so the two handles cannot be swapped.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_add_custom_mvt_vector_source");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_add_custom_mvt_vector_source$descriptor() {
        return mln_map_add_custom_mvt_vector_source.DESC;
    }

    public static MethodHandle mln_map_add_custom_mvt_vector_source$handle() {
        return mln_map_add_custom_mvt_vector_source.HANDLE;
    }

    public static MemorySegment mln_map_add_custom_mvt_vector_source$address() {
        return mln_map_add_custom_mvt_vector_source.ADDR;
    }

    /**
     * Options travel as a bare address, so the Java side does not compare the segment's size
     * against any struct layout.
     */
    public static int mln_map_add_custom_mvt_vector_source(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment options) {
        var mh$ = mln_map_add_custom_mvt_vector_source.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_custom_mvt_vector_source", map, source_id, options);
            }
            return (int)mh$.invokeExact(map, source_id, options);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_custom_mvt_vector_source_tile_data {

        /**
         * Matches the geometry tile-data descriptor layout for layout; the symbol name alone
         * selects the native behavior.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_mvt_vector_source_tile_data");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_custom_mvt_vector_source_tile_data$descriptor() {
        return mln_map_set_custom_mvt_vector_source_tile_data.DESC;
    }

    public static MethodHandle mln_map_set_custom_mvt_vector_source_tile_data$handle() {
        return mln_map_set_custom_mvt_vector_source_tile_data.HANDLE;
    }

    public static MemorySegment mln_map_set_custom_mvt_vector_source_tile_data$address() {
        return mln_map_set_custom_mvt_vector_source_tile_data.ADDR;
    }

    /**
     * encoded_data is passed as a buffer-view struct by value, so only the struct's bytes are
     * copied; any memory the struct refers to must stay valid until the call returns.
     */
    public static int mln_map_set_custom_mvt_vector_source_tile_data(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment tile_id, java.lang.foreign.MemorySegment encoded_data) {
        var mh$ = mln_map_set_custom_mvt_vector_source_tile_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_custom_mvt_vector_source_tile_data", map, source_id, tile_id, encoded_data);
            }
            return (int)mh$.invokeExact(map, source_id, tile_id, encoded_data);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_custom_mvt_vector_source_tile_error {

        /**
         * The message is carried in a buffer view with the same layout as tile data, so success
         * and error reports share one call shape and differ only by symbol.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_custom_mvt_vector_source_tile_error");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_custom_mvt_vector_source_tile_error$descriptor() {
        return mln_map_set_custom_mvt_vector_source_tile_error.DESC;
    }

    public static MethodHandle mln_map_set_custom_mvt_vector_source_tile_error$handle() {
        return mln_map_set_custom_mvt_vector_source_tile_error.HANDLE;
    }

    public static MemorySegment mln_map_set_custom_mvt_vector_source_tile_error$address() {
        return mln_map_set_custom_mvt_vector_source_tile_error.ADDR;
    }

    /**
     * The message segment is copied as a struct like the other buffer views; it is not converted
     * from a Java string here.
     */
    public static int mln_map_set_custom_mvt_vector_source_tile_error(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment tile_id, java.lang.foreign.MemorySegment message) {
        var mh$ = mln_map_set_custom_mvt_vector_source_tile_error.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_custom_mvt_vector_source_tile_error", map, source_id, tile_id, message);
            }
            return (int)mh$.invokeExact(map, source_id, tile_id, message);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_invalidate_custom_mvt_vector_source_tile {

        /**
         * Same layouts as the geometry-source tile invalidation, giving the handle type (long,
         * MemorySegment, MemorySegment)int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_mvt_vector_source_tile");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_invalidate_custom_mvt_vector_source_tile$descriptor() {
        return mln_map_invalidate_custom_mvt_vector_source_tile.DESC;
    }

    public static MethodHandle mln_map_invalidate_custom_mvt_vector_source_tile$handle() {
        return mln_map_invalidate_custom_mvt_vector_source_tile.HANDLE;
    }

    public static MemorySegment mln_map_invalidate_custom_mvt_vector_source_tile$address() {
        return mln_map_invalidate_custom_mvt_vector_source_tile.ADDR;
    }

    /**
     * Shares the wrapper pattern: lazy holder access, optional trace, exact invocation and the
     * same exception translation.
     */
    public static int mln_map_invalidate_custom_mvt_vector_source_tile(long map, java.lang.foreign.MemorySegment source_id, java.lang.foreign.MemorySegment tile_id) {
        var mh$ = mln_map_invalidate_custom_mvt_vector_source_tile.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_invalidate_custom_mvt_vector_source_tile", map, source_id, tile_id);
            }
            return (int)mh$.invokeExact(map, source_id, tile_id);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_image {

        /**
         * image_id is a by-value buffer view, while image and options are bare addresses, giving
         * four parameters after the int result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_style_image$descriptor() {
        return mln_map_set_style_image.DESC;
    }

    public static MethodHandle mln_map_set_style_image$handle() {
        return mln_map_set_style_image.HANDLE;
    }

    public static MemorySegment mln_map_set_style_image$address() {
        return mln_map_set_style_image.ADDR;
    }

    /**
     * For the two pointer arguments the linker passes only an address; a heap segment passed there
     * fails with IllegalArgumentException because this handle is linked without options.
     */
    public static int mln_map_set_style_image(long map, java.lang.foreign.MemorySegment image_id, java.lang.foreign.MemorySegment image, java.lang.foreign.MemorySegment options) {
        var mh$ = mln_map_set_style_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_image", map, image_id, image, options);
            }
            return (int)mh$.invokeExact(map, image_id, image, options);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_remove_style_image {

        /**
         * The third parameter is a bare address, so the segment given as out_removed needs native
         * memory but has no size checked here.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_remove_style_image$descriptor() {
        return mln_map_remove_style_image.DESC;
    }

    public static MethodHandle mln_map_remove_style_image$handle() {
        return mln_map_remove_style_image.HANDLE;
    }

    public static MemorySegment mln_map_remove_style_image$address() {
        return mln_map_remove_style_image.ADDR;
    }

    /**
     * Any value stored through out_removed is separate from the returned int; the caller reads it
     * from the segment after the call.
     */
    public static int mln_map_remove_style_image(long map, java.lang.foreign.MemorySegment image_id, java.lang.foreign.MemorySegment out_removed) {
        var mh$ = mln_map_remove_style_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_style_image", map, image_id, out_removed);
            }
            return (int)mh$.invokeExact(map, image_id, out_removed);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_style_image_exists {

        /**
         * Same layout as the remove descriptor: int result, long map, buffer-view id by value, one
         * address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_style_image_exists");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_style_image_exists$descriptor() {
        return mln_map_style_image_exists.DESC;
    }

    public static MethodHandle mln_map_style_image_exists$handle() {
        return mln_map_style_image_exists.HANDLE;
    }

    public static MemorySegment mln_map_style_image_exists$address() {
        return mln_map_style_image_exists.ADDR;
    }

    /**
     * The result comes back in two channels: the int return value and whatever is stored through
     * out_exists.
     */
    public static int mln_map_style_image_exists(long map, java.lang.foreign.MemorySegment image_id, java.lang.foreign.MemorySegment out_exists) {
        var mh$ = mln_map_style_image_exists.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_style_image_exists", map, image_id, out_exists);
            }
            return (int)mh$.invokeExact(map, image_id, out_exists);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_image_info {

        /**
         * Two trailing addresses follow the id, so the handle type is (long, MemorySegment,
         * MemorySegment, MemorySegment)int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_image_info");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_get_style_image_info$descriptor() {
        return mln_map_get_style_image_info.DESC;
    }

    public static MethodHandle mln_map_get_style_image_info$handle() {
        return mln_map_get_style_image_info.HANDLE;
    }

    public static MemorySegment mln_map_get_style_image_info$address() {
        return mln_map_get_style_image_info.ADDR;
    }

    /**
     * out_info and out_exists are both passed by address only; the caller must size them for what
     * the native side writes.
     */
    public static int mln_map_get_style_image_info(long map, java.lang.foreign.MemorySegment image_id, java.lang.foreign.MemorySegment out_info, java.lang.foreign.MemorySegment out_exists) {
        var mh$ = mln_map_get_style_image_info.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_image_info", map, image_id, out_info, out_exists);
            }
            return (int)mh$.invokeExact(map, image_id, out_info, out_exists);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_style_image_premultiplied_rgba8 {

        /**
         * Six parameters follow the int result, so the derived handle type is (long,
         * MemorySegment, MemorySegment, long, MemorySegment, MemorySegment)int, and the wrapper's
         * argument list must follow that order exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_image_premultiplied_rgba8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_copy_style_image_premultiplied_rgba8$descriptor() {
        return mln_map_copy_style_image_premultiplied_rgba8.DESC;
    }

    public static MethodHandle mln_map_copy_style_image_premultiplied_rgba8$handle() {
        return mln_map_copy_style_image_premultiplied_rgba8.HANDLE;
    }

    public static MemorySegment mln_map_copy_style_image_premultiplied_rgba8$address() {
        return mln_map_copy_style_image_premultiplied_rgba8.ADDR;
    }

    /**
     * Only the address of pixels reaches native code, so the capacity it sees comes solely from
     * pixel_capacity; the caller must keep that count consistent with the segment it actually
     * allocated.
     */
    public static int mln_map_copy_style_image_premultiplied_rgba8(long map, java.lang.foreign.MemorySegment image_id, java.lang.foreign.MemorySegment pixels, long pixel_capacity, java.lang.foreign.MemorySegment out_info, java.lang.foreign.MemorySegment out_copied) {
        var mh$ = mln_map_copy_style_image_premultiplied_rgba8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_image_premultiplied_rgba8", map, image_id, pixels, pixel_capacity, out_info, out_copied);
            }
            // pixel_capacity is passed as a Java long against a C_LONG layout, so invokeExact
            // accepts it with no conversion.
            return (int)mh$.invokeExact(map, image_id, pixels, pixel_capacity, out_info, out_copied);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
}
