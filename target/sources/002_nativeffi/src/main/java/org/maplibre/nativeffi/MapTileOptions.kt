package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.UInt
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Builder used to create tile options.
 */
data class MapTileOptions(
    val prefetchZoomDelta: UInt? = null,
    val lodMinRadius: Double? = null,
    val lodScale: Double? = null,
    val lodPitchThreshold: Double? = null,
    val lodZoomShift: Double? = null,
    val lodMode: TileLodMode? = null,
) {
    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): MapTileOptions {
            return MapTileOptions()
        }
    }

    // Exposes the unsigned prefetch delta as a plain Int for callers that cannot use UInt.
    @PublishedApi
    @JvmName("getPrefetchZoomDelta")
    internal fun prefetchZoomDeltaValue(): Int? {
        // The conversion back is bit for bit, so values above Int.MAX_VALUE read as negative
        // (4294967295u gives -1); null stays null.
        return prefetchZoomDelta?.toInt()
    }

    /**
     * Each with method returns a modified copy and leaves this instance unchanged; unset fields
     * stay null.
     */
    @PublishedApi
    internal fun withPrefetchZoomDelta(prefetchZoomDelta: Int): MapTileOptions {
        // A negative Int wraps instead of failing: -1 is stored as 4294967295u.
        return copy(prefetchZoomDelta = prefetchZoomDelta.toUInt())
    }

    @PublishedApi
    internal fun withLodMinRadius(lodMinRadius: Double): MapTileOptions {
        return copy(lodMinRadius = lodMinRadius)
    }

    @PublishedApi
    internal fun withLodScale(lodScale: Double): MapTileOptions {
        return copy(lodScale = lodScale)
    }

    @PublishedApi
    internal fun withLodPitchThreshold(lodPitchThreshold: Double): MapTileOptions {
        return copy(lodPitchThreshold = lodPitchThreshold)
    }

    @PublishedApi
    internal fun withLodZoomShift(lodZoomShift: Double): MapTileOptions {
        return copy(lodZoomShift = lodZoomShift)
    }

    @PublishedApi
    internal fun withLodMode(lodMode: TileLodMode): MapTileOptions {
        return copy(lodMode = lodMode)
    }
}
