package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Tokens handed to native code, mapped to the values they keep reachable. Tokens start at 1. */
internal object NativeRoots {

    /**
     * Tokens count up from 1 and are not reused, so a released token keeps resolving to null.
     */
    fun retain(value: Any): Long = next.getAndIncrement().also { roots[it] = value }

    private val next = AtomicLong(1L)

    private val roots = ConcurrentHashMap<Long, Any>()

    fun get(token: Long): Any? = roots[token]

    fun release(token: Long): Any? = roots.remove(token)
}
