package org.maplibre.nativeffi.generated

/**
 * Callback gets severity, event code, line and message, and returns a UInt.
 */
data class LogHandler(
    val callback: (severity: LogSeverity, code: LogEvent, line: Long, message: String) -> UInt,
)
