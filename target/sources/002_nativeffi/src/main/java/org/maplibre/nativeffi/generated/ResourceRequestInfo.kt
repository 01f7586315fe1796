package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.ResourceKind

public data class ResourceRequestInfo(
    public val requestedUrl: String? = null,
    public val resolvedUrl: String? = null,
    public val kind: ResourceKind = ResourceKind(0u),
    public val loadingMethod: ResourceLoadingMethod = ResourceLoadingMethod(0u),
    public val priority: ResourcePriority = ResourcePriority(0u),
    public val usage: ResourceUsage = ResourceUsage(0u),
    public val storagePolicy: ResourceStoragePolicy = ResourceStoragePolicy(0u),
    public val range: ResourceRange? = null,
    public val priorModifiedUnixMs: Long? = null,
    public val priorExpiresUnixMs: Long? = null,
    public val priorEtag: String? = null,
    public val priorData: ByteArray = byteArrayOf(),
) {
    // All fields in order, so that the byte array is compared and hashed by content.
    private fun contentFields(): Array<Any?> = arrayOf(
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
     * Replaces the data-class equals, which would compare priorData by reference. Two infos
     * holding equal bytes in separate arrays are therefore equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ResourceRequestInfo && contentFields().contentDeepEquals(other.contentFields())

    /**
     * Hashes from the same fields as equals, so equal infos also get equal hash codes.
     */
    override fun hashCode(): Int = contentFields().contentDeepHashCode()
}
