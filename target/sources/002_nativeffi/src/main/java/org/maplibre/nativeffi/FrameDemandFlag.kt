package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.values.flagLabel

/**
 * Bit flag controlling one frame-demand request.
 *
 * Use the companion constants:
 * `FrameDemandFlag.NONE`, `FrameDemandFlag.FORCE`, and
 * `FrameDemandFlag.WAIT_FOR_UPDATE`.
 */
public class FrameDemandFlag private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /** Combines two flag values. */
    public infix fun or(other: FrameDemandFlag): FrameDemandFlag = of(rawValue or other.rawValue)

    /** Intersects two flag values. */
    public infix fun and(other: FrameDemandFlag): FrameDemandFlag = of(rawValue and other.rawValue)

    /** Returns whether every bit in [other] is present. */
    public operator fun contains(other: FrameDemandFlag): Boolean = (rawValue and other.rawValue) == other.rawValue

    /**
     * Zero is labelled "NONE"; the FORCE and WAIT_FOR_UPDATE bits are named from the pairs below.
     */
    override fun toString(): String = flagLabel(
        rawValue.toULong(),
        "NONE",
        listOf(
            (FORCE_VALUE.toULong() to "FORCE"),
            (WAIT_FOR_UPDATE_VALUE.toULong() to "WAIT_FOR_UPDATE"),
        ),
    )

    /**
     * Equality uses only the raw bits, matching hashCode, so separately built combinations compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is FrameDemandFlag && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        // Every flag contains NONE, because masking with zero always gives zero.
        public const val NONE_VALUE: UInt = 0x00000000u

        @JvmField
        public val NONE: FrameDemandFlag = FrameDemandFlag(NONE_VALUE)

        public const val FORCE_VALUE: UInt = 0x00000001u

        @JvmField
        public val FORCE: FrameDemandFlag = FrameDemandFlag(FORCE_VALUE)

        public const val WAIT_FOR_UPDATE_VALUE: UInt = 0x00000004u

        @JvmField
        public val WAIT_FOR_UPDATE: FrameDemandFlag = FrameDemandFlag(WAIT_FOR_UPDATE_VALUE)

        // Known single values return the shared constants. Any other pattern, such as FORCE or
        // WAIT_FOR_UPDATE (0x1 or 0x4 = 0x5), gets a new instance.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): FrameDemandFlag = when (rawValue) {
            NONE_VALUE -> NONE
            FORCE_VALUE -> FORCE
            WAIT_FOR_UPDATE_VALUE -> WAIT_FOR_UPDATE
            else -> FrameDemandFlag(rawValue)
        }
    }
}
