/*
 * Holds options for creating a map. Any argument left out takes the matching field of a default
 * instance that GeneratedApi.mapOptionsDefault() supplies.
 */
package org.maplibre.nativeffi.generated

public data class MapOptions(
    public val initialExtent: LogicalExtent = default.initialExtent,
    public val mapMode: MapMode = default.mapMode,
    public val fastPforEnabled: Boolean = default.fastPforEnabled,
    public val eventMask: RuntimeEventMask = default.eventMask,
) {
    public companion object {
        /**
         * Built on first access and then reused, so the first MapOptions built with a defaulted
         * parameter is what runs that call.
         */
        internal val default: MapOptions by lazy {
            GeneratedApi.mapOptionsDefault()
        }
    }
}
