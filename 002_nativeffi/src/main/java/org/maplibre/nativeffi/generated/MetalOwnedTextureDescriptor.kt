/*
 * Describes an owned Metal texture by extent, context and numeric pixel format. Omitted arguments
 * take their values from a lazily fetched default.
 */
package org.maplibre.nativeffi.generated

data class MetalOwnedTextureDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: MetalContextDescriptor = default.context,
    val pixelFormat: ULong = default.pixelFormat,
) {
    companion object {
        internal val default: MetalOwnedTextureDescriptor by lazy { GeneratedApi.metalOwnedTextureDescriptorDefault() }
    }
}
