package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Discriminator for [RenderFrameController.tryAcquireFrame].
 *
 * Header: [RenderDriverKind]
 */
class RenderDriverKind private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    /**
     * No constant has raw value 0, so of(0u) yields an unnamed instance that prints as
     * "RenderDriverKind(0)".
     */
    public companion object {
        @JvmField
        public val CORE_WORKER: RenderDriverKind = RenderDriverKind(1u)
        public const val CORE_WORKER_VALUE: UInt = 1u

        @JvmField
        public val CALLER_GRAPHICS_THREAD: RenderDriverKind = RenderDriverKind(2u)
        public const val CALLER_GRAPHICS_THREAD_VALUE: UInt = 2u

        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): RenderDriverKind =
            when (rawValue) {
                1u -> CORE_WORKER
                2u -> CALLER_GRAPHICS_THREAD
                else -> RenderDriverKind(rawValue)
            }
    }

    override fun toString(): String =
        when (this.rawValue) {
            1u -> "CORE_WORKER"
            2u -> "CALLER_GRAPHICS_THREAD"
            else -> "RenderDriverKind($rawValue)"
        }

    /**
     * Equality goes by raw value, since of() creates a fresh instance for every unrecognised
     * value.
     */
    override fun equals(other: Any?): Boolean = other is RenderDriverKind && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()
}
