package org.maplibre.nativeffi.generated

public data class StyleTransitionOptionField(public val rawValue: UInt) {
    public infix fun or(other: StyleTransitionOptionField): StyleTransitionOptionField = StyleTransitionOptionField(this.rawValue or other.rawValue)

    public infix fun and(other: StyleTransitionOptionField): StyleTransitionOptionField = StyleTransitionOptionField(this.rawValue and other.rawValue)

    /**
     * True only when every bit of other is set, e.g. (DURATION or DELAY) contains DELAY. A zero
     * field is contained in anything.
     */
    public operator fun contains(other: StyleTransitionOptionField): Boolean = (this.rawValue and other.rawValue) == other.rawValue

    public companion object {
        /**
         * Each constant is a separate bit, so they can be combined with or.
         */
        public val DURATION: StyleTransitionOptionField = StyleTransitionOptionField(1u)
        public val DELAY: StyleTransitionOptionField = StyleTransitionOptionField(2u)
        public val ENABLE_PLACEMENT_TRANSITIONS: StyleTransitionOptionField = StyleTransitionOptionField(4u)
    }
}
