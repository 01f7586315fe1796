/*
 * Holds premultiplied RGBA8 pixels with width, height and stride, and gives the pixel array value
 * semantics: equals and hashCode deep-compare its contents.
 */
package org.maplibre.nativeffi

import kotlin.UInt
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Premultiplied RGBA8 image pixels in row-major order.
 *
 * Equality and hashing compare the pixel contents, not the array identity.
 */
public data class PremultipliedRgba8Image private constructor(
    @get:JvmName("getWidth") public val width: UInt,
    @get:JvmName("getHeight") public val height: UInt,
    @get:JvmName("getStride") public val stride: UInt,
    public val pixels: ByteArray,
) {
    /**
     * Equals and hashCode share this one list, so a field added here is both compared and hashed.
     */
    private fun contentFields(): Array<Any> = arrayOf(width, height, stride, pixels)

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is PremultipliedRgba8Image && contentFields().contentDeepEquals(other.contentFields())

    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    public companion object {
        // toUInt reinterprets bits rather than checking sign, so a width of -1 becomes 4294967295.
        @JvmStatic
        fun of(width: Int, height: Int, stride: Int, pixels: ByteArray): PremultipliedRgba8Image =
            PremultipliedRgba8Image(width.toUInt(), height.toUInt(), stride.toUInt(), pixels)
    }
}
