package org.maplibre.nativeffi

/**
 * Metal device for a Metal render context.
 */
public data class MetalContextDescriptor(
    public val device: NativePointer,
)
