/*
 * Mutable holder pairing a texture's extent with the descriptor of its OpenGL context.
 */
package org.maplibre.nativeffi.render

class OpenGLOwnedTextureDescriptor(
    var extent: RenderTargetExtent,
    var context: OpenGLContextDescriptor,
)
