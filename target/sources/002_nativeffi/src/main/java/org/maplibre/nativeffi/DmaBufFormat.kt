package org.maplibre.nativeffi

/**
 * Linux DMA-BUF frame format metadata.
 *
 * Defaults to the all-zero form.
 */
data class DmaBufFormat(
    /** DRM fourcc pixel-format code, represented as an unsigned 32-bit value. */
    @get:JvmName("getFourcc")
    val fourcc: UInt = 0u,
    /** DRM modifier, represented as an unsigned 64-bit value. */
    @get:JvmName("getModifier")
    val modifier: ULong = 0u,
) {
    /**
     * A negative Int keeps its bits as well, so -1 gives 4294967295.
     */
    @PublishedApi
    internal fun withFourcc(fourcc: Int): DmaBufFormat = copy(fourcc = fourcc.toUInt())

    /**
     * The Long's bits are kept as they are, so -1L yields modifier 18446744073709551615 rather
     * than failing.
     */
    @PublishedApi
    internal fun withModifier(modifier: Long): DmaBufFormat = copy(modifier = modifier.toULong())

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): DmaBufFormat = DmaBufFormat()

        @JvmStatic
        @PublishedApi
        internal fun of(fourcc: Int, modifier: Long): DmaBufFormat =
            DmaBufFormat(fourcc = fourcc.toUInt(), modifier = modifier.toULong())
    }
}
