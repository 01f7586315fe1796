/*
 * Wraps a native source-type integer without boxing, naming codes 0 through 9 and turning raw
 * native values into it.
 */
package org.maplibre.nativeffi.style

@JvmInline
value class SourceType(val nativeValue: Int) {
    companion object {
        val UNKNOWN = SourceType(0)
        val VECTOR = SourceType(1)
        val RASTER = SourceType(2)
        val RASTER_DEM = SourceType(3)
        val GEOJSON = SourceType(4)
        val IMAGE = SourceType(5)
        val VIDEO = SourceType(6)
        val ANNOTATIONS = SourceType(7)
        val CUSTOM_VECTOR = SourceType(8)
        val CUSTOM_MVT_VECTOR = SourceType(9)

        /**
         * toInt keeps the bit pattern, so UInt values above Int.MAX_VALUE become negative codes.
         */
        internal fun fromNative(nativeValue: UInt): SourceType = fromNative(nativeValue.toInt())

        internal fun fromNative(nativeValue: Int): SourceType = SourceType(nativeValue)
    }
}
