package org.maplibre.nativeffi

/**
 * Unlike the OpenGL and Vulkan descriptors, also carries a raw pixelFormat.
 */
data class MetalOwnedTextureDescriptor(
    val extent: LogicalExtent,
    val context: MetalContextDescriptor,
    val pixelFormat: ULong,
)
