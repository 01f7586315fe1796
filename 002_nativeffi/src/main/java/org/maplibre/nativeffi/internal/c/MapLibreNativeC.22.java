package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Each native function has a private holder class, accessors for its descriptor, handle and
 * address, and a call wrapper. A holder is initialized only when it is first used. A missing
 * symbol therefore breaks only that function, not this whole class.
 */
public class MapLibreNativeC extends org.maplibre.nativeffi.internal.c.MapLibreNativeC$shared {

    // Looks in libraries loaded by this class loader first, then in the linker's default libraries.
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * This initializer runs on the first use of any of the four members for this function. That is
     * when the symbol is looked up and linked, so the native library must be loaded before then.
     */
    private static class mln_map_list_style_layers {
        /**
         * The return layout comes first, then the arguments in C order. The wrapper's parameter
         * types must match these carriers exactly, because the call uses invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Thrown from a
         * static initializer, it surfaces as ExceptionInInitializerError on the first use and as
         * NoClassDefFoundError on every later use.
         */
        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_list_style_layers");

        /**
         * Linking happens once per holder. The handle's type is (long, MemorySegment)int, as
         * derived from DESC.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_list_style_layers}. */
    public static FunctionDescriptor mln_map_list_style_layers$descriptor() {
        return mln_map_list_style_layers.DESC;
    }

    /** Downcall method handle for {@code mln_map_list_style_layers}. */
    public static MethodHandle mln_map_list_style_layers$handle() {
        // A caller using this handle with invokeExact must pass exactly (long, MemorySegment) and
        // cast the result to int. Otherwise it gets WrongMethodTypeException.
        return mln_map_list_style_layers.HANDLE;
    }

    /** Address of {@code mln_map_list_style_layers}. */
    public static MemorySegment mln_map_list_style_layers$address() {
        // The lookup returns a zero-length segment. It can be passed as an address, but it cannot
        // be read without reinterpreting it first.
        return mln_map_list_style_layers.ADDR;
    }

