package org.maplibre.nativeffi

/**
 * Data for replacing a Metal surface's layer and logical size.
 */
public data class MetalSurfaceReplacement(
    public val logicalSize: LogicalSize,
    public val layer: NativePointer,
)
