package org.maplibre.nativeffi.generated

/** Bit flags selecting GeoJSON source options. */
data class GeojsonSourceOptionField(val rawValue: UInt) {
    infix fun or(other: GeojsonSourceOptionField): GeojsonSourceOptionField = GeojsonSourceOptionField(rawValue or other.rawValue)
    infix fun and(other: GeojsonSourceOptionField): GeojsonSourceOptionField = GeojsonSourceOptionField(rawValue and other.rawValue)
    /**
     * This is true only if every bit of other is set: 0x5 contains 0x1 but not 0x3. A zero
     * rawValue is contained in any value.
     */
    operator fun contains(other: GeojsonSourceOptionField) = (rawValue and other.rawValue) == other.rawValue
    companion object {
        /**
         * Each flag is a distinct single bit, so flags combined with or never collide.
         */
        val MIN_ZOOM = GeojsonSourceOptionField(0x1u)
        val MAX_ZOOM = GeojsonSourceOptionField(0x2u)
        val TOLERANCE = GeojsonSourceOptionField(0x4u)
        val CLUSTER_MAX_ZOOM = GeojsonSourceOptionField(0x8u)
        val CLUSTER_PROPERTIES = GeojsonSourceOptionField(0x10u)
        val BUFFER = GeojsonSourceOptionField(0x20u)
        val CLUSTER_RADIUS = GeojsonSourceOptionField(0x40u)
        val CLUSTER_MIN_POINTS = GeojsonSourceOptionField(0x80u)
        val LINE_METRICS = GeojsonSourceOptionField(0x100u)
        val CLUSTER = GeojsonSourceOptionField(0x200u)
        val SYNCHRONOUS_TILING = GeojsonSourceOptionField(0x400u)
    }
}
