package org.maplibre.nativeffi.style

/**
 * Any native value is wrapped, not only the named constants below.
 */
@JvmInline
value class SourceType(val nativeValue: Int) {
    companion object {
        /**
         * Reinterprets the UInt bits, so values above Int.MAX_VALUE become negative.
         */
        internal fun fromNative(nativeValue: UInt): SourceType = fromNative(nativeValue.toInt())

        internal fun fromNative(nativeValue: Int): SourceType = SourceType(nativeValue)

        val UNKNOWN: SourceType = SourceType(0)

        val VECTOR: SourceType = SourceType(1)

        val RASTER: SourceType = SourceType(2)

        val RASTER_DEM: SourceType = SourceType(3)

        val GEOJSON: SourceType = SourceType(4)

        val IMAGE: SourceType = SourceType(5)

        val VIDEO: SourceType = SourceType(6)

        val ANNOTATIONS: SourceType = SourceType(7)

        val CUSTOM_VECTOR: SourceType = SourceType(8)

        val CUSTOM_MVT_VECTOR: SourceType = SourceType(9)
    }
}
