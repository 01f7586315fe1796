package org.maplibre.nativeffi.internal.callback

/**
 * One live callback invocation. Closing it deactivates every value checked against it.
 */
internal class CallbackScope(val parent: CallbackScope?) : AutoCloseable {

    private var active = true

    fun ensureActive() {
        // Walk the chain: a scope nested inside this one keeps this one readable.
        var scope: CallbackScope? = CallbackContext.current
        while (scope != null && scope !== this) scope = scope.parent
        check(active && scope != null) { "callback value is outside its invoking thread or scope" }
    }

    override fun close() {
        // Scopes must close innermost first on their own thread; out of order this throws and the
        // context is left unchanged.
        check(CallbackContext.current === this)
        active = false
        CallbackContext.current = parent
    }
}
