package org.maplibre.nativeffi

import kotlin.UInt
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Describes the current Vulkan owner of a borrowed frame image. */
public data class VulkanImageOwner internal constructor(
    /** Raw public ABI value. Unknown values are preserved. */
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Known values are shared singletons, but equality is by rawValue alone, so a value built from
     * an unknown raw value still compares by number.
     */
    public companion object {
        /** The image is owned by the graphics queue. */
        @JvmField
        public val GRAPHICS_QUEUE: VulkanImageOwner =
            VulkanImageOwner(0u)

        /** Raw value of [GRAPHICS_QUEUE]. */
        public const val GRAPHICS_QUEUE_VALUE: Int = 0

        /** The image is in an external queue-family ownership state. */
        @JvmField
        public val EXTERNAL: VulkanImageOwner =
            VulkanImageOwner(1u)

        /** Raw value of [EXTERNAL]. */
        public const val EXTERNAL_VALUE: Int = 1

        /** The image is owned by a foreign queue. */
        @JvmField
        public val FOREIGN: VulkanImageOwner =
            VulkanImageOwner(2u)

        /** Raw value of [FOREIGN]. */
        public const val FOREIGN_VALUE: Int = 2

        /** Returns the matching known value, or a new value retaining an unknown raw value. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): VulkanImageOwner = when (rawValue) {
            // Each known raw value must match its *_VALUE constant and its toString branch; add
            // new cases to all three together.
            0u -> GRAPHICS_QUEUE
            1u -> EXTERNAL
            2u -> FOREIGN
            else -> VulkanImageOwner(rawValue)
        }
    }

    /**
     * Unknown raw values print as the wrapper with the number, e.g. VulkanImageOwner(7).
     */
    override fun toString(): String = when (rawValue) {
        0u -> "GRAPHICS_QUEUE"
        1u -> "EXTERNAL"
        2u -> "FOREIGN"
        else -> "VulkanImageOwner($rawValue)"
    }
}
