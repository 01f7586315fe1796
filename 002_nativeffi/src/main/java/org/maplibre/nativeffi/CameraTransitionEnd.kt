/*
 * Carries how a camera transition ended, its generation and the camera velocity; `of` converts a
 * signed Long generation to ULong by reinterpreting its bits, so -1 becomes 18446744073709551615.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Event payload delivered to a [CameraTransitionEndCallback].
 */
public data class CameraTransitionEnd internal constructor(
    val outcome: CameraTransitionOutcome,
    @get:JvmName("getGeneration")
    val generation: ULong,
    val velocity: CameraVelocity,
) {
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(
            outcome: CameraTransitionOutcome,
            generation: Long,
            velocity: CameraVelocity,
        ): CameraTransitionEnd = CameraTransitionEnd(outcome, generation.toULong(), velocity)
    }
}
