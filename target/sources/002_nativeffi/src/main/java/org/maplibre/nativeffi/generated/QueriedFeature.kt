package org.maplibre.nativeffi.generated

public data class QueriedFeature(
    val feature: ByteArray = ByteArray(0),
    val sourceId: String? = null,
    val sourceLayerId: String? = null,
    val state: ByteArray? = null) {
    /**
     * Arrays compare by identity by default, so equals and hashCode deep-compare these fields'
     * contents.
     */
    private fun contentFields(): Array<Any?> = arrayOf(
        feature,
        sourceId,
        sourceLayerId,
        state,
    )

    public override fun equals(other: Any?): Boolean =
        this === other || other is QueriedFeature && contentFields().contentDeepEquals(other.contentFields())

    public override fun hashCode(): Int = contentFields().contentDeepHashCode()
}
