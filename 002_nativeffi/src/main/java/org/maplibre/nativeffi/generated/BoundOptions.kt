/*
 * Holds optional camera limits on bounds, zoom and pitch, plus an unbounded flag that stays false
 * unless set.
 */
package org.maplibre.nativeffi.generated

data class BoundOptions(
    public val bounds: LatLngBounds? = null,
    public val minZoom: Double? = null,
    public val maxZoom: Double? = null,
    public val minPitch: Double? = null,
    public val maxPitch: Double? = null,
    public val unbounded: Boolean = false,
) {
    public companion object {
        /**
         * Fetched from GeneratedApi on first access only, then reused.
         */
        internal val default: BoundOptions by lazy { GeneratedApi.boundOptionsDefault() }
    }
}
