package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Every field defaults, so of() needs no arguments; the with* copies let Java callers set values
 * without unsigned types.
 */
data class AnimationOptions(
    val durationMs: Double? = null,
    val velocity: Double? = null,
    val minZoom: Double? = null,
    val easing: UnitBezier? = null,
    val transitionId: ULong? = null,
    val endHandler: CameraTransitionHandler = CameraTransitionHandler(),
) {
    @PublishedApi
    internal fun withDurationMs(durationMs: Double): AnimationOptions =
        copy(durationMs = durationMs)

    @PublishedApi
    internal fun withVelocity(velocity: Double): AnimationOptions =
        copy(velocity = velocity)

    @PublishedApi
    internal fun withMinZoom(minZoom: Double): AnimationOptions =
        copy(minZoom = minZoom)

    @PublishedApi
    internal fun withEasing(easing: UnitBezier): AnimationOptions =
        copy(easing = easing)

    /**
     * Reinterprets bits: ids above Long.MAX_VALUE come back negative, and withTransitionId(-1)
     * stores ULong.MAX_VALUE, so values round-trip exactly.
     */
    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    @JvmName("getTransitionId")
    internal inline fun getTransitionId(): Long? = transitionId?.toLong()

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withTransitionId(transitionId: Long): AnimationOptions =
        copy(transitionId = transitionId.toULong())

    @PublishedApi
    internal fun withEndHandler(endHandler: CameraTransitionHandler): AnimationOptions =
        copy(endHandler = endHandler)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): AnimationOptions = AnimationOptions()
    }
}
