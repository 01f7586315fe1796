package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points for the C functions. Each wrapper delegates to a handle that is built lazily
 * in a per-function holder class.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Libraries loaded by this class's loader through System.load or System.loadLibrary are
     * searched first. The platform's default libraries are searched only when the symbol is not
     * found there, so a loaded library's definition takes precedence.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup().or(Linker.nativeLinker().defaultLookup());

    /**
     * Each function has its own holder class, so symbol lookup and handle creation run on the
     * first use of that function, not when MapLibreNativeC loads. A symbol missing from every
     * library makes findOrThrow throw NoSuchElementException during the holder's initialization.
     * That surfaces first as ExceptionInInitializerError and as NoClassDefFoundError on later
     * calls, while the other functions stay usable.
     */
    private static class mln_webgpu_owned_texture_descriptor_default {

        /**
         * Because a struct is returned by value, the downcall handle takes a SegmentAllocator as
         * its first argument and allocates the result segment with it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mln_webgpu_owned_texture_descriptor.layout());

        /**
         * The string must equal the exported C symbol name. Renaming the Java method or holder
         * class does not change which symbol is bound.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_descriptor_default");

        /**
         * The linker cannot check DESC against the real C prototype. If the layouts differ from
         * the C signature, arguments or the return value are silently misread instead of raising
         * an error.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_descriptor mln_webgpu_owned_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_descriptor_default(SegmentAllocator allocator) {
        // The result lives in memory from the caller's allocator, so it is valid only as long as
        // that memory is. With an arena allocator, closing the arena invalidates the returned
        // struct.
        MethodHandle handle = mln_webgpu_owned_texture_descriptor_default.HANDLE;
        try {
            // The trace is written before the native call, so it appears even when that call then
            // fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_descriptor_default", allocator);
            }
            // invokeExact needs the call-site type to match the handle's type exactly, including
            // the (MemorySegment) cast. Dropping the cast or changing an argument's static type
            // makes it throw WrongMethodTypeException.
            return (MemorySegment) handle.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            // invokeExact is declared to throw Throwable. Unchecked throwables are rethrown
            // unchanged just above, so only a checked exception can reach here, and the native
            // call is not expected to raise one.
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_webgpu_borrowed_texture_descriptor_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mln_webgpu_borrowed_texture_descriptor.layout());

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_descriptor_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Calling any of these accessors initializes the holder, so it performs the symbol lookup and
     * can fail just as the wrapper method would.
     */
    public static FunctionDescriptor mln_webgpu_borrowed_texture_descriptor_default$descriptor() {
        return mln_webgpu_borrowed_texture_descriptor_default.DESC;
    }

    /**
     * Code invoking this handle directly must pass the same exact types as the wrapper below, with
     * the SegmentAllocator first because the result is a struct.
     */
    public static MethodHandle mln_webgpu_borrowed_texture_descriptor_default$handle() {
        return mln_webgpu_borrowed_texture_descriptor_default.HANDLE;
    }

    public static MemorySegment mln_webgpu_borrowed_texture_descriptor_default$address() {
        return mln_webgpu_borrowed_texture_descriptor_default.ADDR;
    }

    /**
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_descriptor mln_webgpu_borrowed_texture_descriptor_default(void)
     * }
     */
    public static MemorySegment mln_webgpu_borrowed_texture_descriptor_default(SegmentAllocator allocator) {
        MethodHandle handle = mln_webgpu_borrowed_texture_descriptor_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_descriptor_default", allocator);
            }
            return (MemorySegment) handle.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_texture_image_info_default {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mln_texture_image_info.layout());

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_texture_image_info_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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
     * {@snippet lang=c :
     * mln_texture_image_info mln_texture_image_info_default(void)
     * }
     */
    public static MemorySegment mln_texture_image_info_default(SegmentAllocator allocator) {
        MethodHandle handle = mln_texture_image_info_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_texture_image_info_default", allocator);
            }
            return (MemorySegment) handle.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_metal_owned_texture_attach {

        /**
         * The first layout is the return type; the rest are parameters in call order. Here that is
         * an int result, then a C long and two pointers. Reordering them would pass map where a
         * pointer is expected.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_metal_owned_texture_attach$descriptor() {
        return mln_metal_owned_texture_attach.DESC;
    }

    /**
     * The handle's type is (long, MemorySegment, MemorySegment)int, and a direct invokeExact must
     * use exactly that.
     */
    public static MethodHandle mln_metal_owned_texture_attach$handle() {
        return mln_metal_owned_texture_attach.HANDLE;
    }

    public static MemorySegment mln_metal_owned_texture_attach$address() {
        return mln_metal_owned_texture_attach.ADDR;
    }

    /**
     * descriptor and out_session reach native code as bare addresses, with no size or lifetime
     * attached. Each must be a native segment whose arena is still open. Otherwise the linker
     * rejects the call before native code runs: a heap segment throws IllegalArgumentException and
     * a closed arena throws IllegalStateException.
     */
    public static int mln_metal_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_metal_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_metal_borrowed_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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

    public static int mln_metal_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_metal_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_vulkan_owned_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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

    public static int mln_vulkan_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_vulkan_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_vulkan_borrowed_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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

    public static int mln_vulkan_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_vulkan_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_opengl_owned_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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

    public static int mln_opengl_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_opengl_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_opengl_borrowed_texture_attach {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_attach");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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

    public static int mln_opengl_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        MethodHandle handle = mln_opengl_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int) handle.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_metal_borrowed_texture_set_target {

        /**
         * Only one pointer follows the session value, unlike the attach functions, which also take
         * an output pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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
     * session is passed through by value; nothing on the Java side checks it before the downcall.
     */
    public static int mln_metal_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        MethodHandle handle = mln_metal_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_borrowed_texture_set_target", session, descriptor);
            }
            return (int) handle.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_vulkan_borrowed_texture_set_target {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_vulkan_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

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

    public static int mln_vulkan_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        MethodHandle handle = mln_vulkan_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_borrowed_texture_set_target", session, descriptor);
            }
            return (int) handle.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_opengl_borrowed_texture_set_target {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_opengl_borrowed_texture_set_target");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor mln_opengl_borrowed_texture_set_target$descriptor() {
        return mln_opengl_borrowed_texture_set_target.DESC;
    }

    public static MethodHandle mln_opengl_borrowed_texture_set_target$handle() {
        return mln_opengl_borrowed_texture_set_target.HANDLE;
    }

    public static MemorySegment mln_opengl_borrowed_texture_set_target$address() {
        return mln_opengl_borrowed_texture_set_target.ADDR;
    }

    public static int mln_opengl_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        MethodHandle handle = mln_opengl_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_borrowed_texture_set_target", session, descriptor);
            }
            return (int) handle.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_texture_read_premultiplied_rgba8 {

        /**
         * The capacity sits as a C long between the two pointers, matching the parameter order of
         * the wrapper below.
         */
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
     * Only out_data's address crosses to native code, so out_data_capacity is the only bound the
     * native side receives. It has to stay at most out_data.byteSize() for writes to remain inside
     * the segment.
     */
    public static int mln_texture_read_premultiplied_rgba8(long session, MemorySegment out_data, long out_data_capacity, MemorySegment out_info) {
        MethodHandle handle = mln_texture_read_premultiplied_rgba8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_texture_read_premultiplied_rgba8", session, out_data, out_data_capacity, out_info);
            }
            return (int) handle.invokeExact(session, out_data, out_data_capacity, out_info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable) {
            throw new AssertionError("should not reach here", throwable);
        }
    }

    private static class mln_metal_owned_texture_acquire_frame {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                MapLibreNativeC.C_INT,
                MapLibreNativeC.C_LONG,
                MapLibreNativeC.C_POINTER
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_acquire_frame");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

}
