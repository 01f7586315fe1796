/*
 * Carries optional layer ids and raw filter bytes for rendered-feature queries, with equality and
 * hashing overridden so that two instances holding equal filter bytes compare equal.
 */
package org.maplibre.nativeffi.generated

/** Options controlling filtering for rendered-feature queries. */
public data class RenderedFeatureQueryOptions(
    public val layerIds: List<String>? = null,
    public val filter: ByteArray? = null,
) {

    public companion object {
        // Returns the default options value.
        internal val default: RenderedFeatureQueryOptions by lazy { GeneratedApi.renderedFeatureQueryOptionsDefault() }
    }

    /**
     * Deep comparison is needed because the generated data-class members would compare the
     * ByteArray by identity rather than by content.
     */
    private fun contentFields(): Array<Any?> = arrayOf(layerIds, filter)

    override fun equals(other: Any?): Boolean = this === other ||
        (other is RenderedFeatureQueryOptions && contentFields().contentDeepEquals(other.contentFields()))

    override fun hashCode(): Int = contentFields().contentDeepHashCode()

}
