package org.maplibre.nativeffi.style

/**
 * One stretch range for style image rendering.
 *
 * @property from first pixel of the stretch range.
 * @property to last pixel of the stretch range.
 */
public data class ImageStretch(
    val from: Float,
    val to: Float,
)
