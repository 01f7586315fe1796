package org.maplibre.nativeffi

/**
 * Any UInt can be held here. Values outside 0..7 print as ResourceKind(n) and are not equal to
 * UNKNOWN, which is the listed value 0.
 */
data class ResourceKind internal constructor(val rawValue: UInt) {
    override fun toString(): String = when (rawValue) {
        0u -> "UNKNOWN"
        1u -> "STYLE"
        2u -> "SOURCE"
        3u -> "TILE"
        4u -> "GLYPHS"
        5u -> "SPRITE_IMAGE"
        6u -> "SPRITE_JSON"
        7u -> "IMAGE"
        else -> "ResourceKind($rawValue)"
    }

    companion object {
        val UNKNOWN = ResourceKind(0u)
        val STYLE = ResourceKind(1u)
        val SOURCE = ResourceKind(2u)
        val TILE = ResourceKind(3u)
        val GLYPHS = ResourceKind(4u)
        val SPRITE_IMAGE = ResourceKind(5u)
        val SPRITE_JSON = ResourceKind(6u)
        val IMAGE = ResourceKind(7u)

        fun of(rawValue: UInt): ResourceKind = ResourceKind(rawValue)
    }
}
