package org.maplibre.nativeffi.generated

public data class OfflineGeometryRegionDefinition(
    val styleUrl: String = "",
    val geometry: ByteArray = byteArrayOf(),
    val minZoom: Double = 0.0,
    val maxZoom: Double = 0.0,
    val pixelRatio: Float = 0.0f,
    val includeIdeographs: Boolean = false,
) {
    /**
     * Collecting the fields in one array lets equals and hashCode compare geometry by content. A
     * data class's generated equality compares ByteArray by reference.
     */
    private fun contentFields(): Array<Any> =
        arrayOf(
            styleUrl,
            geometry,
            minZoom,
            maxZoom,
            pixelRatio,
            includeIdeographs,
        )

    override fun equals(other: Any?): Boolean = this === other || (other is OfflineGeometryRegionDefinition && contentFields().contentDeepEquals(other.contentFields()))

    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    override fun toString(): String =
        "OfflineGeometryRegionDefinition(" +
            "styleUrl=$styleUrl, " +
            "geometry=${geometry.contentToString()}, " +
            "minZoom=$minZoom, " +
            "maxZoom=$maxZoom, " +
            "pixelRatio=$pixelRatio, " +
            "includeIdeographs=$includeIdeographs)"
}
