/*
 * Pairs a southwest and a northeast LatLng corner into one value-equal bounds.
 */
package org.maplibre.nativeffi.geo

public data class LatLngBounds(
    val southwest: LatLng,
    val northeast: LatLng,
)
