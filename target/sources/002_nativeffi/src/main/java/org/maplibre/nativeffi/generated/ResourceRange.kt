package org.maplibre.nativeffi.generated

/**
 * Both bounds default to zero, so ResourceRange() equals ResourceRange(0u, 0u).
 */
data class ResourceRange(
    val start: ULong = 0u,
    val end: ULong = 0u,
)
