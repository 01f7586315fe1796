/*
 * Bundles a premultiplied RGBA8 image with its pixel ratio and sdf flag.
 */
package org.maplibre.nativeffi.style

import org.maplibre.nativeffi.render.PremultipliedRgba8Image

public data class StyleImage(
    val image: PremultipliedRgba8Image,
    val pixelRatio: Float,
    val sdf: Boolean,
)
