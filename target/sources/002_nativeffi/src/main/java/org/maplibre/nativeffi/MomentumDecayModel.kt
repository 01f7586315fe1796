package org.maplibre.nativeffi

import kotlin.UInt
import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Works like an open enum. Raw values other than 0 and 1 are kept, not rejected.
 */
public class MomentumDecayModel private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    override fun toString(): String =
        when (rawValue) {
            0u -> "FRICTION"
            1u -> "EASE"
            else -> "MomentumDecayModel($rawValue)"
        }

    /**
     * Equality uses rawValue only, so separately built instances with the same value compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is MomentumDecayModel && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val FRICTION_VALUE: UInt = 0u

        @JvmField
        public val FRICTION: MomentumDecayModel = MomentumDecayModel(FRICTION_VALUE)

        public const val EASE_VALUE: UInt = 1u

        @JvmField
        public val EASE: MomentumDecayModel = MomentumDecayModel(EASE_VALUE)

        // Known values map to the shared FRICTION and EASE instances. Any other value gets a new
        // wrapper.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): MomentumDecayModel =
            when (rawValue) {
                FRICTION_VALUE -> FRICTION
                EASE_VALUE -> EASE
                else -> MomentumDecayModel(rawValue)
            }
    }
}
