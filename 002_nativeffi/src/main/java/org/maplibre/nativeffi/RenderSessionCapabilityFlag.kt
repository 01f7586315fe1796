/*
 * Wraps a native render-session capability bitmask as a value type that supports combining,
 * intersecting, membership tests and labelled printing. The factory `of` returns the shared named
 * constant for the raw values 0, 1, 2 and 4 and builds a fresh instance for any other value,
 * including combined bits. Because of that, equality and hashing compare `rawValue` rather than
 * identity.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.values.flagLabel

/**
 * Capability flags exposed by a render session.
 */
public class RenderSessionCapabilityFlag private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Routes through `of`, so FRAME_ACQUISITION or READBACK gives raw 3, which is a new unnamed
     * instance, while READBACK or NONE gives back the shared READBACK.
     */
    public infix fun or(other: RenderSessionCapabilityFlag): RenderSessionCapabilityFlag =
        of(rawValue or other.rawValue)

    public infix fun and(other: RenderSessionCapabilityFlag): RenderSessionCapabilityFlag =
        of(rawValue and other.rawValue)

    /**
     * Infix `and` binds tighter than `==`, so this is true when every bit of other is set here;
     * NONE is contained in every flag because 0 and x equals 0.
     */
    public operator fun contains(other: RenderSessionCapabilityFlag): Boolean =
        rawValue and other.rawValue == other.rawValue

    public override fun toString(): String = flagLabel(
        raw = rawValue.toULong(),
        empty = "NONE",
        flags = listOf(
                FRAME_ACQUISITION.rawValue.toULong() to "FRAME_ACQUISITION",
            READBACK.rawValue.toULong() to "READBACK",
            PRESENTATION.rawValue.toULong() to "PRESENTATION",
        ),
    )

    /**
     * Two separately built instances with raw 3 are equal, and hashCode agrees with this.
     */
    public override fun equals(other: Any?): Boolean =
        other is RenderSessionCapabilityFlag && other.rawValue == rawValue

    public override fun hashCode(): Int =
        rawValue.hashCode()

    public companion object {
        /**
         * No optional capabilities are available.
         */
        @JvmField
        public val NONE: RenderSessionCapabilityFlag = RenderSessionCapabilityFlag(0u)

        /**
         * Stable public ABI value.
         */
        public const val NONE_VALUE: Int = 0

        /**
         * This session can acquire acquired mode target frames.
         */
        @JvmField
        public val FRAME_ACQUISITION: RenderSessionCapabilityFlag = RenderSessionCapabilityFlag(1u)

        /**
         * Stable public ABI value.
         */
        public const val FRAME_ACQUISITION_VALUE: Int = 0x1

        /**
         * This session can perform readback rendering for attached Maps.
         */
        @JvmField
        public val READBACK: RenderSessionCapabilityFlag = RenderSessionCapabilityFlag(2u)

        /**
         * Stable public ABI value.
         */
        public const val READBACK_VALUE: Int = 0x2

        /**
         * This session owns presentation for attached Maps.
         */
        @JvmField
        public val PRESENTATION: RenderSessionCapabilityFlag = RenderSessionCapabilityFlag(4u)

        /**
         * Stable public ABI value.
         */
        public const val PRESENTATION_VALUE: Int = 0x4

        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): RenderSessionCapabilityFlag = when (rawValue) {
            // Unknown bits such as 8 are kept as they are in a new instance, not rejected.
            NONE_VALUE.toUInt() -> NONE
            FRAME_ACQUISITION_VALUE.toUInt() -> FRAME_ACQUISITION
            READBACK_VALUE.toUInt() -> READBACK
            PRESENTATION_VALUE.toUInt() -> PRESENTATION
            else -> RenderSessionCapabilityFlag(rawValue)
        }
    }
}
