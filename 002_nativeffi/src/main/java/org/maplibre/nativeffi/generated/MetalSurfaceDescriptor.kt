/*
 * Describes a Metal surface by extent, context and native layer pointer.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

data class MetalSurfaceDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: MetalContextDescriptor = default.context,
    val layer: NativePointer = default.layer,
) {
    companion object {
        /**
         * Evaluated when a constructor call first omits an argument, then reused.
         */
        internal val default: MetalSurfaceDescriptor by lazy { GeneratedApi.metalSurfaceDescriptorDefault() }
    }
}
