package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

public data class RuntimeEvent @PublishedApi internal constructor(
    val type: RuntimeEventType,
    val sourceType: RuntimeEventSourceType,
    @get:JvmName("getSource") val source: ULong,
    @get:JvmName("getGeneration") val generation: ULong,
    val message: String,
    val payload: RuntimeEventPayload,
) {
    internal companion object {
        /**
         * `toULong` keeps the 64 bits as they are, so -1L becomes 18446744073709551615 instead of
         * failing.
         */
        @JvmStatic
        @PublishedApi
        internal inline fun of(
            type: RuntimeEventType,
            sourceType: RuntimeEventSourceType,
            source: Long,
            generation: Long,
            message: String,
            payload: RuntimeEventPayload,
        ): RuntimeEvent = RuntimeEvent(type, sourceType, source.toULong(), generation.toULong(), message, payload)
    }
}
