/*
 * Wraps an OpenGL texture name supplied by the caller. of() converts the signed Int to UInt and
 * keeps its bit pattern.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

public data class OpenGlBorrowedTexture private constructor(
    @get:JvmName("getTexture")
    val texture: UInt,
) {
    public companion object {
        @JvmStatic
        fun of(texture: Int): OpenGlBorrowedTexture = OpenGlBorrowedTexture(texture.toUInt())
    }
}
