package org.maplibre.nativeffi.generated

/**
 * Bit flags that can be combined with or; each named kind is a single bit.
 */
data class ResourceKindMask(val rawValue: UInt) {
    infix fun or(other: ResourceKindMask): ResourceKindMask = ResourceKindMask(rawValue or other.rawValue)
    infix fun and(other: ResourceKindMask): ResourceKindMask = ResourceKindMask(rawValue and other.rawValue)
    /**
     * True only if every bit of other is set here, so an empty mask (0) is contained in any mask.
     */
    operator fun contains(other: ResourceKindMask): Boolean = (rawValue and other.rawValue) == other.rawValue

    companion object {
        val UNKNOWN: ResourceKindMask = ResourceKindMask(1u)
        val STYLE: ResourceKindMask = ResourceKindMask(2u)
        val SOURCE: ResourceKindMask = ResourceKindMask(4u)
        val TILE: ResourceKindMask = ResourceKindMask(8u)
        val GLYPHS: ResourceKindMask = ResourceKindMask(16u)
        val SPRITE_IMAGE: ResourceKindMask = ResourceKindMask(32u)
        val SPRITE_JSON: ResourceKindMask = ResourceKindMask(64u)
        val IMAGE: ResourceKindMask = ResourceKindMask(128u)
        /**
         * 255 sets all eight single bits from 1 to 128.
         */
        val ALL: ResourceKindMask = ResourceKindMask(255u)
    }
}
