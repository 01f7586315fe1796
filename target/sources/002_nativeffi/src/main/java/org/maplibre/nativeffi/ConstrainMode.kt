package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** How the map constrains the camera to the world. */
public class ConstrainMode private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Unknown codes print with their number, for example ConstrainMode(4).
     */
    override fun toString(): String =
        when (rawValue) {
            NONE_VALUE -> "NONE"
            HEIGHT_ONLY_VALUE -> "HEIGHT_ONLY"
            WIDTH_AND_HEIGHT_VALUE -> "WIDTH_AND_HEIGHT"
            SCREEN_VALUE -> "SCREEN"
            else -> "ConstrainMode($rawValue)"
        }

    override fun equals(other: Any?): Boolean = other is ConstrainMode && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val NONE_VALUE: UInt = 0u
        @JvmField
        public val NONE: ConstrainMode = ConstrainMode(NONE_VALUE)

        public const val HEIGHT_ONLY_VALUE: UInt = 1u
        @JvmField
        public val HEIGHT_ONLY: ConstrainMode = ConstrainMode(HEIGHT_ONLY_VALUE)

        public const val WIDTH_AND_HEIGHT_VALUE: UInt = 2u
        @JvmField
        public val WIDTH_AND_HEIGHT: ConstrainMode = ConstrainMode(WIDTH_AND_HEIGHT_VALUE)

        public const val SCREEN_VALUE: UInt = 3u
        @JvmField
        public val SCREEN: ConstrainMode = ConstrainMode(SCREEN_VALUE)

        // Unknown raw values are kept, not rejected. Equality goes by rawValue, so a new instance
        // equals one with the same code.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): ConstrainMode =
            when (rawValue) {
                NONE_VALUE -> NONE
                HEIGHT_ONLY_VALUE -> HEIGHT_ONLY
                WIDTH_AND_HEIGHT_VALUE -> WIDTH_AND_HEIGHT
                SCREEN_VALUE -> SCREEN
                else -> ConstrainMode(rawValue)
            }
    }
}
