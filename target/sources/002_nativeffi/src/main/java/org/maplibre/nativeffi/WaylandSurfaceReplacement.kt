package org.maplibre.nativeffi

/** Borrowed Wayland surface replacement. */
public data class WaylandSurfaceReplacement(
    /** New logical surface size. */
    public val logicalSize: LogicalSize,

    /** Borrowed replacement `wl_surface` handle. */
    public val surface: NativePointer,
)
