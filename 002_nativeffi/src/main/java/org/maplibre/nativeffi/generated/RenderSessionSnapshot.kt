package org.maplibre.nativeffi.generated

/** Immutable snapshot of render-session state. */
public data class RenderSessionSnapshot(
    public val state: RenderSessionState,
    public val extent: LogicalExtent = LogicalExtent(),
    public val generation: ULong = 0u,
    public val mapUpdateGeneration: ULong = 0u,
    public val renderedUpdateGeneration: ULong = 0u,
    public val frameGeneration: ULong = 0u,
    public val acquiredFrameCount: UInt = 0u,
    public val pendingChanges: Boolean = false,
)
