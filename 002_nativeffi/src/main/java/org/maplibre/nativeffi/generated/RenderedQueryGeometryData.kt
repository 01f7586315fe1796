/*
 * Models a rendered-query geometry as a screen point, box or line string, with Unknown holding an
 * unrecognized tag and its raw bytes.
 */
package org.maplibre.nativeffi.generated

sealed interface RenderedQueryGeometryData {
    data class Point(val value: ScreenPoint) : RenderedQueryGeometryData

    data class Box(val value: ScreenBox) : RenderedQueryGeometryData

    data class LineString(val value: ScreenLineString) : RenderedQueryGeometryData

    data class Unknown internal constructor(
        val tag: UInt,
        val bytes: ByteArray,
    ) : RenderedQueryGeometryData {
        /**
         * Arrays compare by identity by default, so the byte contents are compared instead;
         * hashCode below follows the same rule so equal values hash alike.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is Unknown && arrayOf(tag, bytes).contentDeepEquals(arrayOf(other.tag, other.bytes))

        override fun hashCode(): Int = arrayOf(tag, bytes).contentDeepHashCode()
    }
}
