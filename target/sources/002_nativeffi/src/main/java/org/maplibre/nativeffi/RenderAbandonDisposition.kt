package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * How much transport state the abandon flushed.
 *
 * Header: [RenderAbandonDisposition]
 */
class RenderAbandonDisposition private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    public companion object {
        @JvmField
        public val CLEAN: RenderAbandonDisposition = RenderAbandonDisposition(0u)
        public const val CLEAN_VALUE: UInt = 0u

        @JvmField
        public val QUARANTINED: RenderAbandonDisposition = RenderAbandonDisposition(1u)
        public const val QUARANTINED_VALUE: UInt = 1u

        /**
         * Unknown raw values are wrapped rather than rejected, so a disposition with no name here
         * still round-trips with its raw value intact.
         */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): RenderAbandonDisposition =
            when (rawValue) {
                0u -> CLEAN
                1u -> QUARANTINED
                else -> RenderAbandonDisposition(rawValue)
            }
    }

    override fun toString(): String =
        when (this.rawValue) {
            0u -> "CLEAN"
            1u -> "QUARANTINED"
            else -> "RenderAbandonDisposition($rawValue)"
        }

    /**
     * Equality goes by raw value because of() creates a fresh instance for each unknown value;
     * compare with == rather than ===.
     */
    override fun equals(other: Any?): Boolean = other is RenderAbandonDisposition && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()
}
