package org.maplibre.nativeffi.generated

/** Terminal transition event delivered to a [CameraTransitionHandler]. */
public data class CameraTransitionEnd(
    val outcome: CameraTransitionOutcome = CameraTransitionOutcome.COMPLETED,
    val generation: ULong = 0u,
)
