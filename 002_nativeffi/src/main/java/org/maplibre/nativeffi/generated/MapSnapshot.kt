/*
 * Immutable record of map state. Only debugOptions must be given. Every other field defaults to
 * zero, false, an event mask with raw value 0, or a default-constructed options object, so callers
 * can build partial snapshots by name.
 */
package org.maplibre.nativeffi.generated

public data class MapSnapshot(
    public val debugOptions: MapDebugOption,
    public val generation: ULong = 0u,
    public val fullyLoaded: Boolean = false,
    public val renderingStatsViewEnabled: Boolean = false,
    public val gestureInProgress: Boolean = false,
    public val eventMask: RuntimeEventMask = RuntimeEventMask(0u),
    public val latestRenderUpdateGeneration: ULong = 0u,
    public val tile: MapTileOptions = MapTileOptions(),
    public val bounds: BoundOptions = BoundOptions(),
    public val freeCamera: FreeCameraOptions = FreeCameraOptions(),
    public val view: MapView = MapView(),
)
