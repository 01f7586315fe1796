package org.maplibre.nativeffi.render

@JvmInline
value class OpenGLClientApi private constructor(val nativeValue: Int) {
    companion object {
        val UNSPECIFIED = OpenGLClientApi(0)
        val GL = OpenGLClientApi(1)
        val GLES = OpenGLClientApi(2)
    }
}
