package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/** Options used to construct a map. */
public data class MapOptions(
    public val initialExtent: LogicalExtent,
    public val mapMode: MapMode = MapMode.CONTINUOUS,
    public val fastPforEnabled: Boolean = false,
    public val eventMask: RuntimeEventFlag? = null,
    public val tileCacheEnabled: Boolean? = null
) {
    @PublishedApi
    internal fun withMapMode(mapMode: MapMode): MapOptions = copy(mapMode = mapMode)

    @PublishedApi
    internal fun withFastPforEnabled(fastPforEnabled: Boolean): MapOptions = copy(fastPforEnabled = fastPforEnabled)

    /**
     * Takes a non-null mask, so this helper can't set eventMask back to null.
     */
    @PublishedApi
    internal fun withEventMask(eventMask: RuntimeEventFlag): MapOptions = copy(eventMask = eventMask)

    @PublishedApi
    internal fun withTileCacheEnabled(tileCacheEnabled: Boolean): MapOptions = copy(tileCacheEnabled = tileCacheEnabled)

    public companion object {
        /** Creates options with the given extent and all other settings at their defaults. */
        @JvmStatic
        @PublishedApi
        internal fun of(initialExtent: LogicalExtent): MapOptions = MapOptions(initialExtent = initialExtent)
    }
}
