package org.maplibre.nativeffi

@JvmInline
public value class AmbientCacheOperation private constructor(public val rawValue: UInt) {
    override fun toString(): String {
        // Raw values outside 1 to 4 print as AmbientCacheOperation(n) instead of failing.
        val name = when (rawValue) {
            1u -> "RESET_DATABASE"
            2u -> "PACK_DATABASE"
            3u -> "INVALIDATE"
            4u -> "CLEAR"

            else -> "AmbientCacheOperation($rawValue)"
        }
        return name
    }

    public companion object {
        /**
         * The constructor is private, so these four constants are the only values callers can
         * create.
         */
        public val RESET_DATABASE: AmbientCacheOperation = AmbientCacheOperation(1u)
        public val PACK_DATABASE: AmbientCacheOperation = AmbientCacheOperation(2u)
        public val INVALIDATE: AmbientCacheOperation = AmbientCacheOperation(3u)
        public val CLEAR: AmbientCacheOperation = AmbientCacheOperation(4u)
    }
}
