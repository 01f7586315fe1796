package org.maplibre.nativeffi.generated

/**
 * The constructor is private, so values can only be built from the named bits below or by
 * combining them.
 */
data class RenderSessionCapabilityFlag private constructor(val rawValue: UInt) {
    infix fun or(other: RenderSessionCapabilityFlag): RenderSessionCapabilityFlag =
        RenderSessionCapabilityFlag(rawValue or other.rawValue)

    infix fun and(other: RenderSessionCapabilityFlag): RenderSessionCapabilityFlag =
        RenderSessionCapabilityFlag(rawValue and other.rawValue)

    /**
     * True only when every bit of other is set: (FRAME_ACQUISITION or READBACK) contains READBACK
     * is 3 and 2 == 2.
     */
    operator fun contains(other: RenderSessionCapabilityFlag): Boolean =
        (rawValue and other.rawValue) == other.rawValue

    companion object {
        val FRAME_ACQUISITION = RenderSessionCapabilityFlag(1u)
        val READBACK = RenderSessionCapabilityFlag(2u)
        val CONSUMER_SYNC = RenderSessionCapabilityFlag(4u)
        val PRESENTATION = RenderSessionCapabilityFlag(8u)
    }
}
