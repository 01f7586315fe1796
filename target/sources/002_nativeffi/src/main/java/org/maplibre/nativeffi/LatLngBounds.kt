package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Immutable pair of corners; both default to LatLng(), and the with* helpers return modified
 * copies while this instance stays unchanged.
 */
data class LatLngBounds
    constructor(
        /** Southwest corner. Defaults to `LatLng()`. */
        val southwest: LatLng =
            LatLng(),
        /** Northeast corner. Defaults to `LatLng()`. */
        val northeast: LatLng =
            LatLng(),
    ) {
        @PublishedApi internal fun withSouthwest(southwest: LatLng): LatLngBounds {
            return copy(southwest = southwest)
        }

        @PublishedApi internal fun withNortheast(northeast: LatLng): LatLngBounds {
            return copy(northeast = northeast)
        }

        companion object {
            /** Returns a new instance with every field at its default. */
            @JvmStatic
            @PublishedApi
            internal fun of(): LatLngBounds = LatLngBounds()
        }
    }
