/*
 * Pairs a logical extent with a Vulkan context; any omitted argument takes its value from a
 * default that GeneratedApi builds once, lazily, on first use.
 */
package org.maplibre.nativeffi.generated

/** Describes an owned Vulkan texture render target. */
data class VulkanOwnedTextureDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: VulkanContextDescriptor = default.context,
) {
    internal companion object {
        val default: VulkanOwnedTextureDescriptor by lazy { GeneratedApi.vulkanOwnedTextureDescriptorDefault() }
    }
}
