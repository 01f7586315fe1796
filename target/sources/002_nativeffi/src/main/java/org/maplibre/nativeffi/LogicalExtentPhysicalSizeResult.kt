package org.maplibre.nativeffi

data class LogicalExtentPhysicalSizeResult(
    @get:JvmName("getWidth") val width: UInt,
    @get:JvmName("getHeight") val height: UInt,
) {
    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(width: Int, height: Int) = LogicalExtentPhysicalSizeResult(
            width = width.toUInt(),
            height = height.toUInt(),
        )
    }
}
