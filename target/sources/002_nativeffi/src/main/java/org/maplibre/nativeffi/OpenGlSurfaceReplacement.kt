package org.maplibre.nativeffi

/** OpenGL/OpenGL ES surface replacement values. */
public data class OpenGlSurfaceReplacement(
    val logicalSize: LogicalSize,
    val surface: NativePointer,
)
