/*
 * Animation settings whose numeric and easing fields default to null; only endHandler takes its
 * default from a natively provided default instance.
 */
package org.maplibre.nativeffi.generated

public data class AnimationOptions(
    public val durationMs: Double? = null,
    public val velocity: Double? = null,
    public val minZoom: Double? = null,
    public val easing: UnitBezier? = null,
    public val transitionId: ULong? = null,
    public val endHandler: CameraTransitionHandler = default.endHandler,
) {
    public companion object {
        /**
         * Computed once on first access, for example when an AnimationOptions is built without an
         * endHandler.
         */
        internal val default: AnimationOptions by lazy { GeneratedApi.animationOptionsDefault() }
    }
}
