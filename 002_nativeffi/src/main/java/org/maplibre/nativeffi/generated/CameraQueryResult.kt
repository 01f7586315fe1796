/*
 * Pairs camera options with an unsigned generation value, which defaults to zero.
 */
package org.maplibre.nativeffi.generated

public data class CameraQueryResult(
    val generation: ULong = 0u,
    val camera: CameraOptions = CameraOptions(),
)
