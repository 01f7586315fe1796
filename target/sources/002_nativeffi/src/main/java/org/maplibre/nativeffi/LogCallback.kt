package org.maplibre.nativeffi

/**
 * Observer for log records.
 */
public fun interface LogCallback {
    /**
     * Record received.
     *
     * @param severity log severity ([LogSeverity.INFO], [LogSeverity.WARNING], [LogSeverity.ERROR])
     * @param event    log event category
     * @param code     event-specific code
     * @param message  event message
     */
    public operator fun invoke(
        severity: LogSeverity,
        event: LogEvent,
        code: Long,
        message: String,
    )
}
