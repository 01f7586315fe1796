/*
 * Holds an image's width, height, stride and pixel bytes, with a private constructor and defaults
 * from a lazily fetched GeneratedApi instance.
 */
package org.maplibre.nativeffi.generated

import kotlin.collections.contentDeepEquals
import kotlin.collections.contentDeepHashCode

data class PremultipliedRgba8Image private constructor(
    val width: UInt = default.width,
    val height: UInt = default.height,
    val stride: UInt = default.stride,
    val pixels: ByteArray = default.pixels
) {
    /**
     * The data class equality would compare the ByteArray by reference, so contentDeepEquals is
     * used to compare its bytes instead.
     */
    private fun contentFields(): Array<Any> = arrayOf(width, height, stride, pixels)

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is PremultipliedRgba8Image && contentFields().contentDeepEquals(other.contentFields())

    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    companion object {
        internal val default: PremultipliedRgba8Image by lazy {
            GeneratedApi.premultipliedRgba8ImageDefault()
        }
    }
}
