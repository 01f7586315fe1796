/*
 * Holds optional tile prefetch and level-of-detail values, all null by default.
 */
package org.maplibre.nativeffi.generated

/** Raw map tile option values. */
data class MapTileOptions(
    val prefetchZoomDelta: UInt? = null,
    val lodMinRadius: Double? = null,
    val lodScale: Double? = null,
    val lodPitchThreshold: Double? = null,
    val lodZoomShift: Double? = null,
    val lodMode: TileLodMode? = null,
) {
    companion object {
        /**
         * Fetched from GeneratedApi on first access only, then cached by lazy.
         */
        internal val default: MapTileOptions by lazy { GeneratedApi.mapTileOptionsDefault() }
    }
}
