/*
 * A screen rectangle from its min corner to its max corner, both defaulting to ScreenPoint().
 */
package org.maplibre.nativeffi.generated

data class ScreenBox(
    val min: ScreenPoint = ScreenPoint(),
    val max: ScreenPoint = ScreenPoint(),
)
