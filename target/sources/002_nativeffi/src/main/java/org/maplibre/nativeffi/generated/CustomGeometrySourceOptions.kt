package org.maplibre.nativeffi.generated

/**
 * Every field defaults to null, so callers set only the options they need.
 */
data class CustomGeometrySourceOptions(
    val fetchTile: ((CanonicalTileId) -> Unit)? = null,
    val cancelTile: ((CanonicalTileId) -> Unit)? = null,
    val minZoom: Double? = null,
    val maxZoom: Double? = null,
    val tolerance: Double? = null,
    val tileSize: UInt? = null,
    val buffer: UInt? = null,
    val clip: Boolean? = null,
    val wrap: Boolean? = null
)
