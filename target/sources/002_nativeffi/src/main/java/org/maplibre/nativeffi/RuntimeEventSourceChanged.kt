package org.maplibre.nativeffi

/**
 * Source-changed payload for source-changed runtime events.
 *
 * @property sourceId Identifier of the source that reported the change.
 */
public data class RuntimeEventSourceChanged(
    val sourceId: String,
)
