/*
 * Binds a set of native `mln_*` C functions to Java through the Foreign Function and Memory API.
 * For each function it exposes the FunctionDescriptor, the downcall MethodHandle and the symbol
 * address, and for most of them a static Java method that makes the call. Each C function has a
 * private nested holder class whose static fields resolve the symbol in SYMBOL_LOOKUP and link a
 * handle. A nested class is initialized only when first touched, so each symbol is looked up only
 * when one of that function's members is first used. Struct-returning functions take a
 * SegmentAllocator that supplies the memory for the returned struct; the others take a long plus
 * one or two pointers and return an int. The invokers share TRACE_DOWNCALLS, traceDowncall and the
 * C_INT, C_LONG and C_POINTER layouts inherited from MapLibreNativeC$shared.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Linker.downcallHandle is a restricted method, so this silences the compiler's restricted-method
 * warning for the whole class; the JVM still applies its native-access checks at run time when
 * each handle is created.
 */
@SuppressWarnings("restricted")
public class MapLibreNativeC extends MapLibreNativeC$shared {
    /**
     * Symbols are searched first in libraries loaded through this class's loader (System.load or
     * System.loadLibrary), then in the platform linker's default libraries. The native library
     * must therefore be loaded before any holder class below is first used, or findOrThrow will
     * not see its symbols.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder for one C function. Its three static fields are initialized together, in source
     * order, the first time an accessor or the invoker below touches it, so lookup and linking are
     * paid per function and only on demand.
     */
    private static class mln_vulkan_surface_descriptor_default {
        /**
         * The descriptor has a struct return layout and no parameters. For a struct-returning
         * descriptor the linker adds a leading SegmentAllocator parameter to the handle, and that
         * allocator provides the memory for the returned struct.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            /* mln_vulkan_surface_descriptor */mln_vulkan_surface_descriptor.layout()
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Thrown during class
         * initialization, it surfaces as ExceptionInInitializerError on first use and as
         * NoClassDefFoundError on every later use of this holder.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_descriptor_default");

