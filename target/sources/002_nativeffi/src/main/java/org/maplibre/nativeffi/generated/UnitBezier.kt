package org.maplibre.nativeffi.generated

/** Control points (x1, y1) and (x2, y2) of a unit cubic Bezier curve. */
data class UnitBezier(
  val x1: Double = 0.0,
  val y1: Double = 0.0,
  val x2: Double = 0.0,
  val y2: Double = 0.0,
)
