package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * A handler built through of(callback) gets platformSeverities NONE, so it asks for no platform
 * severities until withPlatformSeverities is applied.
 */
data class LogHandler(
        /**
         * Platform severities the observer asks to receive.
         */
        val platformSeverities: LogSeverityFlag = LogSeverityFlag.NONE,
        /** Observer that receives log records. */
        val callback: LogCallback,
    ) {
        /**
         * Returns a copy; the callback carries over unchanged.
         */
        @PublishedApi internal fun withPlatformSeverities(platformSeverities: LogSeverityFlag): LogHandler =
            copy(platformSeverities = platformSeverities)

        companion object {
            /**
             * Creates a new instance with `callback` and every other field at its default.
             */
            @JvmStatic
            @PublishedApi
            internal fun of(callback: LogCallback): LogHandler = LogHandler(callback = callback)
        }
    }
