package org.maplibre.nativeffi.internal.lifecycle

import java.util.concurrent.atomic.AtomicInteger

/** Tracks whether a borrowed view may still be used; [close] invalidates it. */
internal class ViewScope {
    /**
     * Starts at 1, so a new view is active; close is one-way.
     */
    private val active = AtomicInteger(1)

    fun ensureActive() {
        check(active.get() != 0) { "borrowed view is no longer active" }
    }

    fun close() {
        active.set(0)
    }
}
