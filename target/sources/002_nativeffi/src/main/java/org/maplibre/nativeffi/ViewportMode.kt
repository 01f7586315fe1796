package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

public class ViewportMode private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Unknown codes print with their number, for example ViewportMode(2).
     */
    override fun toString(): String =
        when (rawValue) {
            DEFAULT_VALUE -> "DEFAULT"
            FLIPPED_Y_VALUE -> "FLIPPED_Y"
            else -> "ViewportMode($rawValue)"
        }

    override fun equals(other: Any?): Boolean = other is ViewportMode && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val DEFAULT_VALUE: UInt = 0u
        @JvmField
        public val DEFAULT: ViewportMode = ViewportMode(DEFAULT_VALUE)

        public const val FLIPPED_Y_VALUE: UInt = 1u
        @JvmField
        public val FLIPPED_Y: ViewportMode = ViewportMode(FLIPPED_Y_VALUE)

        // Unknown raw values are kept, not rejected. Equality goes by rawValue, so a new instance
        // equals one with the same code.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): ViewportMode =
            when (rawValue) {
                DEFAULT_VALUE -> DEFAULT
                FLIPPED_Y_VALUE -> FLIPPED_Y
                else -> ViewportMode(rawValue)
            }
    }
}
