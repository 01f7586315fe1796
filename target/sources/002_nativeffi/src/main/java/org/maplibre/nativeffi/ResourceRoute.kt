package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Defaults are NONE kinds, NONE flags and an empty URL; each with* helper returns a changed copy
 * and leaves this instance untouched.
 */
data class ResourceRoute(
    val kinds: ResourceKindFlag = ResourceKindFlag.NONE,
    val flags: UrlMatchFlag = UrlMatchFlag.NONE,
    val url: String = "",
) {
    @PublishedApi
    internal fun withKinds(kinds: ResourceKindFlag) = copy(kinds = kinds)

    @PublishedApi
    internal fun withFlags(flags: UrlMatchFlag) = copy(flags = flags)

    @PublishedApi
    internal fun withUrl(url: String) = copy(url = url)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): ResourceRoute = ResourceRoute()
    }
}
