/*
 * Holds two Vulkan handles as unsigned 64-bit values. The private constructor leaves of() as the
 * way to create one.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Borrowed Vulkan image and image view handles. */
public data class VulkanBorrowedTexture private constructor(
    @get:JvmName("getImage")
    val image: ULong,
    @get:JvmName("getImageView")
    val imageView: ULong,
) {
    public companion object {
        /**
         * Long.toULong keeps the bit pattern, so a handle passed as -1L is stored as
         * ULong.MAX_VALUE.
         */
        @JvmStatic
        fun of(image: Long, imageView: Long): VulkanBorrowedTexture =
            VulkanBorrowedTexture(image.toULong(), imageView.toULong())
    }
}
