package org.maplibre.nativeffi.generated

data class ResourcePriority(val rawValue: UInt) {
    companion object {
        val REGULAR: ResourcePriority = ResourcePriority(0u)
        val LOW: ResourcePriority = ResourcePriority(1u)
    }

    /**
     * Unlisted raw values print with their number, not a name.
     */
    override fun toString(): String = when (rawValue) {
        0u -> "REGULAR"
        1u -> "LOW"
        else -> "ResourcePriority($rawValue)"
    }
}
