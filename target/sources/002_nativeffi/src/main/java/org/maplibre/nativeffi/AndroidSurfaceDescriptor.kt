package org.maplibre.nativeffi

/**
 * Distinct from AndroidSurfaceReplacement despite identical fields, so the compiler keeps the two
 * apart.
 */
data class AndroidSurfaceDescriptor(
    val logicalSize: LogicalSize,
    val window: NativePointer,
    val jniEnv: NativePointer,
    val surface: NativePointer,
)
