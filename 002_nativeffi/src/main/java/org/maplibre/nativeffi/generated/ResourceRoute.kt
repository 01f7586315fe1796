/*
 * Holds resource kinds, URL match flags and a URL; each omitted argument is copied from one shared
 * default.
 */
package org.maplibre.nativeffi.generated

data class ResourceRoute(
    val kinds: ResourceKindMask = default.kinds,
    val flags: UrlMatchFlags = default.flags,
    val url: String = default.url,
) {
    companion object {
        internal val default by lazy { GeneratedApi.resourceRouteDefault() }
    }
}
