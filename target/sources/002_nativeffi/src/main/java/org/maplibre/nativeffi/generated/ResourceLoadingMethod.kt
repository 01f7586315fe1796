package org.maplibre.nativeffi.generated

data class ResourceLoadingMethod(val rawValue: UInt) {
    companion object {
        /**
         * These are plain codes, not flags: ALL is 0 and there is no or/and.
         */
        val ALL: ResourceLoadingMethod = ResourceLoadingMethod(0u)
        val CACHE_ONLY: ResourceLoadingMethod = ResourceLoadingMethod(1u)
        val NETWORK_ONLY: ResourceLoadingMethod = ResourceLoadingMethod(2u)
    }

    /**
     * Unlisted raw values still print, showing the number.
     */
    override fun toString(): String = when (rawValue) {
        0u -> "ALL"
        1u -> "CACHE_ONLY"
        2u -> "NETWORK_ONLY"
        else -> "ResourceLoadingMethod($rawValue)"
    }
}
