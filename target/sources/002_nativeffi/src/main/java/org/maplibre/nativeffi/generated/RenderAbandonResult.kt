package org.maplibre.nativeffi.generated

/**
 * Defaults describe a clean abandon with zero quarantined resources.
 */
public data class RenderAbandonResult(
    val disposition: RenderAbandonDisposition = RenderAbandonDisposition(0u),
    val quarantinedResourceCount: UInt = 0u)
