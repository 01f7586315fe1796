package org.maplibre.nativeffi

/**
 * Tile coordinate reported by tile-action runtime events.
 *
 * @property overscaledZ Zoom level the tile is drawn at, at or above [canonicalZ].
 * @property wrap World copy the tile lies in; 0 is the primary world.
 * @property canonicalZ Zoom level of the tile data.
 * @property canonicalX Column of the tile data.
 * @property canonicalY Row of the tile data.
 */
public data class TileId(
    val overscaledZ: UInt,
    val wrap: Int,
    val canonicalZ: UInt,
    val canonicalX: UInt,
    val canonicalY: UInt,
)
