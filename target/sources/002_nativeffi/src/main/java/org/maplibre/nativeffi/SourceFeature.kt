package org.maplibre.nativeffi

/** One feature returned by source queries with the source layer it belongs to. */
public data class SourceFeature(
    /** Runtime feature returned by source queries. */
    public val feature: String,
    /** Source layer that delivered the feature. */
    public val sourceLayerId: String,
)
