package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * uint32_t (*mln_resource_transform_callback)(void *user_data, uint32_t kind, const char *url, mln_resource_transform_response *out_response)
 * }
 */
public final class mln_resource_transform_callback {
    private mln_resource_transform_callback() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        /**
         * kind and the return value are uint32_t values carried in an int, so values above
         * 2147483647 appear negative. An exception that escapes apply during an upcall terminates
         * the JVM, so implementations must catch everything inside.
         */
        int apply(MemorySegment user_data, int kind, MemorySegment url, MemorySegment out_response);
    }

    private static final FunctionDescriptor $DESC = FunctionDescriptor
            .of(
                    MapLibreNativeC.C_INT,
                    MapLibreNativeC.C_POINTER,
                    MapLibreNativeC.C_INT,
                    MapLibreNativeC.C_POINTER,
                    MapLibreNativeC.C_POINTER);

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = MapLibreNativeC.upcallHandle(
            Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub is valid only while the arena is open. Native code must not call it after the
        // arena closes.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invokes the function pointer {@code funcPtr}, with given parameters
     */
    public static int invoke(MemorySegment funcPtr, MemorySegment user_data, int kind, MemorySegment url,
            MemorySegment out_response) {
        try {
            // invokeExact requires these exact static types, including the (int) cast; any
            // mismatch throws WrongMethodTypeException. A NULL funcPtr throws
            // IllegalArgumentException.
            return (int) DOWN$MH.invokeExact(funcPtr, user_data, kind, url, out_response);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            // The downcall handle declares no checked exceptions, so any other Throwable is
            // treated as impossible.
            throw new AssertionError("should not reach here", throwable$);
        }
    }
}
