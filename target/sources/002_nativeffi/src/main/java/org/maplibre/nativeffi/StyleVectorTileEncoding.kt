package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Wraps a raw code instead of an enum so codes other than MVT and MLT survive a round trip;
 * equality and hash use rawValue alone.
 */
class StyleVectorTileEncoding(
    @get:JvmName("getRawValue")
    val rawValue: UInt,
) {
    override fun toString(): String =
        when (rawValue) {
            MVT_VALUE -> "MVT"
            MLT_VALUE -> "MLT"
            else -> "StyleVectorTileEncoding($rawValue)"
        }

    override fun equals(other: Any?): Boolean =
        other is StyleVectorTileEncoding && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        /** Mapbox Vector Tile encoding. */
        @JvmField
        val MVT: StyleVectorTileEncoding = StyleVectorTileEncoding(0u)

        const val MVT_VALUE: UInt = 0u

        /** MapLibre Tile encoding. */
        @JvmField
        val MLT: StyleVectorTileEncoding = StyleVectorTileEncoding(1u)

        const val MLT_VALUE: UInt = 1u

        // Known codes return the shared MVT or MLT instance; any other code gets a new instance
        // that still equals others with that value.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): StyleVectorTileEncoding =
            when (rawValue) {
                MVT_VALUE -> MVT
                MLT_VALUE -> MLT
                else -> StyleVectorTileEncoding(rawValue)
            }
    }
}
