package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** What happened to a tile in a tile-action runtime event. */
public class TileOperation private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Unknown codes print with their number, for example TileOperation(9).
     */
    override fun toString(): String =
        when (rawValue) {
            REQUESTED_FROM_CACHE_VALUE -> "REQUESTED_FROM_CACHE"
            REQUESTED_FROM_NETWORK_VALUE -> "REQUESTED_FROM_NETWORK"
            LOAD_FROM_NETWORK_VALUE -> "LOAD_FROM_NETWORK"
            LOAD_FROM_CACHE_VALUE -> "LOAD_FROM_CACHE"
            START_PARSE_VALUE -> "START_PARSE"
            END_PARSE_VALUE -> "END_PARSE"
            ERROR_VALUE -> "ERROR"
            CANCELLED_VALUE -> "CANCELLED"
            NULL_VALUE -> "NULL"
            else -> "TileOperation($rawValue)"
        }

    override fun equals(other: Any?): Boolean = other is TileOperation && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val REQUESTED_FROM_CACHE_VALUE: UInt = 0u
        @JvmField
        public val REQUESTED_FROM_CACHE: TileOperation = TileOperation(REQUESTED_FROM_CACHE_VALUE)

        public const val REQUESTED_FROM_NETWORK_VALUE: UInt = 1u
        @JvmField
        public val REQUESTED_FROM_NETWORK: TileOperation = TileOperation(REQUESTED_FROM_NETWORK_VALUE)

        public const val LOAD_FROM_NETWORK_VALUE: UInt = 2u
        @JvmField
        public val LOAD_FROM_NETWORK: TileOperation = TileOperation(LOAD_FROM_NETWORK_VALUE)

        public const val LOAD_FROM_CACHE_VALUE: UInt = 3u
        @JvmField
        public val LOAD_FROM_CACHE: TileOperation = TileOperation(LOAD_FROM_CACHE_VALUE)

        public const val START_PARSE_VALUE: UInt = 4u
        @JvmField
        public val START_PARSE: TileOperation = TileOperation(START_PARSE_VALUE)

        public const val END_PARSE_VALUE: UInt = 5u
        @JvmField
        public val END_PARSE: TileOperation = TileOperation(END_PARSE_VALUE)

        public const val ERROR_VALUE: UInt = 6u
        @JvmField
        public val ERROR: TileOperation = TileOperation(ERROR_VALUE)

        public const val CANCELLED_VALUE: UInt = 7u
        @JvmField
        public val CANCELLED: TileOperation = TileOperation(CANCELLED_VALUE)

        public const val NULL_VALUE: UInt = 8u
        @JvmField
        public val NULL: TileOperation = TileOperation(NULL_VALUE)

        // Unknown raw values are kept, not rejected. Equality goes by rawValue, so a new instance
        // equals one with the same code.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): TileOperation =
            when (rawValue) {
                REQUESTED_FROM_CACHE_VALUE -> REQUESTED_FROM_CACHE
                REQUESTED_FROM_NETWORK_VALUE -> REQUESTED_FROM_NETWORK
                LOAD_FROM_NETWORK_VALUE -> LOAD_FROM_NETWORK
                LOAD_FROM_CACHE_VALUE -> LOAD_FROM_CACHE
                START_PARSE_VALUE -> START_PARSE
                END_PARSE_VALUE -> END_PARSE
                ERROR_VALUE -> ERROR
                CANCELLED_VALUE -> CANCELLED
                NULL_VALUE -> NULL
                else -> TileOperation(rawValue)
            }
    }
}
