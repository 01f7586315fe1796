package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Works like an enum that keeps unknown raw codes; equality depends only on rawValue.
 */
class TileLodMode(
    @get:JvmName("getRawValue")
    val rawValue: UInt,
) {
    override fun toString(): String =
        when (rawValue) {
            DEFAULT_VALUE -> "DEFAULT"
            DISTANCE_VALUE -> "DISTANCE"
            else -> "TileLodMode($rawValue)"
        }

    override fun equals(other: Any?): Boolean =
        other is TileLodMode && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        @JvmField
        val DEFAULT: TileLodMode = TileLodMode(0u)

        const val DEFAULT_VALUE: UInt = 0u

        @JvmField
        val DISTANCE: TileLodMode = TileLodMode(1u)

        const val DISTANCE_VALUE: UInt = 1u

        // Known codes return the shared DEFAULT or DISTANCE instance; any other code gets a new
        // instance, shown as TileLodMode(n).
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): TileLodMode =
            when (rawValue) {
                DEFAULT_VALUE -> DEFAULT
                DISTANCE_VALUE -> DISTANCE
                else -> TileLodMode(rawValue)
            }
    }
}
