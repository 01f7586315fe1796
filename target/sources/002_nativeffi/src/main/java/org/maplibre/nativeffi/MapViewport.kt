package org.maplibre.nativeffi

/**
 * Viewport configuration for a Map.
 *
 * ```
 * +-------------------------------------------------------+
 * |  +-------------------------------------------+        |
 * |  |   + - - - - - - - - - - - - - - - -+     |        |
 * |  |   :                                 :     |        |
 * |  |L  :              LAYOUT             :  E  |        |
 * |  |E  :       :::::::::::::::::::::     :  X  |        |
 * |  |F  :       :                   :     :  T  |        |
 * |  |T  :       :   +-----------+   :     :  R  |        |
 * |  |   :       :   |  B O U N  |   :     :  A  |        |
 * |  |I  :       :   |    D S    |   :     :     |        |
 * |  |N  :       :   | E N V E L |   :     :  P  |        |
 * |  |S  :       :   |    O P E  |   :     :  A  |        |
 * |  |E  :       :   |           |   :     :  D  |        |
 * |  |T  :       :   +-----------+   :     :     |        |
 * |  |   :       :                   :     :  B  |        |
 * |  |   :       :::::::::::::::::::::     :  O  |        |
 * |  |                                     :  T  |        |
 * |  |   - - - - - - - - - - - - - - - - - :  T  |        |
 * |  |                   BOTTOM                  |        |
 * |  |-------------------------------------------|        |
 * |                                                       |
 * |                     LOGICAL EXTENT                    |
 * +-------------------------------------------------------+
 * ```
 *
 * The viewport contains two nested rectangles: the logical extent and the inset
 * bounds rectangle. The camera is positioned at the center of the bounds rectangle,
 * while center-dependent rendering such as projection behaviour uses the center of the logical extent.
 */
data class MapViewport(
    val northOrientation: NorthOrientation = NorthOrientation.UP,
    val constrainMode: ConstrainMode = ConstrainMode.NONE,
    val viewportMode: ViewportMode = ViewportMode.DEFAULT,
    val frustumOffset: EdgeInsets = EdgeInsets(),
) {
    /**
     * Returns a changed copy and leaves this viewport as it was. Chained calls must use each
     * returned value.
     */
    @PublishedApi
    internal fun withNorthOrientation(northOrientation: NorthOrientation): MapViewport =
        copy(northOrientation = northOrientation)

    /**
     * Only the constrain mode changes. North orientation, viewport mode and frustum offset carry
     * over from this instance.
     */
    @PublishedApi
    internal fun withConstrainMode(constrainMode: ConstrainMode): MapViewport =
        copy(constrainMode = constrainMode)

    @PublishedApi
    internal fun withViewportMode(viewportMode: ViewportMode): MapViewport =
        copy(viewportMode = viewportMode)

    /** Controls pixel insets between the logical extent and the bounds rectangle. */
    @PublishedApi
    internal fun withFrustumOffset(frustumOffset: EdgeInsets): MapViewport =
        copy(frustumOffset = frustumOffset)

    public companion object {
        // Same as MapViewport(): north up, no constraint, the default viewport mode and a default
        // EdgeInsets. It lets Java callers, who cannot use default arguments, build one.
        @JvmStatic
        @PublishedApi
        internal fun of(): MapViewport = MapViewport()
    }
}
