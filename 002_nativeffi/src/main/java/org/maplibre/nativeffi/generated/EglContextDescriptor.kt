package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/** Parameters used to create an EGL context. */
public data class EglContextDescriptor(
    val display: NativePointer,
    val config: NativePointer,
    val shareContext: NativePointer,
    val clientApi: OpenglClientApi = OpenglClientApi(),
    val getProcAddress: NativePointer,
)
