package org.maplibre.nativeffi

interface ResourceTransformCallback {
    /**
     * The request handle is caller-owned, so the implementation is responsible for closing it.
     */
    fun invoke(kind: ResourceKind, url: String, request: ResourceTransformRequestHandle)
}
