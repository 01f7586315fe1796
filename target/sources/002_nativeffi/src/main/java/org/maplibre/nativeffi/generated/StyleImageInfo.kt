package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.StyleImageTextFit

/**
 * Decoded style image payload and metadata.
 */
data class StyleImageInfo(
    val width: UInt = 0u,
    val height: UInt = 0u,
    val pixels: ByteArray = ByteArray(0),
    val stretchX: List<ImageStretch> = emptyList(),
    val stretchY: List<ImageStretch> = emptyList(),
    val content: ImageContent? = null,
    val textFitWidth: StyleImageTextFit? = null,
    val textFitHeight: StyleImageTextFit? = null,
    val pixelRatio: Float = 0.0f,
    val sdf: Boolean = false,
) {
    /**
     * Arrays here are compared by content. Two images with identical pixel bytes are equal and
     * hash the same, unlike the default data-class comparison by reference.
     */
    private fun contentFields(): Array<Any?> = arrayOf(width, height, pixels, stretchX, stretchY, content, textFitWidth, textFitHeight, pixelRatio, sdf)

    override fun equals(other: Any?): Boolean =
        this === other || other is StyleImageInfo && contentFields().contentDeepEquals(other.contentFields())

    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    /**
     * Prints every pixel byte, so the text grows with image size.
     */
    override fun toString(): String = "StyleImageInfo(width=$width, height=$height, pixels=${pixels.contentToString()}, stretchX=$stretchX, stretchY=$stretchY, content=$content, textFitWidth=$textFitWidth, textFitHeight=$textFitHeight, pixelRatio=$pixelRatio, sdf=$sdf)"
}
