package org.maplibre.nativeffi

/** One matched OpenGL or OpenGL ES context data block. */
public sealed interface OpenGlContextDescriptorData {
    /** Windows OpenGL context data. */
    public data class Wgl(
        val value: WglContextDescriptor,
    ) : OpenGlContextDescriptorData

    /** EGL context data. */
    public data class Egl(
        val value: EglContextDescriptor,
    ) : OpenGlContextDescriptorData

    /** WebGL context data. */
    public data class WebGl(
        val value: WebGlContextDescriptor,
    ) : OpenGlContextDescriptorData
}
