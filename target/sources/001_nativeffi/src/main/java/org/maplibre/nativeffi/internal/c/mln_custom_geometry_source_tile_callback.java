package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

public final class mln_custom_geometry_source_tile_callback {

    private mln_custom_geometry_source_tile_callback() {
        // Should not be called directly
    }

    /**
     * The tile id is a struct passed by value, not a pointer, so each call gets its own copy.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        MapLibreNativeC.C_POINTER,
        mln_canonical_tile_id.layout()
    );

    /**
     * The function descriptor of this function pointer.
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = MapLibreNativeC.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * The handle has no fixed target; funcPtr is the leading argument on each call.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment user_data,MemorySegment tile) {
        try {
            // invokeExact needs these exact static types. tile must hold at least
            // mln_canonical_tile_id.layout() bytes, whose contents are copied into the call.
            DOWN$MH.invokeExact(funcPtr, user_data, tile);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A function interface describing the invoke method's parameters
     */
    public interface Function {
        /**
         * The tile segment backs the by-value struct only for the length of the call, so copy out
         * anything that must outlive it. An exception escaping apply ends the JVM.
         */
        void apply(MemorySegment user_data,MemorySegment tile);
    }
}
