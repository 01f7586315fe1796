package org.maplibre.nativeffi

data class StyleSourceInfo internal constructor(val id: String, val type: StyleSourceType, val isVolatile: Boolean, val attribution: String, val url: String, val tileJson: StyleSourceTileInfo?, val bounds: LatLngBounds?, val tileSize: UInt?, val vectorEncoding: StyleVectorTileEncoding?, val rasterEncoding: StyleRasterDemEncoding?, val geoJson: GeoJsonSourceOptions?) {
    // Exposes the unsigned tile size as a plain Int for JVM callers.
    @PublishedApi
    @JvmName("getTileSize")
    internal fun tileSizeAsInt(): Int? = tileSize?.toInt()

    companion object {
        // JVM callers pass tileSize as Int. Its bits are reinterpreted without a range check, so
        // -1 is stored as 4294967295 and tileSizeAsInt returns -1 again.
        @JvmStatic
        @PublishedApi
        internal fun of(id: String, type: StyleSourceType, isVolatile: Boolean, attribution: String, url: String, tileJson: StyleSourceTileInfo?, bounds: LatLngBounds?, tileSize: Int?, vectorEncoding: StyleVectorTileEncoding?, rasterEncoding: StyleRasterDemEncoding?, geoJson: GeoJsonSourceOptions?): StyleSourceInfo = StyleSourceInfo(id, type, isVolatile, attribution, url, tileJson, bounds, tileSize?.toUInt(), vectorEncoding, rasterEncoding, geoJson)
    }
}
