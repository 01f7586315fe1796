/*
 * Wraps a CompletableFuture so that native callbacks settle an operation through the internal
 * succeed and fail methods, while public code can only await it. pending() makes one that a later
 * callback settles, and completed() makes one that already holds a value.
 */
package org.maplibre.nativeffi

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

/**
 * The outcome of an asynchronous native operation: settles once, with a value or a failure.
 */
public class Completion<T> private constructor(private val future: CompletableFuture<T>) {
    /** Suspends until the operation settles; a failure is thrown as it was reported. */
    public suspend fun await(): T = future.await()

    /**
     * CompletableFuture keeps only its first outcome, so a second succeed or fail is ignored.
     */
    internal fun succeed(value: T) {
        future.complete(value)
    }

    internal fun fail(failure: Throwable) {
        future.completeExceptionally(failure)
    }

    public companion object {
        internal fun <T> pending(): Completion<T> = Completion(CompletableFuture())

        internal fun <T> completed(value: T): Completion<T> = Completion(CompletableFuture.completedFuture(value))
    }
}
