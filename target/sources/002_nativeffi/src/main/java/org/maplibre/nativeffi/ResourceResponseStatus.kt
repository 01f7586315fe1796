package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Resource provider response status. */
class ResourceResponseStatus private constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    /**
     * Unknown raw values keep their number in the text, e.g. of(7u) prints
     * ResourceResponseStatus(7).
     */
    override fun toString(): String =
        when (rawValue) {
            OK_VALUE -> "OK"
            ERROR_VALUE -> "ERROR"
            NO_CONTENT_VALUE -> "NO_CONTENT"
            NOT_MODIFIED_VALUE -> "NOT_MODIFIED"
            else -> "ResourceResponseStatus($rawValue)"
        }

    /**
     * Compares rawValue rather than identity because of() creates a new instance for every unknown
     * value; two of(7u) results are equal but distinct objects.
     */
    override fun equals(other: Any?): Boolean = other is ResourceResponseStatus && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        const val OK_VALUE: UInt = 0u
        @JvmField val OK: ResourceResponseStatus = ResourceResponseStatus(OK_VALUE)
        const val ERROR_VALUE: UInt = 1u
        @JvmField val ERROR: ResourceResponseStatus = ResourceResponseStatus(ERROR_VALUE)
        const val NO_CONTENT_VALUE: UInt = 2u
        @JvmField val NO_CONTENT: ResourceResponseStatus = ResourceResponseStatus(NO_CONTENT_VALUE)
        const val NOT_MODIFIED_VALUE: UInt = 3u
        @JvmField val NOT_MODIFIED: ResourceResponseStatus = ResourceResponseStatus(NOT_MODIFIED_VALUE)

        // Known values map to the shared instances; unknown values get a new instance.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): ResourceResponseStatus =
            when (rawValue) {
                OK_VALUE -> OK
                ERROR_VALUE -> ERROR
                NO_CONTENT_VALUE -> NO_CONTENT
                NOT_MODIFIED_VALUE -> NOT_MODIFIED
                else -> ResourceResponseStatus(rawValue)
            }
    }
}
