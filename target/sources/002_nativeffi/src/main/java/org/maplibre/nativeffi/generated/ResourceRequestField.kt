package org.maplibre.nativeffi.generated

data class ResourceRequestField(val rawValue: UInt) {
    infix fun or(other: ResourceRequestField): ResourceRequestField = ResourceRequestField(rawValue or other.rawValue)
    infix fun and(other: ResourceRequestField): ResourceRequestField = ResourceRequestField(rawValue and other.rawValue)
    /**
     * For example, (RANGE or PRIOR_EXPIRES) is 5: it contains RANGE (5 and 1 is 1) but not
     * PRIOR_MODIFIED (5 and 2 is 0).
     */
    operator fun contains(other: ResourceRequestField): Boolean = (rawValue and other.rawValue) == other.rawValue

    companion object {
        val RANGE: ResourceRequestField = ResourceRequestField(1u)
        val PRIOR_MODIFIED: ResourceRequestField = ResourceRequestField(2u)
        val PRIOR_EXPIRES: ResourceRequestField = ResourceRequestField(4u)
    }
}