    /**
     * out_layers is passed as a raw pointer. It must be a native segment or MemorySegment.NULL,
     * and its arena must still be open. Heap segments are rejected with IllegalArgumentException,
     * since no heap-access linker option is given. The int result is returned unchanged, and
     * nothing here interprets it.
     */
    public static int mln_map_list_style_layers(long map, MemorySegment out_layers) {
        var mh$ = mln_map_list_style_layers.HANDLE;
        try {
            // Tracing runs before the native call and receives the same arguments in call order.
            // When TRACE_DOWNCALLS is false, this check is the only cost.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_list_style_layers", map, out_layers);
            }
            // The int cast is part of the exact call-site type. Removing it, or changing a
            // parameter's static type, makes invokeExact fail at run time.
            return (int)mh$.invokeExact(map, out_layers);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables pass through unchanged, including those raised while checking
            // arguments, such as a closed arena or a heap segment.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. Only a checked throwable can reach this
            // point, and wrapping it keeps the wrapper free of a throws clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_move_style_layer {
        /**
         * Both mln_buffer_view arguments are structs passed by value. For each one, the linker
         * copies layout-size bytes from the given segment, so each segment must be at least that
         * large and readable when the call is made.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_move_style_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_move_style_layer}. */
    public static FunctionDescriptor mln_map_move_style_layer$descriptor() {
        return mln_map_move_style_layer.DESC;
    }

    /** Downcall method handle for {@code mln_map_move_style_layer}. */
    public static MethodHandle mln_map_move_style_layer$handle() {
        return mln_map_move_style_layer.HANDLE;
    }

    /** Address of {@code mln_map_move_style_layer}. */
    public static MemorySegment mln_map_move_style_layer$address() {
        return mln_map_move_style_layer.ADDR;
    }

    /**
     * Only the bytes of the two structs are copied. Memory they point to is not copied and must
     * stay valid until the call returns.
     */
    public static int mln_map_move_style_layer(long map, MemorySegment layer_id, MemorySegment before_layer_id) {
        var mh$ = mln_map_move_style_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_move_style_layer", map, layer_id, before_layer_id);
            }
            return (int)mh$.invokeExact(map, layer_id, before_layer_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_layer_json {
        /**
         * One struct is passed by value and two pointers follow it. out_layer and out_found get no
         * size check on the Java side.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_layer_json");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_style_layer_json}. */
    public static FunctionDescriptor mln_map_get_style_layer_json$descriptor() {
        return mln_map_get_style_layer_json.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_style_layer_json}. */
    public static MethodHandle mln_map_get_style_layer_json$handle() {
        return mln_map_get_style_layer_json.HANDLE;
    }

    /** Address of {@code mln_map_get_style_layer_json}. */
    public static MemorySegment mln_map_get_style_layer_json$address() {
        return mln_map_get_style_layer_json.ADDR;
    }

    /**
     * layer_id is copied as a struct. out_layer and out_found must be native segments or
     * MemorySegment.NULL, and their arenas must be open for the call.
     */
    public static int mln_map_get_style_layer_json(long map, MemorySegment layer_id, MemorySegment out_layer, MemorySegment out_found) {
        var mh$ = mln_map_get_style_layer_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_layer_json", map, layer_id, out_layer, out_found);
            }
            return (int)mh$.invokeExact(map, layer_id, out_layer, out_found);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_light_json {
        /**
         * The only argument after the long is a single by-value struct.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_light_json");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_style_light_json}. */
    public static FunctionDescriptor mln_map_set_style_light_json$descriptor() {
        return mln_map_set_style_light_json.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_style_light_json}. */
    public static MethodHandle mln_map_set_style_light_json$handle() {
        return mln_map_set_style_light_json.HANDLE;
    }

    /** Address of {@code mln_map_set_style_light_json}. */
    public static MemorySegment mln_map_set_style_light_json$address() {
        return mln_map_set_style_light_json.ADDR;
    }

    /**
     * light_json is copied by value, so the segment must be at least mln_buffer_view's layout
     * size.
     */
    public static int mln_map_set_style_light_json(long map, MemorySegment light_json) {
        var mh$ = mln_map_set_style_light_json.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_light_json", map, light_json);
            }
            return (int)mh$.invokeExact(map, light_json);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_light_property {
        /**
         * Both the property name and its value travel as by-value structs, not pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_light_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_style_light_property}. */
    public static FunctionDescriptor mln_map_set_style_light_property$descriptor() {
        return mln_map_set_style_light_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_style_light_property}. */
    public static MethodHandle mln_map_set_style_light_property$handle() {
        return mln_map_set_style_light_property.HANDLE;
    }

    /** Address of {@code mln_map_set_style_light_property}. */
    public static MemorySegment mln_map_set_style_light_property$address() {
        return mln_map_set_style_light_property.ADDR;
    }

    /**
     * Both structs are copied at call time. Changing the segments after the call returns has no
     * effect on what was passed.
     */
    public static int mln_map_set_style_light_property(long map, MemorySegment property_name, MemorySegment value) {
        var mh$ = mln_map_set_style_light_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_light_property", map, property_name, value);
            }
            return (int)mh$.invokeExact(map, property_name, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_light_property {
        /**
         * The property name is passed by value, while the result slot is a raw pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_light_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_style_light_property}. */
    public static FunctionDescriptor mln_map_get_style_light_property$descriptor() {
        return mln_map_get_style_light_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_style_light_property}. */
    public static MethodHandle mln_map_get_style_light_property$handle() {
        return mln_map_get_style_light_property.HANDLE;
    }

    /** Address of {@code mln_map_get_style_light_property}. */
    public static MemorySegment mln_map_get_style_light_property$address() {
        return mln_map_get_style_light_property.ADDR;
    }

    /**
     * out_value must be a native segment or MemorySegment.NULL. Nothing here checks its size
     * against what the native side writes.
     */
    public static int mln_map_get_style_light_property(long map, MemorySegment property_name, MemorySegment out_value) {
        var mh$ = mln_map_get_style_light_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_light_property", map, property_name, out_value);
            }
            return (int)mh$.invokeExact(map, property_name, out_value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_style_transition_options {
        /**
         * Unlike the buffer-view arguments, options travels as a pointer, so it is not copied at
         * the call boundary.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_style_transition_options");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_style_transition_options}. */
    public static FunctionDescriptor mln_map_set_style_transition_options$descriptor() {
        return mln_map_set_style_transition_options.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_style_transition_options}. */
    public static MethodHandle mln_map_set_style_transition_options$handle() {
        return mln_map_set_style_transition_options.HANDLE;
    }

    /** Address of {@code mln_map_set_style_transition_options}. */
    public static MemorySegment mln_map_set_style_transition_options$address() {
        return mln_map_set_style_transition_options.ADDR;
    }

    /**
     * Because options is passed by address, its segment must be native and alive for the whole
     * call.
     */
    public static int mln_map_set_style_transition_options(long map, MemorySegment options) {
        var mh$ = mln_map_set_style_transition_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_style_transition_options", map, options);
            }
            return (int)mh$.invokeExact(map, options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_style_transition_options {
        /**
         * The layout is the same as for the setter. Here the pointer argument is the output slot.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_style_transition_options");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_style_transition_options}. */
    public static FunctionDescriptor mln_map_get_style_transition_options$descriptor() {
        return mln_map_get_style_transition_options.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_style_transition_options}. */
    public static MethodHandle mln_map_get_style_transition_options$handle() {
        return mln_map_get_style_transition_options.HANDLE;
    }

    /** Address of {@code mln_map_get_style_transition_options}. */
    public static MemorySegment mln_map_get_style_transition_options$address() {
        return mln_map_get_style_transition_options.ADDR;
    }

    /**
     * out_options must be a native segment or MemorySegment.NULL, with an open arena.
     */
    public static int mln_map_get_style_transition_options(long map, MemorySegment out_options) {
        var mh$ = mln_map_get_style_transition_options.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_style_transition_options", map, out_options);
            }
            return (int)mh$.invokeExact(map, out_options);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_property {
        /**
         * Three structs are passed by value: layer id, property name and value, in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_layer_property}. */
    public static FunctionDescriptor mln_map_set_layer_property$descriptor() {
        return mln_map_set_layer_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_layer_property}. */
    public static MethodHandle mln_map_set_layer_property$handle() {
        return mln_map_set_layer_property.HANDLE;
    }

    /** Address of {@code mln_map_set_layer_property}. */
    public static MemorySegment mln_map_set_layer_property$address() {
        return mln_map_set_layer_property.ADDR;
    }

    /**
     * Each of the three segments must be at least mln_buffer_view's layout size. Swapping two of
     * them still links and runs, because all three have the same type.
     */
    public static int mln_map_set_layer_property(long map, MemorySegment layer_id, MemorySegment property_name, MemorySegment value) {
        var mh$ = mln_map_set_layer_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_property", map, layer_id, property_name, value);
            }
            return (int)mh$.invokeExact(map, layer_id, property_name, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_property {
        /**
         * The layer id and property name are passed by value, and the last argument is the output
         * pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_property");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_layer_property}. */
    public static FunctionDescriptor mln_map_get_layer_property$descriptor() {
        return mln_map_get_layer_property.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_layer_property}. */
    public static MethodHandle mln_map_get_layer_property$handle() {
        return mln_map_get_layer_property.HANDLE;
    }

    /** Address of {@code mln_map_get_layer_property}. */
    public static MemorySegment mln_map_get_layer_property$address() {
        return mln_map_get_layer_property.ADDR;
    }

    /**
     * out_value is the only pointer argument, so it is the only one here that must be a native
     * segment or MemorySegment.NULL.
     */
    public static int mln_map_get_layer_property(long map, MemorySegment layer_id, MemorySegment property_name, MemorySegment out_value) {
        var mh$ = mln_map_get_layer_property.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_property", map, layer_id, property_name, out_value);
            }
            return (int)mh$.invokeExact(map, layer_id, property_name, out_value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_filter {
        /**
         * layer_id is a by-value struct, while filter is a raw pointer. The two are not
         * interchangeable even though both are MemorySegment in Java.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_filter");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_layer_filter}. */
    public static FunctionDescriptor mln_map_set_layer_filter$descriptor() {
        return mln_map_set_layer_filter.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_layer_filter}. */
    public static MethodHandle mln_map_set_layer_filter$handle() {
        return mln_map_set_layer_filter.HANDLE;
    }

    /** Address of {@code mln_map_set_layer_filter}. */
    public static MemorySegment mln_map_set_layer_filter$address() {
        return mln_map_set_layer_filter.ADDR;
    }

    /**
     * filter is passed by address, not copied, so it needs a native segment that stays alive for
     * the call.
     */
    public static int mln_map_set_layer_filter(long map, MemorySegment layer_id, MemorySegment filter) {
        var mh$ = mln_map_set_layer_filter.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_filter", map, layer_id, filter);
            }
            return (int)mh$.invokeExact(map, layer_id, filter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_filter {
        /**
         * The layout matches the setter. The pointer here is the output slot.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_filter");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_get_layer_filter}. */
    public static FunctionDescriptor mln_map_get_layer_filter$descriptor() {
        return mln_map_get_layer_filter.DESC;
    }

    /** Downcall method handle for {@code mln_map_get_layer_filter}. */
    public static MethodHandle mln_map_get_layer_filter$handle() {
        return mln_map_get_layer_filter.HANDLE;
    }

    /** Address of {@code mln_map_get_layer_filter}. */
    public static MemorySegment mln_map_get_layer_filter$address() {
        return mln_map_get_layer_filter.ADDR;
    }

    /**
     * out_filter must be a native segment or MemorySegment.NULL, with an open arena.
     */
    public static int mln_map_get_layer_filter(long map, MemorySegment layer_id, MemorySegment out_filter) {
        var mh$ = mln_map_get_layer_filter.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_filter", map, layer_id, out_filter);
            }
            return (int)mh$.invokeExact(map, layer_id, out_filter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_source_layer {
        /**
         * Both arguments after the long are by-value structs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_source_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_set_layer_source_layer}. */
    public static FunctionDescriptor mln_map_set_layer_source_layer$descriptor() {
        return mln_map_set_layer_source_layer.DESC;
    }

    /** Downcall method handle for {@code mln_map_set_layer_source_layer}. */
    public static MethodHandle mln_map_set_layer_source_layer$handle() {
        return mln_map_set_layer_source_layer.HANDLE;
    }

    /** Address of {@code mln_map_set_layer_source_layer}. */
    public static MemorySegment mln_map_set_layer_source_layer$address() {
        return mln_map_set_layer_source_layer.ADDR;
    }

    /**
     * layer_id and source_layer are both copied as structs. Their order matters even though the
     * types match.
     */
    public static int mln_map_set_layer_source_layer(long map, MemorySegment layer_id, MemorySegment source_layer) {
        var mh$ = mln_map_set_layer_source_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_source_layer", map, layer_id, source_layer);
            }
            return (int)mh$.invokeExact(map, layer_id, source_layer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_layer_source_layer {
        /**
         * The capacity is a C_LONG placed between the output buffer pointer and the output size
         * pointer. Moving it breaks the match with the native signature.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            mln_buffer_view.layout(),
            C_POINTER,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR =
            SYMBOL_LOOKUP.findOrThrow("mln_map_copy_layer_source_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /** Function descriptor for {@code mln_map_copy_layer_source_layer}. */
    public static FunctionDescriptor mln_map_copy_layer_source_layer$descriptor() {
        return mln_map_copy_layer_source_layer.DESC;
    }

    /** Downcall method handle for {@code mln_map_copy_layer_source_layer}. */
    public static MethodHandle mln_map_copy_layer_source_layer$handle() {
        return mln_map_copy_layer_source_layer.HANDLE;
    }

    /** Address of {@code mln_map_copy_layer_source_layer}. */
    public static MemorySegment mln_map_copy_layer_source_layer$address() {
        return mln_map_copy_layer_source_layer.ADDR;
    }

    /**
     * source_layer_capacity is forwarded as given. Nothing here compares it with
     * out_source_layer's byte size, so keeping the two consistent is up to the caller.
     * out_source_layer and out_source_layer_size must be native segments or MemorySegment.NULL.
     */
    public static int mln_map_copy_layer_source_layer(long map, MemorySegment layer_id, MemorySegment out_source_layer, long source_layer_capacity, MemorySegment out_source_layer_size) {
        var mh$ = mln_map_copy_layer_source_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_layer_source_layer", map, layer_id, out_source_layer, source_layer_capacity, out_source_layer_size);
            }
            return (int)mh$.invokeExact(map, layer_id, out_source_layer, source_layer_capacity, out_source_layer_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
