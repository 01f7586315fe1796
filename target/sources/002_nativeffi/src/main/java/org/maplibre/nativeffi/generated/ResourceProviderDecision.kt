package org.maplibre.nativeffi.generated

data class ResourceProviderDecision(val rawValue: UInt) {
    companion object {
        val PASS_THROUGH: ResourceProviderDecision = ResourceProviderDecision(0u)
        val HANDLE: ResourceProviderDecision = ResourceProviderDecision(1u)
    }

    /**
     * Codes other than 0 and 1 print as the raw number.
     */
    override fun toString(): String = when (rawValue) {
        0u -> "PASS_THROUGH"
        1u -> "HANDLE"
        else -> "ResourceProviderDecision($rawValue)"
    }
}
