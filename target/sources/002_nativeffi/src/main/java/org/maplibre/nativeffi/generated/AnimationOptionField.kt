package org.maplibre.nativeffi.generated

public data class AnimationOptionField internal constructor(public val rawValue: UInt) {
    public infix fun or(other: AnimationOptionField): AnimationOptionField =
        AnimationOptionField(this.rawValue or other.rawValue)

    public infix fun and(other: AnimationOptionField): AnimationOptionField =
        AnimationOptionField(this.rawValue and other.rawValue)

    /**
     * True when every bit of other is set: raw 9 contains 1 but not 2, and raw 0 is always
     * contained.
     */
    public operator fun contains(other: AnimationOptionField): Boolean =
        this.rawValue and other.rawValue == other.rawValue

    public companion object {
        /**
         * Each field is one bit, so fields combine with or: DURATION or EASING has raw value 9.
         */
        public val DURATION: AnimationOptionField = AnimationOptionField(1u)
        public val VELOCITY: AnimationOptionField = AnimationOptionField(2u)
        public val MIN_ZOOM: AnimationOptionField = AnimationOptionField(4u)
        public val EASING: AnimationOptionField = AnimationOptionField(8u)
        public val TRANSITION_ID: AnimationOptionField = AnimationOptionField(16u)
    }
}
