/*
 * Wraps a UInt bit set as a flag value. Equality and hashing compare only rawValue, so
 * combinations built with or/and match the companion constants. of() returns the shared NONE or
 * GLOB instance for raw 0 or 1, and a new wrapper for any other value. toString passes the raw
 * bits and the single named bit to flagLabel.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.values.flagLabel

public class UrlMatchFlag private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    public infix fun or(other: UrlMatchFlag): UrlMatchFlag = of(rawValue or other.rawValue)

    public infix fun and(other: UrlMatchFlag): UrlMatchFlag = of(rawValue and other.rawValue)

    /**
     * True when every bit of other is also set here. For example, GLOB in NONE is false because 0
     * and 1 gives 0, not 1. NONE in any flag is true because 0 and anything gives 0.
     */
    public operator fun contains(other: UrlMatchFlag): Boolean = (rawValue and other.rawValue) == other.rawValue

    override fun toString(): String =
        flagLabel(
            raw = rawValue.toULong(),
            empty = "NONE",
            flags =
                listOf(
                    1uL to "GLOB",
                ),
        )

    override fun equals(other: Any?): Boolean = other is UrlMatchFlag && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val NONE_VALUE: UInt = 0u
        @JvmField
        public val NONE: UrlMatchFlag = UrlMatchFlag(NONE_VALUE)

        public const val GLOB_VALUE: UInt = 1u
        @JvmField
        public val GLOB: UrlMatchFlag = UrlMatchFlag(GLOB_VALUE)

        // Unrecognised bit patterns such as 3u are wrapped rather than rejected, so rawValue
        // passes through unchanged.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): UrlMatchFlag =
            when (rawValue) {
                NONE_VALUE -> NONE
                GLOB_VALUE -> GLOB
                else -> UrlMatchFlag(rawValue)
            }
    }
}
