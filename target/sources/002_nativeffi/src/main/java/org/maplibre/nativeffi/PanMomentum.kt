package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/** Momentum that should continue a pan immediately after a finger leaves the map. */
public data class PanMomentum(
    val velocity: ScreenPoint? = null,
    val decay: MomentumDecay = MomentumDecay(),
) {
    /**
     * This returns a copy, and the receiver is left unchanged.
     */
    @PublishedApi
    internal fun withVelocity(velocity: ScreenPoint): PanMomentum = copy(velocity = velocity)

    @PublishedApi
    internal fun withDecay(decay: MomentumDecay): PanMomentum = copy(decay = decay)

    /**
     * Uses the defaults: null velocity and a default MomentumDecay.
     */
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): PanMomentum = PanMomentum()
    }
}
