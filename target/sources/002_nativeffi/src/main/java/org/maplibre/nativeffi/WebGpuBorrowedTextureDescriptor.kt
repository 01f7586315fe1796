package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.UInt
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/// Borrowed WebGPU textures with their sizes, context and format.
data class WebGpuBorrowedTextureDescriptor @PublishedApi internal constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth") val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight") val physicalHeight: UInt,
    val context: WebGpuContextDescriptor,
    val textures: List<WebGpuBorrowedTexture>,
    @get:JvmName("getFormat") val format: UInt,
) {
    companion object {
        /**
         * Each Int goes through toUInt, which keeps the bits and never checks range. A
         * physicalWidth of -1 becomes 4294967295u, and format converts the same way.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            context: WebGpuContextDescriptor,
            textures: List<WebGpuBorrowedTexture>,
            format: Int,
        ): WebGpuBorrowedTextureDescriptor = WebGpuBorrowedTextureDescriptor(logicalSize, physicalWidth.toUInt(), physicalHeight.toUInt(), context, textures, format.toUInt())
    }
}
