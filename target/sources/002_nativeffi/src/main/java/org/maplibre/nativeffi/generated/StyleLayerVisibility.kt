package org.maplibre.nativeffi.generated

/**
 * The constructor is public, so any raw value can be built here; toString falls back to
 * StyleLayerVisibility(n) for values it does not know.
 */
public data class StyleLayerVisibility(
    public val rawValue: UInt,
) {
    public override fun toString(): String =
        when (rawValue) {
            0u -> "VISIBLE"
            1u -> "NONE"
            else -> "StyleLayerVisibility($rawValue)"
        }

    public companion object {
        public val VISIBLE: StyleLayerVisibility = StyleLayerVisibility(0u)

        public val NONE: StyleLayerVisibility = StyleLayerVisibility(1u)
    }
}
