package org.maplibre.nativeffi

/**
 * A class rather than an enum so raw values outside 0–4 are kept; equality and hash depend only on
 * rawValue.
 */
public class GesturePhase internal constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    override fun equals(other: Any?): Boolean = other is GesturePhase && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String = when(rawValue) {
        0u -> "NONE"
        1u -> "BEGIN"
        2u -> "UPDATE"
        3u -> "END"
        4u -> "CANCEL"
        else -> "GesturePhase($rawValue)"
    }

    public companion object {
        @JvmField
        public val NONE: GesturePhase = GesturePhase(NONE_VALUE)

        /**
         * Declared after NONE without harm, since a const val is inlined at compile time.
         */
        public const val NONE_VALUE: UInt = 0u

        @JvmField
        public val BEGIN: GesturePhase = GesturePhase(BEGIN_VALUE)

        public const val BEGIN_VALUE: UInt = 1u

        @JvmField
        public val UPDATE: GesturePhase = GesturePhase(UPDATE_VALUE)

        public const val UPDATE_VALUE: UInt = 2u

        @JvmField
        public val END: GesturePhase = GesturePhase(END_VALUE)

        public const val END_VALUE: UInt = 3u

        @JvmField
        public val CANCEL: GesturePhase = GesturePhase(CANCEL_VALUE)

        public const val CANCEL_VALUE: UInt = 4u

        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): GesturePhase = when(rawValue) {
            NONE_VALUE -> NONE
            BEGIN_VALUE -> BEGIN
            UPDATE_VALUE -> UPDATE
            END_VALUE -> END
            CANCEL_VALUE -> CANCEL
            else -> GesturePhase(rawValue)
        }
    }
}
