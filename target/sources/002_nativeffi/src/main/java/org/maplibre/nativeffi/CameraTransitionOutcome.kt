package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * How a camera transition ended.
 */
public class CameraTransitionOutcome private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Raw values with no name print their number, so unknown outcomes stay readable.
     */
    public override fun toString(): String = when (rawValue) {
        COMPLETED_VALUE -> "COMPLETED"
        CANCELLED_VALUE -> "CANCELLED"
        CLOSED_VALUE -> "CLOSED"
        REPLACED_VALUE -> "REPLACED"
        else -> "CameraTransitionOutcome($rawValue)"
    }

    /**
     * Equality compares only rawValue, because of() builds a fresh instance for each unknown
     * value.
     */
    public override fun equals(other: Any?): Boolean =
        other is CameraTransitionOutcome && other.rawValue == rawValue

    public override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        // Referencing COMPLETED_VALUE before its declaration is fine, because const vals are
        // inlined at compile time.
        @JvmField
        public val COMPLETED: CameraTransitionOutcome = CameraTransitionOutcome(COMPLETED_VALUE)

        public const val COMPLETED_VALUE: UInt = 0u

        @JvmField
        public val CANCELLED: CameraTransitionOutcome = CameraTransitionOutcome(CANCELLED_VALUE)

        public const val CANCELLED_VALUE: UInt = 1u

        @JvmField
        public val CLOSED: CameraTransitionOutcome = CameraTransitionOutcome(CLOSED_VALUE)

        public const val CLOSED_VALUE: UInt = 2u

        @JvmField
        public val REPLACED: CameraTransitionOutcome = CameraTransitionOutcome(REPLACED_VALUE)

        public const val REPLACED_VALUE: UInt = 3u

        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): CameraTransitionOutcome = when (rawValue) {
            COMPLETED_VALUE -> COMPLETED
            CANCELLED_VALUE -> CANCELLED
            CLOSED_VALUE -> CLOSED
            REPLACED_VALUE -> REPLACED
            else -> CameraTransitionOutcome(rawValue)
        }
    }
}
