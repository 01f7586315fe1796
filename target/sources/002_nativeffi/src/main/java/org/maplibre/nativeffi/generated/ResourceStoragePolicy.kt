package org.maplibre.nativeffi.generated

/**
 * Raw UInt wrapper, so unknown values stay distinct and print with their number.
 */
data class ResourceStoragePolicy(
    val rawValue: UInt,
) {
    companion object {
        val PERMANENT = ResourceStoragePolicy(0u)

        val VOLATILE = ResourceStoragePolicy(1u)
    }

    override fun toString(): String =
        when (rawValue) {
            0u -> "PERMANENT"
            1u -> "VOLATILE"
            else -> "ResourceStoragePolicy($rawValue)"
        }
}
