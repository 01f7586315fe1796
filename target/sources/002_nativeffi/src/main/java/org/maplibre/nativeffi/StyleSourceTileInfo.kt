package org.maplibre.nativeffi

/**
 * Data-class equality compares tileUrls element by element, order included.
 */
data class StyleSourceTileInfo(val tileUrls: List<String>, val minZoom: Double, val maxZoom: Double, val scheme: StyleTileScheme)
