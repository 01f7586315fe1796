package org.maplibre.nativeffi.generated

/**
 * Both callbacks and both zoom bounds default to null, so each is optional.
 */
data class CustomMvtVectorSourceOptions(
    val fetchTile: ((CanonicalTileId) -> Unit)? = null,
    val cancelTile: ((CanonicalTileId) -> Unit)? = null,
    val minZoom: Double? = null,
    val maxZoom: Double? = null
)
