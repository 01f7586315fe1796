package org.maplibre.nativeffi.generated

/** View of an event batch. */
public data class EventBatchView(
    val events: List<RuntimeEvent> = emptyList(),
)
