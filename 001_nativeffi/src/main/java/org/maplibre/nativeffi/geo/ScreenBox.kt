/*
 * Pairs min and max ScreenPoint corners into one screen-space box value.
 */
package org.maplibre.nativeffi.geo

public data class ScreenBox(
    val min: ScreenPoint,
    val max: ScreenPoint,
)
