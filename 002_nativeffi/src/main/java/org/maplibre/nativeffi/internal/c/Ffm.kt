package org.maplibre.nativeffi.internal.c

import java.lang.foreign.MemorySegment
import java.lang.foreign.SymbolLookup
import java.util.NoSuchElementException

/**
 * Returns the address of the named exported symbol.
 *
 * Throws [NoSuchElementException] if [name] cannot be resolved.
 */
public fun SymbolLookup.symbol(name: String): MemorySegment =
    find(name).orElseThrow { NoSuchElementException("Symbol not found: $name") }
