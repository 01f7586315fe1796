package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Raw values 0 to 3 map to the four named directions. Any other UInt is kept as an unnamed
 * instance rather than rejected.
 */
class NorthOrientation private constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    override fun toString(): String = when (rawValue) {
        UP_VALUE -> "UP"
        RIGHT_VALUE -> "RIGHT"
        DOWN_VALUE -> "DOWN"
        LEFT_VALUE -> "LEFT"
        else -> "NorthOrientation($rawValue)"
    }

    /**
     * Equality and hashing use rawValue only, so of(7u) equals a second of(7u) even though they
     * are distinct objects.
     */
    override fun equals(other: Any?): Boolean = other is NorthOrientation && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        @JvmField val UP = NorthOrientation(UP_VALUE)
        const val UP_VALUE: UInt = 0u
        @JvmField val RIGHT = NorthOrientation(RIGHT_VALUE)
        const val RIGHT_VALUE: UInt = 1u
        @JvmField val DOWN = NorthOrientation(DOWN_VALUE)
        const val DOWN_VALUE: UInt = 2u
        @JvmField val LEFT = NorthOrientation(LEFT_VALUE)
        const val LEFT_VALUE: UInt = 3u

        // Only 0 to 3 return the shared constants.
        @JvmStatic @JvmName("of") fun of(rawValue: UInt): NorthOrientation = when (rawValue) {
            UP_VALUE -> UP
            RIGHT_VALUE -> RIGHT
            DOWN_VALUE -> DOWN
            LEFT_VALUE -> LEFT
            else -> NorthOrientation(rawValue)
        }
    }
}
