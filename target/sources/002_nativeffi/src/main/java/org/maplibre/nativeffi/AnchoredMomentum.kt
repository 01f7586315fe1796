package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/** Momentum input with the velocity anchored to a screen point. */
@GeneratedExtensionContract
public data class AnchoredMomentum(
    val velocity: Double? = null,
    val anchor: ScreenPoint? = null,
    val decay: MomentumDecay = MomentumDecay(),
    val snap: MomentumSnap? = null,
) {
    /**
     * Each withX returns a copy and leaves the receiver unchanged. Fields not set keep their
     * defaults: null, or a default MomentumDecay.
     */
    @PublishedApi
    internal fun withVelocity(velocity: Double): AnchoredMomentum = copy(velocity = velocity)

    @PublishedApi
    internal fun withAnchor(anchor: ScreenPoint): AnchoredMomentum = copy(anchor = anchor)

    @PublishedApi
    internal fun withDecay(decay: MomentumDecay): AnchoredMomentum = copy(decay = decay)

    @PublishedApi
    internal fun withSnap(snap: MomentumSnap): AnchoredMomentum = copy(snap = snap)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): AnchoredMomentum = AnchoredMomentum()
    }
}
