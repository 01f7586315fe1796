package org.maplibre.nativeffi.style

/**
 * Image content rectangle. All four bounds are pixel coordinates within
 * the supplied bitmap.
 *
 * @property left left edge in pixels.
 * @property top top edge in pixels.
 * @property right right edge in pixels.
 * @property bottom bottom edge in pixels.
 */
public data class ImageContent(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
