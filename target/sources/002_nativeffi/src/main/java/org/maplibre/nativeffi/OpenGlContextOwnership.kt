package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** OpenGL context ownership policy used by a provider-created context. */
public class OpenGlContextOwnership private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Values other than the two named ones print with their raw number, so values outside the
     * known set stay readable in logs.
     */
    public override fun toString(): String = when (rawValue) {
        SHARED_VALUE.toUInt() -> "SHARED"
        DEDICATED_VALUE.toUInt() -> "DEDICATED"
        else -> "OpenGlContextOwnership($rawValue)"
    }

    /**
     * Equality uses only rawValue, so two separately wrapped unknown values still compare equal.
     */
    public override fun equals(other: Any?): Boolean =
        other is OpenGlContextOwnership && other.rawValue == rawValue

    public override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val SHARED_VALUE: Int = 0

        /** Shared context ownership. */
        @JvmField
        public val SHARED: OpenGlContextOwnership = OpenGlContextOwnership(SHARED_VALUE.toUInt())

        public const val DEDICATED_VALUE: Int = 1

        /** Dedicated context ownership. */
        @JvmField
        public val DEDICATED: OpenGlContextOwnership = OpenGlContextOwnership(DEDICATED_VALUE.toUInt())

        // Known values return the shared constants. Any other raw value is wrapped rather than
        // rejected, so it survives a round trip unchanged.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): OpenGlContextOwnership = when (rawValue) {
            SHARED_VALUE.toUInt() -> SHARED
            DEDICATED_VALUE.toUInt() -> DEDICATED
            else -> OpenGlContextOwnership(rawValue)
        }
    }
}
