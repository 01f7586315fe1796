/*
 * Holds one frame's render outcome; every field has a default, and disposition 0u matches
 * RenderResult.RENDERED.
 */
package org.maplibre.nativeffi.generated

data class RenderFrameResult(
  val disposition: RenderResult = RenderResult(0u),
  val token: ULong = 0uL,
  val mapUpdateGeneration: ULong = 0uL,
  val generation: ULong = 0uL,
  val frameGeneration: ULong = 0uL,
  val needsRepaint: Boolean = false,
  val view: MapView = MapView(),
)
