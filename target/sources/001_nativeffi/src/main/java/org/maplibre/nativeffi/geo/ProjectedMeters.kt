package org.maplibre.nativeffi.geo

/**
 * Projected position in meters, with northing stored before easting.
 */
public data class ProjectedMeters(
    val northing: Double,
    val easting: Double,
)
