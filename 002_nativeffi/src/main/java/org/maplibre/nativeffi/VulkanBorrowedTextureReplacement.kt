/*
 * Holds a new logical size, new physical dimensions and a new texture list for borrowed Vulkan
 * textures. It carries no context, format, layout or owner, and instances come only from the
 * companion factory.
 */
package org.maplibre.nativeffi

/** Replacement bundle for Vulkan borrowed textures. */
public data class VulkanBorrowedTextureReplacement private constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth")
    val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight")
    val physicalHeight: UInt,
    val textures: List<VulkanBorrowedTexture>,
) {
    /**
     * Width and height are converted with `toUInt()` without a range check, so negative inputs
     * wrap to large unsigned values.
     */
    public companion object {
        /** Creates a Vulkan borrowed-texture replacement bundle. */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            textures: List<VulkanBorrowedTexture>,
        ): VulkanBorrowedTextureReplacement = VulkanBorrowedTextureReplacement(
            logicalSize = logicalSize,
            physicalWidth = physicalWidth.toUInt(),
            physicalHeight = physicalHeight.toUInt(),
            textures = textures,
        )
    }
}
