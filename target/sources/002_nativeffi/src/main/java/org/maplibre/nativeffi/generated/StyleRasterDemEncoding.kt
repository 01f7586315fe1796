package org.maplibre.nativeffi.generated

/** Raster-DEM source encoding. */
data class StyleRasterDemEncoding(val rawValue: UInt) {
    companion object {
        val MAPBOX = StyleRasterDemEncoding(0u)
        val TERRARIUM = StyleRasterDemEncoding(1u)
    }

    /**
     * Raw values with no named constant still print, as StyleRasterDemEncoding(n), instead of
     * failing.
     */
    override fun toString(): String =
        when (rawValue) {
            0u -> "MAPBOX"
            1u -> "TERRARIUM"
            else -> "StyleRasterDemEncoding($rawValue)"
        }

}
