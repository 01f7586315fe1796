package org.maplibre.nativeffi.generated

/** Bitmask selecting viewport option groups. */
data class MapViewportOptionField internal constructor(val rawValue: UInt) {
    infix fun or(other: MapViewportOptionField): MapViewportOptionField = MapViewportOptionField(rawValue or other.rawValue)

    infix fun and(other: MapViewportOptionField): MapViewportOptionField = MapViewportOptionField(rawValue and other.rawValue)

    /**
     * True only when every bit of other is set: 0x5 (NORTH_ORIENTATION or VIEWPORT_MODE) contains
     * 0x4, not 0x2.
     */
    infix fun contains(other: MapViewportOptionField): Boolean = (rawValue and other.rawValue) == other.rawValue

    companion object {
        /**
         * Each flag is one distinct bit, so combining with or never overlaps.
         */
        val NORTH_ORIENTATION = MapViewportOptionField(0x1u)
        val CONSTRAIN_MODE = MapViewportOptionField(0x2u)
        val VIEWPORT_MODE = MapViewportOptionField(0x4u)
        val FRUSTUM_OFFSET = MapViewportOptionField(0x8u)
    }
}
