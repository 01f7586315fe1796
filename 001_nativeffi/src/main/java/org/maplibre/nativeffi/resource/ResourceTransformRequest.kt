package org.maplibre.nativeffi.resource

/** Input for a resource URL transform. */
public data class ResourceTransformRequest private constructor(
    val kind: ResourceKind,
    val url: String,
)
