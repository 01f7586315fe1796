/*
 * Describes borrowed Metal textures for the native side, with logical and physical sizes and a
 * command queue pointer.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

public data class MetalBorrowedTextureDescriptor private constructor(
    public val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth")
    public val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight")
    public val physicalHeight: UInt,
    public val textures: List<MetalBorrowedTexture>,
    public val commandQueue: NativePointer,
) {
    public companion object {
        /**
         * Takes Int dimensions for Java callers and converts them with toUInt, so a negative width
         * such as -1 becomes 4294967295 rather than failing.
         */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            textures: List<MetalBorrowedTexture>,
            commandQueue: NativePointer,
        ): MetalBorrowedTextureDescriptor =
            MetalBorrowedTextureDescriptor(
                logicalSize,
                physicalWidth.toUInt(),
                physicalHeight.toUInt(),
                textures,
                commandQueue,
            )
    }
}
