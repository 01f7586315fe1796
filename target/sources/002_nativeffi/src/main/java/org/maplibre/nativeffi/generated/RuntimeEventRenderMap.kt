package org.maplibre.nativeffi.generated

/**
 * Mode defaults to RenderMode(0u), the same as in RuntimeEventRenderFrame.
 */
data class RuntimeEventRenderMap(val mode: RenderMode = RenderMode(0u))
