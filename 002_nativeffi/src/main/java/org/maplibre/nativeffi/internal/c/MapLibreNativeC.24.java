package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static bindings to mln_ C functions. Each function gets a private holder with its descriptor,
 * address and handle, along with public static accessors.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * The loader lookup is tried first. A symbol from a library loaded through System.load or
     * System.loadLibrary by this class's loader therefore wins over a symbol of the same name in
     * the default lookup. Such a library must be loaded before any holder below is first used,
     * unless the default lookup already has the symbol.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * This holder class defers the symbol lookup and linking until its first use. If the library
     * lacks the symbol, findOrThrow throws NoSuchElementException during class initialization. The
     * first call then fails with ExceptionInInitializerError, and every later call fails with
     * NoClassDefFoundError.
     */
    private static class mln_vulkan_surface_attach {
        /**
         * These layouts must match the native prototype and also the Java parameter types. The
         * carrier of C_LONG must be long, because the map parameter and the invokeExact call use
         * long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        /**
         * Resolved once per holder; the address is the native entry point and is not a memory
         * region that can be read.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_attach");

        /**
         * Linking happens once, when the holder is initialized, and the same handle then serves
         * every call from every thread.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Address for {@code mln_vulkan_surface_attach}.
     */
    public static MemorySegment mln_vulkan_surface_attach$address() {
        // Reading the address initializes the holder, so this throws the same way a call would
        // when the symbol is missing.
        return mln_vulkan_surface_attach.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_surface_attach}.
     */
    public static int mln_vulkan_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_vulkan_surface_attach.HANDLE;
        try {
            // Tracing receives the same arguments before the native call starts, so it still runs
            // when the call itself then fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_attach", map, descriptor, out_session);
            }
            // invokeExact needs the call-site type to match the handle type exactly, here (long,
            // MemorySegment, MemorySegment)int. Dropping the (int) cast or passing a narrower type
            // for map throws WrongMethodTypeException.
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exception. This branch only satisfies that throws clause and wraps anything
            // unexpected.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_surface_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_surface_attach}.
     */
    public static FunctionDescriptor mln_opengl_surface_attach$descriptor() {
        return mln_opengl_surface_attach.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_surface_attach}.
     */
    public static MethodHandle mln_opengl_surface_attach$handle() {
        return mln_opengl_surface_attach.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_surface_attach}.
     */
    public static MemorySegment mln_opengl_surface_attach$address() {
        return mln_opengl_surface_attach.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_surface_attach}.
     */
    public static int mln_opengl_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_opengl_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_attach", map, descriptor, out_session);
            }
            // Both segments must be alive for the whole call. Passing a segment from a closed
            // arena makes the call throw IllegalStateException before any native code runs.
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_webgpu_surface_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_webgpu_surface_attach}.
     */
    public static FunctionDescriptor mln_webgpu_surface_attach$descriptor() {
        return mln_webgpu_surface_attach.DESC;
    }

    /**
     * Downcall method handle for {@code mln_webgpu_surface_attach}.
     */
    public static MethodHandle mln_webgpu_surface_attach$handle() {
        return mln_webgpu_surface_attach.HANDLE;
    }

    /**
     * Address for {@code mln_webgpu_surface_attach}.
     */
    public static MemorySegment mln_webgpu_surface_attach$address() {
        return mln_webgpu_surface_attach.ADDR;
    }

    /**
     * Downcall to {@code mln_webgpu_surface_attach}.
     */
    public static int mln_webgpu_surface_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_webgpu_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Shape of this call: a long session plus a pointer to a descriptor, returning a C int.
     */
    private static class mln_metal_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_surface_set_target}.
     */
    public static FunctionDescriptor mln_metal_surface_set_target$descriptor() {
        return mln_metal_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_metal_surface_set_target}.
     */
    public static MethodHandle mln_metal_surface_set_target$handle() {
        return mln_metal_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_metal_surface_set_target}.
     */
    public static MemorySegment mln_metal_surface_set_target$address() {
        return mln_metal_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_metal_surface_set_target}.
     */
    public static int mln_metal_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_metal_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_surface_set_target", session, descriptor);
            }
            // The native int is returned as is. The wrapper neither checks it nor turns any value
            // into an exception, so the caller has to interpret it.
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_surface_set_target {
        /**
         * This has the same shape as the Metal variant above, so the same Java call type (long,
         * MemorySegment)int applies.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_vulkan_surface_set_target}.
     */
    public static FunctionDescriptor mln_vulkan_surface_set_target$descriptor() {
        return mln_vulkan_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_vulkan_surface_set_target}.
     */
    public static MethodHandle mln_vulkan_surface_set_target$handle() {
        return mln_vulkan_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_vulkan_surface_set_target}.
     */
    public static MemorySegment mln_vulkan_surface_set_target$address() {
        return mln_vulkan_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_surface_set_target}.
     */
    public static int mln_vulkan_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_vulkan_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_surface_set_target}.
     */
    public static FunctionDescriptor mln_opengl_surface_set_target$descriptor() {
        return mln_opengl_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_surface_set_target}.
     */
    public static MethodHandle mln_opengl_surface_set_target$handle() {
        return mln_opengl_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_surface_set_target}.
     */
    public static MemorySegment mln_opengl_surface_set_target$address() {
        return mln_opengl_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_surface_set_target}.
     */
    public static int mln_opengl_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_opengl_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_webgpu_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_webgpu_surface_set_target}.
     */
    public static FunctionDescriptor mln_webgpu_surface_set_target$descriptor() {
        return mln_webgpu_surface_set_target.DESC;
    }

    /**
     * Downcall method handle for {@code mln_webgpu_surface_set_target}.
     */
    public static MethodHandle mln_webgpu_surface_set_target$handle() {
        return mln_webgpu_surface_set_target.HANDLE;
    }

    /**
     * Address for {@code mln_webgpu_surface_set_target}.
     */
    public static MemorySegment mln_webgpu_surface_set_target$address() {
        return mln_webgpu_surface_set_target.ADDR;
    }

    /**
     * Downcall to {@code mln_webgpu_surface_set_target}.
     */
    public static int mln_webgpu_surface_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_webgpu_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This function returns a struct by value, so the descriptor has a return layout and no
     * argument layouts. The linker therefore adds a leading SegmentAllocator parameter to the
     * handle, and that allocator receives the returned struct. The handle's type is
     * (SegmentAllocator)MemorySegment.
     */
    private static class mln_metal_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_metal_owned_texture_descriptor.layout()
        );

        /**
         * The lookup happens here, so a missing symbol fails at first use of this holder rather
         * than when the outer class loads.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_metal_owned_texture_descriptor_default$descriptor() {
        // The allocator parameter shows up only in the handle type, not in this descriptor. Anyone
        // building a handle from this descriptor gets the same extra leading argument.
        return mln_metal_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_metal_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_metal_owned_texture_descriptor_default$handle() {
        // Invoking this handle directly requires a SegmentAllocator as the first and only
        // argument, and the result must be cast to MemorySegment.
        return mln_metal_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_metal_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_metal_owned_texture_descriptor_default$address() {
        return mln_metal_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_metal_owned_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_metal_owned_texture_descriptor_default(SegmentAllocator allocator) {
        // Reading the field initializes the holder if it has not run yet, so a missing symbol
        // surfaces on this line.
        var mh$ = mln_metal_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_descriptor_default", allocator);
            }
            // The allocator sets the lifetime of the returned segment. If it is an arena, the
            // struct stays readable only until that arena is closed.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_metal_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_metal_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_borrowed_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_metal_borrowed_texture_descriptor_default$descriptor() {
        return mln_metal_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_metal_borrowed_texture_descriptor_default}.
     */
    public static MethodHandle mln_metal_borrowed_texture_descriptor_default$handle() {
        return mln_metal_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_metal_borrowed_texture_descriptor_default}.
     */
    public static MemorySegment mln_metal_borrowed_texture_descriptor_default$address() {
        return mln_metal_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_metal_borrowed_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_metal_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_metal_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_descriptor_default", allocator);
            }
            // The MemorySegment cast is part of the exact call-site type; without it, invokeExact
            // throws WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_vulkan_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_vulkan_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_vulkan_owned_texture_descriptor_default$descriptor() {
        return mln_vulkan_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_vulkan_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_vulkan_owned_texture_descriptor_default$handle() {
        return mln_vulkan_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_vulkan_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_vulkan_owned_texture_descriptor_default$address() {
        return mln_vulkan_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_owned_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_vulkan_owned_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_vulkan_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_vulkan_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_vulkan_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_vulkan_borrowed_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_vulkan_borrowed_texture_descriptor_default$descriptor() {
        return mln_vulkan_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_vulkan_borrowed_texture_descriptor_default}.
     */
    public static MethodHandle mln_vulkan_borrowed_texture_descriptor_default$handle() {
        return mln_vulkan_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_vulkan_borrowed_texture_descriptor_default}.
     */
    public static MemorySegment mln_vulkan_borrowed_texture_descriptor_default$address() {
        return mln_vulkan_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_vulkan_borrowed_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_vulkan_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_vulkan_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_opengl_owned_texture_descriptor_default$descriptor() {
        return mln_opengl_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_opengl_owned_texture_descriptor_default$handle() {
        return mln_opengl_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_opengl_owned_texture_descriptor_default$address() {
        return mln_opengl_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_owned_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_opengl_owned_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_opengl_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_opengl_borrowed_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_opengl_borrowed_texture_descriptor_default$descriptor() {
        return mln_opengl_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_opengl_borrowed_texture_descriptor_default}.
     */
    public static MethodHandle mln_opengl_borrowed_texture_descriptor_default$handle() {
        return mln_opengl_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_opengl_borrowed_texture_descriptor_default}.
     */
    public static MemorySegment mln_opengl_borrowed_texture_descriptor_default$address() {
        return mln_opengl_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * Downcall to {@code mln_opengl_borrowed_texture_descriptor_default}; the returned struct is allocated with {@code allocator}.
     */
    public static MemorySegment mln_opengl_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_opengl_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_descriptor_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This is also a struct-returning function, so its handle takes a SegmentAllocator as its
     * first argument, and the returned struct lives as long as that allocator's memory.
     */
    private static class mln_webgpu_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_webgpu_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_webgpu_owned_texture_descriptor_default}.
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_descriptor_default$descriptor() {
        return mln_webgpu_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for {@code mln_webgpu_owned_texture_descriptor_default}.
     */
    public static MethodHandle mln_webgpu_owned_texture_descriptor_default$handle() {
        // Callers invoking this handle must pass a SegmentAllocator and cast the result to
        // MemorySegment to satisfy invokeExact.
        return mln_webgpu_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for {@code mln_webgpu_owned_texture_descriptor_default}.
     */
    public static MemorySegment mln_webgpu_owned_texture_descriptor_default$address() {
        return mln_webgpu_owned_texture_descriptor_default.ADDR;
    }

}
