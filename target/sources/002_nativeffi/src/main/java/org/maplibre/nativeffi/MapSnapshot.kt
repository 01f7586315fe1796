package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.ULong
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Complete copied state of a map.
 */
data class MapSnapshot(
    val debugFlags: MapDebugFlag,
    @get:JvmName("getGeneration")
    val generation: ULong,
    val fullyLoaded: Boolean,
    val renderingStatsViewEnabled: Boolean,
    val gestureInProgress: Boolean,
    val transitionInProgress: Boolean,
    val eventMask: RuntimeEventFlag,
    @get:JvmName("getLatestRenderUpdateGeneration")
    val latestRenderUpdateGeneration: ULong,
    val tile: MapTileSettings,
    val bounds: CameraBounds,
    val freeCamera: FreeCamera,
    val view: MapView,
) {
    companion object {
        /**
         * Takes signed Long for the generations so callers without ULong can pass all 64 bits;
         * equality still compares every field.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            debugFlags: MapDebugFlag,
            generation: Long,
            fullyLoaded: Boolean,
            renderingStatsViewEnabled: Boolean,
            gestureInProgress: Boolean,
            transitionInProgress: Boolean,
            eventMask: RuntimeEventFlag,
            latestRenderUpdateGeneration: Long,
            tile: MapTileSettings,
            bounds: CameraBounds,
            freeCamera: FreeCamera,
            view: MapView,
        ): MapSnapshot {
            // Both generation counters are reinterpreted bit for bit, not range-checked, so a
            // negative Long never throws: -1 becomes 18446744073709551615.
            return MapSnapshot(
                debugFlags,
                generation.toULong(),
                fullyLoaded,
                renderingStatsViewEnabled,
                gestureInProgress,
                transitionInProgress,
                eventMask,
                latestRenderUpdateGeneration.toULong(),
                tile,
                bounds,
                freeCamera,
                view
            )
        }
    }
}
