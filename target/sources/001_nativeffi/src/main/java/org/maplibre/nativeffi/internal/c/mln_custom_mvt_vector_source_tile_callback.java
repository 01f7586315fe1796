package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*P__mln_custom_mvt_vector_source_tile_callback)(void *user_data, mln_canonical_tile_id tile_id)
 * }
 */
public final class mln_custom_mvt_vector_source_tile_callback {

    private mln_custom_mvt_vector_source_tile_callback() {
        // Should not be called directly
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * typedef void (*P__mln_custom_mvt_vector_source_tile_callback)(void *user_data, mln_canonical_tile_id tile_id)
     * }
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * The tile id is passed by value as a struct, so its full layout is part of the signature and
     * must match the C definition of mln_canonical_tile_id.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            MapLibreNativeC.C_POINTER,
            mln_canonical_tile_id.layout());

    /**
     * Upcall method handle for:
     * {@snippet lang=c :
     * typedef void (*P__mln_custom_mvt_vector_source_tile_callback)(void *user_data, mln_canonical_tile_id tile_id)
     * }
     */
    private static final MethodHandle UP$MH = MapLibreNativeC.upcallHandle(
            mln_custom_mvt_vector_source_tile_callback.Function.class, "apply",
            $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(mln_custom_mvt_vector_source_tile_callback.Function fi, Arena arena) {
        // As with every upcall stub, arena must outlive all native calls to it, and an uncaught
        // exception in fi.apply terminates the Java runtime.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr, MemorySegment user_data, MemorySegment tile_id) {
        try {
            // tile_id must be at least mln_canonical_tile_id.layout().byteSize() long. Its bytes
            // are copied into the call rather than passed as a pointer.
            DOWN$MH.invokeExact(funcPtr, user_data, tile_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * typedef void (*P__mln_custom_mvt_vector_source_tile_callback)(void *user_data, mln_canonical_tile_id tile_id)
     * }
     */
    public static interface Function {

        void apply(MemorySegment user_data, MemorySegment tile_id);
    }
}
