package org.maplibre.nativeffi

/**
 * Tile-action payload for tile-action runtime events.
 *
 * @property sourceId Identifier of the source associated with the tile action.
 * @property operation Tile operation reported by native code.
 * @property tileId Tile coordinate associated with the action.
 */
public data class RuntimeEventTileAction(
    val sourceId: String,
    val operation: TileOperation,
    val tileId: TileId,
)
