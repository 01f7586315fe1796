package org.maplibre.nativeffi.generated

/**
 * All fields default to zero, so TextureReadbackResult's default info is all zero.
 */
public data class TextureImageInfo(
    public val width: UInt = 0u,
    public val height: UInt = 0u,
    public val stride: UInt = 0u,
    public val byteLength: ULong = 0u,
)
