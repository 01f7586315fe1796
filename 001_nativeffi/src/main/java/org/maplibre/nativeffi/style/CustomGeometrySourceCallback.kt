package org.maplibre.nativeffi.style

import org.maplibre.nativeffi.CanonicalTileId

/**
 * A consumer-implemented callback for a custom geometry source.
 */
public interface CustomGeometrySourceCallback {
    /**
     * Begin producing the GeoJSON for [tileId].
     */
    public fun fetchTile(tileId: CanonicalTileId)

    /**
     * Optional hint that work on [tileId] was canceled. The default does
     * nothing.
     */
    public fun cancelTile(tileId: CanonicalTileId) {}
}
