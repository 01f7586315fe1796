package org.maplibre.nativeffi

/**
 * Source of a camera change, wrapping a raw native value.
 */
public class CameraChangeSource private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Equality uses only rawValue, so two separately created wrappers for the same unknown value
     * are equal.
     */
    public override fun equals(other: Any?): Boolean {
        return other is CameraChangeSource && other.rawValue == rawValue
    }

    public override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    public override fun toString(): String {
        val name = when (rawValue) {
            COMMAND.rawValue -> "COMMAND"
            GESTURE.rawValue -> "GESTURE"
            MOMENTUM.rawValue -> "MOMENTUM"
            else -> return "CameraChangeSource($rawValue)"
        }
        return name
    }

    public companion object {
        @JvmField
        public val COMMAND: CameraChangeSource = CameraChangeSource(COMMAND_VALUE)

        @JvmField
        public val GESTURE: CameraChangeSource = CameraChangeSource(GESTURE_VALUE)

        @JvmField
        public val MOMENTUM: CameraChangeSource = CameraChangeSource(MOMENTUM_VALUE)

        /**
         * These are compile-time constants, so the instances declared above can use them before
         * this point.
         */
        public const val COMMAND_VALUE: UInt = 0u
        public const val GESTURE_VALUE: UInt = 1u
        public const val MOMENTUM_VALUE: UInt = 2u

        /** Returns the known constant for [rawValue], or a new wrapper for an unknown value. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): CameraChangeSource {
            // For example, of(2u) returns the shared MOMENTUM, while of(7u) returns a new wrapper
            // on each call.
            return when (rawValue) {
                COMMAND.rawValue -> COMMAND
                GESTURE.rawValue -> GESTURE
                MOMENTUM.rawValue -> MOMENTUM
                else -> CameraChangeSource(rawValue)
            }
        }
    }
}
