package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * A parameter built from a name alone has an empty value, not null.
 */
public data class UrlQueryParameter(
    val name: String,
    val value: String = "",
) {
    @PublishedApi
    internal fun withValue(value: String): UrlQueryParameter = copy(value = value)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(name: String): UrlQueryParameter = UrlQueryParameter(name)
    }
}
