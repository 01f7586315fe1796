package org.maplibre.nativeffi.generated

/**
 * Bitfield marking fields of [StyleImageInfo].
 */
data class StyleImageInfoField(val rawValue: UInt) {
    infix fun or(other: StyleImageInfoField): StyleImageInfoField = StyleImageInfoField(rawValue or other.rawValue)
    infix fun and(other: StyleImageInfoField): StyleImageInfoField = StyleImageInfoField(rawValue and other.rawValue)
    /**
     * Checks that all bits of other are set, e.g. (CONTENT or TEXT_FIT_WIDTH) contains CONTENT is
     * true.
     */
    operator fun contains(other: StyleImageInfoField): Boolean = rawValue and other.rawValue == other.rawValue

    companion object {
        /**
         * Each flag uses its own single bit so they combine with or.
         */
        val CONTENT = StyleImageInfoField(0x1u)
        val TEXT_FIT_WIDTH = StyleImageInfoField(0x2u)
        val TEXT_FIT_HEIGHT = StyleImageInfoField(0x4u)
    }
}
