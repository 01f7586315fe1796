package org.maplibre.nativeffi

/**
 * Camera change mode, wrapping a raw native value.
 */
public class CameraChangeMode private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Equality uses only rawValue, so a wrapper made by of for an unknown value equals any other
     * wrapper with the same number.
     */
    public override fun equals(other: Any?): Boolean {
        return other is CameraChangeMode && other.rawValue == rawValue
    }

    public override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    public override fun toString(): String {
        val name = when (rawValue) {
            IMMEDIATE.rawValue -> "IMMEDIATE"
            ANIMATED.rawValue -> "ANIMATED"
            else -> return "CameraChangeMode($rawValue)"
        }
        return name
    }

    public companion object {
        @JvmField
        public val IMMEDIATE: CameraChangeMode = CameraChangeMode(IMMEDIATE_VALUE)

        @JvmField
        public val ANIMATED: CameraChangeMode = CameraChangeMode(ANIMATED_VALUE)

        /**
         * These are compile-time constants, so the instances declared above can use them before
         * this point.
         */
        public const val IMMEDIATE_VALUE: UInt = 0u
        public const val ANIMATED_VALUE: UInt = 1u

        /** Returns the known constant for [rawValue], or a new wrapper for an unknown value. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): CameraChangeMode {
            // Known values return the shared instances. Each unknown value gets a new object, so
            // compare with equals, not identity.
            return when (rawValue) {
                IMMEDIATE.rawValue -> IMMEDIATE
                ANIMATED.rawValue -> ANIMATED
                else -> CameraChangeMode(rawValue)
            }
        }
    }
}
