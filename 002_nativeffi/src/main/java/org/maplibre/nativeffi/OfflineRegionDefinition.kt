/*
 * Represents an offline region definition as a closed set of variants: a tile pyramid, a geometry,
 * or Unknown. Unknown keeps an unrecognized tag and its bytes, so the definition can be carried
 * through without loss. Unknown replaces the generated equality so that its byte array compares by
 * content.
 */
package org.maplibre.nativeffi

public sealed interface OfflineRegionDefinition {
    public data class TilePyramid(val value: OfflineTilePyramidRegionDefinition) : OfflineRegionDefinition

    public data class Geometry(val value: OfflineGeometryRegionDefinition) : OfflineRegionDefinition

    /**
     * Holds a tag that matches no other variant, together with its raw bytes. Only the codec that
     * reads native definitions constructs it.
     */
    public data class Unknown internal constructor(
        val tag: UInt,
        val payload: ByteArray,
    ) : OfflineRegionDefinition {
        /**
         * Array form lets equals and hashCode compare bytes by content rather than by reference.
         */
        private fun contentFields(): Array<Any> =
            arrayOf(
                tag,
                payload,
            )

        /**
         * Same tag and same bytes are equal even when the arrays differ; for example, tag 3u with
         * bytes 1, 2 equals another instance built from a fresh copy of those bytes.
         */
        override fun equals(other: Any?): Boolean = this === other || (other is Unknown && contentFields().contentDeepEquals(other.contentFields()))

        /**
         * The payload array is held as passed, not copied, so changing its bytes later also
         * changes equals and hashCode.
         */
        override fun hashCode(): Int = contentFields().contentDeepHashCode()

        /**
         * contentToString prints the bytes themselves rather than the array's identity.
         */
        override fun toString(): String = "Unknown(tag=$tag, payload=${payload.contentToString()})"
    }
}
