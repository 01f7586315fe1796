package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/** Result of a native MapLibre operation. */
public class Status internal constructor(public val rawValue: Int) {
    /**
     * Unknown codes print as Status(n), for example Status(-9).
     */
    public override fun toString(): String = when (rawValue) {
        OK_VALUE -> "OK"
        INVALID_ARGUMENT_VALUE -> "INVALID_ARGUMENT"
        INVALID_STATE_VALUE -> "INVALID_STATE"
        WRONG_THREAD_VALUE -> "WRONG_THREAD"
        UNSUPPORTED_VALUE -> "UNSUPPORTED"
        NATIVE_ERROR_VALUE -> "NATIVE_ERROR"
        CANCELLED_VALUE -> "CANCELLED"
        BUSY_VALUE -> "BUSY"
        org.maplibre.nativeffi.Status.Companion.TARGET_LOST_VALUE -> "TARGET_LOST"
        NOT_FOUND_VALUE -> "NOT_FOUND"
        ALREADY_EXISTS_VALUE -> "ALREADY_EXISTS"
        else -> "Status($rawValue)"
    }

    /**
     * Equality uses only the raw value, so a fresh instance for an unknown code equals any other
     * status holding the same code.
     */
    public override fun equals(other: Any?): Boolean = other is Status && other.rawValue == rawValue

    public override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        // Each constant is declared above its _VALUE. This order is fine because const vals are
        // inlined at compile time.
        @JvmField
        public val OK: Status = Status(OK_VALUE)
        public const val OK_VALUE: Int = 0
        @JvmField
        public val INVALID_ARGUMENT: Status = Status(INVALID_ARGUMENT_VALUE)
        public const val INVALID_ARGUMENT_VALUE: Int = -1
        @JvmField
        public val INVALID_STATE: Status = Status(INVALID_STATE_VALUE)
        public const val INVALID_STATE_VALUE: Int = -2
        @JvmField
        public val WRONG_THREAD: Status = Status(WRONG_THREAD_VALUE)
        public const val WRONG_THREAD_VALUE: Int = -3
        @JvmField
        public val UNSUPPORTED: Status = Status(UNSUPPORTED_VALUE)
        public const val UNSUPPORTED_VALUE: Int = -4
        @JvmField
        public val NATIVE_ERROR: Status = Status(NATIVE_ERROR_VALUE)
        public const val NATIVE_ERROR_VALUE: Int = -5
        @JvmField
        public val CANCELLED: Status = Status(CANCELLED_VALUE)
        public const val CANCELLED_VALUE: Int = -6
        @JvmField
        public val BUSY: Status = Status(BUSY_VALUE)
        public const val BUSY_VALUE: Int = -7
        @JvmField
        public val TARGET_LOST: Status = Status(TARGET_LOST_VALUE)
        public const val TARGET_LOST_VALUE: Int = -8
        @JvmField
        public val NOT_FOUND: Status = Status(NOT_FOUND_VALUE)
        public const val NOT_FOUND_VALUE: Int = -10
        @JvmField
        public val ALREADY_EXISTS: Status = Status(ALREADY_EXISTS_VALUE)
        public const val ALREADY_EXISTS_VALUE: Int = -11

        /** Returns the shared instance for a known value, or a new status otherwise. */
        @JvmStatic
        public fun of(rawValue: Int): Status = when (rawValue) {
            ALREADY_EXISTS_VALUE -> ALREADY_EXISTS
            NOT_FOUND_VALUE -> NOT_FOUND
            TARGET_LOST_VALUE -> TARGET_LOST
            BUSY_VALUE -> BUSY
            CANCELLED_VALUE -> CANCELLED
            NATIVE_ERROR_VALUE -> NATIVE_ERROR
            UNSUPPORTED_VALUE -> UNSUPPORTED
            WRONG_THREAD_VALUE -> WRONG_THREAD
            INVALID_STATE_VALUE -> INVALID_STATE
            INVALID_ARGUMENT_VALUE -> INVALID_ARGUMENT
            OK_VALUE -> OK
            else -> Status(rawValue)
        }
    }
}
