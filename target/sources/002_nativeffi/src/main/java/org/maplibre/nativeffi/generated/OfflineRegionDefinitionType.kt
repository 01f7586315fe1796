package org.maplibre.nativeffi.generated

public data class OfflineRegionDefinitionType(public val rawValue: UInt) {
    override fun toString(): String =
        when (rawValue) {
            TILE_PYRAMID.rawValue -> "TILE_PYRAMID"
            GEOMETRY.rawValue -> "GEOMETRY"
            else -> "OfflineRegionDefinitionType($rawValue)"
        }

    public companion object {
        /**
         * Numbering starts at 1, so 0 has no name and prints as "OfflineRegionDefinitionType(0)".
         */
        public val TILE_PYRAMID: OfflineRegionDefinitionType = OfflineRegionDefinitionType(1u)
        public val GEOMETRY: OfflineRegionDefinitionType = OfflineRegionDefinitionType(2u)
    }
}
