package org.maplibre.nativeffi

/**
 * Data for creating a Metal surface.
 */
public data class MetalSurfaceDescriptor(
    public val logicalSize: LogicalSize,
    public val context: MetalContextDescriptor,
    public val layer: NativePointer,
)
