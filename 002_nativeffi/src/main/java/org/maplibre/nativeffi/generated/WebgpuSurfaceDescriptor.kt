/*
 * Describes rendering to a native WebGPU surface with a given extent, context and pixel format.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

data class WebgpuSurfaceDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: WebgpuContextDescriptor = default.context,
    val surface: NativePointer = default.surface,
    val format: UInt = default.format,
) {
    internal companion object {
        /**
         * Omitted constructor arguments read from here; GeneratedApi is called once, on first use.
         */
        internal val default: WebgpuSurfaceDescriptor by lazy {
            GeneratedApi.webgpuSurfaceDescriptorDefault()
        }
    }
}
