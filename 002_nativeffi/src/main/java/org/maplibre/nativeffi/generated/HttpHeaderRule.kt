/*
 * Describes one header rule; each constructor default is copied from a shared default instance.
 */
package org.maplibre.nativeffi.generated

/** One declarative HTTP header mutation rule. */
public data class HttpHeaderRule(
    val kinds: ResourceKindMask = default.kinds,
    val flags: UrlMatchFlags = default.flags,
    val url: String = default.url,
    val headers: List<HttpHeader> = default.headers,
) {
    public companion object {
        /**
         * Built on first access, so GeneratedApi is queried at most once.
         */
        internal val default: HttpHeaderRule by lazy {
            GeneratedApi.httpHeaderRuleDefault()
        }
    }
}
