package org.maplibre.nativeffi.generated

/**
 * kind defaults to raw value 0, which toString prints as EXISTING.
 */
data class WebglContextDescriptor(
    val kind: WebglContextKind = WebglContextKind(0u),
    val context: Int = 0,
    val canvasSelector: String = "",
)
