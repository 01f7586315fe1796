package org.maplibre.nativeffi

/**
 * Built only through of() or the constants, so raw values outside the known set are kept rather
 * than rejected.
 */
public class StyleLayerVisibility private constructor(
    @get:JvmName("getRawValue") public val rawValue: UInt,
) {
    public override fun toString(): String =
        when (rawValue) {
            0u -> "VISIBLE"
            1u -> "NONE"
            else -> "StyleLayerVisibility($rawValue)"
        }

    /**
     * Compares by raw value, since of() makes a fresh instance for each unknown value.
     */
    public override fun equals(other: Any?): Boolean =
        other is StyleLayerVisibility && other.rawValue == rawValue

    public override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        @JvmField
        public val VISIBLE: StyleLayerVisibility = StyleLayerVisibility(0u)

        public const val VISIBLE_VALUE: UInt = 0u

        @JvmField
        public val NONE: StyleLayerVisibility = StyleLayerVisibility(1u)

        public const val NONE_VALUE: UInt = 1u
    
        // Known values map to the shared instances; unknown values are wrapped as-is.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): StyleLayerVisibility =
            when (rawValue) {
                0u -> VISIBLE
                1u -> NONE
                else -> StyleLayerVisibility(rawValue)
            }
    }
}
