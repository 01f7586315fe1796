/*
 * Exposes native map functions as static Java methods through the Foreign Function and Memory API:
 * style image stretches, image sources, hillshade and color relief layers, and a location
 * indicator layer. Each function has a private holder class that resolves its symbol through
 * SYMBOL_LOOKUP, pairs it with a FunctionDescriptor and links a downcall MethodHandle. Public
 * accessors return the descriptor, the handle or the address, and a static method with the same
 * name invokes the handle. A holder is initialized only when one of its members is first touched,
 * so the native library must be loaded into this class's loader before then. The layout constants,
 * TRACE_DOWNCALLS and traceDowncall come from MapLibreNativeC$shared, and every wrapper returns
 * the native int unchanged.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Has only static members; extending the shared class lets the descriptors and wrappers use its
 * layout constants and tracing helpers without qualification.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Looks first in libraries loaded through this class's loader with System.load or
     * System.loadLibrary, then in the native linker's default lookup, so a symbol in the loaded
     * library takes precedence over a same-named one in the standard libraries. Every holder class
     * below resolves its name against this lookup.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder for lazy initialization: the JVM runs DESC, ADDR and HANDLE the first time an
     * accessor or the wrapper touches this class. If the symbol is missing, that first touch
     * throws ExceptionInInitializerError, and later touches throw NoClassDefFoundError, while the
     * rest of MapLibreNativeC keeps working.
     */
    private static class mln_map_copy_style_image_stretches {

        /**
         * Return type first, then nine arguments in call order: the map as a long, the id as a
         * by-value struct, then a pointer, a count, two pointers, a count and two trailing
         * pointers. The Java wrapper's parameters must keep this exact order and these carrier
         * types.
         */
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

        /**
         * findOrThrow throws NoSuchElementException when neither lookup knows the name, so this
         * string must match the exported C symbol exactly.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_style_image_stretches");

        /**
         * Linking against DESC fixes the handle's type, and every invokeExact call site must
         * present exactly that type.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Returns the shared descriptor, which is the same object the handle was linked with; the
     * first call initializes the holder and so performs the symbol lookup.
     */
    public static FunctionDescriptor mln_map_copy_style_image_stretches$descriptor() {
        return mln_map_copy_style_image_stretches.DESC;
    }

    /**
     * Gives callers the raw handle, for example to bind or adapt it, while the argument types stay
     * those of DESC.
     */
    public static MethodHandle mln_map_copy_style_image_stretches$handle() {
        return mln_map_copy_style_image_stretches.HANDLE;
    }

    /**
     * Returns the resolved function address, found once when the holder is initialized.
     */
    public static MemorySegment mln_map_copy_style_image_stretches$address() {
        return mln_map_copy_style_image_stretches.ADDR;
    }

    /**
     * Passes the nine arguments positionally into the slots of DESC: content goes sixth, between
     * stretchesY and stretchesYCount, so reordering parameters here silently shifts which value
     * the native side receives. id fills a by-value struct slot, so its segment must be at least
     * as large as mln_buffer_view's layout; the other segments are passed as addresses.
     */
    public static int mln_map_copy_style_image_stretches(long map, MemorySegment id, MemorySegment stretchesX, long stretchesXCount, MemorySegment stretchesY, MemorySegment content, long stretchesYCount, MemorySegment outStretchesX, MemorySegment outStretchesY) {
        var mh$ = mln_map_copy_style_image_stretches.HANDLE;
        try {
            // When the inherited TRACE_DOWNCALLS flag is set, the function name and the raw
            // arguments go to traceDowncall before the native call is made.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_style_image_stretches", map, id, stretchesX, stretchesXCount, stretchesY, content, stretchesYCount, outStretchesX, outStretchesY);
            }
            // The (int) cast and the declared parameter types make this call site's type equal to
            // the handle's type; a widened or boxed argument would throw WrongMethodTypeException
            // instead of converting.
            return (int) mh$.invokeExact(map, id, stretchesX, stretchesXCount, stretchesY, content, stretchesYCount, outStretchesX, outStretchesY);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables, including WrongMethodTypeException and errors raised while
            // reading a by-value argument, propagate unchanged.
            throw ex;
        } catch (Throwable throwable$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exception, so this branch only satisfies the compiler and turns any such case into
            // an AssertionError.
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * After the map, sourceId is a by-value struct, coordinates a pointer followed by its size as
     * a long, and url a second by-value struct.
     */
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

    /**
     * Returns the descriptor with two struct slots and one pointer slot, in the order the wrapper
     * passes them.
     */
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
     * sourceId and url are copied into the call as struct values, while coordinates passes only
     * its address, paired with coordinatesSize in the next slot.
     */
    public static int mln_map_add_image_source_url(long map, MemorySegment sourceId, MemorySegment coordinates, long coordinatesSize, MemorySegment url) {
        var mh$ = mln_map_add_image_source_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_image_source_url", map, sourceId, coordinates, coordinatesSize, url);
            }
            // Argument order here must mirror DESC: map, sourceId, coordinates, coordinatesSize,
            // url.
            return (int) mh$.invokeExact(map, sourceId, coordinates, coordinatesSize, url);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Same shape as mln_map_add_image_source_url except the last slot is a pointer, so image is
     * passed as an address rather than copied as a struct.
     */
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
     * image passes only its address, so its segment must stay alive until the call returns; an
     * arena closed earlier makes the call fail when the segment is accessed.
     */
    public static int mln_map_add_image_source_image(long map, MemorySegment sourceId, MemorySegment coordinates, long coordinatesSize, MemorySegment image) {
        var mh$ = mln_map_add_image_source_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_image_source_image", map, sourceId, coordinates, coordinatesSize, image);
            }
            return (int) mh$.invokeExact(map, sourceId, coordinates, coordinatesSize, image);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Takes the map and two by-value structs, a source id and a url, with no pointer or count
     * arguments.
     */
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
     * Both segments fill struct slots, so each must be at least as large as mln_buffer_view's
     * layout for the call to read it.
     */
    public static int mln_map_set_image_source_url(long map, MemorySegment sourceId, MemorySegment url) {
        var mh$ = mln_map_set_image_source_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_url", map, sourceId, url);
            }
            return (int) mh$.invokeExact(map, sourceId, url);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Takes the map, a by-value source id struct and a single pointer for the image.
     */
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
     * sourceId is copied by value into the call, while image passes only its address.
     */
    public static int mln_map_set_image_source_image(long map, MemorySegment sourceId, MemorySegment image) {
        var mh$ = mln_map_set_image_source_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_image", map, sourceId, image);
            }
            return (int) mh$.invokeExact(map, sourceId, image);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Coordinates come as a pointer and a long count, with no url or image; only the coordinate
     * data for an existing source id is passed.
     */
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
     * coordinatesSize travels as a long directly after the coordinates address, and the two must
     * describe the same array for the native side.
     */
    public static int mln_map_set_image_source_coordinates(long map, MemorySegment sourceId, MemorySegment coordinates, long coordinatesSize) {
        var mh$ = mln_map_set_image_source_coordinates.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_image_source_coordinates", map, sourceId, coordinates, coordinatesSize);
            }
            return (int) mh$.invokeExact(map, sourceId, coordinates, coordinatesSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Six arguments: map, source id struct, a coordinates pointer with a long capacity, then two
     * trailing pointers for outputs.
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

    public static MethodHandle mln_map_get_image_source_coordinates$handle() {
        return mln_map_get_image_source_coordinates.HANDLE;
    }

    public static MemorySegment mln_map_get_image_source_coordinates$address() {
        return mln_map_get_image_source_coordinates.ADDR;
    }

    /**
     * outCount and outResult are passed only as addresses, so the caller supplies the storage
     * behind them and reads them after the call; coordinatesCapacity tells the native side how
     * much room coordinates offers.
     */
    public static int mln_map_get_image_source_coordinates(long map, MemorySegment sourceId, MemorySegment coordinates, long coordinatesCapacity, MemorySegment outCount, MemorySegment outResult) {
        var mh$ = mln_map_get_image_source_coordinates.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_image_source_coordinates", map, sourceId, coordinates, coordinatesCapacity, outCount, outResult);
            }
            // As elsewhere, the argument order here must mirror DESC exactly, with the capacity
            // between the coordinates pointer and the output pointers.
            return (int) mh$.invokeExact(map, sourceId, coordinates, coordinatesCapacity, outCount, outResult);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Takes the map and three by-value structs: layer id, source id and the id of the layer to
     * insert before.
     */
    private static class mln_map_add_hillshade_layer {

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

    public static FunctionDescriptor mln_map_add_hillshade_layer$descriptor() {
        return mln_map_add_hillshade_layer.DESC;
    }

    public static MethodHandle mln_map_add_hillshade_layer$handle() {
        return mln_map_add_hillshade_layer.HANDLE;
    }

    public static MemorySegment mln_map_add_hillshade_layer$address() {
        return mln_map_add_hillshade_layer.ADDR;
    }

    /**
     * Each of the three segments fills a by-value struct slot, so each must be at least as large
     * as mln_buffer_view's layout; beforeLayerId is still passed as a full struct.
     */
    public static int mln_map_add_hillshade_layer(long map, MemorySegment layerId, MemorySegment sourceId, MemorySegment beforeLayerId) {
        var mh$ = mln_map_add_hillshade_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_hillshade_layer", map, layerId, sourceId, beforeLayerId);
            }
            return (int) mh$.invokeExact(map, layerId, sourceId, beforeLayerId);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Has exactly the same descriptor shape as mln_map_add_hillshade_layer; only the native symbol
     * differs.
     */
    private static class mln_map_add_color_relief_layer {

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

    public static FunctionDescriptor mln_map_add_color_relief_layer$descriptor() {
        return mln_map_add_color_relief_layer.DESC;
    }

    public static MethodHandle mln_map_add_color_relief_layer$handle() {
        return mln_map_add_color_relief_layer.HANDLE;
    }

    public static MemorySegment mln_map_add_color_relief_layer$address() {
        return mln_map_add_color_relief_layer.ADDR;
    }

    /**
     * Arguments line up with DESC as map, layerId, sourceId, beforeLayerId, with every segment
     * copied by value into the call.
     */
    public static int mln_map_add_color_relief_layer(long map, MemorySegment layerId, MemorySegment sourceId, MemorySegment beforeLayerId) {
        var mh$ = mln_map_add_color_relief_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_color_relief_layer", map, layerId, sourceId, beforeLayerId);
            }
            return (int) mh$.invokeExact(map, layerId, sourceId, beforeLayerId);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Unlike the hillshade and color relief layers, this descriptor has no source id slot: just
     * the map, a layer id and a before-layer id.
     */
    private static class mln_map_add_location_indicator_layer {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_add_location_indicator_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_add_location_indicator_layer$descriptor() {
        return mln_map_add_location_indicator_layer.DESC;
    }

    public static MethodHandle mln_map_add_location_indicator_layer$handle() {
        return mln_map_add_location_indicator_layer.HANDLE;
    }

    public static MemorySegment mln_map_add_location_indicator_layer$address() {
        return mln_map_add_location_indicator_layer.ADDR;
    }

    /**
     * Both segments fill struct slots in the order layerId, beforeLayerId.
     */
    public static int mln_map_add_location_indicator_layer(long map, MemorySegment layerId, MemorySegment beforeLayerId) {
        var mh$ = mln_map_add_location_indicator_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_add_location_indicator_layer", map, layerId, beforeLayerId);
            }
            return (int) mh$.invokeExact(map, layerId, beforeLayerId);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Mixes layouts: a buffer-view struct for the layer id, an mln_lat_lng struct passed by value,
     * then a plain double.
     */
    private static class mln_map_set_location_indicator_location {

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

    public static FunctionDescriptor mln_map_set_location_indicator_location$descriptor() {
        return mln_map_set_location_indicator_location.DESC;
    }

    public static MethodHandle mln_map_set_location_indicator_location$handle() {
        return mln_map_set_location_indicator_location.HANDLE;
    }

    public static MemorySegment mln_map_set_location_indicator_location$address() {
        return mln_map_set_location_indicator_location.ADDR;
    }

    /**
     * location fills the mln_lat_lng struct slot, so its segment must be at least that layout's
     * size; altitude travels as a C double with no conversion.
     */
    public static int mln_map_set_location_indicator_location(long map, MemorySegment layerId, MemorySegment location, double altitude) {
        var mh$ = mln_map_set_location_indicator_location.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_location", map, layerId, location, altitude);
            }
            return (int) mh$.invokeExact(map, layerId, location, altitude);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Takes the map, a layer id struct and one double, the same shape as the accuracy radius
     * descriptor below.
     */
    private static class mln_map_set_location_indicator_bearing {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_bearing");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_location_indicator_bearing$descriptor() {
        return mln_map_set_location_indicator_bearing.DESC;
    }

    public static MethodHandle mln_map_set_location_indicator_bearing$handle() {
        return mln_map_set_location_indicator_bearing.HANDLE;
    }

    public static MemorySegment mln_map_set_location_indicator_bearing$address() {
        return mln_map_set_location_indicator_bearing.ADDR;
    }

    /**
     * bearing is passed as a double exactly as given, with no range check on the Java side.
     */
    public static int mln_map_set_location_indicator_bearing(long map, MemorySegment layerId, double bearing) {
        var mh$ = mln_map_set_location_indicator_bearing.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_bearing", map, layerId, bearing);
            }
            return (int) mh$.invokeExact(map, layerId, bearing);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Has the same descriptor shape as mln_map_set_location_indicator_bearing; the two can't be
     * swapped only because they resolve different symbols.
     */
    private static class mln_map_set_location_indicator_accuracy_radius {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_location_indicator_accuracy_radius");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_location_indicator_accuracy_radius$descriptor() {
        return mln_map_set_location_indicator_accuracy_radius.DESC;
    }

    public static MethodHandle mln_map_set_location_indicator_accuracy_radius$handle() {
        return mln_map_set_location_indicator_accuracy_radius.HANDLE;
    }

    public static MemorySegment mln_map_set_location_indicator_accuracy_radius$address() {
        return mln_map_set_location_indicator_accuracy_radius.ADDR;
    }

    /**
     * radius passes straight through as a double, so any value, including negative or NaN, reaches
     * the native function unchecked.
     */
    public static int mln_map_set_location_indicator_accuracy_radius(long map, MemorySegment layerId, double radius) {
        var mh$ = mln_map_set_location_indicator_accuracy_radius.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_location_indicator_accuracy_radius", map, layerId, radius);
            }
            // The call-site type is (long, MemorySegment, double)int, matching the handle linked
            // from DESC.
            return (int) mh$.invokeExact(map, layerId, radius);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }

}
