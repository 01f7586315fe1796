/*
 * Read-only request for a DMA-BUF ring that gives its logical size, buffer count and accepted
 * formats. Because the constructor is private, callers must use of, which stores the values
 * without checks.
 */
package org.maplibre.nativeffi

data class DmaBufRingDescriptor private constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getBufferCount") val bufferCount: UInt,
    val formats: List<DmaBufFormat>,
) {
    companion object {
        /** Build an immutable descriptor for a DMA-BUF ring. */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            bufferCount: UInt,
            formats: List<DmaBufFormat>,
        ): DmaBufRingDescriptor = DmaBufRingDescriptor(
            logicalSize = logicalSize,
            bufferCount = bufferCount,
            formats = formats,
        )
    }
}
