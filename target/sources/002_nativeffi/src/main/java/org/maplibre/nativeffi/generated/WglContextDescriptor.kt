package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/**
 * Data-class equals and hashCode call NativePointer's, so comparing descriptors runs each
 * pointer's scope check.
 */
public data class WglContextDescriptor(
    public val deviceContext: NativePointer,
    public val shareContext: NativePointer,
    public val getProcAddress: NativePointer,
)
