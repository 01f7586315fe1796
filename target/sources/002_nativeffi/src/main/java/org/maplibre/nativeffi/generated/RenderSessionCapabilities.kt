package org.maplibre.nativeffi.generated

/**
 * textureRingDepth falls back to zero; driver and flags must always be given.
 */
data class RenderSessionCapabilities(
    val driver: RenderDriverKind,
    val textureRingDepth: UInt = 0u,
    val flags: RenderSessionCapabilityFlag,
)
