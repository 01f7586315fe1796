package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

/** Handle to GeoJSON source data; closing it releases the native data. */
class GeojsonSourceDataHandle internal constructor(handle: Long) : GeneratedGeojsonSourceDataOperations(), AutoCloseable {
    override val binding = HandleState("GeojsonSourceDataHandle", handle, GeneratedOwnerDisposal::geojsonSourceData)
    private val cleanup = disposeWhenUnreachable(this, binding)

    /** Source data identity. */
    val id: ULong
        get() = binding.handle.toULong()

    /**
     * Closing releases the native data explicitly instead of waiting for unreachable cleanup.
     */
    override fun close() = release()
}
