package org.maplibre.nativeffi

class MapLoadError internal constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    /**
     * Unrecognised codes print with their raw number, for example MapLoadError(7), instead of
     * failing.
     */
    override fun toString() = when (rawValue) {
        UNKNOWN_VALUE -> "UNKNOWN"
        STYLE_PARSE_VALUE -> "STYLE_PARSE"
        STYLE_LOAD_VALUE -> "STYLE_LOAD"
        else -> "MapLoadError($rawValue)"
    }

    /**
     * Compare with equals, not identity, because of() returns a new instance for each unknown
     * code.
     */
    override fun equals(other: Any?) = other is MapLoadError && other.rawValue == rawValue

    override fun hashCode() = rawValue.hashCode()

    companion object {
        @JvmField
        val UNKNOWN = MapLoadError(UNKNOWN_VALUE)
        @JvmField
        val STYLE_PARSE = MapLoadError(STYLE_PARSE_VALUE)
        @JvmField
        val STYLE_LOAD = MapLoadError(STYLE_LOAD_VALUE)

        const val UNKNOWN_VALUE = 0u
        const val STYLE_PARSE_VALUE = 1u
        // A new code must also be added to of() and toString().
        const val STYLE_LOAD_VALUE = 2u

        // Known values map to the shared instances; anything else gets a new one.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt) = when (rawValue) {
            UNKNOWN_VALUE -> UNKNOWN
            STYLE_PARSE_VALUE -> STYLE_PARSE
            STYLE_LOAD_VALUE -> STYLE_LOAD
            else -> MapLoadError(rawValue)
        }
    }
}
