package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.values.flagLabel

/**
 * Severity mask.
 */
public class LogSeverityFlag private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    /**
     * Returns the flag mask with `other` enabled.
     *
     * This method only combines flag-option values; it is not an iterator over individual flags.
     */
    public infix fun or(other: LogSeverityFlag): LogSeverityFlag = of(rawValue or other.rawValue)

    /**
     * Returns the flag bits present in both masks.
     *
     * This method only combines flag-option values; it is not an iterator over individual flags.
     */
    public infix fun and(other: LogSeverityFlag):
        LogSeverityFlag = of(rawValue and other.rawValue)

    /** Returns whether every bit of `other` is present in this mask. */
    public operator fun contains(other: LogSeverityFlag):
        Boolean = (rawValue and other.rawValue) == other.rawValue

    /**
     * Only the three single-bit constants are passed as labels; DEFAULT and ALL are not.
     */
    override fun toString(): String =
        flagLabel(
            rawValue.toULong(),
            "NONE",
            listOf(
                INFO_VALUE.toULong() to "INFO",
                WARNING_VALUE.toULong() to "WARNING",
                ERROR_VALUE.toULong() to "ERROR",
            ),
        )

    override fun equals(other: Any?): Boolean = other is LogSeverityFlag && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    /**
     * Each named severity owns one bit: INFO 0x2, WARNING 0x4, ERROR 0x8; bit 0x1 is not named.
     * contains() reports NONE as present in every mask, since x and 0 equals 0.
     */
    public companion object {
        @JvmField
        public val NONE: LogSeverityFlag = LogSeverityFlag(0x0u)
        public const val NONE_VALUE: UInt = 0x0u

        @JvmField
        public val INFO: LogSeverityFlag = LogSeverityFlag(0x2u)
        public const val INFO_VALUE: UInt = 0x2u

        @JvmField
        public val WARNING: LogSeverityFlag = LogSeverityFlag(0x4u)
        public const val WARNING_VALUE: UInt = 0x4u

        @JvmField
        public val ERROR: LogSeverityFlag = LogSeverityFlag(0x8u)
        public const val ERROR_VALUE: UInt = 0x8u

        /** Informational records and warnings. */
        @JvmField
        public val DEFAULT: LogSeverityFlag = LogSeverityFlag(0x6u)
        // Must stay equal to INFO_VALUE or WARNING_VALUE: 0x2 or 0x4 = 0x6.
        public const val DEFAULT_VALUE: UInt = 0x6u

        /** Informational records, warnings, and errors. */
        @JvmField
        public val ALL: LogSeverityFlag = LogSeverityFlag(0xeu)
        // Must stay equal to the union of all three bits: 0x2 or 0x4 or 0x8 = 0xe.
        public const val ALL_VALUE: UInt = 0xeu

        /** Wraps a raw value, preserving unknown values. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): LogSeverityFlag =
            when (rawValue) {
                // A combined mask resolves to a shared instance when it matches a named value, so
                // INFO or WARNING gives 0x6, which returns DEFAULT.
                NONE_VALUE -> NONE
                INFO_VALUE -> INFO
                WARNING_VALUE -> WARNING
                ERROR_VALUE -> ERROR
                DEFAULT_VALUE -> DEFAULT
                ALL_VALUE -> ALL
                else -> LogSeverityFlag(rawValue)
            }
    }
}
