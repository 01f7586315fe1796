/*
 * Holds optional viewport settings, all null by default.
 */
package org.maplibre.nativeffi.generated

/** Viewport behavior options for map rendering. */
data class MapViewportOptions(
    val northOrientation: NorthOrientation? = null,
    val constrainMode: ConstrainMode? = null,
    val viewportMode: ViewportMode? = null,
    val frustumOffset: EdgeInsets? = null,
) {
    companion object {
        /**
         * Fetched from GeneratedApi once, on first access, then reused.
         */
        internal val default: MapViewportOptions by lazy { GeneratedApi.mapViewportOptionsDefault() }
    }
}
