package org.maplibre.nativeffi

/** Value-copied snapshot of one native ResourceRequest inspection. */
data class ResourceRequestInfo(
    val requestedUrl: String,
    val resolvedUrl: String,
    val kind: ResourceKind,
    val loadingMethod: ResourceLoadingMethod,
    val priority: ResourcePriority,
    val usage: ResourceUsage,
    val storagePolicy: ResourceStoragePolicy,
    val range: ResourceRange?,
    /** In Unix milliseconds, or null when native did not expose this value. */
    val priorModifiedUnixMs: Long?,
    /** In Unix milliseconds, or null when native did not expose this value. */
    val priorExpiresUnixMs: Long?,
    val priorEtag: String,
    val priorData: ByteArray,
) {
    // Equality and hashing compare array contents rather than array references.
    private fun contentFields(): Array<Any?> =
        arrayOf(
            requestedUrl,
            resolvedUrl,
            kind,
            loadingMethod,
            priority,
            usage,
            storagePolicy,
            range,
            priorModifiedUnixMs,
            priorExpiresUnixMs,
            priorEtag,
            priorData,
        )

    /**
     * Two snapshots with the same priorData bytes are equal even when they hold different arrays;
     * the generated data-class equals would compare the array references instead.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ResourceRequestInfo && contentFields().contentDeepEquals(other.contentFields())

    /**
     * Hashes the same field list as equals, so a new property must be added to contentFields for
     * both to stay consistent.
     */
    override fun hashCode(): Int = contentFields().contentDeepHashCode()
}
