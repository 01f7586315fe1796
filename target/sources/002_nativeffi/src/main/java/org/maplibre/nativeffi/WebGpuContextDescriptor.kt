package org.maplibre.nativeffi

/** External WebGPU context descriptor. */
public data class WebGpuContextDescriptor(
    val instance: NativePointer,
    val device: NativePointer,
    val queue: NativePointer,
)
