package org.maplibre.nativeffi.style

import kotlin.jvm.JvmInline

/** Raster DEM elevation encoding as stored in the source image. */
@JvmInline
public value class RasterDemEncoding(
    public val nativeValue: Int,
) {
    /**
     * fromNative accepts any value, not only these two; the UInt overload turns values above
     * Int.MAX_VALUE negative.
     */
    public companion object {
        public val MAPBOX: RasterDemEncoding = RasterDemEncoding(0)
        public val TERRARIUM: RasterDemEncoding = RasterDemEncoding(1)

        /** Wraps a raw native encoding value. */
        internal fun fromNative(nativeValue: Int): RasterDemEncoding = RasterDemEncoding(nativeValue)

        /** Wraps an unsigned native encoding value. */
        internal fun fromNative(nativeValue: UInt): RasterDemEncoding = RasterDemEncoding(nativeValue.toInt())
    }
}
