/*
 * Holds a rectangle as two corners, each defaulting to LatLng().
 */
package org.maplibre.nativeffi.generated

public data class LatLngBounds(
    val southwest: LatLng = LatLng(),
    val northeast: LatLng = LatLng(),
)
