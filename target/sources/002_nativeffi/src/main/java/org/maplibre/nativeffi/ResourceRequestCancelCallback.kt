package org.maplibre.nativeffi

/** Invoked if MapLibre Native cancels the request after it is claimed. */
fun interface ResourceRequestCancelCallback {
    /**
     * Runs only for requests that were claimed before cancellation.
     */
    operator fun invoke()
}
