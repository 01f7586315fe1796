package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/**
 * No defaults here: the caller must supply all three pointers.
 */
data class WebgpuContextDescriptor(
    val instance: NativePointer,
    val device: NativePointer,
    val queue: NativePointer,
)
