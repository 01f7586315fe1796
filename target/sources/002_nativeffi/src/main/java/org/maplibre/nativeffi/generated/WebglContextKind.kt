package org.maplibre.nativeffi.generated

/**
 * Any raw value is accepted, and unknown ones print as WebglContextKind(n).
 */
data class WebglContextKind(
    val rawValue: UInt,
) {
    override public fun toString(): String = when (rawValue) {
        0u -> "EXISTING"
        1u -> "TRANSFERRED_CANVAS"
        else -> "WebglContextKind(${rawValue})"
    }

    public companion object {
        public val EXISTING: WebglContextKind = WebglContextKind(0u)
        public val TRANSFERRED_CANVAS: WebglContextKind = WebglContextKind(1u)
    }
}
