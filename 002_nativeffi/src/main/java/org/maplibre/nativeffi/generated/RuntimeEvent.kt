/*
 * One runtime event; only type and payload are required, and the other fields default to zero or
 * empty.
 */
package org.maplibre.nativeffi.generated

data class RuntimeEvent(
    val type: RuntimeEventType,
    val sourceType: RuntimeEventSourceType = RuntimeEventSourceType(0u),
    val source: ULong = 0uL,
    val generation: ULong = 0uL,
    val code: Int = 0,
    val message: String = "",
    val payload: RuntimeEventPayload,
)
