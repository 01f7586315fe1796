package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public final class mln_custom_geometry_source_release_callback {

    private mln_custom_geometry_source_release_callback() {
        // Should not be called directly
    }

    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        MapLibreNativeC.C_POINTER
    );

    /**
     * The function descriptor of this function pointer.
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * One handle serves every stub; allocate binds it to a given fi as the receiver.
     */
    private static final MethodHandle UP$MH = MapLibreNativeC.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // Native code must not call the returned pointer after arena closes. An exception escaping
        // fi.apply during an upcall ends the JVM, so apply must catch its own failures.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * The handle has no fixed target. funcPtr is passed as the leading argument on each call, and
     * MemorySegment.NULL there is rejected.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment user_data) {
        try {
            DOWN$MH.invokeExact(funcPtr, user_data);
        } catch (Error | RuntimeException ex) {
         // invokeExact declares Throwable. Unchecked ones pass through unchanged, and anything
         // else is wrapped.
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A function interface describing the invoke method's parameters
     */
    public interface Function {
        void apply(MemorySegment user_data);
    }
}
