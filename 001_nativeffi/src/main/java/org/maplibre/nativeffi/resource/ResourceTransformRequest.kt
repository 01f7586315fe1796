package org.maplibre.nativeffi.resource

import org.maplibre.nativeffi.ResourceKind

/** Input for a resource URL transform. */
public data class ResourceTransformRequest internal constructor(
    val kind: ResourceKind,
    val url: String,
)
