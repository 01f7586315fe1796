package org.maplibre.nativeffi.generated

data class LogSeverity(val rawValue: UInt) {
    /**
     * Raw values outside 1 to 3 are still valid and print as LogSeverity(n) rather than failing.
     */
    override fun toString(): String = when (rawValue) {
        1u -> "INFO"
        2u -> "WARNING"
        3u -> "ERROR"
        else -> "LogSeverity($rawValue)"
    }

    companion object {
        val INFO = LogSeverity(1u)
        val WARNING = LogSeverity(2u)
        val ERROR = LogSeverity(3u)
    }
}
