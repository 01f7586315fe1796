/*
 * Bundles the logical size, physical pixel dimensions, Vulkan context, borrowed textures, image
 * format and final layout that a renderer needs to attach borrowed Vulkan textures, plus the queue
 * that owns the images (the graphics queue unless set otherwise). Because the constructor is
 * private, instances come only from the companion's `of` factories or from `withOwner`, which
 * copies an existing descriptor with a different owner. The UInt getters carry `@JvmName` so that
 * Java callers see plain `getPhysicalWidth`-style names instead of mangled ones.
 */
package org.maplibre.nativeffi

/** Descriptor for attaching borrowed Vulkan textures to a renderer. */
public data class VulkanBorrowedTextureDescriptor private constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth")
    val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight")
    val physicalHeight: UInt,
    val context: VulkanContextDescriptor,
    val textures: List<VulkanBorrowedTexture>,
    @get:JvmName("getFormat")
    val format: UInt,
    @get:JvmName("getFinalLayout")
    val finalLayout: UInt,
    val owner: VulkanImageOwner = VulkanImageOwner.GRAPHICS_QUEUE,
) {
    /** Returns a copy of this descriptor with a different queue owner. */
    @PublishedApi
    internal fun withOwner(owner: VulkanImageOwner): VulkanBorrowedTextureDescriptor = copy(owner = owner)

    public companion object {
        /** Creates a Vulkan borrowed-texture descriptor from image layout and final-layout inputs. */
        @JvmStatic
        @PublishedApi
        internal fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            context: VulkanContextDescriptor,
            textures: List<VulkanBorrowedTexture>,
            format: Int,
            finalLayout: Int,
        ): VulkanBorrowedTextureDescriptor = VulkanBorrowedTextureDescriptor(
            logicalSize = logicalSize,
            physicalWidth = physicalWidth.toUInt(),
            physicalHeight = physicalHeight.toUInt(),
            context = context,
            textures = textures,
            format = format.toUInt(),
            finalLayout = finalLayout.toUInt(),
        )

        /** Creates a Vulkan borrowed-texture descriptor with explicit queue ownership. */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            context: VulkanContextDescriptor,
            textures: List<VulkanBorrowedTexture>,
            format: Int,
            finalLayout: Int,
            owner: VulkanImageOwner,
        ): VulkanBorrowedTextureDescriptor = VulkanBorrowedTextureDescriptor(
            logicalSize = logicalSize,
            physicalWidth = physicalWidth.toUInt(),
            physicalHeight = physicalHeight.toUInt(),
            context = context,
            textures = textures,
            format = format.toUInt(),
            finalLayout = finalLayout.toUInt(),
            owner = owner,
        )
    }
}
