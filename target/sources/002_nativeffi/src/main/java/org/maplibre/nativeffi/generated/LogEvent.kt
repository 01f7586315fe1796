package org.maplibre.nativeffi.generated

/** Log event codes. */
public data class LogEvent(
    public val rawValue: UInt,
) {
    /**
     * Codes 0 to 16 print their constant name and any other code prints as LogEvent(n):
     * LogEvent(17u) prints "LogEvent(17)". Names here must stay in step with the constants below.
     */
    public override fun toString(): String {
        val text =
            when (rawValue) {
                0u -> "GENERAL"
                1u -> "SETUP"
                2u -> "SHADER"
                3u -> "PARSE_STYLE"
                4u -> "PARSE_TILE"
                5u -> "RENDER"
                6u -> "STYLE"
                7u -> "DATABASE"
                8u -> "HTTP_REQUEST"
                9u -> "SPRITE"
                10u -> "IMAGE"
                11u -> "GRAPHICS_BACKEND"
                12u -> "JNI"
                13u -> "ANDROID"
                14u -> "CRASH"
                15u -> "GLYPH"
                16u -> "TIMING"
                else -> "LogEvent($rawValue)"
            }
        return text
    }

    /**
     * Wrapping a UInt instead of an enum keeps codes outside this list representable; data class
     * equality compares rawValue, so LogEvent(5u) equals RENDER.
     */
    public companion object {
        public val GENERAL: LogEvent = LogEvent(0u)
        public val SETUP: LogEvent = LogEvent(1u)
        public val SHADER: LogEvent = LogEvent(2u)
        public val PARSE_STYLE: LogEvent = LogEvent(3u)
        public val PARSE_TILE: LogEvent = LogEvent(4u)
        public val RENDER: LogEvent = LogEvent(5u)
        public val STYLE: LogEvent = LogEvent(6u)
        public val DATABASE: LogEvent = LogEvent(7u)
        public val HTTP_REQUEST: LogEvent = LogEvent(8u)
        public val SPRITE: LogEvent = LogEvent(9u)
        public val IMAGE: LogEvent = LogEvent(10u)
        public val GRAPHICS_BACKEND: LogEvent = LogEvent(11u)
        public val JNI: LogEvent = LogEvent(12u)
        public val ANDROID: LogEvent = LogEvent(13u)
        public val CRASH: LogEvent = LogEvent(14u)
        public val GLYPH: LogEvent = LogEvent(15u)
        public val TIMING: LogEvent = LogEvent(16u)
    }
}
