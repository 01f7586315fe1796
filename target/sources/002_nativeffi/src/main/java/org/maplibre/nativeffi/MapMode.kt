package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Map mode: continuous, static, or single-tile mode. */
public class MapMode private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    public companion object {
        /** Raw value of [CONTINUOUS]. */
        public const val CONTINUOUS_VALUE: Int = 0x00000000

        /** Raw value of [STATIC]. */
        public const val STATIC_VALUE: Int = 0x00000001

        /** Raw value of [TILE]. */
        public const val TILE_VALUE: Int = 0x00000002

        /** Continuous map mode. */
        @JvmField
        public val CONTINUOUS: MapMode = MapMode(CONTINUOUS_VALUE.toUInt())

        /** Static map mode. */
        @JvmField
        public val STATIC: MapMode = MapMode(STATIC_VALUE.toUInt())

        /** Single-tile map mode. */
        @JvmField
        public val TILE: MapMode = MapMode(TILE_VALUE.toUInt())

        /** Creates a value from a raw ABI value without losing unknown future bits. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): MapMode =
            when (rawValue) {
                // Known raw values return the shared constants. Any other value gets its own
                // instance, so unknown values survive a round trip.
                CONTINUOUS_VALUE.toUInt() -> CONTINUOUS
                STATIC_VALUE.toUInt() -> STATIC
                TILE_VALUE.toUInt() -> TILE
                else -> MapMode(rawValue)
            }
    }

    override fun toString(): String =
        when (rawValue) {
            // Only the three known values get names. Any other value prints its number, e.g.
            // MapMode(7).
            CONTINUOUS_VALUE.toUInt() -> "CONTINUOUS"
            STATIC_VALUE.toUInt() -> "STATIC"
            TILE_VALUE.toUInt() -> "TILE"
            else -> "MapMode($rawValue)"
        }

    /**
     * Equality goes by rawValue, not identity, because of() creates a new instance for each
     * unknown value.
     */
    override fun equals(other: Any?): Boolean = other is MapMode && other.rawValue == rawValue

    /**
     * Must match equals so that equal modes hash alike.
     */
    override fun hashCode(): Int = rawValue.hashCode()
}
