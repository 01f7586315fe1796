package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Restricted-method warnings come from Linker.downcallHandle, which every holder class below
 * calls. The annotation only silences javac. It does not lift the runtime native-access check.
 */
@SuppressWarnings( { "restricted", "preview" } )
public class MapLibreNativeC extends MapLibreNativeC$shared {

    // loaderLookup sees only libraries loaded through this class's loader with System.load or
    // System.loadLibrary, so the native library must be loaded before any holder class
    // initializes. A symbol missing from both lookups makes findOrThrow throw during holder
    // initialization. On first use that surfaces as ExceptionInInitializerError, and as
    // NoClassDefFoundError on every later use.
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    // layer_id and source_id are passed by value as mln_buffer_view structs. Each must be a
    // segment at least that layout's size, and its bytes are read at call time.
    public static int mln_map_set_layer_source_id(long map, MemorySegment layer_id, MemorySegment source_id) {
        var mh$ = mln_map_set_layer_source_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_source_id", map, layer_id, source_id);
            }
            // invokeExact needs the static argument types and the (int) cast to match the handle
            // type built from DESC exactly. Widening a parameter or dropping the cast throws
            // WrongMethodTypeException.
            return (int)mh$.invokeExact(map, layer_id, source_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_source_id {

        /**
         * The layout order here fixes the Java signature: a C long map handle, then two
         * struct-by-value views. Any change must be mirrored in the wrapper's parameters and cast.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            mln_buffer_view.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_source_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    // Calling any of these accessors initializes the holder. When the symbol is missing they throw
    // the same initialization errors as the wrapper.
    public static FunctionDescriptor mln_map_set_layer_source_id$descriptor() {
        return mln_map_set_layer_source_id.DESC;
    }

    // Callers of the raw handle must also use invokeExact with the exact types from DESC.
    public static MethodHandle mln_map_set_layer_source_id$handle() {
        return mln_map_set_layer_source_id.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_source_id$address() {
        return mln_map_set_layer_source_id.ADDR;
    }

    // out_source_id and out_source_id_size cross the boundary as bare addresses. They must be
    // native segments, because a heap segment is rejected for C_POINTER. The native side sees no
    // Java bounds, so source_id_capacity should not exceed out_source_id's byte size.
    public static int mln_map_copy_layer_source_id(long map, MemorySegment layer_id, MemorySegment out_source_id, long source_id_capacity, MemorySegment out_source_id_size) {
        var mh$ = mln_map_copy_layer_source_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_copy_layer_source_id", map, layer_id, out_source_id, source_id_capacity, out_source_id_size);
            }
            return (int)mh$.invokeExact(map, layer_id, out_source_id, source_id_capacity, out_source_id_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_copy_layer_source_id {

        /**
         * layer_id stays by value, while the output buffer and size pointer are C_POINTER, so only
         * their addresses are passed.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_copy_layer_source_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_copy_layer_source_id$descriptor() {
        return mln_map_copy_layer_source_id.DESC;
    }

    public static MethodHandle mln_map_copy_layer_source_id$handle() {
        return mln_map_copy_layer_source_id.HANDLE;
    }

    public static MemorySegment mln_map_copy_layer_source_id$address() {
        return mln_map_copy_layer_source_id.ADDR;
    }

    // min_zoom goes through unchanged as a C double; no range check happens on the Java side.
    public static int mln_map_set_layer_min_zoom(long map, MemorySegment layer_id, double min_zoom) {
        var mh$ = mln_map_set_layer_min_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_min_zoom", map, layer_id, min_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, min_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_min_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_min_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_layer_min_zoom$descriptor() {
        return mln_map_set_layer_min_zoom.DESC;
    }

    public static MethodHandle mln_map_set_layer_min_zoom$handle() {
        return mln_map_set_layer_min_zoom.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_min_zoom$address() {
        return mln_map_set_layer_min_zoom.ADDR;
    }

    // out_min_zoom is passed only as an address. It must be a native segment that is still alive
    // for the duration of the call.
    public static int mln_map_get_layer_min_zoom(long map, MemorySegment layer_id, MemorySegment out_min_zoom) {
        var mh$ = mln_map_get_layer_min_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_min_zoom", map, layer_id, out_min_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, out_min_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_min_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_min_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_get_layer_min_zoom$descriptor() {
        return mln_map_get_layer_min_zoom.DESC;
    }

    public static MethodHandle mln_map_get_layer_min_zoom$handle() {
        return mln_map_get_layer_min_zoom.HANDLE;
    }

    public static MemorySegment mln_map_get_layer_min_zoom$address() {
        return mln_map_get_layer_min_zoom.ADDR;
    }

    // max_zoom goes through unchanged as a C double; no range check happens on the Java side.
    public static int mln_map_set_layer_max_zoom(long map, MemorySegment layer_id, double max_zoom) {
        var mh$ = mln_map_set_layer_max_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_max_zoom", map, layer_id, max_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, max_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_max_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_DOUBLE
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_max_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_layer_max_zoom$descriptor() {
        return mln_map_set_layer_max_zoom.DESC;
    }

    public static MethodHandle mln_map_set_layer_max_zoom$handle() {
        return mln_map_set_layer_max_zoom.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_max_zoom$address() {
        return mln_map_set_layer_max_zoom.ADDR;
    }

    // out_max_zoom is passed only as an address. It must be a native segment that is still alive
    // for the duration of the call.
    public static int mln_map_get_layer_max_zoom(long map, MemorySegment layer_id, MemorySegment out_max_zoom) {
        var mh$ = mln_map_get_layer_max_zoom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_max_zoom", map, layer_id, out_max_zoom);
            }
            return (int)mh$.invokeExact(map, layer_id, out_max_zoom);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_max_zoom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_max_zoom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_get_layer_max_zoom$descriptor() {
        return mln_map_get_layer_max_zoom.DESC;
    }

    public static MethodHandle mln_map_get_layer_max_zoom$handle() {
        return mln_map_get_layer_max_zoom.HANDLE;
    }

    public static MemorySegment mln_map_get_layer_max_zoom$address() {
        return mln_map_get_layer_max_zoom.ADDR;
    }

    // visibility crosses as a C int with no range check on the Java side.
    public static int mln_map_set_layer_visibility(long map, MemorySegment layer_id, int visibility) {
        var mh$ = mln_map_set_layer_visibility.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_set_layer_visibility", map, layer_id, visibility);
            }
            return (int)mh$.invokeExact(map, layer_id, visibility);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_set_layer_visibility {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_set_layer_visibility");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_set_layer_visibility$descriptor() {
        return mln_map_set_layer_visibility.DESC;
    }

    public static MethodHandle mln_map_set_layer_visibility$handle() {
        return mln_map_set_layer_visibility.HANDLE;
    }

    public static MemorySegment mln_map_set_layer_visibility$address() {
        return mln_map_set_layer_visibility.ADDR;
    }

    // out_visibility is passed only as an address and must be a native segment.
    public static int mln_map_get_layer_visibility(long map, MemorySegment layer_id, MemorySegment out_visibility) {
        var mh$ = mln_map_get_layer_visibility.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_map_get_layer_visibility", map, layer_id, out_visibility);
            }
            return (int)mh$.invokeExact(map, layer_id, out_visibility);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_map_get_layer_visibility {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            mln_buffer_view.layout(),
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_map_get_layer_visibility");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_map_get_layer_visibility$descriptor() {
        return mln_map_get_layer_visibility.DESC;
    }

    public static MethodHandle mln_map_get_layer_visibility$handle() {
        return mln_map_get_layer_visibility.HANDLE;
    }

    public static MemorySegment mln_map_get_layer_visibility$address() {
        return mln_map_get_layer_visibility.ADDR;
    }

    // The C function returns a struct by value. The linker therefore prepends a SegmentAllocator
    // to the handle type and uses it to allocate a result of mln_metal_surface_descriptor.layout()
    // size. The returned segment lives only as long as the allocator's memory, for example until
    // its arena closes.
    public static MemorySegment mln_metal_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_metal_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_metal_surface_descriptor_default {

        /**
         * There are no argument layouts, so the C function takes no parameters. The allocator
         * exists only to hold the returned struct.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_metal_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_surface_descriptor_default$descriptor() {
        return mln_metal_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_metal_surface_descriptor_default$handle() {
        return mln_metal_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_metal_surface_descriptor_default$address() {
        return mln_metal_surface_descriptor_default.ADDR;
    }

    // The result is allocated from allocator with mln_vulkan_surface_descriptor.layout() size and
    // shares that allocator's lifetime.
    public static MemorySegment mln_vulkan_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_vulkan_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_surface_descriptor_default {

        /**
         * Same as the Metal default: no C arguments, and the struct is returned by value into the
         * allocator.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_vulkan_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_vulkan_surface_descriptor_default$descriptor() {
        return mln_vulkan_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_vulkan_surface_descriptor_default$handle() {
        return mln_vulkan_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_vulkan_surface_descriptor_default$address() {
        return mln_vulkan_surface_descriptor_default.ADDR;
    }

    // The result is allocated from allocator with mln_opengl_surface_descriptor.layout() size and
    // shares that allocator's lifetime.
    public static MemorySegment mln_opengl_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_opengl_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_surface_descriptor_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_opengl_surface_descriptor_default$descriptor() {
        return mln_opengl_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_opengl_surface_descriptor_default$handle() {
        return mln_opengl_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_opengl_surface_descriptor_default$address() {
        return mln_opengl_surface_descriptor_default.ADDR;
    }

    // The result is allocated from allocator with mln_webgpu_surface_descriptor.layout() size and
    // shares that allocator's lifetime.
    public static MemorySegment mln_webgpu_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_webgpu_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_webgpu_surface_descriptor_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_webgpu_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_webgpu_surface_descriptor_default$descriptor() {
        return mln_webgpu_surface_descriptor_default.DESC;
    }

    public static MethodHandle mln_webgpu_surface_descriptor_default$handle() {
        return mln_webgpu_surface_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_webgpu_surface_descriptor_default$address() {
        return mln_webgpu_surface_descriptor_default.ADDR;
    }

    // Unlike the *_default functions, the descriptor goes by address here. A segment returned from
    // mln_metal_surface_descriptor_default can be passed directly as long as it is native and its
    // allocator's memory is still alive. out_session is likewise passed as an address.
    public static int mln_metal_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_metal_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_surface_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_metal_surface_attach {

        /**
         * Both the descriptor and out_session are C_POINTER, so the struct is not copied into the
         * call the way mln_buffer_view arguments are.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_surface_attach$descriptor() {
        return mln_metal_surface_attach.DESC;
    }

    public static MethodHandle mln_metal_surface_attach$handle() {
        return mln_metal_surface_attach.HANDLE;
    }

    public static MemorySegment mln_metal_surface_attach$address() {
        return mln_metal_surface_attach.ADDR;
    }

    // This holder for mln_vulkan_surface_attach has the same signature as the Metal attach: map,
    // descriptor address, output session address. It is reached through the accessors below.
    private static class mln_vulkan_surface_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_vulkan_surface_attach$descriptor() {
        return mln_vulkan_surface_attach.DESC;
    }

    // Invoke this handle with invokeExact and the types (long, MemorySegment, MemorySegment)
    // returning int, matching DESC.
    public static MethodHandle mln_vulkan_surface_attach$handle() {
        return mln_vulkan_surface_attach.HANDLE;
    }
}
