/*
 * Carries a replacement set of borrowed Metal textures with new logical and physical sizes,
 * without a command queue.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

public data class MetalBorrowedTextureReplacement private constructor(
    public val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth")
    public val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight")
    public val physicalHeight: UInt,
    public val textures: List<MetalBorrowedTexture>,
) {
    public companion object {
        /**
         * The private constructor forces creation through of, which reinterprets Int widths and
         * heights as UInt without any range check.
         */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            textures: List<MetalBorrowedTexture>,
        ): MetalBorrowedTextureReplacement =
            MetalBorrowedTextureReplacement(
                logicalSize,
                physicalWidth.toUInt(),
                physicalHeight.toUInt(),
                textures,
            )
    }
}
