package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Outcome of a successful [RenderSession.tryAcquireFrame].
 *
 * Carries the snapshot of the store-clocked state captured at acquire
 * time so callers can correlate the in-progress frame with the
 * [RenderUpdateState] returned from [RenderSession.tryUpdate]. Pass
 * [token] back to [RenderFrameController.reportResult] or
 * [RenderSession.reportResult] to discharge the synchronous-release
 * obligation.
 *
 * While [disposition] is [RenderResult.XCAUGHT_FILTERED], core has not
 * drained the snapshot but callers must still call
 * [RenderFrameController.reportResult].
 *
 * Header: [RenderFrameResult]
 */
public data class RenderFrameResult
    /**
     * Data-class equality and hashCode include token, so two acquires with otherwise identical
     * snapshots compare unequal. The three ULong generation fields sit side by side, so swapping
     * them still compiles.
     */
    @PublishedApi
    internal constructor(
        /**
         * Acquisition disposition. On [RenderResult.XCAUGHT_FILTERED] core
         * has not drained the snapshot but callers must still call
         * [RenderFrameController.reportResult] to discharge the token.
         */
        public val disposition: RenderResult,
        /** Release-lane token to pass back in [RenderFrameController.reportResult]. */
        @get:JvmName("getToken")
        public val token: ULong,
        /**
         * Generation snapshot for the source [RenderSession.tryUpdate]
         * projection -- `mapUpdateGeneration` field of
         * [RenderUpdateCheckpoint].
         */
        @get:JvmName("getMapUpdateGeneration")
        public val mapUpdateGeneration: ULong,
        /**
         * Generation snapshot for the source [RenderSession.tryUpdate]
         * projection -- `generation` field of [RenderUpdateCheckpoint].
         */
        @get:JvmName("getGeneration")
        public val generation: ULong,
        /**
         * Generation snapshot for the source [RenderSession.tryUpdate]
         * projection -- `frameGeneration` field of [RenderUpdateCheckpoint].
         */
        @get:JvmName("getFrameGeneration")
        public val frameGeneration: ULong,
        /** Whether the frame needs to be repainted. */
        public val needsRepaint: Boolean,
        /** Map view snapshot taken at acquire time. */
        public val view: MapView,
        /** Render mode snapshot taken at acquire time; see [RenderMode]. */
        public val mode: RenderMode,
    ) {
    public companion object {
        /**
         * Arguments are forwarded by position; keep this parameter order identical to the
         * constructor's, because mapUpdateGeneration, generation and frameGeneration share a type
         * and a misordering would go unnoticed.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            disposition: RenderResult,
            token: ULong,
            mapUpdateGeneration: ULong,
            generation: ULong,
            frameGeneration: ULong,
            needsRepaint: Boolean,
            view: MapView,
            mode: RenderMode,
        ): RenderFrameResult =
            RenderFrameResult(
                disposition,
                token,
                mapUpdateGeneration,
                generation,
                frameGeneration,
                needsRepaint,
                view,
                mode,
            )
    }
}
