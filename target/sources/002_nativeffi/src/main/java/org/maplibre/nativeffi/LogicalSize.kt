package org.maplibre.nativeffi

data class LogicalSize(
    @get:JvmName("getWidth") val width: UInt = 0u,
    @get:JvmName("getHeight") val height: UInt = 0u,
) {
    /**
     * Takes an Int, so a negative width wraps to a large UInt instead of throwing.
     */
    @PublishedApi
    internal fun withWidth(width: Int) = copy(width = width.toUInt())

    @PublishedApi
    internal fun withHeight(height: Int) = copy(height = height.toUInt())

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of() = LogicalSize(
            width = 0u,
            height = 0u,
        )

        @JvmStatic
        @PublishedApi
        internal fun of(width: Int, height: Int) = LogicalSize(
            width = width.toUInt(),
            height = height.toUInt(),
        )
    }
}
