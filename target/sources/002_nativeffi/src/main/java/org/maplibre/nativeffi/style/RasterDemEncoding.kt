package org.maplibre.nativeffi.style

@JvmInline
value class RasterDemEncoding(val nativeValue: Int) {
    companion object {
        /**
         * toInt keeps the bits, so UInt values above Int.MAX_VALUE turn negative.
         */
        internal fun fromNative(nativeValue: UInt): RasterDemEncoding = RasterDemEncoding(nativeValue.toInt())

        internal fun fromNative(nativeValue: Int): RasterDemEncoding = RasterDemEncoding(nativeValue)

        val MAPBOX: RasterDemEncoding = RasterDemEncoding(0)

        val TERRARIUM: RasterDemEncoding = RasterDemEncoding(1)
    }
}
