package org.maplibre.nativeffi.render

/**
 * Descriptor for an owned OpenGL texture: its extent and OpenGL context.
 */
class OpenGLOwnedTextureDescriptor(
    var extent: RenderTargetExtent,
    var context: OpenGLContextDescriptor,
)
