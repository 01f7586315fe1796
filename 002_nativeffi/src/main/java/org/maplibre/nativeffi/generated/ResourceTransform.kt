/*
 * Wraps a callback taking a resource kind, a string and a request handle.
 */
package org.maplibre.nativeffi.generated

data class ResourceTransform(
    val callback: (ResourceKind, String, ResourceTransformRequestHandle) -> Unit,
)
