package org.maplibre.nativeffi

/**
 * Relative camera change applied to the current camera state.
 */
public data class CameraDelta(
    /** Screen-space translation relative to the current center. */
    public val offset: ScreenPoint? = null,
    /** Multiplicative zoom adjustment keeping [anchor] stable. */
    public val scale: Double? = null,
    /** Bearing delta in degrees, optionally pivoted around [anchor]. */
    public val bearing: Double? = null,
    /** Pitch adjustment in degrees. */
    public val pitch: Double? = null,
    /** Screen-space pivot used by [scale] and [bearing]. */
    public val anchor: ScreenPoint? = null,
    /** Optional gesture momentum option. */
    public val momentum: GestureMomentum? = null,
    /** Animation request. */
    public val animation: AnimationOptions = AnimationOptions(),
    /** Gesture phase for camera-change events. */
    public val gesturePhase: GesturePhase = GesturePhase.NONE,
) {
    /**
     * Each with* returns a copy with one field replaced. The receiver stays unchanged, so calls
     * can be chained from of().
     */
    @PublishedApi
    internal fun withOffset(offset: ScreenPoint): CameraDelta {
        return copy(offset = offset)
    }

    /**
     * This is multiplicative and kept stable around anchor, so leaving anchor null leaves the
     * pivot unset.
     */
    @PublishedApi
    internal fun withScale(scale: Double): CameraDelta {
        return copy(scale = scale)
    }

    @PublishedApi
    internal fun withBearing(bearing: Double): CameraDelta {
        return copy(bearing = bearing)
    }

    @PublishedApi
    internal fun withPitch(pitch: Double): CameraDelta {
        return copy(pitch = pitch)
    }

    /**
     * The anchor only matters for scale and bearing. Offset and pitch do not read it.
     */
    @PublishedApi
    internal fun withAnchor(anchor: ScreenPoint): CameraDelta {
        return copy(anchor = anchor)
    }

    @PublishedApi
    internal fun withMomentum(momentum: GestureMomentum): CameraDelta {
        return copy(momentum = momentum)
    }

    @PublishedApi
    internal fun withAnimation(animation: AnimationOptions): CameraDelta {
        return copy(animation = animation)
    }

    @PublishedApi
    internal fun withGesturePhase(gesturePhase: GesturePhase): CameraDelta {
        return copy(gesturePhase = gesturePhase)
    }

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): CameraDelta {
            // Every optional field starts null, animation starts at its default, and gesturePhase
            // starts at NONE.
            return CameraDelta()
        }
    }
}
