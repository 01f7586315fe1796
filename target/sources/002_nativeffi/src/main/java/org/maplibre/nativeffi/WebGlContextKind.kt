package org.maplibre.nativeffi

import kotlin.UInt
import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/// WebGL adapter context kind.
class WebGlContextKind private constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    /**
     * Unknown raw values print their number, for example WebGlContextKind(7).
     */
    override fun toString(): String =
        when (rawValue) {
    0u -> "EXISTING"
    1u -> "TRANSFERRED_CANVAS"
            else -> "WebGlContextKind($rawValue)"
        }

    /**
     * Equality uses only rawValue, so an instance that of() builds for an unknown value equals any
     * other with the same value.
     */
    override fun equals(other: Any?): Boolean = other is WebGlContextKind && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        // The Int constants must match the raw values that of() maps to the shared instances.
        const val EXISTING_VALUE: Int = 0
        @JvmField
        val EXISTING: WebGlContextKind = WebGlContextKind(EXISTING_VALUE.toUInt())
        const val TRANSFERRED_CANVAS_VALUE: Int = 1
        @JvmField
        val TRANSFERRED_CANVAS: WebGlContextKind = WebGlContextKind(TRANSFERRED_CANVAS_VALUE.toUInt())

        // Known values map to the shared instances.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): WebGlContextKind =
            when (rawValue) {
                0u -> EXISTING
                1u -> TRANSFERRED_CANVAS
                else -> WebGlContextKind(rawValue)
            }
    }
}
