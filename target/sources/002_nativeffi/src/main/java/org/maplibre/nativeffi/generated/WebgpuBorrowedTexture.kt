package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/**
 * Neither pointer has a default, so callers must supply both.
 */
data class WebgpuBorrowedTexture(
    val texture: NativePointer,
    val textureView: NativePointer,
)
