package org.maplibre.nativeffi

/** A rendered feature identity and renderer-reported feature state. */
public data class RenderedFeature(
    public val feature: String,
    public val layerId: String,
    public val sourceId: String,
    public val sourceLayerId: String,
    public val state: String,
)
