/*
 * Describes a texture sized by a logical extent within a WebGPU context; omitted arguments fall
 * back to a lazily fetched default.
 */
package org.maplibre.nativeffi.generated

data class WebgpuOwnedTextureDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: WebgpuContextDescriptor = default.context,
) {
    internal companion object {
        internal val default: WebgpuOwnedTextureDescriptor by lazy {
            GeneratedApi.webgpuOwnedTextureDescriptorDefault()
        }
    }
}
