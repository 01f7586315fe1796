/*
 * An ordered list of screen points, empty by default.
 */
package org.maplibre.nativeffi.generated

data class ScreenLineString(
    val points: List<ScreenPoint> = emptyList(),
)
