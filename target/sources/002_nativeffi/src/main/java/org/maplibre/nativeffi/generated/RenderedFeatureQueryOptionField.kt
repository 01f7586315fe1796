package org.maplibre.nativeffi.generated

/**
 * Bit-flag set of option fields. Each constant is a distinct bit, so LAYER_IDS or FILTER has
 * rawValue 3 and contains both. A zero rawValue is the empty set, which every set contains.
 */
public data class RenderedFeatureQueryOptionField(
    public val rawValue: UInt,
) {

    public companion object {
        public val LAYER_IDS: RenderedFeatureQueryOptionField = RenderedFeatureQueryOptionField(rawValue = 1u)
        public val FILTER: RenderedFeatureQueryOptionField = RenderedFeatureQueryOptionField(rawValue = 2u)
    }

    /** Returns this option-field set with the other field or fields included. */
    public infix fun or(other: RenderedFeatureQueryOptionField): RenderedFeatureQueryOptionField = RenderedFeatureQueryOptionField(rawValue = rawValue or other.rawValue)

    /** Returns the option fields present in both field sets. */
    public infix fun and(other: RenderedFeatureQueryOptionField): RenderedFeatureQueryOptionField = RenderedFeatureQueryOptionField(rawValue = rawValue and other.rawValue)

    /** Whether every field in the argument is present. */
    public operator fun contains(other: RenderedFeatureQueryOptionField): Boolean = (rawValue and other.rawValue) == other.rawValue

}
