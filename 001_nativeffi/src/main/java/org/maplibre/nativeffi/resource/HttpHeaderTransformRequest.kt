package org.maplibre.nativeffi.resource

import org.maplibre.nativeffi.ResourceKind

/** Input for an HTTP header transform: the kind and URL of the resource being requested. */
public data class HttpHeaderTransformRequest internal constructor(
    val kind: ResourceKind,
    val url: String,
)
