/*
 * Holds optional asset and cache paths; the internal default comes from GeneratedApi once, on
 * first use.
 */
package org.maplibre.nativeffi.generated

data class RuntimeOptions(
    val assetPath: String? = null,
    val cachePath: String? = null,
) {
    companion object {
        internal val default: RuntimeOptions by lazy { GeneratedApi.runtimeOptionsDefault() }
    }
}
