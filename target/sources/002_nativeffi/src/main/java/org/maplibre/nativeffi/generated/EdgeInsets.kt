package org.maplibre.nativeffi.generated

/**
 * Every side defaults to 0.0, so unspecified sides stay zero.
 */
public data class EdgeInsets(
    val top: Double = 0.0,
    val left: Double = 0.0,
    val bottom: Double = 0.0,
    val right: Double = 0.0,
)
