package org.maplibre.nativeffi

/** Loading failed event payload. */
data class RuntimeEventLoadingFailed(
    val error: MapLoadError,
)
