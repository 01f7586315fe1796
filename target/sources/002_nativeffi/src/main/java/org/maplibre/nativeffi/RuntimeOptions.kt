package org.maplibre.nativeffi

/** Options used when creating a runtime. */
data class RuntimeOptions(
    /** Optional bundled asset directory or library path. */
    val assetPath: String = "",
    /** Optional ambient cache path. */
    val cachePath: String = "",
) {
    /**
     * Returns a modified copy and leaves the receiver unchanged. It is published so that public
     * inline builders can call it.
     */
    @PublishedApi
    internal fun withAssetPath(assetPath: String): RuntimeOptions = copy(assetPath = assetPath)

    @PublishedApi
    internal fun withCachePath(cachePath: String): RuntimeOptions = copy(cachePath = cachePath)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): RuntimeOptions = RuntimeOptions()
    }
}
