package org.maplibre.nativeffi

/** Texture bytes and their dimensions. */
data class TextureReadbackResult(
    /** Texture pixel bytes. */
    val data: ByteArray,
    /** Texture dimensions and row stride. */
    val info: TextureImageInfo,
) {
    /**
     * Compares the bytes by content, not by array reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextureReadbackResult) return false
        return data.contentEquals(other.data) && info == other.info
    }

    /**
     * Content-based hash, consistent with equals.
     */
    override fun hashCode(): Int = arrayOf<Any>(data, info).contentDeepHashCode()
}
