package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.ULong
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Initial borrowed Vulkan surface bindings. */
public data class VulkanSurfaceDescriptor @PublishedApi internal constructor(
    /** Initial logical size of the borrowed surface. */
    public val logicalSize: LogicalSize,

    /** Borrowed Vulkan context. */
    public val context: VulkanContextDescriptor,

    /** Borrowed `VkSurfaceKHR` handle. */
    @get:JvmName("getSurface")
    public val surface: ULong,
) {
    public companion object {
        /**
         * Callers pass a signed Long; toULong keeps the bits, so a negative handle such as -1
         * becomes 18446744073709551615 and is never rejected.
         */
        @JvmStatic
        fun `of`(
            logicalSize: LogicalSize,
            context: VulkanContextDescriptor,
            surface: Long,
        ): VulkanSurfaceDescriptor =
            VulkanSurfaceDescriptor(
                logicalSize = logicalSize,
                context = context,
                surface = surface.toULong(),
            )
    }
}
