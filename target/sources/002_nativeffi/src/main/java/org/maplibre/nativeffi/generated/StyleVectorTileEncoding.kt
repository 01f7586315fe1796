package org.maplibre.nativeffi.generated

/**
 * Any UInt is accepted; values other than 0 and 1 print as StyleVectorTileEncoding(n).
 */
public data class StyleVectorTileEncoding(public val rawValue: UInt) {
    public override fun toString(): String = when (rawValue) {
        0u -> "MVT"
        1u -> "MLT"
        else -> "StyleVectorTileEncoding($rawValue)"
    }

    public companion object {
        public val MVT: StyleVectorTileEncoding = StyleVectorTileEncoding(0u)
        public val MLT: StyleVectorTileEncoding = StyleVectorTileEncoding(1u)
    }
}
