/*
 * Describes a set of borrowed OpenGL textures by logical and physical size, context, texture list
 * and target. The constructor is private, so the static of factory is the only way to build one:
 * it takes signed ints from Java callers and stores them as unsigned values.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

public data class OpenGlBorrowedTextureDescriptor private constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getPhysicalWidth")
    val physicalWidth: UInt,
    @get:JvmName("getPhysicalHeight")
    val physicalHeight: UInt,
    val context: OpenGlContextDescriptor,
    val textures: List<OpenGlBorrowedTexture>,
    @get:JvmName("getTarget")
    val target: UInt,
) {
    companion object {
        /**
         * Each Int is reinterpreted bit for bit by toUInt and is not range-checked, so -1 is
         * stored as 4294967295u; the textures list is passed through unchanged.
         */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            physicalWidth: Int,
            physicalHeight: Int,
            context: OpenGlContextDescriptor,
            textures: List<OpenGlBorrowedTexture>,
            target: Int,
        ): OpenGlBorrowedTextureDescriptor =
            OpenGlBorrowedTextureDescriptor(
                logicalSize = logicalSize,
                physicalWidth = physicalWidth.toUInt(),
                physicalHeight = physicalHeight.toUInt(),
                context = context,
                textures = textures,
                target = target.toUInt(),
            )
    }
}
