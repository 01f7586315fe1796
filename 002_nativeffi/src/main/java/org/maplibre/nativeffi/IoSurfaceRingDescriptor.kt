package org.maplibre.nativeffi

import kotlin.UInt
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Descriptor for an IOSurface ring: logical size, number of buffers
 * and the Metal context to use.
 */
public data class IoSurfaceRingDescriptor private constructor(
  public val logicalSize: LogicalSize,
  @get:JvmName("getBufferCount")
  public val bufferCount: UInt,
  public val context: MetalContextDescriptor,
) {
  public companion object {
    @JvmStatic
    @JvmName("of")
    fun of(
      logicalSize: LogicalSize,
      bufferCount: UInt,
      context: MetalContextDescriptor,
    ): IoSurfaceRingDescriptor = IoSurfaceRingDescriptor(logicalSize, bufferCount, context)
  }
}
