package org.maplibre.nativeffi

/// Borrowed WebGPU texture together with its texture view.
data class WebGpuBorrowedTexture(
    val texture: NativePointer,
    val textureView: NativePointer,
)
