package org.maplibre.nativeffi.generated

/** One OpenGL texture name. */
public data class OpenglBorrowedTexture constructor(public val texture: UInt = 0u)
