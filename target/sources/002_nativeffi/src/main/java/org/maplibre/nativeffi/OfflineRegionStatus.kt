package org.maplibre.nativeffi

/**
 * Download progress of an offline region.
 *
 * @property downloadState Whether the region is downloading.
 * @property completedResourceCount Resources downloaded so far.
 * @property completedResourceSize Bytes of the resources downloaded so far.
 * @property completedTileCount Tiles downloaded so far.
 * @property requiredTileCount Tiles the region needs.
 * @property completedTileSize Bytes of the tiles downloaded so far.
 * @property requiredResourceCount Resources the region needs.
 * @property requiredResourceCountIsPrecise Whether [requiredResourceCount] is exact rather than an
 * estimate.
 * @property complete Whether every required resource has been downloaded.
 */
public data class OfflineRegionStatus(
    val downloadState: OfflineRegionDownloadState,
    val completedResourceCount: ULong,
    val completedResourceSize: ULong,
    val completedTileCount: ULong,
    val requiredTileCount: ULong,
    val completedTileSize: ULong,
    val requiredResourceCount: ULong,
    val requiredResourceCountIsPrecise: Boolean,
    val complete: Boolean,
)
