package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/**
 * There is no default here, so callers must always supply the device pointer.
 */
data class MetalContextDescriptor(val device: NativePointer)
