package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * One atomic camera edit: a transition mode, the camera fields to set, animation options and the
 * gesture phase it belongs to.
 */
public data class CameraUpdate(
  val mode: CameraUpdateMode = CameraUpdateMode.JUMP,
  val camera: CameraOptions = CameraOptions(),
  val animation: AnimationOptions = AnimationOptions(),
  val gesturePhase: GesturePhase = GesturePhase.NONE,
) {
  /**
   * Each with* returns a changed copy and leaves the receiver as it was, so edits can be chained
   * from one shared default.
   */
  @PublishedApi
  internal fun withMode(mode: CameraUpdateMode): CameraUpdate = copy(mode = mode)

  @PublishedApi
  internal fun withCamera(camera: CameraOptions): CameraUpdate = copy(camera = camera)

  @PublishedApi
  internal fun withAnimation(animation: AnimationOptions): CameraUpdate = copy(animation = animation)

  @PublishedApi
  internal fun withGesturePhase(gesturePhase: GesturePhase): CameraUpdate = copy(gesturePhase = gesturePhase)

  public companion object {
    // Gives JUMP mode, empty camera and animation options, and gesture phase NONE.
    @JvmStatic
    @PublishedApi
    internal fun of(): CameraUpdate = CameraUpdate()
  }
}
