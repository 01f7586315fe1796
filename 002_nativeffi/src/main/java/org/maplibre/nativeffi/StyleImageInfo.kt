/*
 * Holds a style image's size, raw pixel bytes, stretch ranges, content box, text-fit modes, pixel
 * ratio and flags. The companion builds it from signed Int dimensions. Equality, hashing and text
 * output replace the data-class defaults and run over one shared field array, so the pixel array
 * counts by its content.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import kotlin.PublishedApi

public data class StyleImageInfo internal constructor(
    @get:JvmName("getWidth")
    val width: UInt,
    @get:JvmName("getHeight")
    val height: UInt,
    val pixels: ByteArray,
    val stretchX: List<ImageStretch>,
    val stretchY: List<ImageStretch>,
    val content: ImageContent?,
    val textFitWidth: StyleImageTextFit?,
    val textFitHeight: StyleImageTextFit?,
    val pixelRatio: Float,
    val sdf: Boolean,
    val keepUnused: Boolean,
) {
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(
            width: Int,
            height: Int,
            pixels: ByteArray,
            stretchX: List<ImageStretch>,
            stretchY: List<ImageStretch>,
            content: ImageContent?,
            textFitWidth: StyleImageTextFit?,
            textFitHeight: StyleImageTextFit?,
            pixelRatio: Float,
            sdf: Boolean,
            keepUnused: Boolean,
        ): StyleImageInfo = StyleImageInfo(
            width = width.toUInt(),
            height = height.toUInt(),
            pixels = pixels,
            stretchX = stretchX,
            stretchY = stretchY,
            content = content,
            textFitWidth = textFitWidth,
            textFitHeight = textFitHeight,
            pixelRatio = pixelRatio,
            sdf = sdf,
            keepUnused = keepUnused,
        )
    }

    /**
     * Equality and hashing read only this array, so a new constructor property that is left out
     * here is ignored by both.
     */
    private fun contentFields(): Array<Any?> = arrayOf(
        width,
        height,
        pixels,
        stretchX,
        stretchY,
        content,
        textFitWidth,
        textFitHeight,
        pixelRatio,
        sdf,
        keepUnused,
    )

    /**
     * Plain data-class equality would compare `pixels` by reference, while contentDeepEquals
     * compares the bytes.
     */
    public override fun equals(other: Any?): Boolean =
        this === other ||
            other is StyleImageInfo && contentFields().contentDeepEquals(other.contentFields())

    public override fun hashCode(): Int =
        contentFields().contentDeepHashCode()

    /**
     * `contentToString` prints every pixel byte, so the string grows with the image size.
     */
    public override fun toString(): String =
        "StyleImageInfo(width=$width, height=$height, pixels=${pixels.contentToString()}, " +
            "stretchX=$stretchX, stretchY=$stretchY, content=$content, " +
            "textFitWidth=$textFitWidth, textFitHeight=$textFitHeight, " +
            "pixelRatio=$pixelRatio, sdf=$sdf, keepUnused=$keepUnused)"
}
