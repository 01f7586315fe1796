package org.maplibre.nativeffi.generated

/**
 * Bit flags, one bit per option. The private constructor means values come only from the constants
 * below or from combining them with or/and.
 */
public data class StyleImageOptionField private constructor(
    public val rawValue: UInt,
) {
    public infix fun or(other: StyleImageOptionField): StyleImageOptionField = StyleImageOptionField(rawValue or other.rawValue)

    public infix fun and(other: StyleImageOptionField): StyleImageOptionField = StyleImageOptionField(rawValue and other.rawValue)

    /**
     * True only when every bit of other is set. (SDF or CONTENT).contains(SDF) is true, and a zero
     * value (such as SDF and CONTENT) is contained in anything.
     */
    public fun contains(other: StyleImageOptionField): Boolean = (rawValue and other.rawValue) == other.rawValue

    public companion object {
        public val PIXEL_RATIO: StyleImageOptionField = StyleImageOptionField(1u)

        public val SDF: StyleImageOptionField = StyleImageOptionField(2u)

        public val STRETCH_X: StyleImageOptionField = StyleImageOptionField(4u)

        public val STRETCH_Y: StyleImageOptionField = StyleImageOptionField(8u)

        public val CONTENT: StyleImageOptionField = StyleImageOptionField(16u)

        public val TEXT_FIT_WIDTH: StyleImageOptionField = StyleImageOptionField(32u)

        public val TEXT_FIT_HEIGHT: StyleImageOptionField = StyleImageOptionField(64u)
    }
}
