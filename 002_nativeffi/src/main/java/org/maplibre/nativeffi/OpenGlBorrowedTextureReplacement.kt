/*
 * Holds the new logical and physical size and texture list for borrowed textures, without a
 * context or target. It is built only through of, which turns signed ints into the unsigned
 * fields.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

public data class OpenGlBorrowedTextureReplacement private constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth")
    val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight")
    val physicalHeight: UInt,
    val textures: List<OpenGlBorrowedTexture>,
) {
    companion object {
        /**
         * Negative sizes wrap instead of failing; for example, a width of -2 is stored as
         * 4294967294u.
         */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            textures: List<OpenGlBorrowedTexture>,
        ): OpenGlBorrowedTextureReplacement =
            OpenGlBorrowedTextureReplacement(
                logicalSize = logicalSize,
                physicalWidth = physicalWidth.toUInt(),
                physicalHeight = physicalHeight.toUInt(),
                textures = textures,
            )
    }
}
