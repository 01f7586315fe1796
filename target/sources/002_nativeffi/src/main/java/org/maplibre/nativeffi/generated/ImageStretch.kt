package org.maplibre.nativeffi.generated

/** Image stretch range. */
public data class ImageStretch(
    val from: Float = 0.0f,
    val to: Float = 0.0f,
)
