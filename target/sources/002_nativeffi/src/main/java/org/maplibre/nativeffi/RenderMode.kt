package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Render mode tag for [RenderFrameResult].
 *
 * Header: [RenderMode]
 */
class RenderMode private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    public companion object {
        @JvmField
        public val PARTIAL: RenderMode = RenderMode(0u)
        public const val PARTIAL_VALUE: UInt = 0u

        @JvmField
        public val FULL: RenderMode = RenderMode(1u)
        public const val FULL_VALUE: UInt = 1u

        /**
         * Raw 0 is PARTIAL, so a zero value never reads as unknown; anything other than 0 and 1 is
         * wrapped rather than rejected.
         */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): RenderMode =
            when (rawValue) {
                0u -> PARTIAL
                1u -> FULL
                else -> RenderMode(rawValue)
            }
    }

    override fun toString(): String =
        when (this.rawValue) {
            0u -> "PARTIAL"
            1u -> "FULL"
            else -> "RenderMode($rawValue)"
        }

    /**
     * Equality goes by raw value because of() makes a new instance for each unknown value.
     */
    override fun equals(other: Any?): Boolean = other is RenderMode && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()
}
