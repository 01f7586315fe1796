package org.maplibre.nativeffi

/**
 * Fetch callback for a tile request.
 */
fun interface CustomSourceFetchTileCallback {
    /** Starts fetching [tileId]. */
    operator fun invoke(map: MapHandle, sourceId: String, tileId: CanonicalTileId)
}
