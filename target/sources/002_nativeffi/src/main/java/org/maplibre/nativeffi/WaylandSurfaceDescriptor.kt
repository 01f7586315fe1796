package org.maplibre.nativeffi

/** Initial borrowed Wayland surface bindings. */
public data class WaylandSurfaceDescriptor(
    /** Initial logical size of the borrowed surface. */
    public val logicalSize: LogicalSize,

    /** Borrowed raw `wl_display`. */
    public val display: NativePointer,

    /** Borrowed raw `wl_surface`. */
    public val surface: NativePointer,
)
