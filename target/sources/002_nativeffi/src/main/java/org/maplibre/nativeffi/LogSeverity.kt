package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Single severity used to threshold or identify a log record. */
public class LogSeverity private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    override fun toString(): String =
        when (rawValue) {
            INFO_VALUE -> "INFO"
            WARNING_VALUE -> "WARNING"
            ERROR_VALUE -> "ERROR"
            else -> "LogSeverity(${rawValue})"
        }

    override fun equals(other: Any?): Boolean = other is LogSeverity && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    /**
     * These are ordinal values starting at 1, not mask bits: INFO is 1 here but 0x2 in
     * LogSeverityFlag, so a raw value cannot be reused between the two types.
     */
    public companion object {
        @JvmField
        public val INFO: LogSeverity = LogSeverity(1u)
        public const val INFO_VALUE: UInt = 1u

        @JvmField
        public val WARNING: LogSeverity = LogSeverity(2u)
        public const val WARNING_VALUE: UInt = 2u

        @JvmField
        public val ERROR: LogSeverity = LogSeverity(3u)
        public const val ERROR_VALUE: UInt = 3u

        /** Wraps a raw value, preserving unknown values. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): LogSeverity =
            when (rawValue) {
                // 0u and anything above 3u fall to the else branch and print as "LogSeverity(0)"
                // and so on.
                INFO_VALUE -> INFO
                WARNING_VALUE -> WARNING
                ERROR_VALUE -> ERROR
                else -> LogSeverity(rawValue)
            }
    }
}
