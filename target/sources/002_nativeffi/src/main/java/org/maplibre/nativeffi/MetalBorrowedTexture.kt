package org.maplibre.nativeffi

/**
 * Opaque Metal texture pointer.
 */
public data class MetalBorrowedTexture(
    public val texture: NativePointer,
)
