/*
 * Bundles a list of runtime events with a Long remainingCount.
 */
package org.maplibre.nativeffi.runtime

import org.maplibre.nativeffi.RuntimeEvent

public data class RuntimeEventBatch(
    val events: List<RuntimeEvent>,
    val remainingCount: Long,
)
