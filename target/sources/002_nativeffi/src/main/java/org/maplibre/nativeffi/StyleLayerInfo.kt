package org.maplibre.nativeffi

/**
 * Value holder; equality and hashCode compare every field, visibility included.
 */
public data class StyleLayerInfo(
    public val id: String,
    public val type: String,
    public val sourceId: String,
    public val sourceLayer: String,
    public val minZoom: Double,
    public val maxZoom: Double,
    public val visibility: StyleLayerVisibility,
)
