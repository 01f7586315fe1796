package org.maplibre.nativeffi.generated

public data class ResourceResponseField(public val rawValue: UInt) {
    public infix fun or(other: ResourceResponseField): ResourceResponseField = ResourceResponseField(this.rawValue or other.rawValue)

    public infix fun and(other: ResourceResponseField): ResourceResponseField = ResourceResponseField(this.rawValue and other.rawValue)

    /**
     * True only when every bit of other is set. For example, (MODIFIED or EXPIRES), raw 3,
     * contains EXPIRES but not RETRY_AFTER.
     */
    public operator fun contains(other: ResourceResponseField): Boolean = (this.rawValue and other.rawValue) == other.rawValue

    public companion object {
        /**
         * Flags are distinct powers of two, so `or` combines them without overlap.
         */
        public val MODIFIED: ResourceResponseField = ResourceResponseField(1u)

        public val EXPIRES: ResourceResponseField = ResourceResponseField(2u)

        public val RETRY_AFTER: ResourceResponseField = ResourceResponseField(4u)
    }
}
