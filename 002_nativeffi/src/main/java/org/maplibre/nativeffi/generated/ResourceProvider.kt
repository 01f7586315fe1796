/*
 * Bundles a callback that returns a decision with a list of routes, empty by default.
 */
package org.maplibre.nativeffi.generated

data class ResourceProvider(
    val callback: (ResourceRequestInfo, ResourceRequestHandle) -> ResourceProviderDecision,
    val routes: List<ResourceRoute> = emptyList(),
)
