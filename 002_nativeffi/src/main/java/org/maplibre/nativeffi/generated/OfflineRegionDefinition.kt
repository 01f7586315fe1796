package org.maplibre.nativeffi.generated

/**
 * Offline-region definition.
 */
public data class OfflineRegionDefinition(
    val data: OfflineRegionDefinitionData,
)
