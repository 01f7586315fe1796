package org.maplibre.nativeffi.generated

/**
 * Any UInt is accepted; values other than 0 and 1 print as StyleTileScheme(n).
 */
public data class StyleTileScheme(public val rawValue: UInt) {
    public override fun toString(): String = when (rawValue) {
        0u -> "XYZ"
        1u -> "TMS"
        else -> "StyleTileScheme($rawValue)"
    }

    public companion object {
        public val XYZ: StyleTileScheme = StyleTileScheme(0u)
        public val TMS: StyleTileScheme = StyleTileScheme(1u)
    }
}
