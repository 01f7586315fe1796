package org.maplibre.nativeffi.generated

public data class ProjectionModeField(public val rawValue: UInt) {
    public infix fun or(other: ProjectionModeField): ProjectionModeField = ProjectionModeField(rawValue or other.rawValue)

    public infix fun and(other: ProjectionModeField): ProjectionModeField = ProjectionModeField(rawValue and other.rawValue)

    /**
     * True only when every bit of other is set, so an empty field (0u) is always contained.
     */
    public operator fun contains(other: ProjectionModeField): Boolean = (rawValue and other.rawValue) == other.rawValue

    public companion object {
        /**
         * Each flag is a distinct bit, e.g. AXONOMETRIC or Y_SKEW gives rawValue 5u.
         */
        public val AXONOMETRIC: ProjectionModeField = ProjectionModeField(1u)
        public val X_SKEW: ProjectionModeField = ProjectionModeField(2u)
        public val Y_SKEW: ProjectionModeField = ProjectionModeField(4u)
    }
}
