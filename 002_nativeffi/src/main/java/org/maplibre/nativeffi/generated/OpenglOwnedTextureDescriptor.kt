/*
 * Holds the extent and OpenGL context for an owned texture; omitted fields come from a default
 * instance fetched once from GeneratedApi.
 */
package org.maplibre.nativeffi.generated

data class OpenglOwnedTextureDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: OpenglContextDescriptor = default.context
) {
    companion object {
        internal val default: OpenglOwnedTextureDescriptor by lazy {
            GeneratedApi.openglOwnedTextureDescriptorDefault()
        }
    }
}
