package org.maplibre.nativeffi

/**
 * Default arguments are evaluated on each construction, so every axis left out gets its own new
 * default instance.
 */
public data class GestureMomentum(
    val pan: PanMomentum = PanMomentum(),
    val zoom: AnchoredMomentum = AnchoredMomentum(),
    val bearing: AnchoredMomentum = AnchoredMomentum(),
    val pitch: AnchoredMomentum = AnchoredMomentum(),
) {
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): GestureMomentum = GestureMomentum()
    }

    /**
     * Replaces one axis; copy keeps the other three as the receiver's instances.
     */
    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withPan(pan: PanMomentum): GestureMomentum =
        copy(pan = pan)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withZoom(zoom: AnchoredMomentum): GestureMomentum =
        copy(zoom = zoom)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withBearing(bearing: AnchoredMomentum): GestureMomentum =
        copy(bearing = bearing)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withPitch(pitch: AnchoredMomentum): GestureMomentum =
        copy(pitch = pitch)
}
