/*
 * Exposes native texture functions to Java through the Foreign Function and Memory API. Each
 * native function gets a private nested holder class whose static fields build its
 * FunctionDescriptor, find its symbol through SYMBOL_LOOKUP and link a downcall MethodHandle. A
 * public static wrapper of the same name reads that handle, optionally traces the call, and
 * invokes it with invokeExact. A holder is only initialized the first time one of its fields is
 * read, so lookup and linking happen lazily per function, on the first call to its wrapper or to
 * its $descriptor, $handle or $address accessor. The *_default wrappers return structs by value
 * into memory taken from the caller's allocator; the attach and set_target wrappers pass a long
 * and pointers and return a C int.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Extends MapLibreNativeC$shared, from which the wrappers take TRACE_DOWNCALLS, traceDowncall and
 * the C_INT, C_LONG and C_POINTER layouts used in the holder descriptors below.
 */
@SuppressWarnings("unused")
public class MapLibreNativeC extends MapLibreNativeC$shared {
    /**
     * Calls the native function that returns a Vulkan borrowed descriptor struct by value. The
     * descriptor declares a struct return layout, so the linked handle takes a SegmentAllocator as
     * its leading argument and uses it to allocate the returned segment. The result therefore
     * lives only as long as the memory from arena, and closing that arena invalidates it.
     */
    public static MemorySegment mln_vulkan_borrowed_texture_descriptor_default(SegmentAllocator arena) {
        // Reading HANDLE initializes the holder class on first use, which is when the symbol is
        // looked up and the downcall linked; a missing symbol surfaces here as an
        // ExceptionInInitializerError, and as NoClassDefFoundError on later calls.
        MethodHandle handle = mln_vulkan_borrowed_texture_descriptor_default.HANDLE;
        try {
            // Tracing runs before the native call, so the trace entry is recorded even when the
            // call itself then fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_descriptor_default", arena);
            }
            // invokeExact demands that the call site type match the handle type exactly, here
            // (SegmentAllocator)MemorySegment; dropping the cast or changing the argument's static
            // type would make it throw WrongMethodTypeException at run time.
            return (MemorySegment)handle.invokeExact(arena);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    /**
     * The $descriptor, $handle and $address accessors expose the holder's fields for callers that
     * want to inspect the signature, invoke the handle themselves or hand the function address on;
     * each access also initializes the holder, so it fails the same way the wrapper would if the
     * symbol is absent.
     */
    public static FunctionDescriptor mln_opengl_owned_texture_descriptor_default$descriptor() {
        return mln_opengl_owned_texture_descriptor_default.DESC;
    }

    public static MethodHandle mln_opengl_owned_texture_descriptor_default$handle() {
        return mln_opengl_owned_texture_descriptor_default.HANDLE;
    }

    /**
     * ADDR is the segment that the symbol lookup returned for this function, usable wherever
     * native code expects this function pointer.
     */
    public static MemorySegment mln_opengl_owned_texture_descriptor_default$address() {
        return mln_opengl_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Follows the same path as the Vulkan wrapper above; the returned segment has the size of
     * mln_opengl_owned_texture_descriptor.layout() and is owned by whatever allocated it from
     * arena.
     */
    public static MemorySegment mln_opengl_owned_texture_descriptor_default(SegmentAllocator arena) {
        MethodHandle handle = mln_opengl_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_descriptor_default", arena);
            }
            return (MemorySegment)handle.invokeExact(arena);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_opengl_borrowed_texture_descriptor_default$descriptor() {
        return mln_opengl_borrowed_texture_descriptor_default.DESC;
    }

    public static MethodHandle mln_opengl_borrowed_texture_descriptor_default$handle() {
        return mln_opengl_borrowed_texture_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_opengl_borrowed_texture_descriptor_default$address() {
        return mln_opengl_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * The result segment is laid out by mln_opengl_borrowed_texture_descriptor.layout() and
     * allocated from arena, so it must not be read after that allocator's memory is released.
     */
    public static MemorySegment mln_opengl_borrowed_texture_descriptor_default(SegmentAllocator arena) {
        MethodHandle handle = mln_opengl_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_descriptor_default", arena);
            }
            return (MemorySegment)handle.invokeExact(arena);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_webgpu_owned_texture_descriptor_default$descriptor() {
        return mln_webgpu_owned_texture_descriptor_default.DESC;
    }

    public static MethodHandle mln_webgpu_owned_texture_descriptor_default$handle() {
        return mln_webgpu_owned_texture_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_webgpu_owned_texture_descriptor_default$address() {
        return mln_webgpu_owned_texture_descriptor_default.ADDR;
    }

    /**
     * Returns the WebGPU owned descriptor struct by value; each call asks arena for a fresh
     * segment of that struct's size.
     */
    public static MemorySegment mln_webgpu_owned_texture_descriptor_default(SegmentAllocator arena) {
        MethodHandle handle = mln_webgpu_owned_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_descriptor_default", arena);
            }
            return (MemorySegment)handle.invokeExact(arena);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_webgpu_borrowed_texture_descriptor_default$descriptor() {
        return mln_webgpu_borrowed_texture_descriptor_default.DESC;
    }

    public static MethodHandle mln_webgpu_borrowed_texture_descriptor_default$handle() {
        return mln_webgpu_borrowed_texture_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_webgpu_borrowed_texture_descriptor_default$address() {
        return mln_webgpu_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * Same struct-return path for the WebGPU borrowed descriptor; the caller picks the lifetime of
     * the result through the allocator it passes.
     */
    public static MemorySegment mln_webgpu_borrowed_texture_descriptor_default(SegmentAllocator arena) {
        MethodHandle handle = mln_webgpu_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_descriptor_default", arena);
            }
            return (MemorySegment)handle.invokeExact(arena);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_texture_image_info_default$descriptor() {
        return mln_texture_image_info_default.DESC;
    }

    public static MethodHandle mln_texture_image_info_default$handle() {
        return mln_texture_image_info_default.HANDLE;
    }

    public static MemorySegment mln_texture_image_info_default$address() {
        return mln_texture_image_info_default.ADDR;
    }

    /**
     * Returns a struct laid out by mln_texture_image_info.layout(), allocated from arena like the
     * descriptor defaults above.
     */
    public static MemorySegment mln_texture_image_info_default(SegmentAllocator arena) {
        MethodHandle handle = mln_texture_image_info_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_texture_image_info_default", arena);
            }
            return (MemorySegment)handle.invokeExact(arena);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_metal_owned_texture_attach$descriptor() {
        return mln_metal_owned_texture_attach.DESC;
    }

    public static MethodHandle mln_metal_owned_texture_attach$handle() {
        return mln_metal_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_metal_owned_texture_attach$address() {
        return mln_metal_owned_texture_attach.ADDR;
    }

    /**
     * Passes renderer as a Java long, matching the C_LONG parameter in the holder's descriptor,
     * and the two segments as C pointers by address. The Java side checks neither segment's size
     * nor whether it is NULL; what the native function writes through them and what its int result
     * means are decided in native code. The int is returned as is, with no mapping to an
     * exception.
     */
    public static int mln_metal_owned_texture_attach(long renderer, MemorySegment out_texture, MemorySegment out_status) {
        MethodHandle handle = mln_metal_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_attach", renderer, out_texture, out_status);
            }
            // The int cast and the long, MemorySegment, MemorySegment argument types must match
            // the descriptor's carriers exactly for invokeExact to accept the call.
            return (int)handle.invokeExact(renderer, out_texture, out_status);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_metal_borrowed_texture_attach$descriptor() {
        return mln_metal_borrowed_texture_attach.DESC;
    }

    public static MethodHandle mln_metal_borrowed_texture_attach$handle() {
        return mln_metal_borrowed_texture_attach.HANDLE;
    }

    public static MemorySegment mln_metal_borrowed_texture_attach$address() {
        return mln_metal_borrowed_texture_attach.ADDR;
    }

    /**
     * Identical signature and call path to the Metal owned attach wrapper; only the native symbol
     * bound by its holder differs.
     */
    public static int mln_metal_borrowed_texture_attach(long renderer, MemorySegment out_texture, MemorySegment out_status) {
        MethodHandle handle = mln_metal_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_attach", renderer, out_texture, out_status);
            }
            return (int)handle.invokeExact(renderer, out_texture, out_status);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_vulkan_owned_texture_attach$descriptor() {
        return mln_vulkan_owned_texture_attach.DESC;
    }

    public static MethodHandle mln_vulkan_owned_texture_attach$handle() {
        return mln_vulkan_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_vulkan_owned_texture_attach$address() {
        return mln_vulkan_owned_texture_attach.ADDR;
    }

    /**
     * Vulkan counterpart of the attach wrappers: long renderer and two pointer arguments in, raw C
     * int out.
     */
    public static int mln_vulkan_owned_texture_attach(long renderer, MemorySegment out_texture, MemorySegment out_status) {
        MethodHandle handle = mln_vulkan_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_attach", renderer, out_texture, out_status);
            }
            return (int)handle.invokeExact(renderer, out_texture, out_status);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_vulkan_borrowed_texture_attach$descriptor() {
        return mln_vulkan_borrowed_texture_attach.DESC;
    }

    public static MethodHandle mln_vulkan_borrowed_texture_attach$handle() {
        return mln_vulkan_borrowed_texture_attach.HANDLE;
    }

    public static MemorySegment mln_vulkan_borrowed_texture_attach$address() {
        return mln_vulkan_borrowed_texture_attach.ADDR;
    }

    /**
     * Borrowed Vulkan attach; as with the other attach wrappers, the segments must stay valid for
     * as long as the native call uses them.
     */
    public static int mln_vulkan_borrowed_texture_attach(long renderer, MemorySegment out_texture, MemorySegment out_status) {
        MethodHandle handle = mln_vulkan_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_attach", renderer, out_texture, out_status);
            }
            return (int)handle.invokeExact(renderer, out_texture, out_status);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_opengl_owned_texture_attach$descriptor() {
        return mln_opengl_owned_texture_attach.DESC;
    }

    public static MethodHandle mln_opengl_owned_texture_attach$handle() {
        return mln_opengl_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_opengl_owned_texture_attach$address() {
        return mln_opengl_owned_texture_attach.ADDR;
    }

    /**
     * OpenGL owned attach, linked lazily through its own holder on first call.
     */
    public static int mln_opengl_owned_texture_attach(long renderer, MemorySegment out_texture, MemorySegment out_status) {
        MethodHandle handle = mln_opengl_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_attach", renderer, out_texture, out_status);
            }
            return (int)handle.invokeExact(renderer, out_texture, out_status);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_opengl_borrowed_texture_attach$descriptor() {
        return mln_opengl_borrowed_texture_attach.DESC;
    }

    public static MethodHandle mln_opengl_borrowed_texture_attach$handle() {
        return mln_opengl_borrowed_texture_attach.HANDLE;
    }

    public static MemorySegment mln_opengl_borrowed_texture_attach$address() {
        return mln_opengl_borrowed_texture_attach.ADDR;
    }

    /**
     * OpenGL borrowed attach; its status int is returned unchanged to the caller.
     */
    public static int mln_opengl_borrowed_texture_attach(long renderer, MemorySegment out_texture, MemorySegment out_status) {
        MethodHandle handle = mln_opengl_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_attach", renderer, out_texture, out_status);
            }
            return (int)handle.invokeExact(renderer, out_texture, out_status);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_metal_borrowed_texture_set_target$descriptor() {
        return mln_metal_borrowed_texture_set_target.DESC;
    }

    public static MethodHandle mln_metal_borrowed_texture_set_target$handle() {
        return mln_metal_borrowed_texture_set_target.HANDLE;
    }

    public static MemorySegment mln_metal_borrowed_texture_set_target$address() {
        return mln_metal_borrowed_texture_set_target.ADDR;
    }

    /**
     * Takes the texture as a long and a single target pointer; as with attach, the int result
     * comes straight from native code and the target segment is passed by address with no check on
     * the Java side.
     */
    public static int mln_metal_borrowed_texture_set_target(long texture, MemorySegment target) {
        MethodHandle handle = mln_metal_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_set_target", texture, target);
            }
            return (int)handle.invokeExact(texture, target);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    public static FunctionDescriptor mln_vulkan_borrowed_texture_set_target$descriptor() {
        return mln_vulkan_borrowed_texture_set_target.DESC;
    }

    public static MethodHandle mln_vulkan_borrowed_texture_set_target$handle() {
        return mln_vulkan_borrowed_texture_set_target.HANDLE;
    }

    public static MemorySegment mln_vulkan_borrowed_texture_set_target$address() {
        return mln_vulkan_borrowed_texture_set_target.ADDR;
    }

    /**
     * Vulkan form of set_target, with the same long-plus-pointer signature and int result as the
     * Metal one.
     */
    public static int mln_vulkan_borrowed_texture_set_target(long texture, MemorySegment target) {
        MethodHandle handle = mln_vulkan_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_set_target", texture, target);
            }
            return (int)handle.invokeExact(texture, target);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    /**
     * Holder for the Vulkan borrowed descriptor function; its fields initialize in textual order,
     * DESC, then ADDR, then HANDLE, and HANDLE relies on that order because it reads both earlier
     * fields.
     */
    private static class mln_vulkan_borrowed_texture_descriptor_default {
        /**
         * FunctionDescriptor.of with only a return layout describes a function with no parameters
         * that returns the struct by value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_vulkan_borrowed_texture_descriptor.layout()
        );

        /**
         * findOrThrow throws NoSuchElementException when SYMBOL_LOOKUP cannot find the name, which
         * aborts initialization of this holder.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_descriptor_default");

        /**
         * Links through the platform's native Linker; because DESC returns a struct, the resulting
         * handle gains a leading SegmentAllocator parameter.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_opengl_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_opengl_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_opengl_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_webgpu_owned_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_webgpu_owned_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_webgpu_borrowed_texture_descriptor_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_webgpu_borrowed_texture_descriptor.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_texture_image_info_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_texture_image_info.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_texture_image_info_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Holder for the Metal owned attach function; unlike the struct-returning holders, its handle
     * has no allocator parameter because the return value is a plain C int.
     */
    private static class mln_metal_owned_texture_attach {
        /**
         * The first layout is the return type and the rest are the parameters in order: a C long
         * followed by two C pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        /**
         * The linker trusts DESC to match the native declaration; binding this name to a function
         * with another signature would not be detected in Java.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_metal_borrowed_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_vulkan_owned_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_vulkan_borrowed_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_opengl_owned_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_opengl_borrowed_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Two-parameter signature, a C long then one C pointer, returning a C int.
     */
    private static class mln_metal_borrowed_texture_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class mln_vulkan_borrowed_texture_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Looks up symbols first among native libraries loaded through this class's class loader, as
     * System.loadLibrary does, and only then in the linker's default lookup of common system
     * libraries, so the native library should be loaded through this loader before any holder
     * initializes. Though declared last, it is set before any holder reads it, because a holder's
     * read of this field first initializes MapLibreNativeC.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());
}
