package org.maplibre.nativeffi

/**
 * The first and last getters are renamed so Java sees plain names for the unsigned properties.
 */
public data class RuntimeEventGlyphs @PublishedApi internal constructor(
    public val fontStack: List<String>,
    @get:JvmName("getFirst") public val first: UInt,
    @get:JvmName("getLast") public val last: UInt,
    public val fontFace: Boolean,
) {
    public companion object {
        /**
         * Converts Int to UInt by keeping the bits, so a negative input wraps: -1 becomes
         * 4294967295u.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(fontStack: List<String>, first: Int, last: Int, fontFace: Boolean): RuntimeEventGlyphs =
            RuntimeEventGlyphs(fontStack, first.toUInt(), last.toUInt(), fontFace)
    }
}
