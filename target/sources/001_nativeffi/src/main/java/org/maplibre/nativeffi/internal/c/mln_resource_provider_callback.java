package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Binds the native function-pointer type taking two pointers and a C long and returning an int, in
 * both directions.
 */
public final class mln_resource_provider_callback {

    private mln_resource_provider_callback() {
        // Should not be called directly
    }

    private static final FunctionDescriptor DESC = FunctionDescriptor.of(
        MapLibreNativeC.C_INT,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_POINTER,
        MapLibreNativeC.C_LONG
    );

    /**
     * The function descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return DESC;
    }

    /**
     * This handle is built once and bound per instance in allocate, so each stub calls its own
     * Function.
     */
    private static final MethodHandle UP_MH = MapLibreNativeC.upcallHandle(Function.class,"apply", DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub is valid only while the arena is open. Native code must not call it after the
        // arena closes. An exception escaping fi inside the upcall terminates the JVM.
        return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
    }

    /**
     * Because no address is bound here, each call supplies the target as its first argument.
     */
    private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static int invoke(MemorySegment funcPtr, MemorySegment resource, MemorySegment userData, long errorLen) {
        try {
            // invokeExact needs the exact static types. Dropping the int cast or widening an
            // argument type throws WrongMethodTypeException.
            return (int)DOWN_MH.invokeExact(funcPtr, resource, userData, errorLen);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            // Only reachable for a checked throwable, which invokeExact declares but this downcall
            // is not expected to throw.
            throw new AssertionError("should not reach here", t);
        }
    }

    /**
     * The signature of this function pointer
     */
    public interface Function {

        /**
         * The function pointer signature, expressed as a functional interface
         */
        int apply(MemorySegment resource, MemorySegment userData, long errorLen);
    }
}
