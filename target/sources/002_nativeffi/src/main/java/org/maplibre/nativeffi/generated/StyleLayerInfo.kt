package org.maplibre.nativeffi.generated

public data class StyleLayerInfo(
    public val id: String = "",
    public val type: String = "",
    public val sourceId: String? = null,
    public val sourceLayer: String? = null,
    public val minZoom: Double = 0.0,
    public val maxZoom: Double = 0.0,
    public val visibility: StyleLayerVisibility = StyleLayerVisibility(0u),
)
