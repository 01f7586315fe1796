package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Every setting is optional and defaults to null, so an unset field stays distinct from an
 * explicit zero.
 */
public data class MomentumDecay(
    public val model: MomentumDecayModel? = null,
    public val halfLifeMs: Double? = null,
    public val stopSpeed: Double? = null,
    public val distance: Double? = null,
    public val durationMs: Double? = null,
    public val easing: UnitBezier? = null,
    public val minSpeed: Double? = null,
    public val maxSpeed: Double? = null,
    public val maxDistance: Double? = null,
) {
    /**
     * Each with* method returns a copy with one field replaced. The receiver is never changed, so
     * calls can be chained from of().
     */
    @PublishedApi
    internal fun withModel(model: MomentumDecayModel): MomentumDecay = copy(model = model)

    @PublishedApi
    internal fun withHalfLifeMs(halfLifeMs: Double): MomentumDecay = copy(halfLifeMs = halfLifeMs)

    @PublishedApi
    internal fun withStopSpeed(stopSpeed: Double): MomentumDecay = copy(stopSpeed = stopSpeed)

    @PublishedApi
    internal fun withDistance(distance: Double): MomentumDecay = copy(distance = distance)

    @PublishedApi
    internal fun withDurationMs(durationMs: Double): MomentumDecay = copy(durationMs = durationMs)

    @PublishedApi
    internal fun withEasing(easing: UnitBezier): MomentumDecay = copy(easing = easing)

    @PublishedApi
    internal fun withMinSpeed(minSpeed: Double): MomentumDecay = copy(minSpeed = minSpeed)

    @PublishedApi
    internal fun withMaxSpeed(maxSpeed: Double): MomentumDecay = copy(maxSpeed = maxSpeed)

    @PublishedApi
    internal fun withMaxDistance(maxDistance: Double): MomentumDecay = copy(maxDistance = maxDistance)

    public companion object {
        // Returns an instance with all nine fields null.
        @JvmStatic
        @PublishedApi
        internal fun of(): MomentumDecay = MomentumDecay()
    }
}
