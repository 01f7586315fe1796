/*
 * Describes a relative camera change in which offset, scale, bearing, pitch and anchor are each
 * optional.
 */
package org.maplibre.nativeffi.generated

data class CameraDelta(
    public val offset: ScreenPoint? = null,
    public val scale: Double? = null,
    public val bearing: Double? = null,
    public val pitch: Double? = null,
    public val anchor: ScreenPoint? = null,
    public val animation: AnimationOptions = default.animation,
    public val gesturePhase: GesturePhase = default.gesturePhase,
) {
    public companion object {
        internal val default: CameraDelta by lazy { GeneratedApi.cameraDeltaDefault() }
    }
}
