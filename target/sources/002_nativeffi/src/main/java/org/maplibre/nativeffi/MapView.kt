package org.maplibre.nativeffi

/**
 * Full Map view state.
 */
data class MapView(
    val camera: Camera = Camera(),
    val extent: LogicalExtent = LogicalExtent(),
    val projectionMode: ProjectionMode = ProjectionMode(),
    val viewport: MapViewport = MapViewport(),
) {
    /**
     * Returns a new MapView and leaves the receiver unchanged, so callers must keep the result.
     */
    @PublishedApi
    internal fun withCamera(camera: Camera): MapView = copy(camera = camera)

    @PublishedApi
    internal fun withExtent(extent: LogicalExtent): MapView = copy(extent = extent)

    @PublishedApi
    internal fun withProjectionMode(projectionMode: ProjectionMode): MapView = copy(projectionMode = projectionMode)

    @PublishedApi
    internal fun withViewport(viewport: MapViewport): MapView = copy(viewport = viewport)

    public companion object {
        // Same as MapView() with every default. It lets Java callers, who cannot use default
        // arguments, build one.
        @JvmStatic
        @PublishedApi
        internal fun of(): MapView = MapView()
    }
}
