package org.maplibre.nativeffi

/**
 * Carries only an extent, with no backend context or format.
 */
data class GraphicsDeviceTextureDescriptor(
    val extent: LogicalExtent,
)
