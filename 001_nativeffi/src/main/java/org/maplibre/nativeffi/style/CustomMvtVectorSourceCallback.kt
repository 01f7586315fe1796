package org.maplibre.nativeffi.style

import org.maplibre.nativeffi.CanonicalTileId

/**
 * A consumer-implemented callback for a custom MVT vector source.
 *
 * The callback shape mirrors [CustomGeometrySourceCallback].
 */
public interface CustomMvtVectorSourceCallback {
    /**
     * Begin producing the MVT bytes for [tileId].
     */
    public fun fetchTile(tileId: CanonicalTileId)

    /**
     * Optional hint that work on [tileId] was canceled. The default does
     * nothing.
     */
    public fun cancelTile(tileId: CanonicalTileId) {}
}
