@file:JvmName("CallbackScopeKt")

package org.maplibre.nativeffi.internal.callback

/** Runs [block] inside a new callback scope nested under the current one. */
internal inline fun <T> withCallbackScope(block: (CallbackScope) -> T): T {
    val scope = CallbackScope(CallbackContext.current)
    CallbackContext.current = scope
    // use closes the scope even when block throws, restoring the parent.
    return scope.use(block)
}
