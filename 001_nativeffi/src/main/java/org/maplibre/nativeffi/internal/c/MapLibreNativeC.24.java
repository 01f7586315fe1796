/*
 * Exposes native texture and frame functions to Java through the Foreign Function and Memory API,
 * with one group of members per native symbol. Each group has a private holder class whose static
 * fields resolve the symbol through SYMBOL_LOOKUP and build a downcall handle, public accessors
 * for the descriptor, handle and address, and a wrapper that invokes the handle. A holder
 * initializes on the first access to any of its fields, so each symbol is looked up only when its
 * group is first used, and a missing symbol fails only that group. Every wrapper optionally traces
 * the call, passes its arguments on unchanged and returns the native int result without
 * interpreting it; the wrappers share no state beyond the lookup.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/*
 * Downcall wrappers for the texture and frame functions: each nested holder resolves one native
 * symbol and builds its method handle, and each public static method invokes that handle.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Searches libraries loaded through this class's class loader (by System.load or
     * System.loadLibrary) first, then the linker's default libraries. The native library therefore
     * has to be loaded before any holder below initializes, or that holder's findOrThrow call
     * fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

    /**
     * Holder idiom: the JVM runs this class's static initializer on the first read of DESC, ADDR
     * or HANDLE, not when MapLibreNativeC loads, so the cost of lookup and linking is paid only
     * for functions actually called.
     */
    private static class mln_opengl_borrowed_texture_set_target {
        /**
         * The return layout comes first, then one layout per parameter: an int result, a long
         * texture and a pointer. The wrapper's Java parameter types must match these layouts'
         * carriers exactly, because the handle is called with invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent; inside a static
         * initializer this surfaces as ExceptionInInitializerError on first use and as
         * NoClassDefFoundError on every later use of this holder.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_set_target");

        /**
         * Static fields initialize in textual order, so ADDR is already set here; placing HANDLE
         * above ADDR would pass null to downcallHandle and fail initialization of the holder.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Each of the three accessors triggers holder initialization, so calling any one of them is
     * enough to surface a missing symbol before the function is needed.
     */
    public static FunctionDescriptor mln_opengl_borrowed_texture_set_target$descriptor() {
        return mln_opengl_borrowed_texture_set_target.DESC;
    }

    /**
     * A caller using this handle directly must also call it with invokeExact and the exact types
     * (long, MemorySegment)int, or use invoke to get adapting conversions.
     */
    public static MethodHandle mln_opengl_borrowed_texture_set_target$handle() {
        return mln_opengl_borrowed_texture_set_target.HANDLE;
    }

    /**
     * The segment returned by the lookup has zero length: it works as a function pointer to pass
     * elsewhere, but not as memory to read.
     */
    public static MemorySegment mln_opengl_borrowed_texture_set_target$address() {
        return mln_opengl_borrowed_texture_set_target.ADDR;
    }

    /**
     * texture travels as a plain C long and desc only as an address, so the native side sees none
     * of the segment's bounds; the linker accepts only native segments or MemorySegment.NULL here,
     * and a segment from a closed arena makes the call throw.
     */
    public static int mln_opengl_borrowed_texture_set_target(long texture, MemorySegment desc) {
        // Reading HANDLE initializes the holder on the first call, so any lookup failure is thrown
        // from this line, outside the try block.
        var mh$ = mln_opengl_borrowed_texture_set_target.HANDLE;
        try {
            // Tracing happens before the native call, so the traced entry exists even when the
            // call then crashes or never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_set_target", texture, desc);
            }
            // The (int) cast sets the call site's return type; invokeExact compares the static
            // call-site type (long, MemorySegment)int with the handle's type and throws
            // WrongMethodTypeException on any mismatch, including a missing cast or a boxed
            // argument.
            return (int)mh$.invokeExact(texture, desc);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Four parameters: a long texture, a destination pointer, a long byte capacity and a second
     * pointer named pixels.
     */
    private static class mln_texture_read_premultiplied_rgba8 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_texture_read_premultiplied_rgba8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_texture_read_premultiplied_rgba8$descriptor() {
        return mln_texture_read_premultiplied_rgba8.DESC;
    }

    public static MethodHandle mln_texture_read_premultiplied_rgba8$handle() {
        return mln_texture_read_premultiplied_rgba8.HANDLE;
    }

    public static MemorySegment mln_texture_read_premultiplied_rgba8$address() {
        return mln_texture_read_premultiplied_rgba8.ADDR;
    }

    /**
     * The linker passes destination as a bare address, so its byteSize never reaches the native
     * function; destination_byte_capacity is the only bound it receives, and this wrapper does not
     * compare the two. At 4 bytes per RGBA8 pixel, 256 by 256 pixels occupy 256 × 256 × 4 = 262144
     * bytes.
     */
    public static int mln_texture_read_premultiplied_rgba8(long texture, MemorySegment destination, long destination_byte_capacity, MemorySegment pixels) {
        var mh$ = mln_texture_read_premultiplied_rgba8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_texture_read_premultiplied_rgba8", texture, destination, destination_byte_capacity, pixels);
            }
            // Arguments follow DESC order: long, pointer, long, pointer. Swapping texture with
            // destination_byte_capacity would still compile and pass invokeExact, since both are
            // long.
            return (int)mh$.invokeExact(texture, destination, destination_byte_capacity, pixels);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Acquire and release holders for every backend share the shape (int result, long texture,
     * pointer), so each pair differs only in the symbol it resolves.
     */
    private static class mln_metal_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_acquire_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_metal_owned_texture_acquire_frame$descriptor() {
        return mln_metal_owned_texture_acquire_frame.DESC;
    }

    public static MethodHandle mln_metal_owned_texture_acquire_frame$handle() {
        return mln_metal_owned_texture_acquire_frame.HANDLE;
    }

    public static MemorySegment mln_metal_owned_texture_acquire_frame$address() {
        return mln_metal_owned_texture_acquire_frame.ADDR;
    }

    /**
     * out_frame is passed by address and the wrapper allocates nothing, so the caller owns the
     * segment and must keep its arena open for the length of the call.
     */
    public static int mln_metal_owned_texture_acquire_frame(long texture, MemorySegment out_frame) {
        var mh$ = mln_metal_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_acquire_frame", texture, out_frame);
            }
            return (int)mh$.invokeExact(texture, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_metal_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_release_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_metal_owned_texture_release_frame$descriptor() {
        return mln_metal_owned_texture_release_frame.DESC;
    }

    public static MethodHandle mln_metal_owned_texture_release_frame$handle() {
        return mln_metal_owned_texture_release_frame.HANDLE;
    }

    public static MemorySegment mln_metal_owned_texture_release_frame$address() {
        return mln_metal_owned_texture_release_frame.ADDR;
    }

    /**
     * Nothing in this class ties a release to an earlier acquire; which frame segment is passed
     * back, and when, is left to the caller.
     */
    public static int mln_metal_owned_texture_release_frame(long texture, MemorySegment frame) {
        var mh$ = mln_metal_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_release_frame", texture, frame);
            }
            return (int)mh$.invokeExact(texture, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Resolved separately from the Metal holders, so a library lacking the Vulkan symbols still
     * serves Metal calls, and only the first use of this group fails.
     */
    private static class mln_vulkan_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_acquire_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_vulkan_owned_texture_acquire_frame$descriptor() {
        return mln_vulkan_owned_texture_acquire_frame.DESC;
    }

    public static MethodHandle mln_vulkan_owned_texture_acquire_frame$handle() {
        return mln_vulkan_owned_texture_acquire_frame.HANDLE;
    }

    public static MemorySegment mln_vulkan_owned_texture_acquire_frame$address() {
        return mln_vulkan_owned_texture_acquire_frame.ADDR;
    }

    /**
     * Same path as the Metal acquire wrapper: optional trace, exact invocation with (long,
     * MemorySegment)int, native result returned as is.
     */
    public static int mln_vulkan_owned_texture_acquire_frame(long texture, MemorySegment out_frame) {
        var mh$ = mln_vulkan_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_acquire_frame", texture, out_frame);
            }
            return (int)mh$.invokeExact(texture, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A separate class from the acquire holder, so acquire and release are each found and linked
     * on their own first use.
     */
    private static class mln_vulkan_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_release_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_vulkan_owned_texture_release_frame$descriptor() {
        return mln_vulkan_owned_texture_release_frame.DESC;
    }

    public static MethodHandle mln_vulkan_owned_texture_release_frame$handle() {
        return mln_vulkan_owned_texture_release_frame.HANDLE;
    }

    public static MemorySegment mln_vulkan_owned_texture_release_frame$address() {
        return mln_vulkan_owned_texture_release_frame.ADDR;
    }

    /**
     * frame is passed only as an address; its contents are neither read nor checked on the Java
     * side.
     */
    public static int mln_vulkan_owned_texture_release_frame(long texture, MemorySegment frame) {
        var mh$ = mln_vulkan_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_release_frame", texture, frame);
            }
            return (int)mh$.invokeExact(texture, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same descriptor shape as the Metal and Vulkan acquire holders; only the looked-up symbol
     * name differs.
     */
    private static class mln_opengl_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_acquire_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_opengl_owned_texture_acquire_frame$descriptor() {
        return mln_opengl_owned_texture_acquire_frame.DESC;
    }

    public static MethodHandle mln_opengl_owned_texture_acquire_frame$handle() {
        return mln_opengl_owned_texture_acquire_frame.HANDLE;
    }

    public static MemorySegment mln_opengl_owned_texture_acquire_frame$address() {
        return mln_opengl_owned_texture_acquire_frame.ADDR;
    }

    /**
     * Like the other acquire wrappers, the native int comes back uninterpreted, so the caller must
     * check it before relying on anything written through out_frame.
     */
    public static int mln_opengl_owned_texture_acquire_frame(long texture, MemorySegment out_frame) {
        var mh$ = mln_opengl_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_acquire_frame", texture, out_frame);
            }
            return (int)mh$.invokeExact(texture, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mln_opengl_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_release_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_opengl_owned_texture_release_frame$descriptor() {
        return mln_opengl_owned_texture_release_frame.DESC;
    }

    public static MethodHandle mln_opengl_owned_texture_release_frame$handle() {
        return mln_opengl_owned_texture_release_frame.HANDLE;
    }

    public static MemorySegment mln_opengl_owned_texture_release_frame$address() {
        return mln_opengl_owned_texture_release_frame.ADDR;
    }

    /**
     * The release for the OpenGL group; it shares no Java state with the acquire wrapper above.
     */
    public static int mln_opengl_owned_texture_release_frame(long texture, MemorySegment frame) {
        var mh$ = mln_opengl_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_release_frame", texture, frame);
            }
            return (int)mh$.invokeExact(texture, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Three parameters: a long texture and two pointers, desc and backend; it has two pointer
     * parameters like the read function, but no length argument.
     */
    private static class mln_webgpu_owned_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_webgpu_owned_texture_attach$descriptor() {
        return mln_webgpu_owned_texture_attach.DESC;
    }

    public static MethodHandle mln_webgpu_owned_texture_attach$handle() {
        return mln_webgpu_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_webgpu_owned_texture_attach$address() {
        return mln_webgpu_owned_texture_attach.ADDR;
    }

    /**
     * desc and backend are passed as addresses only; their layouts, and whether the native side
     * keeps them after the call, are not visible or checked here.
     */
    public static int mln_webgpu_owned_texture_attach(long texture, MemorySegment desc, MemorySegment backend) {
        var mh$ = mln_webgpu_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_attach", texture, desc, backend);
            }
            return (int)mh$.invokeExact(texture, desc, backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The descriptor is identical to the owned attach holder's, so calling the wrong one of the
     * two wrappers would compile and link without complaint; only the symbol differs.
     */
    private static class mln_webgpu_borrowed_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_webgpu_borrowed_texture_attach$descriptor() {
        return mln_webgpu_borrowed_texture_attach.DESC;
    }

    public static MethodHandle mln_webgpu_borrowed_texture_attach$handle() {
        return mln_webgpu_borrowed_texture_attach.HANDLE;
    }

    public static MemorySegment mln_webgpu_borrowed_texture_attach$address() {
        return mln_webgpu_borrowed_texture_attach.ADDR;
    }

    /**
     * The trace entry carries this symbol's own name, which is the one way to tell the borrowed
     * path from the owned path in a trace.
     */
    public static int mln_webgpu_borrowed_texture_attach(long texture, MemorySegment desc, MemorySegment backend) {
        var mh$ = mln_webgpu_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_attach", texture, desc, backend);
            }
            return (int)mh$.invokeExact(texture, desc, backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same shape as the OpenGL set_target holder: a long texture plus one pointer, returning int.
     */
    private static class mln_webgpu_borrowed_texture_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_webgpu_borrowed_texture_set_target$descriptor() {
        return mln_webgpu_borrowed_texture_set_target.DESC;
    }

    public static MethodHandle mln_webgpu_borrowed_texture_set_target$handle() {
        return mln_webgpu_borrowed_texture_set_target.HANDLE;
    }

    public static MemorySegment mln_webgpu_borrowed_texture_set_target$address() {
        return mln_webgpu_borrowed_texture_set_target.ADDR;
    }

    /**
     * target is passed as an address; a heap segment is rejected by the linker here, as with every
     * pointer argument in this class.
     */
    public static int mln_webgpu_borrowed_texture_set_target(long texture, MemorySegment target) {
        var mh$ = mln_webgpu_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_set_target", texture, target);
            }
            return (int)mh$.invokeExact(texture, target);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Resolved on the first use of the WebGPU acquire wrapper, independently of the WebGPU attach
     * holders.
     */
    private static class mln_webgpu_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_acquire_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_webgpu_owned_texture_acquire_frame$descriptor() {
        return mln_webgpu_owned_texture_acquire_frame.DESC;
    }

    public static MethodHandle mln_webgpu_owned_texture_acquire_frame$handle() {
        return mln_webgpu_owned_texture_acquire_frame.HANDLE;
    }

    public static MemorySegment mln_webgpu_owned_texture_acquire_frame$address() {
        return mln_webgpu_owned_texture_acquire_frame.ADDR;
    }

    /**
     * The wrapper follows the same path as every acquire wrapper; the segment must stay alive
     * until the native call returns.
     */
    public static int mln_webgpu_owned_texture_acquire_frame(long texture, MemorySegment out_frame) {
        var mh$ = mln_webgpu_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_acquire_frame", texture, out_frame);
            }
            return (int)mh$.invokeExact(texture, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The last holder in the class; like the others, a failed lookup here affects only this group.
     */
    private static class mln_webgpu_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_release_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mln_webgpu_owned_texture_release_frame$descriptor() {
        return mln_webgpu_owned_texture_release_frame.DESC;
    }

    public static MethodHandle mln_webgpu_owned_texture_release_frame$handle() {
        return mln_webgpu_owned_texture_release_frame.HANDLE;
    }

    public static MemorySegment mln_webgpu_owned_texture_release_frame$address() {
        return mln_webgpu_owned_texture_release_frame.ADDR;
    }

    /**
     * Like every wrapper in this class, this returns the native int unchanged and leaves its
     * meaning to the caller.
     */
    public static int mln_webgpu_owned_texture_release_frame(long texture, MemorySegment frame) {
        var mh$ = mln_webgpu_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_release_frame", texture, frame);
            }
            return (int)mh$.invokeExact(texture, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
