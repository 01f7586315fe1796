package org.maplibre.nativeffi.generated

/** Image content box. */
public data class ImageContent(
    val left: Float = 0.0f,
    val top: Float = 0.0f,
    val right: Float = 0.0f,
    val bottom: Float = 0.0f,
)
