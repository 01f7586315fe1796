package org.maplibre.nativeffi.generated

public data class BoundOptionField internal constructor(public val rawValue: UInt) {
    public infix fun or(other: BoundOptionField): BoundOptionField =
        BoundOptionField(this.rawValue or other.rawValue)

    public infix fun and(other: BoundOptionField): BoundOptionField =
        BoundOptionField(this.rawValue and other.rawValue)

    /**
     * True when every bit of other is set: raw 6 contains 2 but not 8, and raw 0 is always
     * contained.
     */
    public operator fun contains(other: BoundOptionField): Boolean =
        this.rawValue and other.rawValue == other.rawValue

    public companion object {
        /**
         * Each field is one bit, so fields combine with or: MIN_ZOOM or MAX_ZOOM has raw value 6.
         */
        public val BOUNDS: BoundOptionField = BoundOptionField(1u)
        public val MIN_ZOOM: BoundOptionField = BoundOptionField(2u)
        public val MAX_ZOOM: BoundOptionField = BoundOptionField(4u)
        public val MIN_PITCH: BoundOptionField = BoundOptionField(8u)
        public val MAX_PITCH: BoundOptionField = BoundOptionField(16u)
        public val UNBOUNDED: BoundOptionField = BoundOptionField(32u)
    }
}
