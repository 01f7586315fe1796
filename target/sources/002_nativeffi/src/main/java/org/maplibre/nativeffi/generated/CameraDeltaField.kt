package org.maplibre.nativeffi.generated

data class CameraDeltaField private constructor(public val rawValue: UInt) {
    public infix fun or(other: CameraDeltaField): CameraDeltaField = CameraDeltaField(rawValue or other.rawValue)

    public infix fun and(other: CameraDeltaField): CameraDeltaField = CameraDeltaField(rawValue and other.rawValue)

    /**
     * Infix and binds tighter than ==, so every bit of other must be set: OFFSET or SCALE is 3, 3
     * and 2 is 2, so SCALE is in it.
     */
    public operator fun contains(other: CameraDeltaField): Boolean = rawValue and other.rawValue == other.rawValue

    public companion object {
        /**
         * Flags are distinct powers of two, so or-combined values stay separable.
         */
        public val OFFSET: CameraDeltaField = CameraDeltaField(1u)
        public val SCALE: CameraDeltaField = CameraDeltaField(2u)
        public val BEARING: CameraDeltaField = CameraDeltaField(4u)
        public val PITCH: CameraDeltaField = CameraDeltaField(8u)
        public val ANCHOR: CameraDeltaField = CameraDeltaField(16u)
    }
}
