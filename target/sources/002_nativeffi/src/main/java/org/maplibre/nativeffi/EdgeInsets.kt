package org.maplibre.nativeffi

data class EdgeInsets(
    val top: Double = 0.0,
    val left: Double = 0.0,
    val bottom: Double = 0.0,
    val right: Double = 0.0,
) {
    /**
     * Each with* builder returns a modified copy and leaves the receiver unchanged, so a shared
     * instance never changes under its holders.
     */
    @PublishedApi
    internal fun withTop(top: Double): EdgeInsets = copy(top = top)

    @PublishedApi
    internal fun withLeft(left: Double): EdgeInsets = copy(left = left)

    @PublishedApi
    internal fun withBottom(bottom: Double): EdgeInsets = copy(bottom = bottom)

    @PublishedApi
    internal fun withRight(right: Double): EdgeInsets = copy(right = right)

    internal companion object {
        /** Create edge insets with all edges set to zero. */
        @PublishedApi
        @JvmStatic
        internal fun of(): EdgeInsets = EdgeInsets()
    }
}
