/*
 * Wraps an Int code naming an OpenGL client API; the private constructor leaves the three
 * companion constants as its only values.
 */
package org.maplibre.nativeffi.render

@JvmInline
value class OpenGLClientApi private constructor(val nativeValue: Int) {
    companion object {
        val UNSPECIFIED: OpenGLClientApi = OpenGLClientApi(0)
        val GL: OpenGLClientApi = OpenGLClientApi(1)
        val GLES: OpenGLClientApi = OpenGLClientApi(2)
    }
}
