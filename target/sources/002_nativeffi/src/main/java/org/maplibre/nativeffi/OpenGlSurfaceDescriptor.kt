package org.maplibre.nativeffi

/** Backend-native OpenGL/OpenGL ES presentation target and context descriptor table. */
public data class OpenGlSurfaceDescriptor(
    val logicalSize: LogicalSize,
    val context: OpenGlContextDescriptor,
    val surface: NativePointer,
)
