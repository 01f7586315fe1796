/*
 * Describes rendering into caller-supplied WebGPU textures; any omitted constructor argument takes
 * the matching field of a single shared default instance.
 */
package org.maplibre.nativeffi.generated

data class WebgpuBorrowedTextureDescriptor(
    val extent: LogicalExtent = default.extent,
    val physicalWidth: UInt = default.physicalWidth,
    val physicalHeight: UInt = default.physicalHeight,
    val context: WebgpuContextDescriptor = default.context,
    val textures: List<WebgpuBorrowedTexture> = default.textures,
    val format: UInt = default.format,
) {
    internal companion object {
        /**
         * Fetched from GeneratedApi only on first access, then cached for later calls.
         */
        internal val default: WebgpuBorrowedTextureDescriptor by lazy {
            GeneratedApi.webgpuBorrowedTextureDescriptorDefault()
        }
    }
}
