package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Only geometry has no default. Every other field starts at its zero value, so minZoom, maxZoom
 * and pixelRatio are 0 until set, and includeIdeographs is false.
 */
data class OfflineGeometryRegionDefinition(
    val styleUrl: String = "",
    val geometry: String,
    val minZoom: Double = 0.0,
    val maxZoom: Double = 0.0,
    val pixelRatio: Float = 0.0f,
    val includeIdeographs: Boolean = false,
) {
    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(geometry: String): OfflineGeometryRegionDefinition = OfflineGeometryRegionDefinition(geometry = geometry)
    }

    /** Returns a copy with [styleUrl] replaced. */
    @PublishedApi
    internal fun withStyleUrl(styleUrl: String): OfflineGeometryRegionDefinition = copy(styleUrl = styleUrl)

    /** Returns a copy with [minZoom] replaced. */
    @PublishedApi
    internal fun withMinZoom(minZoom: Double): OfflineGeometryRegionDefinition = copy(minZoom = minZoom)

    /** Returns a copy with [maxZoom] replaced. */
    @PublishedApi
    internal fun withMaxZoom(maxZoom: Double): OfflineGeometryRegionDefinition = copy(maxZoom = maxZoom)

    /** Returns a copy with [pixelRatio] replaced. */
    @PublishedApi
    internal fun withPixelRatio(pixelRatio: Float): OfflineGeometryRegionDefinition = copy(pixelRatio = pixelRatio)

    /** Returns a copy with [includeIdeographs] replaced. */
    @PublishedApi
    internal fun withIncludeIdeographs(includeIdeographs: Boolean): OfflineGeometryRegionDefinition = copy(includeIdeographs = includeIdeographs)

}
