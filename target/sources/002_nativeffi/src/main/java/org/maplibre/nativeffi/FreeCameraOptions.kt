package org.maplibre.nativeffi

import kotlin.PublishedApi

/**
 * Partial update for a free camera.
 *
 * Use the defaults and `copy(...)` to specify only the
 * fields that should change.
 */
data class FreeCameraOptions
    constructor(
        val position: Vec3? = null,
        val orientation: Quaternion? = null,
    ) {
        // Both fields are null, so applying these options changes nothing.
        public companion object {
            @JvmStatic
            @PublishedApi
            internal fun of(): FreeCameraOptions = FreeCameraOptions()
        }

        // Each builder returns a copy and leaves the receiver unchanged, so chain the results.
        @PublishedApi
        internal fun withPosition(position: Vec3): FreeCameraOptions = copy(position = position)

        @PublishedApi
        internal fun withOrientation(orientation: Quaternion): FreeCameraOptions = copy(orientation = orientation)
    }
