/*
 * Pairs a tile operation with its tile id, the operation defaulting to code 0.
 */
package org.maplibre.nativeffi.generated

data class RuntimeEventTileAction(
    val operation: TileOperation = TileOperation(0u),
    val tileId: TileId = TileId(),
)
