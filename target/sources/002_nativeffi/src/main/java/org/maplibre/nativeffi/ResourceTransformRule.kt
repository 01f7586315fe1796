package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Immutable rule; each default leaves that field unset, and the `with*` helpers below return
 * changed copies without altering this instance.
 */
public data class ResourceTransformRule(
    val kinds: ResourceKindFlag = ResourceKindFlag.NONE,
    val flags: UrlMatchFlag = UrlMatchFlag.NONE,
    val url: String = "",
    val parameters: List<UrlQueryParameter> = emptyList(),
) {
    @PublishedApi
    internal inline fun withKinds(kinds: ResourceKindFlag): ResourceTransformRule = copy(kinds = kinds)

    @PublishedApi
    internal inline fun withFlags(flags: UrlMatchFlag): ResourceTransformRule = copy(flags = flags)

    @PublishedApi
    internal inline fun withUrl(url: String): ResourceTransformRule = copy(url = url)

    @PublishedApi
    internal inline fun withParameters(parameters: List<UrlQueryParameter>): ResourceTransformRule =
        copy(parameters = parameters)

    internal companion object {
        // Returns a rule with every field at its default: no kinds, no flags, an empty URL and no
        // parameters.
        @JvmStatic
        @PublishedApi
        internal fun of(): ResourceTransformRule = ResourceTransformRule()
    }
}
