package org.maplibre.nativeffi

/**
 * Codes other than 0 and 1 are kept, not rejected, and of builds a fresh instance for each call.
 */
class StyleTileScheme private constructor(val rawValue: Int) {
    companion object {
        const val XYZ_VALUE = 0
        const val TMS_VALUE = 1
        
        @JvmField val XYZ = StyleTileScheme(XYZ_VALUE)
        @JvmField val TMS = StyleTileScheme(TMS_VALUE)
        
        @JvmStatic
        fun of(rawValue: Int): StyleTileScheme = when (rawValue) {
            XYZ_VALUE -> XYZ
            TMS_VALUE -> TMS
            else -> StyleTileScheme(rawValue)
        }
    }
    
    /**
     * Unknown codes print as unsigned, so -1 prints as StyleTileScheme(4294967295).
     */
    override fun toString(): String = when (rawValue) {
        XYZ_VALUE -> "XYZ"
        TMS_VALUE -> "TMS"
        else -> "StyleTileScheme(${rawValue.toUInt()})"
    }
    override fun equals(other: Any?): Boolean = other is StyleTileScheme && other.rawValue == rawValue
    override fun hashCode(): Int = rawValue.toUInt().hashCode()
}
