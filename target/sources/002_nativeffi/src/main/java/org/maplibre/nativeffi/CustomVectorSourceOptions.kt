package org.maplibre.nativeffi

/** Options for a caller-owned vector source. */
data class CustomVectorSourceOptions(
    val minZoom: Double? = null,
    val maxZoom: Double? = null,
    val fetchTile: CustomSourceFetchTileCallback,
    val cancelTile: CustomSourceCancelTileCallback? = null,
) {
    /**
     * Returns a changed copy and leaves this instance unchanged, so the result must be kept.
     */
    @PublishedApi
    internal fun withMinZoom(minZoom: Double): CustomVectorSourceOptions = copy(minZoom = minZoom)

    @PublishedApi
    internal fun withMaxZoom(maxZoom: Double): CustomVectorSourceOptions = copy(maxZoom = maxZoom)

    @PublishedApi
    internal fun withCancelTile(cancelTile: CustomSourceCancelTileCallback): CustomVectorSourceOptions =
        copy(cancelTile = cancelTile)

    companion object {
        // Static for Java; every option except fetchTile starts as null.
        @JvmStatic
        @PublishedApi
        internal fun of(fetchTile: CustomSourceFetchTileCallback): CustomVectorSourceOptions =
            CustomVectorSourceOptions(fetchTile = fetchTile)
    }
}
