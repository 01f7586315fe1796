/*
 * Describes a Vulkan surface by its logical extent, its Vulkan context and a raw surface handle.
 */
package org.maplibre.nativeffi.generated

data class VulkanSurfaceDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: VulkanContextDescriptor = default.context,
    val surface: ULong = default.surface,
) {
    companion object {
        /**
         * Fetched from GeneratedApi on first access, then reused for every constructor argument
         * left out.
         */
        internal val default: VulkanSurfaceDescriptor by lazy { GeneratedApi.vulkanSurfaceDescriptorDefault() }
    }
}
