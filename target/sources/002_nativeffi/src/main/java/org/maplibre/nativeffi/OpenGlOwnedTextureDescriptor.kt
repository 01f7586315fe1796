package org.maplibre.nativeffi

/**
 * Unlike the Metal descriptor, carries no pixel format field.
 */
data class OpenGlOwnedTextureDescriptor(
    val extent: LogicalExtent,
    val context: OpenGlContextDescriptor,
)
