package org.maplibre.nativeffi

/**
 * Defaults give a zero extent with scale factor 0.0, the same value that of() returns.
 */
data class LogicalExtent(
    @get:JvmName("getWidth") val width: UInt = 0u,
    @get:JvmName("getHeight") val height: UInt = 0u,
    val scaleFactor: Double = 0.0,
) {
    @PublishedApi
    internal fun withWidth(width: Int) = copy(width = width.toUInt())

    @PublishedApi
    internal fun withHeight(height: Int) = copy(height = height.toUInt())

    @PublishedApi
    internal fun withScaleFactor(scaleFactor: Double) = copy(scaleFactor = scaleFactor)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of() = LogicalExtent(
            width = 0u,
            height = 0u,
            scaleFactor = 0.0,
        )

        // Negative Ints keep their bits through toUInt(), so -1 becomes 4294967295u.
        @JvmStatic
        @PublishedApi
        internal fun of(width: Int, height: Int, scaleFactor: Double) = LogicalExtent(
            width = width.toUInt(),
            height = height.toUInt(),
            scaleFactor = scaleFactor,
        )
    }
}
