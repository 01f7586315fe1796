package org.maplibre.nativeffi.generated

/**
 * A UInt wrapper rather than an enum keeps unlisted raw values, which toString prints as numbers.
 */
data class RenderedQueryGeometryType internal constructor(val rawValue: UInt) {
    override fun toString(): String = when (rawValue) {
        1u -> "POINT"
        2u -> "BOX"
        3u -> "LINE_STRING"
        else -> "RenderedQueryGeometryType($rawValue)"
    }

    companion object {
        val POINT = RenderedQueryGeometryType(1u)
        val BOX = RenderedQueryGeometryType(2u)
        val LINE_STRING = RenderedQueryGeometryType(3u)
    }
}
