package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Immutable: every field starts null, and each with* method returns a modified copy, leaving the
 * receiver unchanged.
 */
public data class MapViewportOptions(
    public val northOrientation: NorthOrientation? = null,
    public val constrainMode: ConstrainMode? = null,
    public val viewportMode: ViewportMode? = null,
    public val frustumOffset: EdgeInsets? = null,
) {
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): MapViewportOptions = MapViewportOptions()
    }

    @PublishedApi
    internal fun withNorthOrientation(northOrientation: NorthOrientation): MapViewportOptions =
        copy(northOrientation = northOrientation)

    @PublishedApi
    internal fun withConstrainMode(constrainMode: ConstrainMode): MapViewportOptions =
        copy(constrainMode = constrainMode)

    @PublishedApi
    internal fun withViewportMode(viewportMode: ViewportMode): MapViewportOptions =
        copy(viewportMode = viewportMode)

    @PublishedApi
    internal fun withFrustumOffset(frustumOffset: EdgeInsets): MapViewportOptions =
        copy(frustumOffset = frustumOffset)
}
