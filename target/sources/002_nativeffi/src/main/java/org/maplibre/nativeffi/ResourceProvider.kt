package org.maplibre.nativeffi

import kotlin.PublishedApi

/** C ABI provider callback and route matches for a Kotlin resource provider. */
data class ResourceProvider(
    val routes: List<ResourceRoute> = emptyList(),
    val callback: ResourceProviderCallback,
) {
    /**
     * Returns a copy with new routes; this provider and its callback stay unchanged.
     */
    @PublishedApi
    internal fun withRoutes(routes: List<ResourceRoute>): ResourceProvider = copy(routes = routes)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(callback: ResourceProviderCallback): ResourceProvider = ResourceProvider(callback = callback)
    }
}
