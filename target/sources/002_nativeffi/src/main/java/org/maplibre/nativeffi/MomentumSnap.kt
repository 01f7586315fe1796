package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Every field defaults to null, so an unset value stays distinguishable from any number. The with
 * methods return copies and never change the receiver.
 */
data class MomentumSnap(
    val spacing: Double? = null,
    val offset: Double? = null,
    val tolerance: Double? = null,
    val durationMs: Double? = null,
) {
    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): MomentumSnap = MomentumSnap()
    }

    /** Returns a copy with [spacing] replaced. */
    @PublishedApi
    internal fun withSpacing(spacing: Double): MomentumSnap = copy(spacing = spacing)

    /** Returns a copy with [offset] replaced. */
    @PublishedApi
    internal fun withOffset(offset: Double): MomentumSnap = copy(offset = offset)

    /** Returns a copy with [tolerance] replaced. */
    @PublishedApi
    internal fun withTolerance(tolerance: Double): MomentumSnap = copy(tolerance = tolerance)

    /** Returns a copy with [durationMs] replaced. */
    @PublishedApi
    internal fun withDurationMs(durationMs: Double): MomentumSnap = copy(durationMs = durationMs)

}
