package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/** Optional source feature query filters. */
public data class SourceFeatureQueryOptions(
    /** Optional source layer names to include. */
    public val sourceLayerIds: List<String>? = null,
    /** Optional filter. */
    public val filter: String = "",
) {

    /**
     * Returns a copy that keeps the same list reference. Changing the passed list afterwards also
     * changes what this copy sees.
     */
    @PublishedApi
    internal fun withSourceLayerIds(sourceLayerIds: List<String>): SourceFeatureQueryOptions =
        copy(sourceLayerIds = sourceLayerIds)

    @PublishedApi
    internal fun withFilter(filter: String): SourceFeatureQueryOptions = copy(filter = filter)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): SourceFeatureQueryOptions = SourceFeatureQueryOptions()
    }
}
