package org.maplibre.nativeffi.map

/**
 * Logical viewport and backing-device scale factor for a map.
 *
 * [width] and [height] are logical map viewport dimensions.
 * [scaleFactor] is the backing-device ratio used for rendering.
 */
data class MapSize(
    val width: Int,
    val height: Int,
    val scaleFactor: Double,
)
