package org.maplibre.nativeffi.render

/**
 * Sealed, so every implementation is in this module and a when over it can be exhaustive.
 */
sealed interface OpenGLContextDescriptor {
    var ownership: OpenGLContextOwnership
}
