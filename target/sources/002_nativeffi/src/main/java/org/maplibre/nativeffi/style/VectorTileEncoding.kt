package org.maplibre.nativeffi.style

@JvmInline
value class VectorTileEncoding private constructor(val nativeValue: Int) {
    companion object {
        val MVT = VectorTileEncoding(0)
        val MLT = VectorTileEncoding(1)

        /**
         * Accepts any value, not only MVT or MLT.
         */
        internal fun fromNative(nativeValue: Int): VectorTileEncoding = VectorTileEncoding(nativeValue)

        /**
         * Values above Int.MAX_VALUE wrap to negative.
         */
        internal fun fromNative(nativeValue: UInt): VectorTileEncoding = VectorTileEncoding(nativeValue.toInt())
    }
}
