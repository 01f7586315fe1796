package org.maplibre.nativeffi.generated

/**
 * Raw UInt wrapper, so unknown usage values keep their number when printed.
 */
data class ResourceUsage(
    val rawValue: UInt,
) {
    companion object {
        val ONLINE = ResourceUsage(0u)

        val OFFLINE = ResourceUsage(1u)
    }

    override fun toString(): String =
        when (rawValue) {
            0u -> "ONLINE"
            1u -> "OFFLINE"
            else -> "ResourceUsage($rawValue)"
        }
}
