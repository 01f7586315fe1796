package org.maplibre.nativeffi

/**
 * Result holding a Vulkan device context descriptor.
 *
 * @property context Vulkan device context descriptor.
 */
public data class VulkanDeviceContextResult(val context: VulkanContextDescriptor)
