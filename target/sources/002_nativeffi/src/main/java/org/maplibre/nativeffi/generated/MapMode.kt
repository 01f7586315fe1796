package org.maplibre.nativeffi.generated

data class MapMode(val rawValue: UInt) {
    /**
     * Unknown raw values print as MapMode(n) rather than failing.
     */
    override fun toString(): String = when (rawValue) {
        0u -> "CONTINUOUS"
        1u -> "STATIC"
        2u -> "TILE"
        else -> "MapMode($rawValue)"
    }

    companion object {
        val CONTINUOUS = MapMode(0u)
        val STATIC = MapMode(1u)
        val TILE = MapMode(2u)
    }
}
