/*
 * Holds the data of a frame-render event; every field has a default, so a no-argument instance is
 * valid.
 */
package org.maplibre.nativeffi.generated

data class RuntimeEventRenderFrame(
    val mode: RenderMode = RenderMode(0u),
    val needsRepaint: Boolean = false,
    val placementChanged: Boolean = false,
    val stats: RenderingStats = RenderingStats(),
)
