package org.maplibre.nativeffi.generated

public data class TextureReadbackResult(
    public val data: ByteArray = ByteArray(0),
    public val info: TextureImageInfo = TextureImageInfo(),
) {
    private fun contentFields(): Array<Any?> = arrayOf(data, info)

    /**
     * Compares data by content, because data class equality on a ByteArray would compare
     * references.
     */
    public override fun equals(other: Any?): Boolean =
        this === other || other is TextureReadbackResult && contentFields().contentDeepEquals(other.contentFields())

    public override fun hashCode(): Int = contentFields().contentDeepHashCode()
}
