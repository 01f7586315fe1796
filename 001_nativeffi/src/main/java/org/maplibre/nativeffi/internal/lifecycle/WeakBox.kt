/*
 * Holds a value without keeping it alive; get returns null once it is collected.
 */
package org.maplibre.nativeffi.internal.lifecycle

import java.lang.ref.WeakReference

/** Weakly referenced payload. */
internal class WeakBox<T : Any>(value: T) {
    private val reference = WeakReference(value)

    fun get(): T? = reference.get()
}
