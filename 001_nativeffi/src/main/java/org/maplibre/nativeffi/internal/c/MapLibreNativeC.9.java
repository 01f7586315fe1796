package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Low-level Java bindings for the raw, C-style FFI of libmaplibre-native-c.
 *
 * {@link MemorySegment Memory segments} are used wherever pointers to structs, arrays, and such are passed.
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "UnusedReturnValue"})
public class MapLibreNativeC extends MapLibreNativeC$shared {
	// This lookup is shared by every holder class below. It is assigned once in the static block,
	// which has completed before any holder reads it.
	static final SymbolLookup SYMBOL_LOOKUP;

	static {
		SymbolLookup loaderLookup = SymbolLookup.loaderLookup();
		Linker linker = Linker.nativeLinker();

		// Symbols are searched first among libraries loaded through this class's loader, for
		// instance by System.loadLibrary, and only then in the native linker's default lookup of
		// common system libraries. The MapLibre library therefore has to be loaded before any
		// holder class below is first initialised.
		SYMBOL_LOOKUP = loaderLookup.or(linker.defaultLookup());
	}

	// This holder class is only initialised on first use of this one function. That delays
	// resolving the symbol and building the downcall handle until then, so a library lacking one
	// symbol can still serve all the others.
	private static class mln_map_set_debug_options {
		/**
		 * The first layout is the return type and the rest are the parameters in order. The Java
		 * types in the invoking method must equal these layouts' carriers exactly, because
		 * invokeExact applies no conversions; a mismatch shows up as WrongMethodTypeException on
		 * every call.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_INT
        );
		/**
		 * findOrThrow throws NoSuchElementException when the symbol is absent. Because this runs
		 * in a static initialiser, the first caller gets ExceptionInInitializerError and every
		 * later use of this holder fails with NoClassDefFoundError.
		 */
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_debug_options");
		/**
		 * The handle's Java type is derived from DESC, here (long, int)int. It is built once per
		 * holder and reused for every call.
		 */
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_set_debug_options}.
     *
     * @return a function descriptor for {@code mln_map_set_debug_options}
     */
	public static FunctionDescriptor mln_map_set_debug_options$descriptor() {
		// Every accessor here touches the holder and so triggers its initialisation. Asking only
		// for the descriptor still resolves the symbol and can fail exactly as described for ADDR.
		return mln_map_set_debug_options.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_set_debug_options}
     */
	public static MethodHandle mln_map_set_debug_options$handle() {
		return mln_map_set_debug_options.HANDLE;
    }

	/**
     * Address of {@code mln_map_set_debug_options}.
     *
     * @return the static address of {@code mln_map_set_debug_options}
     */
	public static MemorySegment mln_map_set_debug_options$address() {
		// The segment is the symbol's address as returned by the lookup. It has zero size, so it
		// can be passed on as a function pointer but not read from or written to.
		return mln_map_set_debug_options.ADDR;
    }

