package org.maplibre.nativeffi

/** Invoked for resource requests matching any route. */
fun interface ResourceProviderCallback {
    /**
     * Receives the request details and the handle used to answer it.
     */
    operator fun invoke(
        request: ResourceRequestInfo,
        handle: ResourceRequestHandle,
    )
}
