/*
 * Wraps an image text-fit mode as an unsigned raw value, with named constants for 0, 1 and 2; of
 * accepts any value without a range check.
 */
package org.maplibre.nativeffi

public data class StyleImageTextFit private constructor(
    public val rawValue: UInt,
) {
    /**
     * Unnamed values print with their number, so of(7u) prints as StyleImageTextFit(7); equality
     * is by rawValue, so of(1u) equals STRETCH_ONLY.
     */
    public override fun toString(): String =
        when (rawValue) {
            0u -> "STRETCH_OR_SHRINK"
            1u -> "STRETCH_ONLY"
            2u -> "PROPORTIONAL"
            else -> "StyleImageTextFit($rawValue)"
        }

    public companion object {
        public val STRETCH_OR_SHRINK: StyleImageTextFit = StyleImageTextFit(0u)

        public val STRETCH_ONLY: StyleImageTextFit = StyleImageTextFit(1u)

        public val PROPORTIONAL: StyleImageTextFit = StyleImageTextFit(2u)

        public fun of(rawValue: UInt): StyleImageTextFit = StyleImageTextFit(rawValue)
    }
}
