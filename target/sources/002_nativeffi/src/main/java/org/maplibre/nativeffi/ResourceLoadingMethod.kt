package org.maplibre.nativeffi

/** Allowed resource-loading strategy. */
class ResourceLoadingMethod private constructor(
    @get:JvmName("getRawValue") val rawValue: UInt,
) {
    override fun toString(): String =
        when (rawValue) {
            0u -> "ALL"
            1u -> "CACHE_ONLY"
            2u -> "NETWORK_ONLY"
            else -> "ResourceLoadingMethod($rawValue)"
        }

    /**
     * Equality uses only rawValue, so an unknown code built twice by of() compares equal to
     * itself.
     */
    override fun equals(other: Any?): Boolean = other is ResourceLoadingMethod && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        const val ALL_VALUE: UInt = 0u

        @JvmField
        val ALL: ResourceLoadingMethod = ResourceLoadingMethod(0u)
        const val CACHE_ONLY_VALUE: UInt = 1u

        @JvmField
        val CACHE_ONLY: ResourceLoadingMethod = ResourceLoadingMethod(1u)
        const val NETWORK_ONLY_VALUE: UInt = 2u

        @JvmField
        val NETWORK_ONLY: ResourceLoadingMethod = ResourceLoadingMethod(2u)

        // Known raw values return the shared constants; any other value gets a new instance, so
        // codes not listed here are kept rather than rejected.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): ResourceLoadingMethod =
            when (rawValue) {
                0u -> ALL
                1u -> CACHE_ONLY
                2u -> NETWORK_ONLY
                else -> ResourceLoadingMethod(rawValue)
            }
    }
}
