package org.maplibre.nativeffi

/** External WebGPU surface replacement request. */
public data class WebGpuSurfaceReplacement(
    val logicalSize: LogicalSize,
    val surface: NativePointer,
)
