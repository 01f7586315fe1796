package org.maplibre.nativeffi

/**
 * Constraints that keep a camera position inside a valid map area.
 */
data class CameraBounds(
    val bounds: LatLngBounds,
    val unbounded: Boolean,
    val minZoom: Double,
    val maxZoom: Double,
    val minPitch: Double,
    val maxPitch: Double,
)
