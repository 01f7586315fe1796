package org.maplibre.nativeffi

/**
 * Options for a caller-owned geometry source.
 */
data class CustomGeometrySourceOptions(
    val minZoom: Double? = null,
    val maxZoom: Double? = null,
    val tolerance: Double? = null,
    val tileSize: UInt? = null,
    val buffer: UInt? = null,
    val clip: Boolean? = null,
    val wrap: Boolean? = null,
    val fetchTile: CustomSourceFetchTileCallback,
    val cancelTile: CustomSourceCancelTileCallback? = null,
) {
    /** Returns [tileSize] as its raw 32-bit value. */
    @PublishedApi
    @JvmName("getTileSize")
    internal fun tileSizeAsInt(): Int? = tileSize?.toInt()

    /** Returns [buffer] as its raw 32-bit value. */
    @PublishedApi
    @JvmName("getBuffer")
    internal fun bufferAsInt(): Int? = buffer?.toInt()

    /**
     * Each with-method returns a changed copy and leaves this instance as it was, so chained calls
     * must use the returned value.
     */
    @PublishedApi
    internal fun withMinZoom(minZoom: Double): CustomGeometrySourceOptions = copy(minZoom = minZoom)

    @PublishedApi
    internal fun withMaxZoom(maxZoom: Double): CustomGeometrySourceOptions = copy(maxZoom = maxZoom)

    @PublishedApi
    internal fun withTolerance(tolerance: Double): CustomGeometrySourceOptions = copy(tolerance = tolerance)

    /**
     * Java has no unsigned types, so the size arrives as a signed Int and its bits are kept: -1
     * becomes 4294967295.
     */
    @PublishedApi
    internal fun withTileSize(tileSize: Int): CustomGeometrySourceOptions = copy(tileSize = tileSize.toUInt())

    @PublishedApi
    internal fun withBuffer(buffer: Int): CustomGeometrySourceOptions = copy(buffer = buffer.toUInt())

    @PublishedApi
    internal fun withClip(clip: Boolean): CustomGeometrySourceOptions = copy(clip = clip)

    @PublishedApi
    internal fun withWrap(wrap: Boolean): CustomGeometrySourceOptions = copy(wrap = wrap)

    @PublishedApi
    internal fun withCancelTile(cancelTile: CustomSourceCancelTileCallback): CustomGeometrySourceOptions =
        copy(cancelTile = cancelTile)

    companion object {
        // Gives Java a static factory that needs only fetchTile; every other option stays null.
        @JvmStatic
        @PublishedApi
        internal fun of(fetchTile: CustomSourceFetchTileCallback): CustomGeometrySourceOptions =
            CustomGeometrySourceOptions(fetchTile = fetchTile)
    }
}
