package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Projected coordinates in meters, given as `northing` and `easting`.
 */
public data class ProjectedMeters(
    public val northing: Double = 0.0,
    public val easting: Double = 0.0,
) {
    /**
     * Returns a new copy and leaves this instance unchanged.
     */
    @PublishedApi
    internal fun withNorthing(northing: Double): ProjectedMeters = copy(northing = northing)

    @PublishedApi
    internal fun withEasting(easting: Double): ProjectedMeters = copy(easting = easting)

    public companion object {
        // Both northing and easting start at 0.0.
        @JvmStatic
        @PublishedApi
        internal fun of(): ProjectedMeters = ProjectedMeters()
    }
}
