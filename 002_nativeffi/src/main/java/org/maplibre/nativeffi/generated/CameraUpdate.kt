package org.maplibre.nativeffi.generated

/**
 * Omitted arguments take native default fields; the first such construction loads them.
 */
data class CameraUpdate(
  val mode: CameraUpdateMode = default.mode,
  val camera: CameraOptions = default.camera,
  val animation: AnimationOptions = default.animation,
  val gesturePhase: GesturePhase = default.gesturePhase,
) {
  companion object {
    // Default values are fetched from the native library on first use.
    internal val default: CameraUpdate by lazy { GeneratedApi.cameraUpdateDefault() }
  }
}
