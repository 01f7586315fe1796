package org.maplibre.nativeffi

/** External WGL context descriptor. */
public data class WglContextDescriptor(
    val deviceContext: NativePointer,
    val shareContext: NativePointer,
    val getProcAddress: NativePointer,
)
