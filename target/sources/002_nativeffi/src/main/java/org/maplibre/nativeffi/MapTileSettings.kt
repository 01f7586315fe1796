package org.maplibre.nativeffi

/**
 * Tile fetching, retention, and level-of-detail settings.
 */
data class MapTileSettings internal constructor(
    @get:JvmName("getPrefetchZoomDelta")
    val prefetchZoomDelta: UInt,
    val lodMinRadius: Double,
    val lodScale: Double,
    val lodPitchThreshold: Double,
    val lodZoomShift: Double,
    val lodMode: TileLodMode,
) {
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(
            prefetchZoomDelta: Int,
            lodMinRadius: Double,
            lodScale: Double,
            lodPitchThreshold: Double,
            lodZoomShift: Double,
            lodMode: TileLodMode,
        ): MapTileSettings = MapTileSettings(
            prefetchZoomDelta = prefetchZoomDelta.toUInt(),
            lodMinRadius = lodMinRadius,
            lodScale = lodScale,
            lodPitchThreshold = lodPitchThreshold,
            lodZoomShift = lodZoomShift,
            lodMode = lodMode,
        )
    }
}
