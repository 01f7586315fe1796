package org.maplibre.nativeffi

/** Offline-region tile-count-limit event payload. */
data class RuntimeEventOfflineRegionTileCountLimit(
    val regionId: Long,
    @get:JvmName("getLimit")
    val limit: ULong,
) {
    /**
     * The factory's toULong keeps the raw bits without a range check, so a limit of -1 becomes
     * 18446744073709551615.
     */
    companion object {
        /** Builds the event from the raw signed value delivered by native code. */
        @JvmStatic
        @PublishedApi
        internal fun of(regionId: Long, limit: Long): RuntimeEventOfflineRegionTileCountLimit =
            RuntimeEventOfflineRegionTileCountLimit(
                regionId = regionId,
                limit = limit.toULong(),
            )
    }
}
