package org.maplibre.nativeffi.generated

/**
 * Internal constructor: only this module creates it, and other code only reads it.
 */
data class LogicalExtentPhysicalSizeResult internal constructor(
    val width: UInt,
    val height: UInt,
)
