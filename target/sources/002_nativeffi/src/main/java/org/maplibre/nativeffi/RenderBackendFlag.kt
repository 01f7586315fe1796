package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.values.flagLabel

/**
 * A bitmask of backend capability flags.
 *
 * Header: [RenderBackendFlag]
 */
class RenderBackendFlag private constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    /**
     * Results go through of(), so a single-bit result reuses the named constant; METAL or OPEN_GL
     * gives raw value 5, a new unnamed instance that prints through the bit table below.
     */
    infix fun or(other: RenderBackendFlag): RenderBackendFlag = of(rawValue or other.rawValue)

    infix fun and(other: RenderBackendFlag): RenderBackendFlag = of(rawValue and other.rawValue)

    /**
     * The infix and binds tighter than ==, so this checks that every bit of other is set. NONE is
     * contained in every flag, since x and 0 is 0.
     */
    operator fun contains(other: RenderBackendFlag): Boolean = rawValue and other.rawValue == other.rawValue

    public companion object {
        @JvmField
        public val NONE: RenderBackendFlag = RenderBackendFlag(0u)
        public const val NONE_VALUE: UInt = 0u

        @JvmField
        public val METAL: RenderBackendFlag = RenderBackendFlag(1u)
        public const val METAL_VALUE: UInt = 1u

        @JvmField
        public val VULKAN: RenderBackendFlag = RenderBackendFlag(2u)
        public const val VULKAN_VALUE: UInt = 2u

        @JvmField
        public val OPEN_GL: RenderBackendFlag = RenderBackendFlag(4u)
        public const val OPEN_GL_VALUE: UInt = 4u

        @JvmField
        public val WEB_GPU: RenderBackendFlag = RenderBackendFlag(8u)
        public const val WEB_GPU_VALUE: UInt = 8u

        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): RenderBackendFlag =
            when (rawValue) {
                0u -> NONE
                1u -> METAL
                2u -> VULKAN
                4u -> OPEN_GL
                8u -> WEB_GPU
                else -> RenderBackendFlag(rawValue)
            }
    }

    /**
     * This bit table must stay in step with the constants; raw values are widened to ULong for the
     * shared labeller.
     */
    override fun toString(): String =
        flagLabel(
            this.rawValue.toULong(),
            "NONE",
            listOf(
                1u.toULong() to "METAL",
                2u.toULong() to "VULKAN",
                4u.toULong() to "OPEN_GL",
                8u.toULong() to "WEB_GPU",
            ),
        )

    override fun equals(other: Any?): Boolean = other is RenderBackendFlag && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()
}
