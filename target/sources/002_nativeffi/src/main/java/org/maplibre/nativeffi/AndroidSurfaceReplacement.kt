package org.maplibre.nativeffi

/**
 * Distinct from AndroidSurfaceDescriptor; the fields match, but values never convert implicitly.
 */
data class AndroidSurfaceReplacement(
    val logicalSize: LogicalSize,
    val window: NativePointer,
    val jniEnv: NativePointer,
    val surface: NativePointer,
)
