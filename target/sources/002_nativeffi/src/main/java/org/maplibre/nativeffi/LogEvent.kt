package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Log event categories carried by a log record.
 */
public class LogEvent private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    /**
     * Unknown raw values still print with the number shown, so 42u renders as "LogEvent(42)"
     * instead of failing.
     */
    override fun toString(): String =
        when (rawValue) {
            GENERAL_VALUE -> "GENERAL"
            SETUP_VALUE -> "SETUP"
            SHADER_VALUE -> "SHADER"
            PARSE_STYLE_VALUE -> "PARSE_STYLE"
            PARSE_TILE_VALUE -> "PARSE_TILE"
            RENDER_VALUE -> "RENDER"
            STYLE_VALUE -> "STYLE"
            DATABASE_VALUE -> "DATABASE"
            HTTP_REQUEST_VALUE -> "HTTP_REQUEST"
            SPRITE_VALUE -> "SPRITE"
            IMAGE_VALUE -> "IMAGE"
            GRAPHICS_BACKEND_VALUE -> "GRAPHICS_BACKEND"
            JNI_VALUE -> "JNI"
            ANDROID_VALUE -> "ANDROID"
            CRASH_VALUE -> "CRASH"
            GLYPH_VALUE -> "GLYPH"
            TIMING_VALUE -> "TIMING"
            else -> "LogEvent(${rawValue})"
        }

    /**
     * Equality rests on rawValue alone, so two separate wrappers of the same unknown value compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean = other is LogEvent && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    /**
     * Each instance and its _VALUE constant must carry the same number, because of() and
     * toString() match on the constants; a new category needs an entry in both when blocks.
     */
    public companion object {
        @JvmField
        public val GENERAL: LogEvent = LogEvent(0u)
        public const val GENERAL_VALUE: UInt = 0u

        @JvmField
        public val SETUP: LogEvent = LogEvent(1u)
        public const val SETUP_VALUE: UInt = 1u

        @JvmField
        public val SHADER: LogEvent = LogEvent(2u)
        public const val SHADER_VALUE: UInt = 2u

        @JvmField
        public val PARSE_STYLE: LogEvent = LogEvent(3u)
        public const val PARSE_STYLE_VALUE: UInt = 3u

        @JvmField
        public val PARSE_TILE: LogEvent = LogEvent(4u)
        public const val PARSE_TILE_VALUE: UInt = 4u

        @JvmField
        public val RENDER: LogEvent = LogEvent(5u)
        public const val RENDER_VALUE: UInt = 5u

        @JvmField
        public val STYLE: LogEvent = LogEvent(6u)
        public const val STYLE_VALUE: UInt = 6u

        @JvmField
        public val DATABASE: LogEvent = LogEvent(7u)
        public const val DATABASE_VALUE: UInt = 7u

        @JvmField
        public val HTTP_REQUEST: LogEvent = LogEvent(8u)
        public const val HTTP_REQUEST_VALUE: UInt = 8u

        @JvmField
        public val SPRITE: LogEvent = LogEvent(9u)
        public const val SPRITE_VALUE: UInt = 9u

        @JvmField
        public val IMAGE: LogEvent = LogEvent(10u)
        public const val IMAGE_VALUE: UInt = 10u

        @JvmField
        public val GRAPHICS_BACKEND: LogEvent = LogEvent(11u)
        public const val GRAPHICS_BACKEND_VALUE: UInt = 11u

        @JvmField
        public val JNI: LogEvent = LogEvent(12u)
        public const val JNI_VALUE: UInt = 12u

        @JvmField
        public val ANDROID: LogEvent = LogEvent(13u)
        public const val ANDROID_VALUE: UInt = 13u

        @JvmField
        public val CRASH: LogEvent = LogEvent(14u)
        public const val CRASH_VALUE: UInt = 14u

        @JvmField
        public val GLYPH: LogEvent = LogEvent(15u)
        public const val GLYPH_VALUE: UInt = 15u

        // Values run 0 through 16 without gaps; anything above 16 becomes an unnamed wrapper.
        @JvmField
        public val TIMING: LogEvent = LogEvent(16u)
        public const val TIMING_VALUE: UInt = 16u

        /** Wraps a raw value, preserving unknown values. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): LogEvent =
            when (rawValue) {
                // Known values return the shared companion instance, so of(6u) is STYLE itself;
                // unknown values get a new wrapper on each call, so compare with equals rather
                // than identity.
                GENERAL_VALUE -> GENERAL
                SETUP_VALUE -> SETUP
                SHADER_VALUE -> SHADER
                PARSE_STYLE_VALUE -> PARSE_STYLE
                PARSE_TILE_VALUE -> PARSE_TILE
                RENDER_VALUE -> RENDER
                STYLE_VALUE -> STYLE
                DATABASE_VALUE -> DATABASE
                HTTP_REQUEST_VALUE -> HTTP_REQUEST
                SPRITE_VALUE -> SPRITE
                IMAGE_VALUE -> IMAGE
                GRAPHICS_BACKEND_VALUE -> GRAPHICS_BACKEND
                JNI_VALUE -> JNI
                ANDROID_VALUE -> ANDROID
                CRASH_VALUE -> CRASH
                GLYPH_VALUE -> GLYPH
                TIMING_VALUE -> TIMING
                else -> LogEvent(rawValue)
            }
    }
}
