package org.maplibre.nativeffi.internal.lifecycle

import java.lang.ref.WeakReference

/**
 * Holds a value without keeping it reachable, and evaluates [get] to the value or `null` once the GC
 * has cleared the reference.
 */
internal class WeakBox<T : Any>(
    value: T,
) {
    /**
     * Only a weak reference is held, so the box never keeps the value alive.
     */
    private val reference = WeakReference(value)

    /** The boxed value, or `null` once the GC has cleared the reference. */
    fun get(): T? = reference.get()
}
