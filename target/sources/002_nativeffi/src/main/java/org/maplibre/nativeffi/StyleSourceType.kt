package org.maplibre.nativeffi

/**
 * The set of values is open: codes outside 0..9 are kept rather than rejected, so any Int passes
 * through of and rawValue unchanged.
 */
class StyleSourceType private constructor(val rawValue: Int) {
    companion object {
        const val UNKNOWN_VALUE = 0
        const val VECTOR_VALUE = 1
        const val RASTER_VALUE = 2
        const val RASTER_DEM_VALUE = 3
        const val GEO_JSON_VALUE = 4
        const val IMAGE_VALUE = 5
        const val VIDEO_VALUE = 6
        const val ANNOTATIONS_VALUE = 7
        const val CUSTOM_GEOMETRY_VALUE = 8
        const val CUSTOM_VECTOR_VALUE = 9
        
        @JvmField val UNKNOWN = StyleSourceType(UNKNOWN_VALUE)
        @JvmField val VECTOR = StyleSourceType(VECTOR_VALUE)
        @JvmField val RASTER = StyleSourceType(RASTER_VALUE)
        @JvmField val RASTER_DEM = StyleSourceType(RASTER_DEM_VALUE)
        @JvmField val GEO_JSON = StyleSourceType(GEO_JSON_VALUE)
        @JvmField val IMAGE = StyleSourceType(IMAGE_VALUE)
        @JvmField val VIDEO = StyleSourceType(VIDEO_VALUE)
        @JvmField val ANNOTATIONS = StyleSourceType(ANNOTATIONS_VALUE)
        @JvmField val CUSTOM_GEOMETRY = StyleSourceType(CUSTOM_GEOMETRY_VALUE)
        @JvmField val CUSTOM_VECTOR = StyleSourceType(CUSTOM_VECTOR_VALUE)
        
        @JvmStatic
        fun of(rawValue: Int): StyleSourceType = when (rawValue) {
            UNKNOWN_VALUE -> UNKNOWN
            VECTOR_VALUE -> VECTOR
            RASTER_VALUE -> RASTER
            RASTER_DEM_VALUE -> RASTER_DEM
            GEO_JSON_VALUE -> GEO_JSON
            IMAGE_VALUE -> IMAGE
            VIDEO_VALUE -> VIDEO
            ANNOTATIONS_VALUE -> ANNOTATIONS
            CUSTOM_GEOMETRY_VALUE -> CUSTOM_GEOMETRY
            CUSTOM_VECTOR_VALUE -> CUSTOM_VECTOR
            else -> StyleSourceType(rawValue)
        }
    }
    
    /**
     * Unknown codes print as unsigned, so -1 prints as StyleSourceType(4294967295).
     */
    override fun toString(): String = when (rawValue) {
        UNKNOWN_VALUE -> "UNKNOWN"
        VECTOR_VALUE -> "VECTOR"
        RASTER_VALUE -> "RASTER"
        RASTER_DEM_VALUE -> "RASTER_DEM"
        GEO_JSON_VALUE -> "GEO_JSON"
        IMAGE_VALUE -> "IMAGE"
        VIDEO_VALUE -> "VIDEO"
        ANNOTATIONS_VALUE -> "ANNOTATIONS"
        CUSTOM_GEOMETRY_VALUE -> "CUSTOM_GEOMETRY"
        CUSTOM_VECTOR_VALUE -> "CUSTOM_VECTOR"
        else -> "StyleSourceType(${rawValue.toUInt()})"
    }
    override fun equals(other: Any?): Boolean = other is StyleSourceType && other.rawValue == rawValue
    /**
     * This hashes the unsigned view. Since toUInt is one-to-one, equal rawValues still hash
     * equally.
     */
    override fun hashCode(): Int = rawValue.toUInt().hashCode()
}
