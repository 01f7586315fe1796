/*
 * Pairs an optional callback with a list of header rules, both empty by default.
 */
package org.maplibre.nativeffi.generated

public data class HttpHeaderTransform(
    val callback: ((ResourceKind, String, HttpHeaderTransformResponse) -> Unit)? = null,
    val rules: List<HttpHeaderRule> = emptyList(),
)
