package org.maplibre.nativeffi

/**
 * Fits camera content and changes camera-fit constraints in one command.
 */
public data class CameraFitUpdate(
    /** Camera change mode. */
    public val mode: CameraUpdateMode = CameraUpdateMode.JUMP,
    /** Fit constraints for this transition. */
    public val fit: CameraFitOptions = CameraFitOptions(),
    /** Animation request for this transition. */
    public val animation: AnimationOptions = AnimationOptions(),
) {
    /**
     * Each with* returns a copy, and the receiver is not changed.
     */
    @PublishedApi
    internal fun withMode(mode: CameraUpdateMode): CameraFitUpdate {
        return copy(mode = mode)
    }

    @PublishedApi
    internal fun withFit(fit: CameraFitOptions): CameraFitUpdate {
        return copy(fit = fit)
    }

    @PublishedApi
    internal fun withAnimation(animation: AnimationOptions): CameraFitUpdate {
        return copy(animation = animation)
    }

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): CameraFitUpdate {
            // Same as the public no-argument constructor: JUMP mode with default fit and
            // animation.
            return CameraFitUpdate()
        }
    }
}
