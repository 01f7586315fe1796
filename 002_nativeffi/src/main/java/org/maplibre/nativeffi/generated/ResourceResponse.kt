/*
 * Holds the outcome of a resource request: its status, error reason and message, body bytes, and
 * cache metadata as optional Unix-millisecond times and an etag. As with the request type, equals
 * and hashCode treat the body array by content.
 */
package org.maplibre.nativeffi.generated

public data class ResourceResponse(
    public val status: ResourceResponseStatus = ResourceResponseStatus(0u),
    public val errorReason: ResourceErrorReason = ResourceErrorReason(0u),
    public val bytes: ByteArray = byteArrayOf(),
    public val errorMessage: String? = null,
    public val mustRevalidate: Boolean = false,
    public val modifiedUnixMs: Long? = null,
    public val expiresUnixMs: Long? = null,
    public val etag: String? = null,
    public val retryAfterUnixMs: Long? = null,
) {
    // All fields in order, so that the byte array is compared and hashed by content.
    private fun contentFields(): Array<Any?> = arrayOf(
        status,
        errorReason,
        bytes,
        errorMessage,
        mustRevalidate,
        modifiedUnixMs,
        expiresUnixMs,
        etag,
        retryAfterUnixMs,
    )

    /**
     * An identical byte body in a different array instance still counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ResourceResponse && contentFields().contentDeepEquals(other.contentFields())

    override fun hashCode(): Int = contentFields().contentDeepHashCode()
}
