package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.values.flagLabel

/** OpenGL context provider kinds implemented by the runtime. */
public class OpenGlContextProviderFlag private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /** Combines provider flags or mutually exclusive kind values. */
    public infix fun or(other: OpenGlContextProviderFlag): OpenGlContextProviderFlag = of(rawValue or other.rawValue)

    /** Intersects provider flags. */
    public infix fun and(other: OpenGlContextProviderFlag): OpenGlContextProviderFlag = of(rawValue and other.rawValue)

    /** Returns whether all bits in [other] are present. */
    public operator fun contains(other: OpenGlContextProviderFlag): Boolean = (rawValue and other.rawValue) == other.rawValue

    /**
     * The bit labels must match the *_VALUE constants below. If they drift, toString names the
     * wrong kinds.
     */
    public override fun toString(): String = flagLabel(
        rawValue.toULong(),
        "NONE",
        listOf(
            1uL to "WGL",
            2uL to "EGL",
            4uL to "WEB_GL",
        ),
    )

    /**
     * Equality is by rawValue because combined flags are fresh instances. For example, WGL or EGL
     * gives raw 3, which has no shared constant.
     */
    public override fun equals(other: Any?): Boolean =
        other is OpenGlContextProviderFlag && other.rawValue == rawValue

    public override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val NONE_VALUE: Int = 0

        @JvmField
        public val NONE: OpenGlContextProviderFlag = OpenGlContextProviderFlag(NONE_VALUE.toUInt())

        public const val WGL_VALUE: Int = 1

        @JvmField
        public val WGL: OpenGlContextProviderFlag = OpenGlContextProviderFlag(WGL_VALUE.toUInt())

        public const val EGL_VALUE: Int = 2

        @JvmField
        public val EGL: OpenGlContextProviderFlag = OpenGlContextProviderFlag(EGL_VALUE.toUInt())

        public const val WEB_GL_VALUE: Int = 4

        @JvmField
        public val WEB_GL: OpenGlContextProviderFlag = OpenGlContextProviderFlag(WEB_GL_VALUE.toUInt())

        // Only the single-kind values map to shared constants. Combinations and unknown bits get a
        // new wrapper, so identity comparison with === is unreliable.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): OpenGlContextProviderFlag = when (rawValue) {
            NONE_VALUE.toUInt() -> NONE
            WGL_VALUE.toUInt() -> WGL
            EGL_VALUE.toUInt() -> EGL
            WEB_GL_VALUE.toUInt() -> WEB_GL
            else -> OpenGlContextProviderFlag(rawValue)
        }
    }
}
