package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Every field has a default, so of() gives an empty style URL, a zoom range of 0 to 0 and a pixel
 * ratio of 0 until the builders set them.
 */
data class OfflineTilePyramidRegionDefinition(
    val styleUrl: String = "",
    val bounds: LatLngBounds = LatLngBounds(),
    val minZoom: Double = 0.0,
    val maxZoom: Double = 0.0,
    val pixelRatio: Float = 0f,
    val includeIdeographs: Boolean = false,
) {
    /**
     * Each with* builder returns a modified copy and leaves the receiver unchanged.
     */
    @PublishedApi
    internal fun withStyleUrl(styleUrl: String): OfflineTilePyramidRegionDefinition = copy(styleUrl = styleUrl)

    @PublishedApi
    internal fun withBounds(bounds: LatLngBounds): OfflineTilePyramidRegionDefinition = copy(bounds = bounds)

    @PublishedApi
    internal fun withMinZoom(minZoom: Double): OfflineTilePyramidRegionDefinition = copy(minZoom = minZoom)

    @PublishedApi
    internal fun withMaxZoom(maxZoom: Double): OfflineTilePyramidRegionDefinition = copy(maxZoom = maxZoom)

    @PublishedApi
    internal fun withPixelRatio(pixelRatio: Float): OfflineTilePyramidRegionDefinition = copy(pixelRatio = pixelRatio)

    @PublishedApi
    internal fun withIncludeIdeographs(includeIdeographs: Boolean): OfflineTilePyramidRegionDefinition =
        copy(includeIdeographs = includeIdeographs)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): OfflineTilePyramidRegionDefinition = OfflineTilePyramidRegionDefinition()
    }
}
