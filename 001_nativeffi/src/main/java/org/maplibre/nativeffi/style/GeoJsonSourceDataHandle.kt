package org.maplibre.nativeffi.style

import org.maplibre.nativeffi.error.MaplibreStatus
import org.maplibre.nativeffi.internal.lifecycle.HandleLeakCleaner
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore
import org.maplibre.nativeffi.internal.lifecycle.NativeGeoJsonSourceData
import org.maplibre.nativeffi.internal.loader.NativeAccess

/**
 * Owns a native GeoJSON source data descriptor.
 *
 * Lifecycle:
 * - [create] parses the payload and returns a [GeoJsonSourceDataHandle]
 *   that owns it.
 * - Calling [close] destroys the native data once; subsequent calls to
 *   [close] do nothing and [isClosed] returns `true`.
 */
public class GeoJsonSourceDataHandle private constructor(
    private val handle: NativeGeoJsonSourceData,
) : AutoCloseable {
    private val core = HandleStateCore("GeoJsonSourceDataHandle", handle.value)

    init {
        // Every instance hands its core's leak report to HandleLeakCleaner as soon as it is
        // constructed.
        HandleLeakCleaner.register(this, core.leakReport)
    }

    /**
     * True once [close] has run.
     */
    public val isClosed: Boolean
        get() = core.isReleased()

    override fun close() {
        // closeOnce turns repeat calls into no-ops, so the native data is destroyed at most once.
        core.closeOnce({
            NativeAccess.destroyGeoJsonSourceData(handle)
            MaplibreStatus.OK
        })
    }

    /**
     * Run [block] against the native handle while it is still live.
     */
    internal fun <R> withNativeHandle(block: (NativeGeoJsonSourceData) -> R): R =
        core.withLive { block(handle) }

    public companion object {
        /**
         * Parse [data] into reusable GeoJSON source data.
         *
         * [options] may be `null`.
         */
        public fun create(
            data: ByteArray,
            options: GeoJsonSourceOptions? = null,
        ): GeoJsonSourceDataHandle {
            // Make sure the native library is loaded, since create may make the first native call.
            NativeAccess.ensureLoaded()
            // If createGeoJsonSourceData throws, no handle is built and nothing is registered with
            // the cleaner.
            return GeoJsonSourceDataHandle(NativeAccess.createGeoJsonSourceData(data, options))
        }
    }
}
