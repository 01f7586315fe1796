package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Libraries loaded by this class's loader are searched first and the platform's default
     * libraries second, so a symbol loaded with System.load or System.loadLibrary wins over a
     * same-named system one. That load has to happen before any holder below is initialized,
     * because each holder resolves its symbol exactly once.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder classes keep symbol lookup lazy. A symbol is resolved the first time one of its
     * accessors or its wrapper runs, so a native build without this function fails only callers of
     * this function and not the whole class.
     */
    private static class mln_map_invalidate_custom_mvt_vector_source_tile {

        /**
         * Return first, then arguments in C order. mln_buffer_view is passed by value, so the Java
         * argument is a segment whose bytes are copied into the call and not a pointer. Changing
         * any entry here changes the handle's Java type and breaks the matching invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_canonical_tile_id.layout()
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Inside static
         * initialization that surfaces as ExceptionInInitializerError, and every later touch of
         * the holder surfaces as NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_invalidate_custom_mvt_vector_source_tile");

        /**
         * The handle's Java type follows the descriptor, here (long, MemorySegment,
         * MemorySegment)int. The wrapper's parameter types must match it exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Calling any of the three accessors forces holder initialization, so they fail the same way
     * the wrapper does when the symbol is missing.
     */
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
     * The native int is returned unchanged, with no interpretation or exception mapping here.
     * Every segment argument must stay alive, with its arena still open, until the call returns.
     */
    public static int mln_map_invalidate_custom_mvt_vector_source_tile(long map, MemorySegment source_id, MemorySegment tile_id) {
        var mh$ = mln_map_invalidate_custom_mvt_vector_source_tile.HANDLE;
        try {
            // Checked before calling traceDowncall so that, with tracing off, the varargs array
            // and the boxing of map are never built.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_invalidate_custom_mvt_vector_source_tile", map, source_id, tile_id);
            }
            // invokeExact needs the exact call-site type, so the (int) cast and the declared
            // parameter types are required. Without them the call throws WrongMethodTypeException.
            return (int) mh$.invokeExact(map, source_id, tile_id);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_image");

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
     * The two C_POINTER arguments pass only the address of image and options, and the native side
     * reads whatever lies there. Their contents and sizes are not checked on the Java side.
     */
    public static int mln_map_set_style_image(long map, MemorySegment image_id, MemorySegment image, MemorySegment options) {
        var mh$ = mln_map_set_style_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_image", map, image_id, image, options);
            }
            return (int) mh$.invokeExact(map, image_id, image, options);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_remove_style_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_remove_style_image");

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
     * out_removed is passed by address, so it must point to writable memory large enough for the
     * native result and owned by the caller.
     */
    public static int mln_map_remove_style_image(long map, MemorySegment image_id, MemorySegment out_removed) {
        var mh$ = mln_map_remove_style_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_style_image", map, image_id, out_removed);
            }
            return (int) mh$.invokeExact(map, image_id, out_removed);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_style_image_exists {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_style_image_exists");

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

    public static int mln_map_style_image_exists(long map, MemorySegment image_id, MemorySegment out_exists) {
        var mh$ = mln_map_style_image_exists.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_style_image_exists", map, image_id, out_exists);
            }
            return (int) mh$.invokeExact(map, image_id, out_exists);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_image_info {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_image_info");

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
     * Both out_info and out_found are raw addresses. The caller allocates them and reads them back
     * after the call.
     */
    public static int mln_map_get_style_image_info(long map, MemorySegment image_id, MemorySegment out_info, MemorySegment out_found) {
        var mh$ = mln_map_get_style_image_info.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_image_info", map, image_id, out_info, out_found);
            }
            return (int) mh$.invokeExact(map, image_id, out_info, out_found);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_style_image_premultiplied_rgba8 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_image_premultiplied_rgba8");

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
     * out_pixels crosses as a bare address, so the native side knows the buffer's size only
     * through pixel_capacity. A capacity larger than the segment actually allocated is not caught
     * here.
     */
    public static int mln_map_copy_style_image_premultiplied_rgba8(long map, MemorySegment image_id, MemorySegment out_pixels, long pixel_capacity, MemorySegment out_byte_length, MemorySegment out_found) {
        var mh$ = mln_map_copy_style_image_premultiplied_rgba8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_image_premultiplied_rgba8", map, image_id, out_pixels, pixel_capacity, out_byte_length, out_found);
            }
            return (int) mh$.invokeExact(map, image_id, out_pixels, pixel_capacity, out_byte_length, out_found);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_style_image_stretches {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_image_stretches");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_copy_style_image_stretches$descriptor() {
        return mln_map_copy_style_image_stretches.DESC;
    }

    public static MethodHandle mln_map_copy_style_image_stretches$handle() {
        return mln_map_copy_style_image_stretches.HANDLE;
    }

    public static MemorySegment mln_map_copy_style_image_stretches$address() {
        return mln_map_copy_style_image_stretches.ADDR;
    }

    /**
     * The x and y stretch buffers each carry their own capacity and count, so they can be sized
     * independently. Each capacity must not exceed its own segment's real length, because only
     * addresses cross the call.
     */
    public static int mln_map_copy_style_image_stretches(long map, MemorySegment image_id, MemorySegment out_stretch_x, long stretch_x_capacity, MemorySegment out_stretch_x_count, MemorySegment out_stretch_y, long stretch_y_capacity, MemorySegment out_stretch_y_count, MemorySegment out_found) {
        var mh$ = mln_map_copy_style_image_stretches.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_image_stretches", map, image_id, out_stretch_x, stretch_x_capacity, out_stretch_x_count, out_stretch_y, stretch_y_capacity, out_stretch_y_count, out_found);
            }
            return (int) mh$.invokeExact(map, image_id, out_stretch_x, stretch_x_capacity, out_stretch_x_count, out_stretch_y, stretch_y_capacity, out_stretch_y_count, out_found);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_add_image_source_url {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_image_source_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_add_image_source_url$descriptor() {
        return mln_map_add_image_source_url.DESC;
    }

    public static MethodHandle mln_map_add_image_source_url$handle() {
        return mln_map_add_image_source_url.HANDLE;
    }

    public static MemorySegment mln_map_add_image_source_url$address() {
        return mln_map_add_image_source_url.ADDR;
    }

    /**
     * coordinate_count is the only length the native side sees for coordinates. The url, unlike
     * coordinates, is passed by value as an mln_buffer_view.
     */
    public static int mln_map_add_image_source_url(long map, MemorySegment source_id, MemorySegment coordinates, long coordinate_count, MemorySegment url) {
        var mh$ = mln_map_add_image_source_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_image_source_url", map, source_id, coordinates, coordinate_count, url);
            }
            return (int) mh$.invokeExact(map, source_id, coordinates, coordinate_count, url);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_add_image_source_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_image_source_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_add_image_source_image$descriptor() {
        return mln_map_add_image_source_image.DESC;
    }

    public static MethodHandle mln_map_add_image_source_image$handle() {
        return mln_map_add_image_source_image.HANDLE;
    }

    public static MemorySegment mln_map_add_image_source_image$address() {
        return mln_map_add_image_source_image.ADDR;
    }

    /**
     * Same as the URL variant except that the image is passed as a pointer, so the caller keeps
     * ownership of that memory for the duration of the call.
     */
    public static int mln_map_add_image_source_image(long map, MemorySegment source_id, MemorySegment coordinates, long coordinate_count, MemorySegment image) {
        var mh$ = mln_map_add_image_source_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_image_source_image", map, source_id, coordinates, coordinate_count, image);
            }
            return (int) mh$.invokeExact(map, source_id, coordinates, coordinate_count, image);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_image_source_url {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_image_source_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_image_source_url$descriptor() {
        return mln_map_set_image_source_url.DESC;
    }

    public static MethodHandle mln_map_set_image_source_url$handle() {
        return mln_map_set_image_source_url.HANDLE;
    }

    public static MemorySegment mln_map_set_image_source_url$address() {
        return mln_map_set_image_source_url.ADDR;
    }

    /**
     * source_id and url are both by-value buffer views, so each argument must be a segment laid
     * out as mln_buffer_view.
     */
    public static int mln_map_set_image_source_url(long map, MemorySegment source_id, MemorySegment url) {
        var mh$ = mln_map_set_image_source_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_url", map, source_id, url);
            }
            return (int) mh$.invokeExact(map, source_id, url);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_image_source_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_image_source_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_image_source_image$descriptor() {
        return mln_map_set_image_source_image.DESC;
    }

    public static MethodHandle mln_map_set_image_source_image$handle() {
        return mln_map_set_image_source_image.HANDLE;
    }

    public static MemorySegment mln_map_set_image_source_image$address() {
        return mln_map_set_image_source_image.ADDR;
    }

    /**
     * The image is passed by address only and must stay valid until this call returns.
     */
    public static int mln_map_set_image_source_image(long map, MemorySegment source_id, MemorySegment image) {
        var mh$ = mln_map_set_image_source_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_image", map, source_id, image);
            }
            return (int) mh$.invokeExact(map, source_id, image);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_image_source_coordinates {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_image_source_coordinates");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_set_image_source_coordinates$descriptor() {
        return mln_map_set_image_source_coordinates.DESC;
    }

    public static MethodHandle mln_map_set_image_source_coordinates$handle() {
        return mln_map_set_image_source_coordinates.HANDLE;
    }

    public static MemorySegment mln_map_set_image_source_coordinates$address() {
        return mln_map_set_image_source_coordinates.ADDR;
    }

    /**
     * coordinate_count must describe the elements actually present in coordinates, because the
     * segment's own size is not passed across.
     */
    public static int mln_map_set_image_source_coordinates(long map, MemorySegment source_id, MemorySegment coordinates, long coordinate_count) {
        var mh$ = mln_map_set_image_source_coordinates.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_coordinates", map, source_id, coordinates, coordinate_count);
            }
            return (int) mh$.invokeExact(map, source_id, coordinates, coordinate_count);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Pointer-plus-capacity followed by two pointers, the same shape as the copy functions above:
     * a caller buffer, its capacity, and two addresses for results.
     */
    private static class mln_map_get_image_source_coordinates {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_image_source_coordinates");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_map_get_image_source_coordinates$descriptor() {
        return mln_map_get_image_source_coordinates.DESC;
    }

}
