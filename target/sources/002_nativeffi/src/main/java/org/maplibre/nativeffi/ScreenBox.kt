package org.maplibre.nativeffi

/** Screen-space rectangle. */
data class ScreenBox(
    val min: ScreenPoint = ScreenPoint(),
    val max: ScreenPoint = ScreenPoint(),
) {
    /**
     * Returns a copy. Nothing checks that min lies below max.
     */
    @PublishedApi
    internal fun withMin(min: ScreenPoint): ScreenBox = copy(min = min)

    @PublishedApi
    internal fun withMax(max: ScreenPoint): ScreenBox = copy(max = max)

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): ScreenBox = ScreenBox()
    }
}
