package org.maplibre.nativeffi.generated

/** TileJSON metadata embedded in a style source. */
data class StyleSourceTileInfo(
    val tileUrls: List<String> = emptyList(),
    val minZoom: Double = 0.0,
    val maxZoom: Double = 0.0,
    val scheme: StyleTileScheme = StyleTileScheme(0u),
)
