package org.maplibre.nativeffi

/**
 * fd is a raw descriptor number, and data-class equality and hashing compare it by value.
 */
data class DmaBufPlane internal constructor(
    val fd: Int,
    @get:JvmName("getOffset") val offset: UInt,
    @get:JvmName("getStride") val stride: UInt,
) {
    internal companion object {
        /** Build a caller-visible DMA-BUF plane from descriptor metadata. */
        @PublishedApi
        @JvmStatic
        internal fun of(fd: Int, offset: UInt, stride: UInt): DmaBufPlane = DmaBufPlane(
            fd = fd,
            offset = offset,
            stride = stride,
        )
    }
}
