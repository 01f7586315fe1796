package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.values.flagLabel

class MapDebugFlag internal constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    /**
     * Results go through of(), so a single known bit returns the shared constant, while
     * combinations are new instances compared by rawValue.
     */
    infix fun or(other: MapDebugFlag) = of(rawValue or other.rawValue)

    infix fun and(other: MapDebugFlag) = of(rawValue and other.rawValue)

    /**
     * True when every bit of other is also set here, so NONE is contained in every flag.
     */
    operator fun contains(other: MapDebugFlag) = rawValue and other.rawValue == other.rawValue

    /**
     * These labels must stay in step with the *_VALUE constants below.
     */
    override fun toString() = flagLabel(rawValue.toULong(), "NONE", listOf(
        2uL to "TILE_BORDERS",
        4uL to "PARSE_STATUS",
        8uL to "TIMESTAMPS",
        16uL to "COLLISION",
        32uL to "OVERDRAW",
        64uL to "STENCIL_CLIP",
        128uL to "DEPTH_BUFFER",
    ))

    /**
     * Equality is by rawValue only, because of() creates a fresh instance for combined or unknown
     * bits.
     */
    override fun equals(other: Any?) = other is MapDebugFlag && other.rawValue == rawValue

    override fun hashCode() = rawValue.hashCode()

    companion object {
        @JvmField
        val NONE = MapDebugFlag(NONE_VALUE)
        @JvmField
        val TILE_BORDERS = MapDebugFlag(TILE_BORDERS_VALUE)
        @JvmField
        val PARSE_STATUS = MapDebugFlag(PARSE_STATUS_VALUE)
        @JvmField
        val TIMESTAMPS = MapDebugFlag(TIMESTAMPS_VALUE)
        @JvmField
        val COLLISION = MapDebugFlag(COLLISION_VALUE)
        @JvmField
        val OVERDRAW = MapDebugFlag(OVERDRAW_VALUE)
        @JvmField
        val STENCIL_CLIP = MapDebugFlag(STENCIL_CLIP_VALUE)
        @JvmField
        val DEPTH_BUFFER = MapDebugFlag(DEPTH_BUFFER_VALUE)

        const val NONE_VALUE = 0u
        const val TILE_BORDERS_VALUE = 2u
        const val PARSE_STATUS_VALUE = 4u
        const val TIMESTAMPS_VALUE = 8u
        const val COLLISION_VALUE = 16u
        const val OVERDRAW_VALUE = 32u
        const val STENCIL_CLIP_VALUE = 64u
        const val DEPTH_BUFFER_VALUE = 128u

        // Known values map to the shared instances; anything else gets a new one.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt) = when (rawValue) {
            NONE_VALUE -> NONE
            TILE_BORDERS_VALUE -> TILE_BORDERS
            PARSE_STATUS_VALUE -> PARSE_STATUS
            TIMESTAMPS_VALUE -> TIMESTAMPS
            COLLISION_VALUE -> COLLISION
            OVERDRAW_VALUE -> OVERDRAW
            STENCIL_CLIP_VALUE -> STENCIL_CLIP
            DEPTH_BUFFER_VALUE -> DEPTH_BUFFER
            else -> MapDebugFlag(rawValue)
        }
    }
}
