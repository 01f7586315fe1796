package org.maplibre.nativeffi.generated

/**
 * Equality and hashing use rawValue only.
 */
public data class GesturePhase private constructor(public val rawValue: UInt) {
    /**
     * Unnamed codes print as GesturePhase(n) rather than failing.
     */
    override fun toString(): String = when (rawValue) {
        0u -> "NONE"
        1u -> "BEGIN"
        2u -> "UPDATE"
        3u -> "END"
        4u -> "CANCEL"
        else -> "GesturePhase($rawValue)"
    }
    public companion object {
        public val NONE: GesturePhase = GesturePhase(0u)
        public val BEGIN: GesturePhase = GesturePhase(1u)
        public val UPDATE: GesturePhase = GesturePhase(2u)
        public val END: GesturePhase = GesturePhase(3u)
        public val CANCEL: GesturePhase = GesturePhase(4u)
    }
}
