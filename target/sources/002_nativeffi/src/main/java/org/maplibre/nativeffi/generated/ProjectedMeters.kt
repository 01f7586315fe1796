package org.maplibre.nativeffi.generated

/**
 * Northing is declared before easting. Keep that order in positional calls.
 */
data class ProjectedMeters(
    val northing: Double = 0.0,
    val easting: Double = 0.0,
)
