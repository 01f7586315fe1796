package org.maplibre.nativeffi

/** Offline-region response error event payload. */
data class RuntimeEventOfflineRegionResponseError(
    val regionId: Long,
    val reason: ResourceErrorReason,
)
