package org.maplibre.nativeffi

/** Offline-region status event payload. */
data class RuntimeEventOfflineRegionStatus(
    val regionId: Long,
    val status: OfflineRegionStatus,
)
