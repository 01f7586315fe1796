package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Covers both directions of this C function pointer type: allocate turns Java code into a native
 * pointer, and invoke calls such a pointer from Java.
 */
public final class mln_http_header_transform_callback {

    private mln_http_header_transform_callback() {
        // Should not be called directly
    }

    /**
     * {@snippet lang=c :
     * int32_t (*)(void *, int32_t, mln_http_header *, mln_http_header_transform_response *)
     * }
     */
    public static interface Function {
        int apply(java.lang.foreign.MemorySegment context, int size, java.lang.foreign.MemorySegment headers, java.lang.foreign.MemorySegment out_response);
    }

    private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * Each allocate call binds its Function instance as the receiver, giving one stub per call.
     */
    private static final MethodHandle UP$MH = MapLibreNativeC.upcallHandle(mln_http_header_transform_callback.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(mln_http_header_transform_callback.Function fi, Arena arena) {
        // An exception escaping fi during a native call cannot propagate back into C and
        // terminates the JVM, so apply must catch its own failures and report them through its int
        // result.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, with given parameters
     */
    public static int invoke(MemorySegment funcPtr,java.lang.foreign.MemorySegment context, int size, java.lang.foreign.MemorySegment headers, java.lang.foreign.MemorySegment out_response) {
        try {
            // invokeExact needs exact types, including the (int) cast. funcPtr is the leading
            // argument of a downcall handle built without an address, and a NULL funcPtr throws
            // IllegalArgumentException.
            return (int) DOWN$MH.invokeExact(funcPtr, context, size, headers, out_response);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            // A downcall throws no checked exceptions, so this branch only wraps what the compiler
            // cannot rule out.
            throw new AssertionError("should not reach here", throwable$);
        }
    }
}
