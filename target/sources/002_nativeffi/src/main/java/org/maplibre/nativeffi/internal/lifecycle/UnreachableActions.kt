package org.maplibre.nativeffi.internal.lifecycle

import java.lang.ref.Cleaner

/**
 * A [Cleaner] that runs actions once their referents become unreachable, on a daemon thread named
 * for that cleanup.
 */
class UnreachableActions private constructor(threadName: String) {
    /**
     * Each cleanup runs on a thread created here, named after this instance.
     */
    private val cleaner: Cleaner =
        Cleaner.create { action ->
            // No explicit thread group and no inherited thread-locals.
            Thread(null, action, threadName, 0L, false).apply {
                // Daemon, so a pending cleanup never keeps the JVM from exiting.
                isDaemon = true
                // Classes are resolved through this binding's own loader.
                contextClassLoader = UnreachableActions::class.java.classLoader
            }
        }

    /**
     * The action must not reference referent, or the referent stays reachable and the action never
     * runs.
     */
    fun register(
        referent: Any,
        action: Runnable,
    ) {
        // The returned [Cleaner.Cleanable] is not needed here.
        cleaner.register(referent, action)
    }

    companion object {
        private val shared = UnreachableActions("maplibre-unreachable-actions")

        /** Registers [action] on the shared instance. */
        fun register(
            referent: Any,
            action: Runnable,
        ) = shared.register(referent, action)

        /**
         * A fresh instance whose thread is named [threadName], for a caller with its own diagnostics.
         */
        fun isolated(threadName: String) = UnreachableActions(threadName)
    }
}
