/*
 * Holds a new logical size, an unsigned physical width and height, and borrowed textures. Unlike
 * WebGpuBorrowedTextureDescriptor, it has no context or format.
 */
package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.UInt
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

data class WebGpuBorrowedTextureReplacement @PublishedApi internal constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth") val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight") val physicalHeight: UInt,
    val textures: List<WebGpuBorrowedTexture>,
) {
    companion object {
        /**
         * Publicly callable. toUInt() makes a negative Int size large instead of rejecting it.
         */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            textures: List<WebGpuBorrowedTexture>,
        ): WebGpuBorrowedTextureReplacement = WebGpuBorrowedTextureReplacement(logicalSize, physicalWidth.toUInt(), physicalHeight.toUInt(), textures)
    }
}
