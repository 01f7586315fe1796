package org.maplibre.nativeffi.internal.c

import java.lang.foreign.Arena
import java.lang.foreign.FunctionDescriptor
import java.lang.foreign.GroupLayout
import java.lang.foreign.Linker
import java.lang.foreign.MemoryLayout
import java.lang.foreign.MemorySegment
import java.lang.foreign.StructLayout
import java.lang.foreign.SymbolLookup
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.reflect.Modifier
import java.util.NoSuchElementException
import org.maplibre.nativeffi.internal.loader.loadNativeLibraryUnchecked

/**
 * Returns the address of the named exported symbol.
 *
 * Throws [NoSuchElementException] if [name] cannot be resolved.
 */
public fun SymbolLookup.symbol(name: String): MemorySegment =
    find(name).orElseThrow { NoSuchElementException("Symbol not found: $name") }

/**
 * The java.lang.foreign plumbing under [C] and [UpcallStubs]. Layouts are given as a result (null
 * for a void function) followed by the arguments; a struct layout crosses by value.
 */
internal object Ffm {
    val linker: Linker = Linker.nativeLinker()

    /**
     * Symbols of the native library, which is loaded before the first lookup. The load skips the
     * ABI version check: that check calls C, whose handles are being built from this lookup.
     */
    val lookup: SymbolLookup by lazy {
        loadNativeLibraryUnchecked()
        SymbolLookup.loaderLookup()
    }

    /**
     * A downcall handle for the exported function [name].
     */
    fun downcall(name: String, result: MemoryLayout?, vararg args: MemoryLayout): MethodHandle =
        linker.downcallHandle(lookup.symbol(name), descriptor(result, args))

    /**
     * A downcall handle with no symbol bound: it is invoked with the function's address (a
     * MemorySegment) before the arguments.
     */
    fun downcall(returnType: MemoryLayout?, parameterTypes: Array<out MemoryLayout>): MethodHandle =
        linker.downcallHandle(descriptor(returnType, parameterTypes))

    /**
     * The address of an upcall stub that calls the static method [name] of [owner]. A struct
     * argument reaches the method as the Long address of its bytes, valid during the call. The stub
     * lives for the rest of the process.
     */
    fun upcall(owner: Class<*>, name: String, result: MemoryLayout?, vararg args: MemoryLayout): Long {
        val method = owner.declaredMethods.single { it.name == name && Modifier.isStatic(it.modifiers) }
        var target = MethodHandles.lookup().unreflect(method)
        args.forEachIndexed { index, layout ->
            if (layout is GroupLayout) target = MethodHandles.filterArguments(target, index, segmentAddress)
        }
        val descriptor = descriptor(result, args)
        target = target.asType(descriptor.toMethodType())
        return linker.upcallStub(target, descriptor, Arena.global()).address()
    }

    fun struct(vararg members: MemoryLayout): StructLayout = MemoryLayout.structLayout(*members)

    /**
     * The bytes at [address] seen as one [layout], for passing a struct by value.
     */
    fun value(address: Long, layout: MemoryLayout): MemorySegment =
        MemorySegment.ofAddress(address).reinterpret(layout.byteSize())

    private fun descriptor(result: MemoryLayout?, args: Array<out MemoryLayout>): FunctionDescriptor =
        if (result == null) FunctionDescriptor.ofVoid(*args) else FunctionDescriptor.of(result, *args)

    private val segmentAddress: MethodHandle =
        MethodHandles.lookup().findVirtual(MemorySegment::class.java, "address", MethodType.methodType(Long::class.javaPrimitiveType))
}
