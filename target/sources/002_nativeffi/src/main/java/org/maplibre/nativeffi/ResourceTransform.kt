package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Defaults to no rules and no callback; withCallback can only set one, so clearing it takes
 * copy(callback = null).
 */
data class ResourceTransform(
    val rules: List<ResourceTransformRule> = emptyList(),
    val callback: ResourceTransformCallback? = null,
) {
    @PublishedApi
    internal fun withRules(rules: List<ResourceTransformRule>) = copy(rules = rules)

    @PublishedApi
    internal fun withCallback(callback: ResourceTransformCallback) = copy(callback = callback)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): ResourceTransform = ResourceTransform()
    }
}
