/*
 * Holds an offline region's id, definition and metadata bytes, and overrides equality, hashing and
 * printing so the byte array counts by its contents rather than by array identity.
 */
package org.maplibre.nativeffi

public data class OfflineRegionInfo(
    val id: Long = 0L,
    val definition: OfflineRegionDefinition,
    val metadata: ByteArray = byteArrayOf(),
) {
    /**
     * Metadata bytes are compared by content here, while definition uses its own equals.
     */
    private fun contentFields(): Array<Any> =
        arrayOf(
            id,
            definition,
            metadata,
        )

    /**
     * Two instances whose metadata arrays hold the same bytes compare equal even when they are
     * distinct arrays.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is OfflineRegionInfo && contentFields().contentDeepEquals(other.contentFields()))

    /**
     * Hashes the same field array that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    override fun toString(): String = "OfflineRegionInfo(id=$id, definition=$definition, metadata=${metadata.contentToString()})"
}
