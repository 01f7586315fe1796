package org.maplibre.nativeffi.style

import org.maplibre.nativeffi.PremultipliedRgba8Image

/**
 * A style image made of premultiplied RGBA8 pixels, its [pixelRatio] and whether it is an SDF image.
 */
data class StyleImage(
    val image: PremultipliedRgba8Image,
    val pixelRatio: Float,
    val sdf: Boolean,
)
