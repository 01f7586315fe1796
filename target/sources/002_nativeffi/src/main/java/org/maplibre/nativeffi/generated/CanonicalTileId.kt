package org.maplibre.nativeffi.generated

/**
 * Unsigned fields rule out negative coordinates; each defaults to zero.
 */
data class CanonicalTileId(val z: UInt = 0u, val x: UInt = 0u, val y: UInt = 0u)
