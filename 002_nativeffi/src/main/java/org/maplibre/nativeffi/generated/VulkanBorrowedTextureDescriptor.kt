/*
 * Bundles the logical extent, physical size, Vulkan context, texture list, format and layouts; any
 * argument left out takes its value from one shared default instance that GeneratedApi supplies.
 */
package org.maplibre.nativeffi.generated

/** Describes a borrowed Vulkan texture render target. */
data class VulkanBorrowedTextureDescriptor(
    val extent: LogicalExtent = default.extent,
    val physicalWidth: UInt = default.physicalWidth,
    val physicalHeight: UInt = default.physicalHeight,
    val context: VulkanContextDescriptor = default.context,
    val textures: List<VulkanBorrowedTexture> = default.textures,
    val format: UInt = default.format,
    val initialLayout: UInt = default.initialLayout,
    val finalLayout: UInt = default.finalLayout,
) {
    internal companion object {
        /**
         * Built on first access only, so GeneratedApi is never called when every constructor
         * argument is given.
         */
        val default: VulkanBorrowedTextureDescriptor by lazy { GeneratedApi.vulkanBorrowedTextureDescriptorDefault() }
    }
}