        /**
         * Relies on DESC being assigned first, which the textual field order guarantees; the
         * resulting handle has the Java type (SegmentAllocator)MemorySegment.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct mln_vulkan_surface_descriptor mln_vulkan_surface_descriptor_default(void)
     * }
     */
    public static MethodHandle mln_vulkan_surface_descriptor_default$handle() {
        // Returns the shared linked handle. Direct callers must pass a SegmentAllocator first and
        // match the exact type, since invokeExact performs no argument conversion.
        return mln_vulkan_surface_descriptor_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct mln_vulkan_surface_descriptor mln_vulkan_surface_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_vulkan_surface_descriptor_default$address() {
        // Raw function pointer resolved from SYMBOL_LOOKUP, usable where the C function's address
        // is needed rather than a call through the handle.
        return mln_vulkan_surface_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct mln_vulkan_surface_descriptor mln_vulkan_surface_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_vulkan_surface_descriptor_default(SegmentAllocator allocator) {
        // Reading HANDLE initializes the holder on the first call, so a missing symbol is reported
        // from this method.
        var mh$ = mln_vulkan_surface_descriptor_default.HANDLE;
        try {
            // When the inherited TRACE_DOWNCALLS flag is set, the symbol name and arguments go to
            // traceDowncall before the native call, so they are traced even if the call then
            // fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_descriptor_default", allocator);
            }
            // The cast to MemorySegment is part of the call-site type that invokeExact matches
            // against (SegmentAllocator)MemorySegment; without it the call fails with
            // WrongMethodTypeException. The struct is written into memory obtained from allocator,
            // so its lifetime follows that allocator, for example an Arena.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             // Unchecked throwables, including linkage and allocation failures, propagate
             // unchanged.
             throw ex;
        } catch (Throwable ex$) {
             // invokeExact is declared to throw Throwable, but a downcall cannot raise a checked
             // exception, so any other Throwable is wrapped in an AssertionError rather than
             // declared.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same holder scheme as the Vulkan one above, bound to the struct layout of
     * mln_opengl_surface_descriptor.
     */
    private static class mln_opengl_surface_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            /* mln_opengl_surface_descriptor */mln_opengl_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct mln_opengl_surface_descriptor mln_opengl_surface_descriptor_default(void)
     * }
     */
    public static FunctionDescriptor mln_opengl_surface_descriptor_default$descriptor() {
        // Exposes the descriptor so callers can inspect its return layout, for example its
        // byteSize, when sizing memory for the struct.
        return mln_opengl_surface_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct mln_opengl_surface_descriptor mln_opengl_surface_descriptor_default(void)
     * }
     */
    public static MethodHandle mln_opengl_surface_descriptor_default$handle() {
        // Linked handle of type (SegmentAllocator)MemorySegment, shared by every caller of this
        // function.
        return mln_opengl_surface_descriptor_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct mln_opengl_surface_descriptor mln_opengl_surface_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_opengl_surface_descriptor_default$address() {
        // Address resolved once, when the holder initializes.
        return mln_opengl_surface_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct mln_opengl_surface_descriptor mln_opengl_surface_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_opengl_surface_descriptor_default(SegmentAllocator allocator) {
        // Each call allocates a fresh struct from allocator, so two calls with the same Arena
        // yield two separate segments.
        var mh$ = mln_opengl_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_descriptor_default", allocator);
            }
            // Invoked exactly as in the Vulkan variant: allocator first, with the result cast to
            // MemorySegment for the exact type match.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             // Reached only by a checked Throwable, which a native downcall does not produce.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the WebGPU surface descriptor default. Its lookup is independent of the Metal,
     * Vulkan and OpenGL holders, so it can fail alone if only its symbol is missing.
     */
    private static class mln_webgpu_surface_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            /* mln_webgpu_surface_descriptor */mln_webgpu_surface_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct mln_webgpu_surface_descriptor mln_webgpu_surface_descriptor_default(void)
     * }
     */
    public static FunctionDescriptor mln_webgpu_surface_descriptor_default$descriptor() {
        // The return layout here is mln_webgpu_surface_descriptor.layout(), which has no
        // parameters.
        return mln_webgpu_surface_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct mln_webgpu_surface_descriptor mln_webgpu_surface_descriptor_default(void)
     * }
     */
    public static MethodHandle mln_webgpu_surface_descriptor_default$handle() {
        // The handle takes a SegmentAllocator as its only argument.
        return mln_webgpu_surface_descriptor_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct mln_webgpu_surface_descriptor mln_webgpu_surface_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_webgpu_surface_descriptor_default$address() {
        // Resolved symbol address; touching it initializes the holder like the other accessors do.
        return mln_webgpu_surface_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct mln_webgpu_surface_descriptor mln_webgpu_surface_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_webgpu_surface_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_webgpu_surface_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_descriptor_default", allocator);
            }
            // As with the other struct-returning invokers, no native memory is freed here; release
            // follows the allocator's own scope.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for an attach call. No struct is returned, so the handle takes no allocator and its
     * type is (long, MemorySegment, MemorySegment)int.
     */
    private static class mln_metal_surface_attach {
        /**
         * Layouts are positional: the first is the return value and the rest are parameters in
         * call order, so C_LONG corresponds to map and the two C_POINTER entries to descriptor and
         * out_surface.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_surface_attach}.
     */
    public static FunctionDescriptor mln_metal_surface_attach$descriptor() {
        // Exposes the int(long, pointer, pointer) descriptor, which all four attach functions
        // share in shape.
        return mln_metal_surface_attach.DESC;
    }

    /**
     * Downcall method handle for {@code mln_metal_surface_attach}.
     */
    public static MethodHandle mln_metal_surface_attach$handle() {
        // The handle accepts a MemorySegment for each pointer parameter; it is the segment's
        // address that crosses to C.
        return mln_metal_surface_attach.HANDLE;
    }

    /**
     * Address for {@code mln_metal_surface_attach}.
     */
    public static MemorySegment mln_metal_surface_attach$address() {
        // Address of the Metal attach symbol.
        return mln_metal_surface_attach.ADDR;
    }

    /**
     * Invokes {@code mln_metal_surface_attach}.
     */
    public static int mln_metal_surface_attach(long map, MemorySegment descriptor, MemorySegment out_surface) {
        // Reading the handle initializes the holder on first use, which resolves the Metal attach
        // symbol.
        var mh$ = mln_metal_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // map is traced as a long and both pointers as segments, in the same order they
                // are passed to C.
                traceDowncall("mln_metal_surface_attach", map, descriptor, out_surface);
            }
            // The (int) cast and the argument types long, MemorySegment and MemorySegment must
            // match the handle exactly. The int from C is returned without interpretation.
            // out_surface is passed as a pointer, so anything C writes through it lands in the
            // caller's memory.
            return (int) mh$.invokeExact(map, descriptor, out_surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             // Same wrapping rule: only checked throwables, which cannot come from the downcall,
             // become AssertionError.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Vulkan counterpart of the Metal attach holder, with the same descriptor shape; only the
     * resolved symbol differs.
     */
    private static class mln_vulkan_surface_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        /**
         * Resolved independently, so a library without this symbol fails only when the Vulkan
         * attach members are first used.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_vulkan_surface_attach}.
     */
    public static FunctionDescriptor mln_vulkan_surface_attach$descriptor() {
        return mln_vulkan_surface_attach.DESC;
    }

    /**
     * Downcall method handle for {@code mln_vulkan_surface_attach}.
     */
    public static MethodHandle mln_vulkan_surface_attach$handle() {
        return mln_vulkan_surface_attach.HANDLE;
    }

    /**
     * Address for {@code mln_vulkan_surface_attach}.
     */
    public static MemorySegment mln_vulkan_surface_attach$address() {
        return mln_vulkan_surface_attach.ADDR;
    }

    /**
     * Invokes {@code mln_vulkan_surface_attach}.
     */
    public static int mln_vulkan_surface_attach(long map, MemorySegment descriptor, MemorySegment out_surface) {
        var mh$ = mln_vulkan_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_attach", map, descriptor, out_surface);
            }
            // Same exact-type invocation as the Metal attach; the status int is passed through
            // unchanged.
            return (int) mh$.invokeExact(map, descriptor, out_surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * OpenGL attach holder, again with the shape int(long, pointer, pointer).
     */
    private static class mln_opengl_surface_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_attach");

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
     * Invokes {@code mln_opengl_surface_attach}.
     */
    public static int mln_opengl_surface_attach(long map, MemorySegment descriptor, MemorySegment out_surface) {
        var mh$ = mln_opengl_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_attach", map, descriptor, out_surface);
            }
            // Arguments cross in declared order; passing MemorySegment.NULL as descriptor or
            // out_surface reaches C as a null pointer.
            return (int) mh$.invokeExact(map, descriptor, out_surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * WebGPU attach holder, the last of the four attach bindings, all sharing one shape.
     */
    private static class mln_webgpu_surface_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_attach");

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
     * Invokes {@code mln_webgpu_surface_attach}.
     */
    public static int mln_webgpu_surface_attach(long map, MemorySegment descriptor, MemorySegment out_surface) {
        var mh$ = mln_webgpu_surface_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_attach", map, descriptor, out_surface);
            }
            // The status is returned as is, so checking it is the caller's job.
            return (int) mh$.invokeExact(map, descriptor, out_surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a set-target call of type (long, MemorySegment)int; it needs no allocator because
     * the return is a plain int.
     */
    private static class mln_metal_surface_set_target {
        /**
         * Return layout C_INT first, then the layouts for map and surface.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_surface_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for {@code mln_metal_surface_set_target}.
     */
    public static FunctionDescriptor mln_metal_surface_set_target$descriptor() {
        // Exposes the two-parameter descriptor, which all four set-target functions share in
        // shape.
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
     * Invokes {@code mln_metal_surface_set_target}.
     */
    public static int mln_metal_surface_set_target(long map, MemorySegment surface) {
        // The first call resolves the Metal set-target symbol through this holder.
        var mh$ = mln_metal_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_surface_set_target", map, surface);
            }
            // surface is passed by address only; this method keeps no reference to it after the
            // call returns.
            return (int) mh$.invokeExact(map, surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Vulkan set-target holder, with the same two-argument shape as the Metal one.
     */
    private static class mln_vulkan_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_surface_set_target");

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
     * Invokes {@code mln_vulkan_surface_set_target}.
     */
    public static int mln_vulkan_surface_set_target(long map, MemorySegment surface) {
        var mh$ = mln_vulkan_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_surface_set_target", map, surface);
            }
            // Exact-type call; the int result is passed through unchanged.
            return (int) mh$.invokeExact(map, surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * OpenGL set-target holder, resolved only when one of its members is first used.
     */
    private static class mln_opengl_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_surface_set_target");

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
     * Invokes {@code mln_opengl_surface_set_target}.
     */
    public static int mln_opengl_surface_set_target(long map, MemorySegment surface) {
        var mh$ = mln_opengl_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_surface_set_target", map, surface);
            }
            // Same call shape and exception handling as the other set-target invokers.
            return (int) mh$.invokeExact(map, surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * WebGPU set-target holder, again with the shape int(long, pointer).
     */
    private static class mln_webgpu_surface_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_surface_set_target");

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
     * Invokes {@code mln_webgpu_surface_set_target}.
     */
    public static int mln_webgpu_surface_set_target(long map, MemorySegment surface) {
        var mh$ = mln_webgpu_surface_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_surface_set_target", map, surface);
            }
            // Exact-type call; the returned int is not inspected here.
            return (int) mh$.invokeExact(map, surface);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the default Metal owned texture descriptor. It returns a struct again, so the
     * handle takes a leading SegmentAllocator.
     */
    private static class mln_metal_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            /* mln_metal_owned_texture_descriptor */mln_metal_owned_texture_descriptor.layout()
        );

        /**
         * Missing-symbol failures surface on first use of this holder, as they do for the surface
         * holders.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct mln_metal_owned_texture_descriptor mln_metal_owned_texture_descriptor_default(void)
     * }
     */
    public static FunctionDescriptor mln_metal_owned_texture_descriptor_default$descriptor() {
        // Exposes the struct-return descriptor; its returnLayout gives the size the allocator must
        // supply.
        return mln_metal_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct mln_metal_owned_texture_descriptor mln_metal_owned_texture_descriptor_default(void)
     * }
     */
    public static MethodHandle mln_metal_owned_texture_descriptor_default$handle() {
        return mln_metal_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct mln_metal_owned_texture_descriptor mln_metal_owned_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_metal_owned_texture_descriptor_default$address() {
        return mln_metal_owned_texture_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct mln_metal_owned_texture_descriptor mln_metal_owned_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_metal_owned_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_metal_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_descriptor_default", allocator);
            }
            // Returns a segment shaped by mln_metal_owned_texture_descriptor.layout(), allocated
            // from allocator.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the Metal borrowed texture descriptor default, using the
     * mln_metal_borrowed_texture_descriptor layout.
     */
    private static class mln_metal_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            /* mln_metal_borrowed_texture_descriptor */mln_metal_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct mln_metal_borrowed_texture_descriptor mln_metal_borrowed_texture_descriptor_default(void)
     * }
     */
    public static FunctionDescriptor mln_metal_borrowed_texture_descriptor_default$descriptor() {
        return mln_metal_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct mln_metal_borrowed_texture_descriptor mln_metal_borrowed_texture_descriptor_default(void)
     * }
     */
    public static MethodHandle mln_metal_borrowed_texture_descriptor_default$handle() {
        return mln_metal_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct mln_metal_borrowed_texture_descriptor mln_metal_borrowed_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_metal_borrowed_texture_descriptor_default$address() {
        return mln_metal_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct mln_metal_borrowed_texture_descriptor mln_metal_borrowed_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_metal_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_metal_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_descriptor_default", allocator);
            }
            // The allocator is passed first and the result cast to MemorySegment, matching the
            // handle's exact type.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Vulkan owned texture descriptor holder, with the same struct-return scheme as its Metal
     * counterpart.
     */
    private static class mln_vulkan_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            /* mln_vulkan_owned_texture_descriptor */mln_vulkan_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct mln_vulkan_owned_texture_descriptor mln_vulkan_owned_texture_descriptor_default(void)
     * }
     */
    public static FunctionDescriptor mln_vulkan_owned_texture_descriptor_default$descriptor() {
        return mln_vulkan_owned_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct mln_vulkan_owned_texture_descriptor mln_vulkan_owned_texture_descriptor_default(void)
     * }
     */
    public static MethodHandle mln_vulkan_owned_texture_descriptor_default$handle() {
        return mln_vulkan_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct mln_vulkan_owned_texture_descriptor mln_vulkan_owned_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_vulkan_owned_texture_descriptor_default$address() {
        return mln_vulkan_owned_texture_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct mln_vulkan_owned_texture_descriptor mln_vulkan_owned_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_vulkan_owned_texture_descriptor_default(SegmentAllocator allocator) {
        var mh$ = mln_vulkan_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_descriptor_default", allocator);
            }
            // The returned segment lives as long as the allocator's scope allows.
            return (MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the Vulkan borrowed texture descriptor default. It is exposed only through its
     * descriptor, handle and address accessors, so callers invoke the handle themselves with a
     * SegmentAllocator as the first argument.
     */
    private static class mln_vulkan_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            /* mln_vulkan_borrowed_texture_descriptor */mln_vulkan_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct mln_vulkan_borrowed_texture_descriptor mln_vulkan_borrowed_texture_descriptor_default(void)
     * }
     */
    public static FunctionDescriptor mln_vulkan_borrowed_texture_descriptor_default$descriptor() {
        return mln_vulkan_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct mln_vulkan_borrowed_texture_descriptor mln_vulkan_borrowed_texture_descriptor_default(void)
     * }
     */
    public static MethodHandle mln_vulkan_borrowed_texture_descriptor_default$handle() {
        // Direct callers must cast the result, as in (MemorySegment)
        // handle.invokeExact(allocator), and handle Throwable themselves.
        return mln_vulkan_borrowed_texture_descriptor_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct mln_vulkan_borrowed_texture_descriptor mln_vulkan_borrowed_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_vulkan_borrowed_texture_descriptor_default$address() {
        // Returning ADDR initializes this holder too, so a missing symbol fails here as well.
        return mln_vulkan_borrowed_texture_descriptor_default.ADDR;
    }

}
