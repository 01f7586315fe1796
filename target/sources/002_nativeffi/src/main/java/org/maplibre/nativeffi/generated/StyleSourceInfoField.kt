package org.maplibre.nativeffi.generated

/** Bit flags naming the fields of a style source description. */
data class StyleSourceInfoField(val rawValue: UInt) {
    infix fun or(other: StyleSourceInfoField): StyleSourceInfoField = StyleSourceInfoField(rawValue or other.rawValue)

    infix fun and(other: StyleSourceInfoField): StyleSourceInfoField = StyleSourceInfoField(rawValue and other.rawValue)

    /**
     * True only when every bit of other is set here, so (URL or BOUNDS) = 5 contains URL because 5
     * and 1 = 1. A zero value is always contained.
     */
    operator fun contains(other: StyleSourceInfoField): Boolean = (rawValue and other.rawValue) == other.rawValue

    companion object {
        val URL = StyleSourceInfoField(1u)
        val TILEJSON = StyleSourceInfoField(2u)
        val BOUNDS = StyleSourceInfoField(4u)
        val TILE_SIZE = StyleSourceInfoField(8u)
        val VECTOR_ENCODING = StyleSourceInfoField(16u)
        val RASTER_ENCODING = StyleSourceInfoField(32u)
        val ATTRIBUTION = StyleSourceInfoField(64u)
    }
}
