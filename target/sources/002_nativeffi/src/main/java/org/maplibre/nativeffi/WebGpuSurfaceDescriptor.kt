package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** External WebGPU surface descriptor. */
public data class WebGpuSurfaceDescriptor
/**
 * Construction stays inside the module. Java and inline callers go through of, which passes every
 * argument through unchanged.
 */
internal constructor(
    val logicalSize: LogicalSize,
    val context: WebGpuContextDescriptor,
    val surface: NativePointer,
    @get:JvmName("getFormat")
    val format: UInt,
) {
    public companion object {
        // Factory exposed to Java under an unmangled name.
        @JvmStatic
        @JvmName("of")
        @PublishedApi
        internal fun of(
            logicalSize: LogicalSize,
            context: WebGpuContextDescriptor,
            surface: NativePointer,
            format: UInt,
        ): WebGpuSurfaceDescriptor = WebGpuSurfaceDescriptor(logicalSize, context, surface, format)
    }
}
