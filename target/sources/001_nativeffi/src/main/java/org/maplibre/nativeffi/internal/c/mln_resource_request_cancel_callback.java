package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Cancellation callback for a resource request.<br>
 * C type: {@code mln_resource_request_cancel_callback}
 */
public final class mln_resource_request_cancel_callback {
    private mln_resource_request_cancel_callback() {
    }
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        /* context: */ MapLibreNativeC.C_POINTER
    );

    /**
     * {@snippet lang=c :
     * typedef void (*mln_resource_request_cancel_callback)(void *context)
     * }
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment context);
    }

    /**
     * The handle is looked up once and then bound to each Function in allocate.
     */
    private static final MethodHandle UP$MH = MapLibreNativeC.upcallHandle(mln_resource_request_cancel_callback.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(mln_resource_request_cancel_callback.Function fi, Arena arena) {
        // The stub stays callable only until arena closes. An exception escaping apply terminates
        // the JVM instead of reaching native code.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * No target address is bound, so each call passes the function pointer as its first argument.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invokes the function pointer {@code funcPtr} with the given {@code context}.
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment context) {
        try {
             DOWN$MH.invokeExact(funcPtr, context);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable throwable$) {
             // The handle declares no checked exceptions, so this branch wraps only throwables
             // that cannot occur.
             throw new AssertionError("should not reach here", throwable$);
        }
    }
}
