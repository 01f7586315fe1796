package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for the native acquire/release, attach and plugin entry points. Each function has its
 * own private holder class, so its symbol lookup and handle creation run only on first use. A
 * symbol missing from the loaded library therefore fails when that function is first used, not
 * when this class loads.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {
    
    /**
     * Symbols are searched first in libraries loaded by this class's loader through System.load or
     * System.loadLibrary, then in the linker's default library set. The native library must be
     * loaded before any holder class below is first touched, or findOrThrow fails.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup()
            .or(Linker.nativeLinker().defaultLookup());

    
    /**
     * Class initialization runs findOrThrow and downcallHandle once. If the symbol is missing, the
     * NoSuchElementException surfaces as ExceptionInInitializerError on first use and as
     * NoClassDefFoundError on every later use. Initialization is never retried, so loading the
     * library afterwards does not help.
     */
    private static class mln_metal_owned_texture_acquire_frame {
        /**
         * Return layout first, then the arguments in order. The Java parameter and return types of
         * the wrapper below must match this descriptor's carriers exactly, because invokeExact
         * performs no conversion.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_metal_owned_texture_acquire_frame$descriptor() {
        // Returns the same descriptor instance the handle was built from, so a caller can build a
        // compatible handle of its own.
        return mln_metal_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_metal_owned_texture_acquire_frame$handle() {
        // Calling this initializes the holder too, so it fails the same way as the wrapper when
        // the symbol is missing.
        return mln_metal_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_metal_owned_texture_acquire_frame$address() {
        // Resolved once during holder initialization and shared by every caller afterwards.
        return mln_metal_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Returns the native status unchanged; no value is turned into an exception here. out_frame
     * must be a native segment or MemorySegment.NULL, because the linker rejects a heap segment
     * with IllegalArgumentException. Only its address crosses, so the caller must keep it
     * allocated and large enough for the whole call.
     */
    public static int mln_metal_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_metal_owned_texture_acquire_frame.HANDLE;
        try {
            // The trace is written before the call, so the arguments are logged even if the native
            // code then crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_acquire_frame", session, out_frame);
            }
            // The (int) cast is part of the call-site type. Without it invokeExact sees a
            // different signature and throws WrongMethodTypeException.
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            // Unchecked failures pass through unchanged, including argument checks done by the
            // linker.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a downcall raises no checked exception. Wrapping
            // it here keeps checked exceptions off every wrapper's signature.
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_metal_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_metal_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_metal_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_metal_owned_texture_release_frame$descriptor() {
        return mln_metal_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_metal_owned_texture_release_frame$handle() {
        return mln_metal_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_metal_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_metal_owned_texture_release_frame$address() {
        return mln_metal_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same contract as the acquire wrapper. The status is returned unchanged, and frame is passed
     * by address only, so it must be a native segment that stays alive for the call.
     */
    public static int mln_metal_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_metal_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_metal_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_vulkan_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_vulkan_owned_texture_acquire_frame$descriptor() {
        return mln_vulkan_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_vulkan_owned_texture_acquire_frame$handle() {
        return mln_vulkan_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_vulkan_owned_texture_acquire_frame$address() {
        return mln_vulkan_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal acquire wrapper; only the symbol called differs.
     */
    public static int mln_vulkan_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_vulkan_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_acquire_frame", session, out_frame);
            }
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_vulkan_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_vulkan_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_vulkan_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_vulkan_owned_texture_release_frame$descriptor() {
        return mln_vulkan_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_vulkan_owned_texture_release_frame$handle() {
        return mln_vulkan_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_vulkan_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_vulkan_owned_texture_release_frame$address() {
        return mln_vulkan_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal release wrapper; only the symbol called differs.
     */
    public static int mln_vulkan_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_vulkan_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_vulkan_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_opengl_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_opengl_owned_texture_acquire_frame$descriptor() {
        return mln_opengl_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_opengl_owned_texture_acquire_frame$handle() {
        return mln_opengl_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_opengl_owned_texture_acquire_frame$address() {
        return mln_opengl_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal acquire wrapper; only the symbol called differs.
     */
    public static int mln_opengl_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_opengl_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_acquire_frame", session, out_frame);
            }
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_opengl_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_opengl_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_opengl_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_opengl_owned_texture_release_frame$descriptor() {
        return mln_opengl_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_opengl_owned_texture_release_frame$handle() {
        return mln_opengl_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_opengl_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_opengl_owned_texture_release_frame$address() {
        return mln_opengl_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal release wrapper; only the symbol called differs.
     */
    public static int mln_opengl_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_opengl_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_opengl_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * Takes a 64-bit value and two pointers, in that order. The wrapper must pass long,
     * MemorySegment, MemorySegment to match it exactly.
     */
    private static class mln_webgpu_owned_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_attach
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_attach");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_attach
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_attach
     * }
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_attach$descriptor() {
        return mln_webgpu_owned_texture_attach.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_attach
     * }
     */
    public static MethodHandle mln_webgpu_owned_texture_attach$handle() {
        return mln_webgpu_owned_texture_attach.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_attach
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_attach$address() {
        return mln_webgpu_owned_texture_attach.ADDR;
    }
    
    /**
     * map is passed as a plain 64-bit value, not as a pointer. descriptor and out_session must be
     * native segments, since only their addresses cross the boundary. Anything the native side
     * writes through out_session is visible in that segment once the call returns.
     */
    public static int mln_webgpu_owned_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_webgpu_owned_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_borrowed_texture_attach {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_attach
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_attach");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_attach
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_attach
     * }
     */
    public static FunctionDescriptor mln_webgpu_borrowed_texture_attach$descriptor() {
        return mln_webgpu_borrowed_texture_attach.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_attach
     * }
     */
    public static MethodHandle mln_webgpu_borrowed_texture_attach$handle() {
        return mln_webgpu_borrowed_texture_attach.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_attach
     * }
     */
    public static MemorySegment mln_webgpu_borrowed_texture_attach$address() {
        return mln_webgpu_borrowed_texture_attach.ADDR;
    }
    
    /**
     * Same signature and argument rules as the owned attach wrapper; only the native symbol called
     * differs.
     */
    public static int mln_webgpu_borrowed_texture_attach(long map, MemorySegment descriptor, MemorySegment out_session) {
        var mh$ = mln_webgpu_borrowed_texture_attach.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_attach", map, descriptor, out_session);
            }
            return (int)mh$.invokeExact(map, descriptor, out_session);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_borrowed_texture_set_target {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_set_target
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_borrowed_texture_set_target");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_borrowed_texture_set_target
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_set_target
     * }
     */
    public static FunctionDescriptor mln_webgpu_borrowed_texture_set_target$descriptor() {
        return mln_webgpu_borrowed_texture_set_target.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_set_target
     * }
     */
    public static MethodHandle mln_webgpu_borrowed_texture_set_target$handle() {
        return mln_webgpu_borrowed_texture_set_target.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_borrowed_texture_set_target
     * }
     */
    public static MemorySegment mln_webgpu_borrowed_texture_set_target$address() {
        return mln_webgpu_borrowed_texture_set_target.ADDR;
    }
    
    /**
     * session is a plain 64-bit value and descriptor is passed by address, so descriptor must be a
     * native segment that stays valid for the call. The status is returned unchanged.
     */
    public static int mln_webgpu_borrowed_texture_set_target(long session, MemorySegment descriptor) {
        var mh$ = mln_webgpu_borrowed_texture_set_target.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_borrowed_texture_set_target", session, descriptor);
            }
            return (int)mh$.invokeExact(session, descriptor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_owned_texture_acquire_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_acquire_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_acquire_frame");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_acquire_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_acquire_frame
     * }
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_acquire_frame$descriptor() {
        return mln_webgpu_owned_texture_acquire_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_acquire_frame
     * }
     */
    public static MethodHandle mln_webgpu_owned_texture_acquire_frame$handle() {
        return mln_webgpu_owned_texture_acquire_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_acquire_frame
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_acquire_frame$address() {
        return mln_webgpu_owned_texture_acquire_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal acquire wrapper; only the symbol called differs.
     */
    public static int mln_webgpu_owned_texture_acquire_frame(long session, MemorySegment out_frame) {
        var mh$ = mln_webgpu_owned_texture_acquire_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_acquire_frame", session, out_frame);
            }
            return (int)mh$.invokeExact(session, out_frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class mln_webgpu_owned_texture_release_frame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_LONG,
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_release_frame
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_webgpu_owned_texture_release_frame");
    
        /**
         * {@snippet lang=c :
         * mln_webgpu_owned_texture_release_frame
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_release_frame
     * }
     */
    public static FunctionDescriptor mln_webgpu_owned_texture_release_frame$descriptor() {
        return mln_webgpu_owned_texture_release_frame.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_release_frame
     * }
     */
    public static MethodHandle mln_webgpu_owned_texture_release_frame$handle() {
        return mln_webgpu_owned_texture_release_frame.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_webgpu_owned_texture_release_frame
     * }
     */
    public static MemorySegment mln_webgpu_owned_texture_release_frame$address() {
        return mln_webgpu_owned_texture_release_frame.ADDR;
    }
    
    /**
     * Same pattern as the Metal release wrapper; only the symbol called differs.
     */
    public static int mln_webgpu_owned_texture_release_frame(long session, MemorySegment frame) {
        var mh$ = mln_webgpu_owned_texture_release_frame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_webgpu_owned_texture_release_frame", session, frame);
            }
            return (int)mh$.invokeExact(session, frame);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
    /**
     * A pointer return and no arguments. The wrapper must therefore invoke with an empty argument
     * list and cast the result to MemorySegment.
     */
    private static class mln_plugin_get_register_function_v1 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER
        );
    
        /**
         * {@snippet lang=c :
         * mln_plugin_get_register_function_v1
         * }
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("mln_plugin_get_register_function_v1");
    
        /**
         * {@snippet lang=c :
         * mln_plugin_get_register_function_v1
         * }
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    
    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * mln_plugin_get_register_function_v1
     * }
     */
    public static FunctionDescriptor mln_plugin_get_register_function_v1$descriptor() {
        return mln_plugin_get_register_function_v1.DESC;
    }
    
    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * mln_plugin_get_register_function_v1
     * }
     */
    public static MethodHandle mln_plugin_get_register_function_v1$handle() {
        return mln_plugin_get_register_function_v1.HANDLE;
    }
    
    /**
     * Address for:
     * {@snippet lang=c :
     * mln_plugin_get_register_function_v1
     * }
     */
    public static MemorySegment mln_plugin_get_register_function_v1$address() {
        return mln_plugin_get_register_function_v1.ADDR;
    }
    
    /**
     * The returned segment has size zero, as for any address a downcall returns. Reading through
     * it or calling it needs reinterpret or a new downcall handle built for it. A null result
     * comes back as a segment equal to MemorySegment.NULL, never as Java null.
     */
    public static MemorySegment mln_plugin_get_register_function_v1() {
        var mh$ = mln_plugin_get_register_function_v1.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // Only the name is traced because the function takes no arguments.
                traceDowncall("mln_plugin_get_register_function_v1");
            }
            // The MemorySegment cast keeps the call-site type equal to the handle's type. Without
            // it invokeExact throws WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    
}
