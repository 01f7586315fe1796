/*
 * Describes borrowed Metal textures by logical extent, physical pixel size and texture list.
 */
package org.maplibre.nativeffi.generated

data class MetalBorrowedTextureDescriptor(
    val extent: LogicalExtent = default.extent,
    val physicalWidth: UInt = default.physicalWidth,
    val physicalHeight: UInt = default.physicalHeight,
    val textures: List<MetalBorrowedTexture> = default.textures,
) {
    companion object {
        /**
         * Fetched from GeneratedApi when a constructor call first omits an argument, then reused.
         */
        internal val default: MetalBorrowedTextureDescriptor by lazy { GeneratedApi.metalBorrowedTextureDescriptorDefault() }
    }
}
