/*
 * Holds optional GeoJSON source settings, each null unless set. Equality and hashing compare
 * contents, so the clusterProperties byte array matches by its bytes rather than by array
 * identity.
 */
package org.maplibre.nativeffi.generated

public data class GeojsonSourceOptions(
    val minZoom: Double? = null,
    val maxZoom: Double? = null,
    val tolerance: Double? = null,
    val clusterMaxZoom: Double? = null,
    val clusterProperties: ByteArray? = null,
    val buffer: UInt? = null,
    val clusterRadius: UInt? = null,
    val clusterMinPoints: UInt? = null,
    val lineMetrics: Boolean? = null,
    val cluster: Boolean? = null,
    val synchronousTiling: Boolean? = null,
) {
    /**
     * equals and hashCode both read this array, so a new constructor field must be added here too
     * or both will ignore it.
     */
    private fun contentFields(): Array<Any?> =
        arrayOf(
            minZoom,
            maxZoom,
            tolerance,
            clusterMaxZoom,
            clusterProperties,
            buffer,
            clusterRadius,
            clusterMinPoints,
            lineMetrics,
            cluster,
            synchronousTiling,
        )

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is GeojsonSourceOptions && contentFields().contentDeepEquals(other.contentFields()))

    override fun hashCode(): Int =
        contentFields().contentDeepHashCode()

    public companion object {
        internal val default: GeojsonSourceOptions by lazy { GeneratedApi.geojsonSourceOptionsDefault() }
    }
}
