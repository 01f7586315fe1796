package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * retryAfterUnixMs stays null unless set; withRetryAfterUnixMs takes a non-null Long, so it can
 * set a value but never clear one.
 */
data class ResourceTransformError(
    val reason: ResourceErrorReason = ResourceErrorReason.OTHER,
    val message: String = "",
    val retryAfterUnixMs: Long? = null,
) {
    @PublishedApi
    internal fun withReason(reason: ResourceErrorReason) = copy(reason = reason)

    @PublishedApi
    internal fun withMessage(message: String) = copy(message = message)

    @PublishedApi
    internal fun withRetryAfterUnixMs(retryAfterUnixMs: Long) = copy(retryAfterUnixMs = retryAfterUnixMs)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): ResourceTransformError = ResourceTransformError()
    }
}
