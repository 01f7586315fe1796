package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Base of {@link MapLibreNativeC}: the C scalar layouts (LP64), the downcall trace switch and the
 * upcall handle lookup used by the generated bindings and the {@code mln_*} struct classes. It
 * loads no library; symbols are found through {@code MapLibreNativeC.SYMBOL_LOOKUP}.
 */
public class MapLibreNativeC$shared {

    MapLibreNativeC$shared() {
        // Should not be called directly
    }

    /**
     * Downcall tracing is off unless the system property
     * {@code org.maplibre.nativeffi.traceDowncalls} is set to {@code true}.
     */
    static final boolean TRACE_DOWNCALLS = Boolean.getBoolean("org.maplibre.nativeffi.traceDowncalls");

    public static final ValueLayout.OfBoolean C_BOOL = ValueLayout.JAVA_BOOLEAN;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    /** C {@code long} and {@code size_t} on LP64: 64 bits. */
    public static final ValueLayout.OfLong C_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfDouble C_DOUBLE = ValueLayout.JAVA_DOUBLE;
    public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;
    /** A pointer whose target is unbounded, so a read address can be dereferenced. */
    public static final AddressLayout C_POINTER = ValueLayout.ADDRESS
            .withTargetLayout(MemoryLayout.sequenceLayout(Long.MAX_VALUE, ValueLayout.JAVA_BYTE));

    /** Prints {@code name(arg, ...)} to standard error; called before a downcall when tracing. */
    static void traceDowncall(String name, Object... args) {
        String traceArgs = Arrays.stream(args)
                .map(String::valueOf)
                .collect(Collectors.joining(", "));
        System.err.printf("%s(%s)%n", name, traceArgs);
    }

    /**
     * Finds the virtual method {@code name} of the functional interface {@code fi} with the Java
     * type of {@code fd}; callers bind it to an instance before making an upcall stub.
     */
    static MethodHandle upcallHandle(Class<?> fi, String name, FunctionDescriptor fd) {
        try {
            return MethodHandles.lookup().findVirtual(fi, name, fd.toMethodType());
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }
}
