package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Unknown raw values are kept rather than rejected, so any UInt is a valid instance.
 */
public class OpenGlClientApi private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    public companion object {
        @JvmField
        public val UNSPECIFIED: OpenGlClientApi = OpenGlClientApi(UNSPECIFIED_VALUE)

        public const val UNSPECIFIED_VALUE: UInt = 0u

        @JvmField
        public val GL: OpenGlClientApi = OpenGlClientApi(GL_VALUE)

        public const val GL_VALUE: UInt = 1u

        @JvmField
        public val GLES: OpenGlClientApi = OpenGlClientApi(GLES_VALUE)

        public const val GLES_VALUE: UInt = 2u

        /**
         * Known codes return the shared constants. Any other code gets a fresh instance each call.
         */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): OpenGlClientApi =
            when (rawValue) {
                UNSPECIFIED_VALUE -> UNSPECIFIED
                GL_VALUE -> GL
                GLES_VALUE -> GLES
                else -> OpenGlClientApi(rawValue)
            }
    }

    override fun toString(): String =
        when (rawValue) {
            UNSPECIFIED_VALUE -> "UNSPECIFIED"
            GL_VALUE -> "GL"
            GLES_VALUE -> "GLES"
            else -> "OpenGlClientApi(${rawValue})"
        }

    /**
     * Only rawValue counts here, so a fresh instance equals the matching constant even when ===
     * would be false.
     */
    override fun equals(other: Any?): Boolean =
        other is OpenGlClientApi && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()
}
