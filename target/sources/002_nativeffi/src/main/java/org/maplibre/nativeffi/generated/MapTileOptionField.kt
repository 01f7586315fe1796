package org.maplibre.nativeffi.generated

/**
 * Bit set: each constant holds one distinct bit, so combining them with or never collides.
 */
public data class MapTileOptionField(
    public val rawValue: UInt,
) {
    public infix fun or(other: MapTileOptionField): MapTileOptionField =
        MapTileOptionField(rawValue or other.rawValue)

    public infix fun and(other: MapTileOptionField): MapTileOptionField =
        MapTileOptionField(rawValue and other.rawValue)

    /**
     * True only when every bit of other is set here; MapTileOptionField(0u) is contained in
     * anything.
     */
    public operator fun contains(other: MapTileOptionField): Boolean =
        (rawValue and other.rawValue) == other.rawValue

    public companion object {
        public val PREFETCH_ZOOM_DELTA: MapTileOptionField = MapTileOptionField(1u)
        public val LOD_MIN_RADIUS: MapTileOptionField = MapTileOptionField(2u)
        public val LOD_SCALE: MapTileOptionField = MapTileOptionField(4u)
        public val LOD_PITCH_THRESHOLD: MapTileOptionField = MapTileOptionField(8u)
        public val LOD_ZOOM_SHIFT: MapTileOptionField = MapTileOptionField(16u)
        public val LOD_MODE: MapTileOptionField = MapTileOptionField(32u)
    }
}