	/**
     * Invokes the {@code mln_map_set_debug_options} function.
     *
     * Sets the map's debug options.
     */
	public static int mln_map_set_debug_options(long map, int options) {
		// Reading HANDLE is what first initialises the holder class. Keeping it in a static final
		// field lets the JIT treat the handle as a constant at this call site.
		MethodHandle handle = mln_map_set_debug_options.HANDLE;

        try {
			// Tracing runs before the native call, so the name and arguments are recorded even if
			// the call crashes or never returns.
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_set_debug_options", map, options);
            }
			
            // The (int) cast fixes the call-site return type. Without it the call site would
            // expect Object and invokeExact would throw WrongMethodTypeException. The argument
            // types come from the declared types of map and options, so they must not be widened
            // or boxed here.
            return (int) handle.invokeExact(map, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            // invokeExact is declared to throw Throwable. Errors and unchecked exceptions were
            // already rethrown unchanged above, so only a checked exception can land here. The
            // handle is not expected to produce one, and wrapping it keeps this method free of a
            // throws clause.
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_get_debug_options {
		/**
		 * The pointer parameter is the out-argument through which the current options are
		 * returned.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_debug_options");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_get_debug_options}.
     *
     * @return a function descriptor for {@code mln_map_get_debug_options}
     */
	public static FunctionDescriptor mln_map_get_debug_options$descriptor() {
		return mln_map_get_debug_options.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_get_debug_options}
     */
	public static MethodHandle mln_map_get_debug_options$handle() {
		return mln_map_get_debug_options.HANDLE;
    }

	/**
     * Address of {@code mln_map_get_debug_options}.
     *
     * @return the static address of {@code mln_map_get_debug_options}
     */
	public static MemorySegment mln_map_get_debug_options$address() {
		return mln_map_get_debug_options.ADDR;
    }

	/**
     * Invokes the {@code mln_map_get_debug_options} function.
     *
     * Returns the map's currently-active debug options in {@code options}.
     */
	public static int mln_map_get_debug_options(long map, MemorySegment options) {
		MethodHandle handle = mln_map_get_debug_options.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_get_debug_options", map, options);
            }
			
            // options is passed as a raw address for the native side to fill. It has to be a
            // native segment, because the linker rejects heap segments with
            // IllegalArgumentException. Its arena must still be alive, or the call throws
            // IllegalStateException before reaching native code.
            return (int) handle.invokeExact(map, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_set_rendering_stats_view_enabled {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_BOOL
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_rendering_stats_view_enabled");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_set_rendering_stats_view_enabled}.
     *
     * @return a function descriptor for {@code mln_map_set_rendering_stats_view_enabled}
     */
	public static FunctionDescriptor mln_map_set_rendering_stats_view_enabled$descriptor() {
		return mln_map_set_rendering_stats_view_enabled.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_set_rendering_stats_view_enabled}
     */
	public static MethodHandle mln_map_set_rendering_stats_view_enabled$handle() {
		return mln_map_set_rendering_stats_view_enabled.HANDLE;
    }

	/**
     * Address of {@code mln_map_set_rendering_stats_view_enabled}.
     *
     * @return the static address of {@code mln_map_set_rendering_stats_view_enabled}
     */
	public static MemorySegment mln_map_set_rendering_stats_view_enabled$address() {
		return mln_map_set_rendering_stats_view_enabled.ADDR;
    }

	/**
     * Invokes the {@code mln_map_set_rendering_stats_view_enabled} function.
     *
     * Enables or disables the "rendering stats" view.
     */
	public static int mln_map_set_rendering_stats_view_enabled(long map, boolean enabled) {
		MethodHandle handle = mln_map_set_rendering_stats_view_enabled.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_set_rendering_stats_view_enabled", map, enabled);
            }
			
            // The call-site type must be exactly (long, boolean)int to match the boolean carrier
            // of C_BOOL in the descriptor.
            return (int) handle.invokeExact(map, enabled);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_get_rendering_stats_view_enabled {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_rendering_stats_view_enabled");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_get_rendering_stats_view_enabled}.
     *
     * @return a function descriptor for {@code mln_map_get_rendering_stats_view_enabled}
     */
	public static FunctionDescriptor mln_map_get_rendering_stats_view_enabled$descriptor() {
		return mln_map_get_rendering_stats_view_enabled.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_get_rendering_stats_view_enabled}
     */
	public static MethodHandle mln_map_get_rendering_stats_view_enabled$handle() {
		return mln_map_get_rendering_stats_view_enabled.HANDLE;
    }

	/**
     * Address of {@code mln_map_get_rendering_stats_view_enabled}.
     *
     * @return the static address of {@code mln_map_get_rendering_stats_view_enabled}
     */
	public static MemorySegment mln_map_get_rendering_stats_view_enabled$address() {
		return mln_map_get_rendering_stats_view_enabled.ADDR;
    }

	/**
     * Invokes the {@code mln_map_get_rendering_stats_view_enabled} function.
     *
     * Returns whether the "rendering stats" view is enabled.
     */
	public static int mln_map_get_rendering_stats_view_enabled(long map, MemorySegment enabled) {
		MethodHandle handle = mln_map_get_rendering_stats_view_enabled.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_get_rendering_stats_view_enabled", map, enabled);
            }
			
            // The flag comes back through the enabled segment, not through the int return value.
            // That segment is subject to the same native-memory and liveness rules as any other
            // pointer argument.
            return (int) handle.invokeExact(map, enabled);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_is_fully_loaded {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_is_fully_loaded");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_is_fully_loaded}.
     *
     * @return a function descriptor for {@code mln_map_is_fully_loaded}
     */
	public static FunctionDescriptor mln_map_is_fully_loaded$descriptor() {
		return mln_map_is_fully_loaded.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_is_fully_loaded}
     */
	public static MethodHandle mln_map_is_fully_loaded$handle() {
		return mln_map_is_fully_loaded.HANDLE;
    }

	/**
     * Address of {@code mln_map_is_fully_loaded}.
     *
     * @return the static address of {@code mln_map_is_fully_loaded}
     */
	public static MemorySegment mln_map_is_fully_loaded$address() {
		return mln_map_is_fully_loaded.ADDR;
    }

	/**
     * Invokes the {@code mln_map_is_fully_loaded} function.
     *
     * Returns whether the map is fully loaded.
     */
	public static int mln_map_is_fully_loaded(long map, MemorySegment loaded) {
		MethodHandle handle = mln_map_is_fully_loaded.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_is_fully_loaded", map, loaded);
            }
			
            return (int) handle.invokeExact(map, loaded);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_dump_debug_logs {
		/**
		 * Only a return layout and one parameter are given, so the handle's type is (long)int.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_dump_debug_logs");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_dump_debug_logs}.
     *
     * @return a function descriptor for {@code mln_map_dump_debug_logs}
     */
	public static FunctionDescriptor mln_map_dump_debug_logs$descriptor() {
		return mln_map_dump_debug_logs.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_dump_debug_logs}
     */
	public static MethodHandle mln_map_dump_debug_logs$handle() {
		return mln_map_dump_debug_logs.HANDLE;
    }

	/**
     * Address of {@code mln_map_dump_debug_logs}.
     *
     * @return the static address of {@code mln_map_dump_debug_logs}
     */
	public static MemorySegment mln_map_dump_debug_logs$address() {
		return mln_map_dump_debug_logs.ADDR;
    }

	/**
     * Invokes the {@code mln_map_dump_debug_logs} function.
     *
     * Dumps the map's debug logs.
     */
	public static int mln_map_dump_debug_logs(long map) {
		MethodHandle handle = mln_map_dump_debug_logs.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_dump_debug_logs", map);
            }
			
            // The map is the only argument, matching the single parameter in the descriptor.
            return (int) handle.invokeExact(map);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_get_viewport_options {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_viewport_options");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_get_viewport_options}.
     *
     * @return a function descriptor for {@code mln_map_get_viewport_options}
     */
	public static FunctionDescriptor mln_map_get_viewport_options$descriptor() {
		return mln_map_get_viewport_options.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_get_viewport_options}
     */
	public static MethodHandle mln_map_get_viewport_options$handle() {
		return mln_map_get_viewport_options.HANDLE;
    }

	/**
     * Address of {@code mln_map_get_viewport_options}.
     *
     * @return the static address of {@code mln_map_get_viewport_options}
     */
	public static MemorySegment mln_map_get_viewport_options$address() {
		return mln_map_get_viewport_options.ADDR;
    }

	/**
     * Invokes the {@code mln_map_get_viewport_options} function.
     *
     * Returns the map's current viewport options in {@code options}.
     */
	public static int mln_map_get_viewport_options(long map, MemorySegment options) {
		MethodHandle handle = mln_map_get_viewport_options.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_get_viewport_options", map, options);
            }
			
            return (int) handle.invokeExact(map, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_set_viewport_options {
		/**
		 * The descriptor is identical to the getter's (long, pointer)int. Only the symbol name
		 * tells reading from writing, so a mix-up between the two type-checks and links without
		 * complaint.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_viewport_options");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_set_viewport_options}.
     *
     * @return a function descriptor for {@code mln_map_set_viewport_options}
     */
	public static FunctionDescriptor mln_map_set_viewport_options$descriptor() {
		return mln_map_set_viewport_options.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_set_viewport_options}
     */
	public static MethodHandle mln_map_set_viewport_options$handle() {
		return mln_map_set_viewport_options.HANDLE;
    }

	/**
     * Address of {@code mln_map_set_viewport_options}.
     *
     * @return the static address of {@code mln_map_set_viewport_options}
     */
	public static MemorySegment mln_map_set_viewport_options$address() {
		return mln_map_set_viewport_options.ADDR;
    }

	/**
     * Invokes the {@code mln_map_set_viewport_options} function.
     *
     * Sets the map's viewport options.
     */
	public static int mln_map_set_viewport_options(long map, MemorySegment options) {
		MethodHandle handle = mln_map_set_viewport_options.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_set_viewport_options", map, options);
            }
			
            // The contents of options at the moment of the call are what the native side receives.
            // Fill the segment completely before calling, since the struct is not built here.
            return (int) handle.invokeExact(map, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_get_tile_options {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_tile_options");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_get_tile_options}.
     *
     * @return a function descriptor for {@code mln_map_get_tile_options}
     */
	public static FunctionDescriptor mln_map_get_tile_options$descriptor() {
		return mln_map_get_tile_options.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_get_tile_options}
     */
	public static MethodHandle mln_map_get_tile_options$handle() {
		return mln_map_get_tile_options.HANDLE;
    }

	/**
     * Address of {@code mln_map_get_tile_options}.
     *
     * @return the static address of {@code mln_map_get_tile_options}
     */
	public static MemorySegment mln_map_get_tile_options$address() {
		return mln_map_get_tile_options.ADDR;
    }

	/**
     * Invokes the {@code mln_map_get_tile_options} function.
     *
     * Returns the map's current tile options in {@code options}.
     */
	public static int mln_map_get_tile_options(long map, MemorySegment options) {
		MethodHandle handle = mln_map_get_tile_options.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_get_tile_options", map, options);
            }
			
            return (int) handle.invokeExact(map, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_set_tile_options {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_set_tile_options");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_set_tile_options}.
     *
     * @return a function descriptor for {@code mln_map_set_tile_options}
     */
	public static FunctionDescriptor mln_map_set_tile_options$descriptor() {
		return mln_map_set_tile_options.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_set_tile_options}
     */
	public static MethodHandle mln_map_set_tile_options$handle() {
		return mln_map_set_tile_options.HANDLE;
    }

	/**
     * Address of {@code mln_map_set_tile_options}.
     *
     * @return the static address of {@code mln_map_set_tile_options}
     */
	public static MemorySegment mln_map_set_tile_options$address() {
		return mln_map_set_tile_options.ADDR;
    }

	/**
     * Invokes the {@code mln_map_set_tile_options} function.
     *
     * Sets the map's tile options.
     */
	public static int mln_map_set_tile_options(long map, MemorySegment options) {
		MethodHandle handle = mln_map_set_tile_options.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_set_tile_options", map, options);
            }
			
            return (int) handle.invokeExact(map, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	// The camera state is returned through the pointer argument, in the same way as the other
	// getters.
	private static class mln_map_get_camera {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_get_camera");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_get_camera}.
     *
     * @return a function descriptor for {@code mln_map_get_camera}
     */
	public static FunctionDescriptor mln_map_get_camera$descriptor() {
		return mln_map_get_camera.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_get_camera}
     */
	public static MethodHandle mln_map_get_camera$handle() {
		return mln_map_get_camera.HANDLE;
    }

	/**
     * Address of {@code mln_map_get_camera}.
     *
     * @return the static address of {@code mln_map_get_camera}
     */
	public static MemorySegment mln_map_get_camera$address() {
		return mln_map_get_camera.ADDR;
    }

	/**
     * Invokes the {@code mln_map_get_camera} function.
     *
     * Returns the map's current camera options in {@code camera}.
     */
	public static int mln_map_get_camera(long map, MemorySegment camera) {
		MethodHandle handle = mln_map_get_camera.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_get_camera", map, camera);
            }
			
            return (int) handle.invokeExact(map, camera);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_jump_to {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_jump_to");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_jump_to}.
     *
     * @return a function descriptor for {@code mln_map_jump_to}
     */
	public static FunctionDescriptor mln_map_jump_to$descriptor() {
		return mln_map_jump_to.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_jump_to}
     */
	public static MethodHandle mln_map_jump_to$handle() {
		return mln_map_jump_to.HANDLE;
    }

	/**
     * Address of {@code mln_map_jump_to}.
     *
     * @return the static address of {@code mln_map_jump_to}
     */
	public static MemorySegment mln_map_jump_to$address() {
		return mln_map_jump_to.ADDR;
    }

	/**
     * Invokes the {@code mln_map_jump_to} function.
     *
     * Jumps to a given set of camera options.
     */
	public static int mln_map_jump_to(long map, MemorySegment camera) {
		MethodHandle handle = mln_map_jump_to.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_jump_to", map, camera);
            }
			
            return (int) handle.invokeExact(map, camera);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_ease_to {
		/**
		 * Two pointer parameters follow the map: the camera first, then the transition options.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_ease_to");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_ease_to}.
     *
     * @return a function descriptor for {@code mln_map_ease_to}
     */
	public static FunctionDescriptor mln_map_ease_to$descriptor() {
		return mln_map_ease_to.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_ease_to}
     */
	public static MethodHandle mln_map_ease_to$handle() {
		return mln_map_ease_to.HANDLE;
    }

	/**
     * Address of {@code mln_map_ease_to}.
     *
     * @return the static address of {@code mln_map_ease_to}
     */
	public static MemorySegment mln_map_ease_to$address() {
		return mln_map_ease_to.ADDR;
    }

	/**
     * Invokes the {@code mln_map_ease_to} function.
     *
     * Transitions smoothly to a given set of camera options.
     */
	public static int mln_map_ease_to(long map, MemorySegment camera, MemorySegment options) {
		MethodHandle handle = mln_map_ease_to.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_ease_to", map, camera, options);
            }
			
            // camera and options are passed in the descriptor's order, both as pointers. Swapping
            // them still type-checks because both are MemorySegment, and the native side would
            // then read each struct as the other.
            return (int) handle.invokeExact(map, camera, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_fly_to {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_fly_to");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_fly_to}.
     *
     * @return a function descriptor for {@code mln_map_fly_to}
     */
	public static FunctionDescriptor mln_map_fly_to$descriptor() {
		return mln_map_fly_to.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_fly_to}
     */
	public static MethodHandle mln_map_fly_to$handle() {
		return mln_map_fly_to.HANDLE;
    }

	/**
     * Address of {@code mln_map_fly_to}.
     *
     * @return the static address of {@code mln_map_fly_to}
     */
	public static MemorySegment mln_map_fly_to$address() {
		return mln_map_fly_to.ADDR;
    }

	/**
     * Invokes the {@code mln_map_fly_to} function.
     *
     * Transitions with a flying animation to a given set of camera options.
     */
	public static int mln_map_fly_to(long map, MemorySegment camera, MemorySegment options) {
		MethodHandle handle = mln_map_fly_to.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_fly_to", map, camera, options);
            }
			
            return (int) handle.invokeExact(map, camera, options);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_move_by {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_DOUBLE,
            MapLibreNativeC.C_DOUBLE
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_move_by");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_move_by}.
     *
     * @return a function descriptor for {@code mln_map_move_by}
     */
	public static FunctionDescriptor mln_map_move_by$descriptor() {
		return mln_map_move_by.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_move_by}
     */
	public static MethodHandle mln_map_move_by$handle() {
		return mln_map_move_by.HANDLE;
    }

	/**
     * Address of {@code mln_map_move_by}.
     *
     * @return the static address of {@code mln_map_move_by}
     */
	public static MemorySegment mln_map_move_by$address() {
		return mln_map_move_by.ADDR;
    }

	/**
     * Invokes the {@code mln_map_move_by} function.
     *
     * Moves the map by a given delta.
     *
     * @param dx  Horizontal delta.
     * @param dy  Vertical delta.
     */
	public static int mln_map_move_by(long map, double dx, double dy) {
		MethodHandle handle = mln_map_move_by.HANDLE;

        try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("mln_map_move_by", map, dx, dy);
            }
			
            // dx comes before dy, both as C doubles. Swapping them type-checks silently because
            // both are double.
            return (int) handle.invokeExact(map, dx, dy);
		} catch (Error | RuntimeException e) {
            throw e;
		} catch (Throwable e) {
            throw new AssertionError("should not reach here", e);
        }
    }

	private static class mln_map_move_by_animated {
		/**
		 * Unlike move_by, this adds a trailing pointer after the two deltas. Any invocation must
		 * pass (long, double, double, MemorySegment) in that order.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_DOUBLE,
            MapLibreNativeC.C_DOUBLE,
            MapLibreNativeC.C_POINTER
        );
		public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_map_move_by_animated");
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
     * Returns a function descriptor for {@code mln_map_move_by_animated}.
     *
     * @return a function descriptor for {@code mln_map_move_by_animated}
     */
	public static FunctionDescriptor mln_map_move_by_animated$descriptor() {
		return mln_map_move_by_animated.DESC;
    }

	/**
     * @see java.lang.invoke.MethodHandle
     * @return a method handle for {@code mln_map_move_by_animated}
     */
	public static MethodHandle mln_map_move_by_animated$handle() {
		return mln_map_move_by_animated.HANDLE;
    }
}
