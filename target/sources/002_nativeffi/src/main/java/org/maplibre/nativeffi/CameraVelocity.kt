package org.maplibre.nativeffi

/** Kinetic camera-motion sample. */
public data class CameraVelocity(
  val pan: ScreenPoint,
  val zoom: Double,
  val bearing: Double,
  val pitch: Double,
)
