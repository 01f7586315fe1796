package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/** Resource load response used to answer a native resource provider request. */
data class ResourceResponse(
    val status: ResourceResponseStatus = ResourceResponseStatus.OK,
    val errorReason: ResourceErrorReason = ResourceErrorReason.OTHER,
    val bytes: ByteArray = ByteArray(0),
    val errorMessage: String = "",
    val mustRevalidate: Boolean = false,
    /** In Unix milliseconds, or null when native did not expose this value. */
    val modifiedUnixMs: Long? = null,
    /** In Unix milliseconds, or null when native did not expose this value. */
    val expiresUnixMs: Long? = null,
    val etag: String = "",
    /** In Unix milliseconds, or null when native did not expose this value. */
    val retryAfterUnixMs: Long? = null,
) {
    // Equality and hashing compare array contents rather than array references.
    private fun contentFields(): Array<Any?> =
        arrayOf(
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
     * Responses with equal bytes contents are equal even if each holds its own array.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ResourceResponse && contentFields().contentDeepEquals(other.contentFields())

    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    @PublishedApi internal fun withStatus(status: ResourceResponseStatus): ResourceResponse = copy(status = status)
    @PublishedApi internal fun withErrorReason(errorReason: ResourceErrorReason): ResourceResponse = copy(errorReason = errorReason)
    @PublishedApi internal fun withBytes(bytes: ByteArray): ResourceResponse = copy(bytes = bytes)
    @PublishedApi internal fun withErrorMessage(errorMessage: String): ResourceResponse = copy(errorMessage = errorMessage)
    @PublishedApi internal fun withMustRevalidate(mustRevalidate: Boolean): ResourceResponse =
        copy(mustRevalidate = mustRevalidate)
    /**
     * Timestamp setters take a non-null Long, so they can set a value but never reset it to null.
     */
    @PublishedApi internal fun withModifiedUnixMs(modifiedUnixMs: Long): ResourceResponse = copy(modifiedUnixMs = modifiedUnixMs)
    @PublishedApi internal fun withExpiresUnixMs(expiresUnixMs: Long): ResourceResponse = copy(expiresUnixMs = expiresUnixMs)
    @PublishedApi internal fun withEtag(etag: String): ResourceResponse = copy(etag = etag)
    @PublishedApi internal fun withRetryAfterUnixMs(retryAfterUnixMs: Long): ResourceResponse =
        copy(retryAfterUnixMs = retryAfterUnixMs)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): ResourceResponse = ResourceResponse()
    }
}
