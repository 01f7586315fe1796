package org.maplibre.nativeffi.generated

/**
 * A class over the raw code, not an enum, so codes other than 1–4 remain representable.
 */
public data class AmbientCacheOperation internal constructor(public val rawValue: UInt) {
    public companion object {
        public val RESET_DATABASE: AmbientCacheOperation = AmbientCacheOperation(1u)
        public val PACK_DATABASE: AmbientCacheOperation = AmbientCacheOperation(2u)
        public val INVALIDATE: AmbientCacheOperation = AmbientCacheOperation(3u)
        public val CLEAR: AmbientCacheOperation = AmbientCacheOperation(4u)
    }

    /**
     * Unknown codes print as AmbientCacheOperation(n), for example AmbientCacheOperation(7).
     */
    public override fun toString(): String =
        when (this.rawValue) {
            1u -> "RESET_DATABASE"
            2u -> "PACK_DATABASE"
            3u -> "INVALIDATE"
            4u -> "CLEAR"
            else -> "AmbientCacheOperation(${this.rawValue})"
        }
}
