package org.maplibre.nativeffi

/**
 * Render-frame payload for render-frame runtime events.
 *
 * @property mode Render mode associated with the frame event.
 * @property needsRepaint Whether repainting is still required.
 * @property placementChanged Whether placement changed since the previous frame.
 * @property stats Rendering statistics for the frame event.
 */
public data class RuntimeEventRenderFrame(
    val mode: RenderMode,
    val needsRepaint: Boolean,
    val placementChanged: Boolean,
    val stats: RenderingStats,
)
