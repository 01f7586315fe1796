@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

public suspend inline fun <T : AsyncReleasable, R> T.useReleasing(
    crossinline block: suspend (T) -> R,
): R {
    var failure: Throwable? = null
    try {
        return block(this)
    } catch (thrown: Throwable) {
        failure = thrown
        throw thrown
    } finally {
        if (!isClosed) {
            if (failure == null) {
                // NonCancellable lets release finish even when the caller was cancelled; after
                // success, a release failure propagates.
                withContext(NonCancellable) { release().await() }
            } else {
                try {
                    withContext(NonCancellable) { release().await() }
                } catch (releaseFailure: Throwable) {
                    // The block's failure stays the thrown exception.
                    failure.addSuppressed(releaseFailure)
                }
            }
        }
    }
}
