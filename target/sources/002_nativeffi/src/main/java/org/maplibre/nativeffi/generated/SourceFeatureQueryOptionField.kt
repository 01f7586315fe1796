package org.maplibre.nativeffi.generated

/**
 * Bitfield marking fields of [SourceFeatureQueryOptions].
 */
data class SourceFeatureQueryOptionField(val rawValue: UInt) {
    /**
     * Setting a flag combines bits, e.g. SOURCE_LAYER_IDS or FILTER gives 0x3.
     */
    infix fun or(other: SourceFeatureQueryOptionField): SourceFeatureQueryOptionField = SourceFeatureQueryOptionField(rawValue or other.rawValue)
    infix fun and(other: SourceFeatureQueryOptionField): SourceFeatureQueryOptionField = SourceFeatureQueryOptionField(rawValue and other.rawValue)
    /**
     * True only when every bit of other is set. An empty mask (0) is always contained.
     */
    operator fun contains(other: SourceFeatureQueryOptionField): Boolean = rawValue and other.rawValue == other.rawValue

    companion object {
        val SOURCE_LAYER_IDS = SourceFeatureQueryOptionField(0x1u)
        val FILTER = SourceFeatureQueryOptionField(0x2u)
    }
}
