package org.maplibre.nativeffi.render

@JvmInline
value class OpenGLContextOwnership private constructor(val nativeValue: Int) {
    companion object {
        val SHARED = OpenGLContextOwnership(0)
        val DEDICATED = OpenGLContextOwnership(1)
    }
}
