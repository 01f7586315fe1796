package org.maplibre.nativeffi.generated

/**
 * Return status of native operations.
 *
 * Value `0` means success. Negative values indicate failure.
 */
data class Status(val rawValue: Int) {
    /**
     * Codes without a name print as Status(n), so unknown native codes still show their number.
     */
    override fun toString(): String = when (rawValue) {
        0 -> "OK"
        -1 -> "INVALID_ARGUMENT"
        -2 -> "INVALID_STATE"
        -3 -> "WRONG_THREAD"
        -4 -> "UNSUPPORTED"
        -5 -> "NATIVE_ERROR"
        -6 -> "CANCELLED"
        -7 -> "BUSY"
        -8 -> "TARGET_LOST"
        -9 -> "NOT_READY"
        -10 -> "NOT_FOUND"
        else -> "Status($rawValue)"
    }

    /**
     * Equality is by rawValue, so any Status(0) equals OK.
     */
    companion object {
        /** Operation succeeded. */
        val OK = Status(0)

        /** Caller supplied an invalid argument. */
        val INVALID_ARGUMENT = Status(-1)

        /** Operation was called in an invalid state. */
        val INVALID_STATE = Status(-2)

        /** Operation was called on the wrong thread. */
        val WRONG_THREAD = Status(-3)

        /** Operation is unsupported. */
        val UNSUPPORTED = Status(-4)

        /** Native MapLibre Native reported an unexpected error. */
        val NATIVE_ERROR = Status(-5)

        val CANCELLED = Status(-6)

        val BUSY = Status(-7)

        val TARGET_LOST = Status(-8)

        /** Object is not ready for the requested operation. */
        val NOT_READY = Status(-9)

        /** No matching resource was found. */
        val NOT_FOUND = Status(-10)
    }
}
