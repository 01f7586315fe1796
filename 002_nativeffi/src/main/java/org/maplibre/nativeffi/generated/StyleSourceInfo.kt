package org.maplibre.nativeffi.generated

/** A style source description. */
data class StyleSourceInfo(
    val id: String = "",
    val type: StyleSourceType = StyleSourceType(0u),
    val isVolatile: Boolean = false,
    val attribution: String? = null,
    val url: String? = null,
    val tilejson: StyleSourceTileInfo? = null,
    val bounds: LatLngBounds? = null,
    val tileSize: UInt? = null,
    val vectorEncoding: StyleVectorTileEncoding? = null,
    val rasterEncoding: StyleRasterDemEncoding? = null,
)
