package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

class GeoJsonSourceDataHandle(handle: Long) : AutoCloseable {
    internal val binding = HandleState("GeoJsonSourceDataHandle", handle, GeneratedOwnerDisposal::geoJsonSourceData)
    /**
     * Keeping the cleanup in a field ties it to this object, so the handle is disposed when the
     * wrapper becomes unreachable.
     */
    private val cleanup = disposeWhenUnreachable(this, binding)
    val id get() = binding.handle.toULong()
    val isClosed get() = binding.isReleased

    companion object {
        fun create(
            data: String,
            options: GeoJsonSourceOptions? = null,
        ) = nativeCall(null, null) {
            // This 8-byte slot receives the new native handle.
            val out = allocate(8, 8)
            // Absent options are passed as a zero address.
            check(C.mln_geo_json_source_data_create(view(data), options?.let { writeGeoJsonSourceOptions(it) } ?: 0L, out, diagnostic))
            adopt(out, GeneratedOwnerDisposal::geoJsonSourceData) {
                    handle ->
                GeoJsonSourceDataHandle(handle)
            }
        }
    }

    override fun toString() = "GeoJsonSourceDataHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    override fun close() {
        // Release goes through nativeClose, using the same binding as the unreachable-object
        // cleanup.
        nativeClose(this, binding) { C.mln_geo_json_source_data_release(handle) }
    }
}
