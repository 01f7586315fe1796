package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*P__mln_custom_mvt_vector_source_release_callback)(void *user_data)
 * }
 */
public final class mln_custom_mvt_vector_source_release_callback {

    private mln_custom_mvt_vector_source_release_callback() {
        // Should not be called directly
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * typedef void (*P__mln_custom_mvt_vector_source_release_callback)(void *user_data)
     * }
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * $DESC must stay declared above UP$MH and DOWN$MH, which read it during static initialization
     * in textual order.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            MapLibreNativeC.C_POINTER);

    /**
     * Upcall method handle for:
     * {@snippet lang=c :
     * typedef void (*P__mln_custom_mvt_vector_source_release_callback)(void *user_data)
     * }
     */
    private static final MethodHandle UP$MH = MapLibreNativeC.upcallHandle(
            mln_custom_mvt_vector_source_release_callback.Function.class, "apply",
            $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(mln_custom_mvt_vector_source_release_callback.Function fi, Arena arena) {
        // The stub is valid only while arena is open, and native calls made after it closes have
        // undefined behaviour. An uncaught exception in fi.apply cannot reach the native caller;
        // the Java runtime terminates instead.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr, MemorySegment user_data) {
        try {
            // invokeExact needs exactly these static types, (MemorySegment, MemorySegment)
            // returning void. A NULL funcPtr throws IllegalArgumentException.
            DOWN$MH.invokeExact(funcPtr, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * typedef void (*P__mln_custom_mvt_vector_source_release_callback)(void *user_data)
     * }
     */
    public static interface Function {

        void apply(MemorySegment user_data);
    }
}
