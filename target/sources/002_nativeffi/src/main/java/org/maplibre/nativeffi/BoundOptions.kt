package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Options to set constraints for camera bounds.
 *
 * Builder-style `withX` helpers provide partial updates of a single field.
 */
data class BoundOptions(
    // The range the camera is constrained to.
    val bounds: LatLngBounds? = null,

    // Zoom limits; absent when not set.
    val minZoom: Double? = null,
    val maxZoom: Double? = null,

    // Pitch limits; absent when not set.
    val minPitch: Double? = null,
    val maxPitch: Double? = null,

    // Disables all constraints when true.
    val unbounded: Boolean = false,
) {
    @PublishedApi
    internal fun withBounds(bounds: LatLngBounds): BoundOptions =
        copy(bounds = bounds)

    @PublishedApi
    internal fun withMinZoom(minZoom: Double): BoundOptions =
        copy(minZoom = minZoom)

    @PublishedApi
    internal fun withMaxZoom(maxZoom: Double): BoundOptions =
        copy(maxZoom = maxZoom)

    @PublishedApi
    internal fun withMinPitch(minPitch: Double): BoundOptions =
        copy(minPitch = minPitch)

    @PublishedApi
    internal fun withMaxPitch(maxPitch: Double): BoundOptions =
        copy(maxPitch = maxPitch)

    @PublishedApi
    internal fun withUnbounded(unbounded: Boolean): BoundOptions =
        copy(unbounded = unbounded)

    /**
     * Every limit starts null, and unbounded starts false, so only the fields set later take
     * effect.
     */
    companion object {
        /** Creates an empty options record whose properties are initially absent or disabled. */
        @JvmStatic
        @PublishedApi
        internal fun of(): BoundOptions = BoundOptions()
    }
}
