package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Result of [RenderedQuery.abandonOffscreenSession] and [close].
 *
 * The disposition tells the caller how much transport state the abandon
 * actually flushed:
 *
 * - [RenderAbandonDisposition.CLEAN]: the session drained to a clean
 *   backend idle, and `quarantinedResourceCount` is zero.
 * - [RenderAbandonDisposition.QUARANTINED]: the session quarantined one
 *   or more backend resources. `quarantinedResourceCount` is the
 *   cumulative count across this session.
 *
 * Header: [RenderAbandonResult]
 */
public data class RenderAbandonResult
    @PublishedApi
    internal constructor(
        /** How much transport state the abandon actually flushed. */
        public val disposition: RenderAbandonDisposition,
        /**
         * Cumulative count of backend-owned resources quarantined by the
         * session. Zero when [disposition] is
         * [RenderAbandonDisposition.CLEAN].
         */
        @get:JvmName("getQuarantinedResourceCount")
        public val quarantinedResourceCount: UInt,
    ) {
    public companion object {
        /**
         * Same argument order as the constructor. Data-class equality compares disposition by raw
         * value, so results with equal raw codes and counts are equal even when the disposition
         * instances differ.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            disposition: RenderAbandonDisposition,
            quarantinedResourceCount: UInt,
        ): RenderAbandonResult = RenderAbandonResult(disposition, quarantinedResourceCount)
    }
}
