package org.maplibre.nativeffi.generated

/**
 * sourceId is never null and defaults to empty; the other three may be null.
 */
public data class FeatureStateSelector(
    val sourceId: String = "",
    val sourceLayerId: String? = null,
    val featureId: String? = null,
    val stateKey: String? = null,
)
