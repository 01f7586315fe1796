/*
 * Holds the new logical size and borrowed surface handle for replacing a Vulkan surface, with a
 * factory for callers passing the handle as a signed Long.
 */
package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.ULong
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Borrowed Vulkan surface replacement. */
public data class VulkanSurfaceReplacement @PublishedApi internal constructor(
    /** New logical surface size. */
    public val logicalSize: LogicalSize,

    /** Borrowed replacement `VkSurfaceKHR` handle. */
    @get:JvmName("getSurface")
    public val surface: ULong,
) {
    public companion object {
        /**
         * The Long-to-ULong conversion keeps the bits, so -1L becomes ULong.MAX_VALUE.
         */
        @JvmStatic
        fun `of`(
            logicalSize: LogicalSize,
            surface: Long,
        ): VulkanSurfaceReplacement =
            VulkanSurfaceReplacement(
                logicalSize = logicalSize,
                surface = surface.toULong(),
            )
    }
}
