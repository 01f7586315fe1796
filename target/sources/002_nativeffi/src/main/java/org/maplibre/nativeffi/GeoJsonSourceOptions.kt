package org.maplibre.nativeffi

/**
 * Immutable option set where a null field means the option is unset; each with* call returns a
 * changed copy and leaves the receiver as it was.
 */
public data class GeoJsonSourceOptions(
    val minZoom: Double? = null,
    val maxZoom: Double? = null,
    val tolerance: Double? = null,
    val clusterMaxZoom: Double? = null,
    val clusterProperties: String = "",
    public val buffer: UInt? = null,
    public val clusterRadius: UInt? = null,
    public val clusterMinPoints: ULong? = null,
    val lineMetrics: Boolean? = null,
    val cluster: Boolean? = null,
) {
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): GeoJsonSourceOptions = GeoJsonSourceOptions()
    }

    // Signed views of the unsigned fields, reachable from Java under plain getter names.
    @PublishedApi
    internal val bufferValue: Int?
        @JvmName("getBuffer")
        get() = buffer?.toInt()

    /**
     * Values above Int.MAX_VALUE read back negative, e.g. 3_000_000_000u gives -1294967296.
     */
    @PublishedApi
    internal val clusterRadiusValue: Int?
        @JvmName("getClusterRadius")
        get() = clusterRadius?.toInt()

    /**
     * Same wrap for ULong: values above Long.MAX_VALUE read back negative.
     */
    @PublishedApi
    internal val clusterMinPointsValue: Long?
        @JvmName("getClusterMinPoints")
        get() = clusterMinPoints?.toLong()

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withMinZoom(minZoom: Double): GeoJsonSourceOptions =
        copy(minZoom = minZoom)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withMaxZoom(maxZoom: Double): GeoJsonSourceOptions =
        copy(maxZoom = maxZoom)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withTolerance(tolerance: Double): GeoJsonSourceOptions =
        copy(tolerance = tolerance)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withClusterMaxZoom(clusterMaxZoom: Double): GeoJsonSourceOptions =
        copy(clusterMaxZoom = clusterMaxZoom)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withClusterProperties(clusterProperties: String): GeoJsonSourceOptions =
        copy(clusterProperties = clusterProperties)

    /**
     * A negative Int is reinterpreted, not rejected: -1 stores 4294967295u, and bufferValue turns
     * it back into -1.
     */
    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withBuffer(buffer: Int): GeoJsonSourceOptions =
        copy(buffer = buffer.toUInt())

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withClusterRadius(clusterRadius: Int): GeoJsonSourceOptions =
        copy(clusterRadius = clusterRadius.toUInt())

    /**
     * Same bit-level conversion: -1 stores ULong.MAX_VALUE.
     */
    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withClusterMinPoints(clusterMinPoints: Long): GeoJsonSourceOptions =
        copy(clusterMinPoints = clusterMinPoints.toULong())

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withLineMetrics(lineMetrics: Boolean): GeoJsonSourceOptions =
        copy(lineMetrics = lineMetrics)

    @Suppress("NOTHING_TO_INLINE")
    @PublishedApi
    internal inline fun withCluster(cluster: Boolean): GeoJsonSourceOptions =
        copy(cluster = cluster)
}
