package org.maplibre.nativeffi.generated

public sealed interface OfflineRegionDefinitionData {
    public data class TilePyramid(val value: OfflineTilePyramidRegionDefinition) : OfflineRegionDefinitionData

    public data class Geometry(val value: OfflineGeometryRegionDefinition) : OfflineRegionDefinitionData

    /**
     * Holds a tag that matches no other variant, together with its raw bytes. The private
     * constructor can only be called from inside this class.
     */
    public data class Unknown private constructor(
        val tag: UInt,
        val bytes: ByteArray,
    ) : OfflineRegionDefinitionData {
        /**
         * Array form lets equals and hashCode compare bytes by content rather than by reference.
         */
        private fun contentFields(): Array<Any> =
            arrayOf(
                tag,
                bytes,
            )

        override fun equals(other: Any?): Boolean = this === other || (other is Unknown && contentFields().contentDeepEquals(other.contentFields()))

        override fun hashCode(): Int = contentFields().contentDeepHashCode()

        override fun toString(): String = "Unknown(tag=$tag, bytes=${bytes.contentToString()})"
    }
}
