package org.maplibre.nativeffi.generated

/**
 * Wraps a raw UInt instead of using an enum, so values outside the named constants can still be
 * held and compared. Equality uses rawValue only.
 */
public data class StyleSourceType(public val rawValue: UInt) {
    /**
     * Unlisted values print with their number, e.g. StyleSourceType(12).
     */
    public override fun toString(): String = when (rawValue) {
        0u -> "UNKNOWN"
        1u -> "VECTOR"
        2u -> "RASTER"
        3u -> "RASTER_DEM"
        4u -> "GEOJSON"
        5u -> "IMAGE"
        6u -> "VIDEO"
        7u -> "ANNOTATIONS"
        8u -> "CUSTOM_VECTOR"
        9u -> "CUSTOM_MVT_VECTOR"
        else -> "StyleSourceType($rawValue)"
    }

    public companion object {
        public val UNKNOWN: StyleSourceType = StyleSourceType(0u)
        public val VECTOR: StyleSourceType = StyleSourceType(1u)
        public val RASTER: StyleSourceType = StyleSourceType(2u)
        public val RASTER_DEM: StyleSourceType = StyleSourceType(3u)
        public val GEOJSON: StyleSourceType = StyleSourceType(4u)
        public val IMAGE: StyleSourceType = StyleSourceType(5u)
        public val VIDEO: StyleSourceType = StyleSourceType(6u)
        public val ANNOTATIONS: StyleSourceType = StyleSourceType(7u)
        public val CUSTOM_VECTOR: StyleSourceType = StyleSourceType(8u)
        public val CUSTOM_MVT_VECTOR: StyleSourceType = StyleSourceType(9u)
    }
}
