package org.maplibre.nativeffi

/**
 * Optional constraints applied when fitting a bound or geometry.
 */
public data class CameraFitOptions(
    /** Padding that the fitted content must fit inside. */
    public val padding: EdgeInsets? = null,
    /** Optional fixed bearing in degrees. */
    public val bearing: Double? = null,
    /** Optional fixed pitch in degrees. */
    public val pitch: Double? = null,
    ) {
    /**
     * Each with* copies and replaces one field. The other constraints keep their values.
     */
    @PublishedApi
    internal fun withPadding(padding: EdgeInsets): CameraFitOptions {
        return copy(padding = padding)
    }

    @PublishedApi
    internal fun withBearing(bearing: Double): CameraFitOptions {
        return copy(bearing = bearing)
    }

    @PublishedApi
    internal fun withPitch(pitch: Double): CameraFitOptions {
        return copy(pitch = pitch)
    }

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): CameraFitOptions {
            // All three constraints start null, so nothing is fixed until a with* call sets it.
            return CameraFitOptions()
        }
    }
}
