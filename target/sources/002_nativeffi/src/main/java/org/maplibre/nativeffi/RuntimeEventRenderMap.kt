package org.maplibre.nativeffi

/**
 * Event payload holding only the render mode to use.
 */
data class RuntimeEventRenderMap(
    val mode: RenderMode,
)
