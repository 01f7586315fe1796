package org.maplibre.nativeffi.generated

/** Complete map view state. */
data class MapView(
    val camera: CameraOptions = CameraOptions(),
    val extent: LogicalExtent = LogicalExtent(),
    val projectionMode: ProjectionMode = ProjectionMode(),
    val viewport: MapViewportOptions = MapViewportOptions(),
)
