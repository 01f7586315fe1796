package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/*
 * Native downcall bindings for map layer and style operations: reading image
 * source coordinates, adding hillshade, color relief and location indicator
 * layers, updating indicator state, and adding, removing, querying and listing
 * style layers.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Resolution tries the class loader's lookup first. That lookup covers native libraries loaded
     * through System.load or System.loadLibrary by this class's loader. The linker's default
     * lookup is used only for names the first one lacks. A library therefore has to be loaded
     * before any holder class below is first touched, or its symbols may not be found.
     */
    static final SymbolLookup SYMBOL_LOOKUP =
            SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_get_image_source_coordinates}.
     */
    private static class mln_map_get_image_source_coordinates {
        /**
         * The first layout is the return type and the rest follow the C parameter order. Java
         * parameter types follow from them: C_INT gives int, C_LONG gives long, C_DOUBLE gives
         * double, and both C_POINTER and struct layouts give MemorySegment. Changing any entry
         * changes the handle's type, and the matching invokeExact call must change with it.
         * Keeping these fields in a nested class defers the symbol lookup until this function is
         * first used.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Because this runs
         * in the holder's static initializer, the first use of DESC, ADDR or HANDLE gets
         * ExceptionInInitializerError and later uses get NoClassDefFoundError. The outer class and
         * the other holders are not affected, so other functions stay callable.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_image_source_coordinates");

        /**
         * The handle is built once, so each wrapper call only reads a static final field.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the downcall handle for {@code mln_map_get_image_source_coordinates}.
     */
    public static MethodHandle mln_map_get_image_source_coordinates$handle() {
        return mln_map_get_image_source_coordinates.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_get_image_source_coordinates}.
     */
    public static MemorySegment mln_map_get_image_source_coordinates$address() {
        return mln_map_get_image_source_coordinates.ADDR;
    }

    /**
     * Reads the coordinates of an image source into caller-provided storage.
     *
     * @param map Map handle.
     * @param source_id Image-source identifier view.
     * @param out_coordinates Output coordinate storage.
     * @param coordinate_capacity Capacity of {@code out_coordinates}.
     * @param out_coordinate_count Receives the coordinate count.
     * @param out_found Receives whether the image source was found.
     * @return the native function's status result.
     */
    public static int mln_map_get_image_source_coordinates(
        long map,
        MemorySegment source_id,
        MemorySegment out_coordinates,
        long coordinate_capacity,
        MemorySegment out_coordinate_count,
        MemorySegment out_found
    ) {
        // Reading HANDLE triggers the holder's initialization, so a missing symbol fails here,
        // before any tracing output is produced.
        var mh$ = mln_map_get_image_source_coordinates.HANDLE;
        try {
            // Tracing runs before the call, so output-pointer arguments are reported before native
            // code writes them. traceDowncall sits inside the try, so a RuntimeException it throws
            // propagates unchanged and the native function is not called.
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "mln_map_get_image_source_coordinates",
                    map,
                    source_id,
                    out_coordinates,
                    coordinate_capacity,
                    out_coordinate_count,
                    out_found
                );
            }
            // invokeExact needs the call-site type to match the handle exactly: (long,
            // MemorySegment, MemorySegment, long, MemorySegment, MemorySegment)int. The (int) cast
            // and the declared parameter types make up that signature, so dropping the cast or
            // changing a parameter type fails with WrongMethodTypeException. Because map is a Java
            // long, C_LONG has to be a 64-bit layout on the running platform for the handle type
            // to match. source_id is passed by value with mln_buffer_view's layout, so its bytes
            // are copied into the call. The three C_POINTER arguments pass only addresses, and the
            // native side writes through them, so the storage behind them must be large enough for
            // those writes. Any segment from a closed arena fails with IllegalStateException
            // before the native function runs.
            return (int) mh$.invokeExact(
                map,
                source_id,
                out_coordinates,
                coordinate_capacity,
                out_coordinate_count,
                out_found
            );
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables from the handle or from tracing pass through unwrapped, so
            // callers see the original exception type.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. A downcall raises no checked exception
            // of its own, so this branch exists only to wrap what a method without a throws clause
            // cannot rethrow.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_hillshade_layer}.
     */
    private static class mln_map_add_hillshade_layer {
        /**
         * Three buffer views are passed by value in the order layer_id, source_id,
         * before_layer_id. All three map to MemorySegment, so swapping two arguments still matches
         * the handle type and reaches native code undetected.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_hillshade_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_hillshade_layer}.
     */
    public static FunctionDescriptor mln_map_add_hillshade_layer$descriptor() {
        // Reading DESC initializes the whole holder, so even this accessor performs the symbol
        // lookup and fails if the library lacks the function.
        return mln_map_add_hillshade_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_hillshade_layer}.
     */
    public static MethodHandle mln_map_add_hillshade_layer$handle() {
        return mln_map_add_hillshade_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_hillshade_layer}.
     */
    public static MemorySegment mln_map_add_hillshade_layer$address() {
        return mln_map_add_hillshade_layer.ADDR;
    }

    /**
     * Adds a hillshade layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param source_id Source identifier view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_hillshade_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment source_id,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_hillshade_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_hillshade_layer", map, layer_id, source_id, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_id, source_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_color_relief_layer}.
     */
    private static class mln_map_add_color_relief_layer {
        /**
         * Same shape as the hillshade descriptor. The three by-value views have identical Java
         * types, so argument order is the only thing that separates layer, source and
         * before-layer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_color_relief_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_color_relief_layer}.
     */
    public static FunctionDescriptor mln_map_add_color_relief_layer$descriptor() {
        return mln_map_add_color_relief_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_color_relief_layer}.
     */
    public static MethodHandle mln_map_add_color_relief_layer$handle() {
        return mln_map_add_color_relief_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_color_relief_layer}.
     */
    public static MemorySegment mln_map_add_color_relief_layer$address() {
        return mln_map_add_color_relief_layer.ADDR;
    }

    /**
     * Adds a color-relief layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param source_id Source identifier view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_color_relief_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment source_id,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_color_relief_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_color_relief_layer", map, layer_id, source_id, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_id, source_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_location_indicator_layer}.
     */
    private static class mln_map_add_location_indicator_layer {
        /**
         * layer_id and before_layer_id are both by-value views of the same layout, so exchanging
         * them is not caught by invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_location_indicator_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_location_indicator_layer}.
     */
    public static FunctionDescriptor mln_map_add_location_indicator_layer$descriptor() {
        return mln_map_add_location_indicator_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_location_indicator_layer}.
     */
    public static MethodHandle mln_map_add_location_indicator_layer$handle() {
        return mln_map_add_location_indicator_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_location_indicator_layer}.
     */
    public static MemorySegment mln_map_add_location_indicator_layer$address() {
        return mln_map_add_location_indicator_layer.ADDR;
    }

    /**
     * Adds a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_location_indicator_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_location_indicator_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_location_indicator_layer", map, layer_id, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_location}.
     */
    private static class mln_map_set_location_indicator_location {
        /**
         * mln_lat_lng is passed by value, so coordinate must be a segment laid out as
         * mln_lat_lng.layout(), and its bytes are copied into the call. altitude follows as a
         * plain double.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_lat_lng.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_location");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_location}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_location$descriptor() {
        return mln_map_set_location_indicator_location.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_location}.
     */
    public static MethodHandle mln_map_set_location_indicator_location$handle() {
        return mln_map_set_location_indicator_location.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_location}.
     */
    public static MemorySegment mln_map_set_location_indicator_location$address() {
        return mln_map_set_location_indicator_location.ADDR;
    }

    /**
     * Sets the location of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param coordinate Latitude/longitude coordinate.
     * @param altitude Altitude value.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_location(
        long map,
        MemorySegment layer_id,
        MemorySegment coordinate,
        double altitude
    ) {
        var mh$ = mln_map_set_location_indicator_location.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_location", map, layer_id, coordinate, altitude);
            }
            // The argument order matches DESC: map, then the layer view, then the coordinate
            // struct, then altitude. Only the parameter types tie them to the handle.
            return (int) mh$.invokeExact(map, layer_id, coordinate, altitude);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_bearing}.
     */
    private static class mln_map_set_location_indicator_bearing {
        /**
         * The bearing travels as a C double. The wrapper passes it through unchanged, with no
         * range check or normalization.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_bearing");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_bearing}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_bearing$descriptor() {
        return mln_map_set_location_indicator_bearing.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_bearing}.
     */
    public static MethodHandle mln_map_set_location_indicator_bearing$handle() {
        return mln_map_set_location_indicator_bearing.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_bearing}.
     */
    public static MemorySegment mln_map_set_location_indicator_bearing$address() {
        return mln_map_set_location_indicator_bearing.ADDR;
    }

    /**
     * Sets the bearing of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param bearing Bearing value.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_bearing(
        long map,
        MemorySegment layer_id,
        double bearing
    ) {
        var mh$ = mln_map_set_location_indicator_bearing.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_bearing", map, layer_id, bearing);
            }
            return (int) mh$.invokeExact(map, layer_id, bearing);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    private static class mln_map_set_location_indicator_accuracy_radius {
        /**
         * The radius is passed through as a double without any check. Any value, including
         * negative or NaN, reaches native code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_accuracy_radius");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_accuracy_radius$descriptor() {
        return mln_map_set_location_indicator_accuracy_radius.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    public static MethodHandle mln_map_set_location_indicator_accuracy_radius$handle() {
        return mln_map_set_location_indicator_accuracy_radius.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_accuracy_radius}.
     */
    public static MemorySegment mln_map_set_location_indicator_accuracy_radius$address() {
        return mln_map_set_location_indicator_accuracy_radius.ADDR;
    }

    /**
     * Sets the accuracy radius of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param radius Accuracy radius.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_accuracy_radius(
        long map,
        MemorySegment layer_id,
        double radius
    ) {
        var mh$ = mln_map_set_location_indicator_accuracy_radius.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_accuracy_radius", map, layer_id, radius);
            }
            return (int) mh$.invokeExact(map, layer_id, radius);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_set_location_indicator_image_name}.
     */
    private static class mln_map_set_location_indicator_image_name {
        /**
         * image_kind travels as a C int between two by-value views. This wrapper does not validate
         * it, so whatever int the caller supplies reaches native code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_INT,
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_image_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_set_location_indicator_image_name}.
     */
    public static FunctionDescriptor mln_map_set_location_indicator_image_name$descriptor() {
        return mln_map_set_location_indicator_image_name.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_set_location_indicator_image_name}.
     */
    public static MethodHandle mln_map_set_location_indicator_image_name$handle() {
        return mln_map_set_location_indicator_image_name.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_set_location_indicator_image_name}.
     */
    public static MemorySegment mln_map_set_location_indicator_image_name$address() {
        return mln_map_set_location_indicator_image_name.ADDR;
    }

    /**
     * Sets an image name of a location-indicator layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param image_kind Kind of indicator image to set.
     * @param image_id Image identifier view.
     * @return the native function's status result.
     */
    public static int mln_map_set_location_indicator_image_name(
        long map,
        MemorySegment layer_id,
        int image_kind,
        MemorySegment image_id
    ) {
        var mh$ = mln_map_set_location_indicator_image_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_image_name", map, layer_id, image_kind, image_id);
            }
            return (int) mh$.invokeExact(map, layer_id, image_kind, image_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_add_style_layer_json}.
     */
    private static class mln_map_add_style_layer_json {
        /**
         * The JSON text and the before-layer identifier are both by-value buffer views. Swapping
         * them still matches the handle type.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_style_layer_json");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_add_style_layer_json}.
     */
    public static FunctionDescriptor mln_map_add_style_layer_json$descriptor() {
        return mln_map_add_style_layer_json.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_add_style_layer_json}.
     */
    public static MethodHandle mln_map_add_style_layer_json$handle() {
        return mln_map_add_style_layer_json.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_add_style_layer_json}.
     */
    public static MemorySegment mln_map_add_style_layer_json$address() {
        return mln_map_add_style_layer_json.ADDR;
    }

    /**
     * Adds a style layer described by JSON.
     *
     * @param map Map handle.
     * @param layer_json Layer JSON view.
     * @param before_layer_id Identifier view of the layer to insert before.
     * @return the native function's status result.
     */
    public static int mln_map_add_style_layer_json(
        long map,
        MemorySegment layer_json,
        MemorySegment before_layer_id
    ) {
        var mh$ = mln_map_add_style_layer_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_style_layer_json", map, layer_json, before_layer_id);
            }
            return (int) mh$.invokeExact(map, layer_json, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_remove_style_layer}.
     */
    private static class mln_map_remove_style_layer {
        /**
         * out_removed is passed as a raw address that the native side writes through. It must
         * point to writable storage from a live arena, and the wrapper never reads it back.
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

    /**
     * Returns the function descriptor of {@code mln_map_remove_style_layer}.
     */
    public static FunctionDescriptor mln_map_remove_style_layer$descriptor() {
        return mln_map_remove_style_layer.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_remove_style_layer}.
     */
    public static MethodHandle mln_map_remove_style_layer$handle() {
        return mln_map_remove_style_layer.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_remove_style_layer}.
     */
    public static MemorySegment mln_map_remove_style_layer$address() {
        return mln_map_remove_style_layer.ADDR;
    }

    /**
     * Removes a style layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param out_removed Receives whether a layer was removed.
     * @return the native function's status result.
     */
    public static int mln_map_remove_style_layer(
        long map,
        MemorySegment layer_id,
        MemorySegment out_removed
    ) {
        var mh$ = mln_map_remove_style_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_remove_style_layer", map, layer_id, out_removed);
            }
            return (int) mh$.invokeExact(map, layer_id, out_removed);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_style_layer_exists}.
     */
    private static class mln_map_style_layer_exists {
        /**
         * Same shape as the remove descriptor. The answer arrives through out_exists, separately
         * from the int status returned.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_style_layer_exists");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_style_layer_exists}.
     */
    public static FunctionDescriptor mln_map_style_layer_exists$descriptor() {
        return mln_map_style_layer_exists.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_style_layer_exists}.
     */
    public static MethodHandle mln_map_style_layer_exists$handle() {
        return mln_map_style_layer_exists.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_style_layer_exists}.
     */
    public static MemorySegment mln_map_style_layer_exists$address() {
        return mln_map_style_layer_exists.ADDR;
    }

    /**
     * Checks whether a style layer exists.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param out_exists Receives whether the layer exists.
     * @return the native function's status result.
     */
    public static int mln_map_style_layer_exists(
        long map,
        MemorySegment layer_id,
        MemorySegment out_exists
    ) {
        var mh$ = mln_map_style_layer_exists.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_style_layer_exists", map, layer_id, out_exists);
            }
            return (int) mh$.invokeExact(map, layer_id, out_exists);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_get_style_layer_type}.
     */
    private static class mln_map_get_style_layer_type {
        /**
         * Two output addresses follow the layer view. The wrapper never reads them, so the caller
         * reads out_layer_type and out_found after the call.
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

    /**
     * Returns the function descriptor of {@code mln_map_get_style_layer_type}.
     */
    public static FunctionDescriptor mln_map_get_style_layer_type$descriptor() {
        return mln_map_get_style_layer_type.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_get_style_layer_type}.
     */
    public static MethodHandle mln_map_get_style_layer_type$handle() {
        return mln_map_get_style_layer_type.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_get_style_layer_type}.
     */
    public static MemorySegment mln_map_get_style_layer_type$address() {
        return mln_map_get_style_layer_type.ADDR;
    }

    /**
     * Gets the type of a style layer.
     *
     * @param map Map handle.
     * @param layer_id Layer identifier view.
     * @param out_layer_type Receives the layer type.
     * @param out_found Receives whether the layer was found.
     * @return the native function's status result.
     */
    public static int mln_map_get_style_layer_type(
        long map,
        MemorySegment layer_id,
        MemorySegment out_layer_type,
        MemorySegment out_found
    ) {
        var mh$ = mln_map_get_style_layer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_layer_type", map, layer_id, out_layer_type, out_found);
            }
            return (int) mh$.invokeExact(map, layer_id, out_layer_type, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor, symbol address and downcall handle for {@code mln_map_list_style_layer_ids}.
     */
    private static class mln_map_list_style_layer_ids {
        /**
         * Only the map and one output address are passed. Whatever the native side writes through
         * out_layer_ids is neither allocated nor released by this wrapper.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_layer_ids");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the function descriptor of {@code mln_map_list_style_layer_ids}.
     */
    public static FunctionDescriptor mln_map_list_style_layer_ids$descriptor() {
        return mln_map_list_style_layer_ids.DESC;
    }

    /**
     * Returns the downcall handle for {@code mln_map_list_style_layer_ids}.
     */
    public static MethodHandle mln_map_list_style_layer_ids$handle() {
        return mln_map_list_style_layer_ids.HANDLE;
    }

    /**
     * Returns the native address of {@code mln_map_list_style_layer_ids}.
     */
    public static MemorySegment mln_map_list_style_layer_ids$address() {
        return mln_map_list_style_layer_ids.ADDR;
    }

    /**
     * Lists the style layer identifiers.
     *
     * @param map Map handle.
     * @param out_layer_ids Receives the layer identifier list.
     * @return the native function's status result.
     */
    public static int mln_map_list_style_layer_ids(
        long map,
        MemorySegment out_layer_ids
    ) {
        var mh$ = mln_map_list_style_layer_ids.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_list_style_layer_ids", map, out_layer_ids);
            }
            return (int) mh$.invokeExact(map, out_layer_ids);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
