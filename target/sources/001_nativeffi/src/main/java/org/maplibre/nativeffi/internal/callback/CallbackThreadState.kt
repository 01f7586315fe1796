package org.maplibre.nativeffi.internal.callback

internal class CallbackThreadState {
    /**
     * Per-thread nesting depth of callbacks, so enter and exit must always pair.
     */
    private val depth = ThreadLocal.withInitial { 0 }

    fun enter() {
        depth.set((depth.get() ?: 0) + 1)
    }

    fun exit() {
        val next = (depth.get() ?: 0) - 1
        if (next == 0) {
            // At zero the entry is removed rather than kept.
            depth.remove()
        } else {
            depth.set(next)
        }
    }

    fun isInCallback(): Boolean = (depth.get() ?: 0) > 0
}
