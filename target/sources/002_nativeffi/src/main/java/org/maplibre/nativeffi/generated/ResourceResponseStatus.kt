package org.maplibre.nativeffi.generated

/**
 * Wraps a raw UInt rather than an enum, so unnamed values survive and print as
 * ResourceResponseStatus(n).
 */
data class ResourceResponseStatus(
    val rawValue: UInt,
) {
    companion object {
        val OK = ResourceResponseStatus(0u)

        val ERROR = ResourceResponseStatus(1u)

        val NO_CONTENT = ResourceResponseStatus(2u)

        val NOT_MODIFIED = ResourceResponseStatus(3u)
    }

    override fun toString(): String =
        when (rawValue) {
            0u -> "OK"
            1u -> "ERROR"
            2u -> "NO_CONTENT"
            3u -> "NOT_MODIFIED"
            else -> "ResourceResponseStatus($rawValue)"
        }
}
