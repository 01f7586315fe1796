/*
 * Wraps an Int code for OpenGL context ownership; the private constructor leaves SHARED and
 * DEDICATED as its only values.
 */
package org.maplibre.nativeffi.render

@JvmInline
value class OpenGLContextOwnership private constructor(val nativeValue: Int) {
    companion object {
        val SHARED: OpenGLContextOwnership = OpenGLContextOwnership(0)
        val DEDICATED: OpenGLContextOwnership = OpenGLContextOwnership(1)
    }
}
