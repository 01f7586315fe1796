package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/**
 * OpenGL surface attach descriptor.
 *
 * @property extent Extent of the surface.
 * @property context OpenGL context descriptor.
 * @property surface Native surface pointer.
 */
data class OpenglSurfaceDescriptor(
    val extent: LogicalExtent = default.extent,
    val context: OpenglContextDescriptor = default.context,
    val surface: NativePointer = default.surface
) {
    companion object {
        /**
         * Built lazily by one native call, so every omitted constructor argument reads its default
         * from this single shared instance.
         */
        internal val default: OpenglSurfaceDescriptor by lazy {
            GeneratedApi.openglSurfaceDescriptorDefault()
        }
    }
}
