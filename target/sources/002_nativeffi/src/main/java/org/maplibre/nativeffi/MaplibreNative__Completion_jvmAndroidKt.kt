@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import java.util.concurrent.CompletionException

// Unwraps a CompletionException to its cause, falling back to the exception itself.
private fun cause(failure: Throwable): Throwable =
    when (failure) {
        is CompletionException -> failure.cause ?: failure
        else -> failure
    }
