package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/** Metal borrowed-texture descriptor. */
@OptIn(MaplibreNativeInternal::class)
data class MetalBorrowedTexture(
    val texture: NativePointer,
)
