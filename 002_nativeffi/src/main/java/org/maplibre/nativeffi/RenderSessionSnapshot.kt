/*
 * Holds an immutable view of one render session: its lifecycle state, extent, generation counters,
 * acquired frame count, failure status and whether a target is present. The of factory takes
 * signed Long and Int values and reinterprets them as unsigned, so counters beyond the signed
 * range keep their bit pattern instead of turning negative.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Snapshot of a render session.
 */
public data class RenderSessionSnapshot
    /**
     * Internal, so callers outside the module build instances only through of(), which does the signed-to-unsigned
     * conversion.
     */
    internal constructor(
        public val state: RenderSessionState,
        public val extent: LogicalExtent,
        @get:JvmName("getGeneration")
        public val generation: ULong,
        @get:JvmName("getFrameGeneration")
        public val frameGeneration: ULong,
        @get:JvmName("getAcquiredFrameCount")
        public val acquiredFrameCount: UInt,
        public val failureStatus: Status,
        public val hasTarget: Boolean,
    ) {
        public companion object {
            /**
             * JvmStatic lets Java call RenderSessionSnapshot.of directly. The conversions keep
             * bits rather than range-checking, so a generation of -1 becomes 18446744073709551615
             * and an acquiredFrameCount of -1 becomes 4294967295.
             */
            @JvmStatic
            @PublishedApi
            internal fun of(
                state: RenderSessionState,
                extent: LogicalExtent,
                generation: Long,
                frameGeneration: Long,
                acquiredFrameCount: Int,
                failureStatus: Status,
                hasTarget: Boolean,
            ): RenderSessionSnapshot = RenderSessionSnapshot(
                state,
                extent,
                generation.toULong(),
                frameGeneration.toULong(),
                acquiredFrameCount.toUInt(),
                failureStatus,
                hasTarget,
            )
        }
    }
