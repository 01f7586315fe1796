package org.maplibre.nativeffi

import kotlin.PublishedApi

/** Configuration for frame pacing. */
public data class FramePacerOptions(
    val maximumFramesPerSecond: UInt? = null,
) {
    /** Maximum frames per second as a plain integer, or null when unset. */
    @PublishedApi
    @JvmName("getMaximumFramesPerSecond")
    internal fun maximumFramesPerSecondAsInt(): Int? = maximumFramesPerSecond?.toInt()

    /**
     * toUInt keeps the bits: -1 is stored as 4294967295u, and reading it back through the Int
     * getter gives -1.
     */
    @PublishedApi
    internal fun withMaximumFramesPerSecond(maximumFramesPerSecond: Int): FramePacerOptions =
        copy(maximumFramesPerSecond = maximumFramesPerSecond.toUInt())

    /**
     * Every field is at its default, so no frame cap is set.
     */
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): FramePacerOptions = FramePacerOptions()
    }
}
