package org.maplibre.nativeffi

/** Screen-space line string. */
data class ScreenLineString(
    val points: List<ScreenPoint> = emptyList()
) {
    /**
     * copy(points) binds positionally to the first property, which is points.
     */
    @PublishedApi
    internal fun withPoints(points: List<ScreenPoint>): ScreenLineString = copy(points)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): ScreenLineString = ScreenLineString()
    }
}
