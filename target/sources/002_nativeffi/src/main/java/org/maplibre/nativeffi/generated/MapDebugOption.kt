package org.maplibre.nativeffi.generated

data class MapDebugOption(val rawValue: UInt) {
    infix fun or(other: MapDebugOption): MapDebugOption =
        MapDebugOption(this.rawValue or other.rawValue)

    infix fun and(other: MapDebugOption): MapDebugOption =
        MapDebugOption(this.rawValue and other.rawValue)

    /**
     * For example, TILE_BORDERS or COLLISION gives 18, which contains both but not TIMESTAMPS (8).
     */
    operator fun contains(other: MapDebugOption): Boolean = (this.rawValue and other.rawValue) == other.rawValue

    /**
     * Each option is a distinct single bit, starting at 2.
     */
    companion object {
        val TILE_BORDERS = MapDebugOption(2u)
        val PARSE_STATUS = MapDebugOption(4u)
        val TIMESTAMPS = MapDebugOption(8u)
        val COLLISION = MapDebugOption(16u)
        val OVERDRAW = MapDebugOption(32u)
        val STENCIL_CLIP = MapDebugOption(64u)
        val DEPTH_BUFFER = MapDebugOption(128u)
    }
}
