package org.maplibre.nativeffi

/** Cancellation callback for a tile request. */
fun interface CustomSourceCancelTileCallback {
    /** Cancels the tile fetch started for [sourceId]. */
    operator fun invoke(map: MapHandle, sourceId: String, tileId: CanonicalTileId)
}
