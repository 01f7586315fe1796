package org.maplibre.nativeffi.generated

/**
 * North orientation values.
 */
public data class NorthOrientation(public val rawValue: UInt) {
    /**
     * Raw values outside 0..3 print as "NorthOrientation(n)" instead of failing, so unrecognized
     * values stay representable.
     */
    override fun toString(): String =
        when (rawValue) {
            UP.rawValue -> "UP"
            RIGHT.rawValue -> "RIGHT"
            DOWN.rawValue -> "DOWN"
            LEFT.rawValue -> "LEFT"
            else -> "NorthOrientation($rawValue)"
        }

    public companion object {
        public val UP: NorthOrientation = NorthOrientation(0u)
        public val RIGHT: NorthOrientation = NorthOrientation(1u)
        public val DOWN: NorthOrientation = NorthOrientation(2u)
        public val LEFT: NorthOrientation = NorthOrientation(3u)
    }
}
