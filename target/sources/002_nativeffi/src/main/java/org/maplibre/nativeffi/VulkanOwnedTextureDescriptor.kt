package org.maplibre.nativeffi

/**
 * Same shape as the OpenGL descriptor, with a Vulkan context.
 */
data class VulkanOwnedTextureDescriptor(
    val extent: LogicalExtent,
    val context: VulkanContextDescriptor,
)
