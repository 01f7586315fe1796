package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/** Rendered feature query options. */
public data class RenderedFeatureQueryOptions(
        public val layerIds: List<String>? = null,
        public val filter: String = "",
    ) {
        /**
         * Returns a copy and leaves the receiver unchanged, so callers must use the result. The
         * same applies to withFilter.
         */
        @PublishedApi
        internal fun withLayerIds(layerIds: List<String>): RenderedFeatureQueryOptions = copy(layerIds = layerIds)

        @PublishedApi
        internal fun withFilter(filter: String): RenderedFeatureQueryOptions = copy(filter = filter)

        public companion object {
            @JvmStatic
            @PublishedApi
            internal fun of(): RenderedFeatureQueryOptions = RenderedFeatureQueryOptions()
        }
    }
