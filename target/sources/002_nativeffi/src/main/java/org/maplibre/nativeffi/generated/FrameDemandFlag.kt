package org.maplibre.nativeffi.generated

/** Bit flags describing frame demand. */
public data class FrameDemandFlag private constructor(val rawValue: UInt) {
    public infix fun or(other: FrameDemandFlag): FrameDemandFlag =
        FrameDemandFlag(rawValue or other.rawValue)

    /**
     * Keeps only shared bits; distinct flags such as IF_NEEDED and PRESENT give 0.
     */
    public infix fun and(other: FrameDemandFlag): FrameDemandFlag =
        FrameDemandFlag(rawValue and other.rawValue)

    /**
     * IF_NEEDED or PRESENT (3) contains PRESENT, but not WAIT_FOR_UPDATE.
     */
    public fun contains(other: FrameDemandFlag): Boolean =
        (rawValue and other.rawValue) == other.rawValue

    public companion object {
        public val IF_NEEDED: FrameDemandFlag = FrameDemandFlag(1u)

        public val PRESENT: FrameDemandFlag = FrameDemandFlag(2u)

        public val WAIT_FOR_UPDATE: FrameDemandFlag = FrameDemandFlag(4u)
    }
}
