package org.maplibre.nativeffi.internal.async

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** Passes [value] to [adopt], disposing of it if [adopt] throws. */
internal inline fun <T, R> adoptOwned(
    value: T,
    dispose: (T) -> Unit,
    adopt: (T) -> R,
): R {
    // If dispose also throws, that error is attached as suppressed so the original failure from
    // adopt still propagates.
    try {
        return adopt(value)
    } catch (failure: Throwable) {
        try {
            dispose(value)
        } catch (cleanup: Throwable) {
            failure.addSuppressed(cleanup)
        }
        throw failure
    }
}

/** Creates an independently cancellable observer of [source]'s completion. */
internal fun <T> copyOf(source: Deferred<T>): Deferred<T> {
    val copy = CompletableDeferred<T>()
    source.invokeOnCompletion { failure ->
        when (failure) {
            // getCompleted cannot throw here, since a null cause means source finished
            // successfully.
            null -> copy.complete(source.getCompleted())
            else -> copy.completeExceptionally(failure)
        }
    }
    return copy
}
