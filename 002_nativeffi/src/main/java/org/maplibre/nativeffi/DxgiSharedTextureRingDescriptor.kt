/*
 * Read-only request for a DXGI shared-texture ring that holds its logical size and texture count.
 * The private constructor sends every caller through of, which stores both values without checks.
 */
package org.maplibre.nativeffi

data class DxgiSharedTextureRingDescriptor private constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getTextureCount") val textureCount: UInt,
) {
    companion object {
        /** Build an immutable descriptor for a shared-texture ring. */
        @JvmStatic
        fun of(
            logicalSize: LogicalSize,
            textureCount: UInt,
        ): DxgiSharedTextureRingDescriptor = DxgiSharedTextureRingDescriptor(
            logicalSize = logicalSize,
            textureCount = textureCount,
        )
    }
}
