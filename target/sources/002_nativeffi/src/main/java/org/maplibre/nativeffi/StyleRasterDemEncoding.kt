package org.maplibre.nativeffi

/**
 * Open set over raw values: of(2u) yields a separate instance that prints as
 * StyleRasterDemEncoding(2) instead of failing.
 */
public class StyleRasterDemEncoding private constructor(
    @get:JvmName("getRawValue") public val rawValue: UInt,
) {
    public override fun toString(): String =
        when (rawValue) {
            0u -> "MAPBOX"
            1u -> "TERRARIUM"
            else -> "StyleRasterDemEncoding($rawValue)"
        }

    public override fun equals(other: Any?): Boolean =
        other is StyleRasterDemEncoding && other.rawValue == rawValue

    public override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        @JvmField
        public val MAPBOX: StyleRasterDemEncoding = StyleRasterDemEncoding(0u)

        // Must match the raw value given to MAPBOX and the branches in of() and toString().
        public const val MAPBOX_VALUE: UInt = 0u

        @JvmField
        public val TERRARIUM: StyleRasterDemEncoding = StyleRasterDemEncoding(1u)

        public const val TERRARIUM_VALUE: UInt = 1u
    
        // Known values map to the shared instances; unknown values are wrapped as-is.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): StyleRasterDemEncoding =
            when (rawValue) {
                0u -> MAPBOX
                1u -> TERRARIUM
                else -> StyleRasterDemEncoding(rawValue)
            }
    }
}
