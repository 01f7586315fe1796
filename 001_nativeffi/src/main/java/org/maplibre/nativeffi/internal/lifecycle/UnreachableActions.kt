/*
 * Each instance owns one Cleaner thread; the companion's register calls all share a single
 * instance, while isolated builds a separate one.
 */
package org.maplibre.nativeffi.internal.lifecycle

import java.lang.ref.Cleaner

/** Runs registered actions on a daemon Cleaner thread once their referents become unreachable. */
internal class UnreachableActions private constructor(threadName: String) {
    private val cleaner = Cleaner.create { runnable ->
        Thread(null, runnable, threadName, 0L, false).apply {
            isDaemon = true
            // Set explicitly so actions resolve classes through this library's loader rather than
            // one inherited from the creating thread.
            contextClassLoader = UnreachableActions::class.java.classLoader
        }
    }

    /**
     * The action must not capture referent, or referent stays reachable and the action never runs.
     */
    fun register(referent: Any, action: Runnable) {
        cleaner.register(referent, action)
    }

    internal companion object {
        private val shared = UnreachableActions("maplibre-unreachable-actions")

        fun register(referent: Any, action: Runnable) {
            shared.register(referent, action)
        }

        fun isolated(threadName: String): UnreachableActions = UnreachableActions(threadName)
    }
}
