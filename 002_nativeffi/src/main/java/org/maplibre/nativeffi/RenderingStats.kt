package org.maplibre.nativeffi

/**
 * Rendering statistics carried by render-frame runtime events.
 *
 * @property encodingTime Time spent encoding the frame.
 * @property renderingTime Time spent rendering the frame.
 * @property frameCount Frames rendered.
 * @property drawCallCount Draw calls issued for the frame.
 * @property totalDrawCalls Draw calls issued in total.
 */
public data class RenderingStats(
    val encodingTime: Double,
    val renderingTime: Double,
    val frameCount: Long,
    val drawCallCount: Long,
    val totalDrawCalls: Long,
)
