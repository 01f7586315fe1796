/*
 * Holds the layer ids and encoded filter bytes for a source-feature query, and compares them by
 * content rather than by array identity.
 */
package org.maplibre.nativeffi.generated

/**
 * Source-feature query options: the source layers to query and an optional filter.
 */
public data class SourceFeatureQueryOptions(
    public val sourceLayerIds: List<String>? = null,
    public val filter: ByteArray? = null,
) {
    public companion object {
        /**
         * Fetched from GeneratedApi once, on first access, then reused.
         */
        internal val default: SourceFeatureQueryOptions by lazy { GeneratedApi.sourceFeatureQueryOptionsDefault() }
    }

    /**
     * Both equals and hashCode use this array, so they stay consistent; contentDeepEquals compares
     * the filter bytes element by element.
     */
    private fun contentFields(): Array<Any?> = arrayOf(sourceLayerIds, filter)

    override fun equals(other: Any?): Boolean =
        this === other || other is SourceFeatureQueryOptions && contentFields().contentDeepEquals(other.contentFields())

    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    override fun toString(): String = "SourceFeatureQueryOptions(sourceLayerIds=$sourceLayerIds, filter=${filter.contentToString()})"
}
