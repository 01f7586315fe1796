package org.maplibre.nativeffi.generated

/** Presence flags for optional feature-state selector fields. */
public data class FeatureStateSelectorField private constructor(val rawValue: UInt) {
    /**
     * Bitwise union, e.g. SOURCE_LAYER_ID or STATE_KEY gives rawValue 5.
     */
    public infix fun or(other: FeatureStateSelectorField): FeatureStateSelectorField =
        FeatureStateSelectorField(rawValue or other.rawValue)

    public infix fun and(other: FeatureStateSelectorField): FeatureStateSelectorField =
        FeatureStateSelectorField(rawValue and other.rawValue)

    /**
     * True only if every bit of other is set: rawValue 5 contains 4 but not 6.
     */
    public fun contains(other: FeatureStateSelectorField): Boolean =
        (rawValue and other.rawValue) == other.rawValue

    public companion object {
        /**
         * Each flag owns one distinct bit, so combinations never overlap.
         */
        public val SOURCE_LAYER_ID: FeatureStateSelectorField = FeatureStateSelectorField(1u)

        public val FEATURE_ID: FeatureStateSelectorField = FeatureStateSelectorField(2u)

        public val STATE_KEY: FeatureStateSelectorField = FeatureStateSelectorField(4u)
    }
}
