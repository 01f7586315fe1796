package org.maplibre.nativeffi

/**
 * Closed values returned from `mln_render_session_render_update`.
 */
public class RenderResult private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Known values print by name because of() returns the shared constants for them; any other raw
     * value prints as "RenderResult(9)" for 9u.
     */
    public override fun toString(): String = when (this) {
        RENDERED -> "RENDERED"
        NO_UPDATE -> "NO_UPDATE"
        TARGET_NOT_READY -> "TARGET_NOT_READY"
        SUPERSEDED -> "SUPERSEDED"
        FAILED -> "FAILED"
        else -> "RenderResult($rawValue)"
    }

    /**
     * Equality uses rawValue only, so two instances built by of() for the same unlisted value are
     * equal, and the two methods stay consistent.
     */
    public override fun equals(other: Any?): Boolean =
        other is RenderResult && other.rawValue == rawValue

    public override fun hashCode(): Int =
        rawValue.hashCode()

    public companion object {
        /**
         * The render work completed and the consumer has an owned target to
         * present.
         */
        @JvmField
        public val RENDERED: RenderResult = RenderResult(0u)

        /**
         * Stable public ABI value.
         */
        public const val RENDERED_VALUE: Int = 0

        /**
         * No target was produced because the attached renderer had no pending
         * Map update.
         */
        @JvmField
        public val NO_UPDATE: RenderResult = RenderResult(1u)

        /**
         * Stable public ABI value.
         */
        public const val NO_UPDATE_VALUE: Int = 1

        /**
         * A transient target-readiness condition was observed. The producer has
         * requested another wake and should retry later.
         */
        @JvmField
        public val TARGET_NOT_READY: RenderResult = RenderResult(2u)

        /**
         * Stable public ABI value.
         */
        public const val TARGET_NOT_READY_VALUE: Int = 2

        /**
         * Older produced render work was ordered behind newer committed work for
         * the same attached Map before it became visible.
         */
        @JvmField
        public val SUPERSEDED: RenderResult = RenderResult(3u)

        /**
         * Stable public ABI value.
         */
        public const val SUPERSEDED_VALUE: Int = 3

        /**
         * A newly produced frame was rejected. The producer request is
         * retryable; the consumer's visible snapshot was not updated.
         */
        @JvmField
        public val FAILED: RenderResult = RenderResult(4u)

        /**
         * Stable public ABI value.
         */
        public const val FAILED_VALUE: Int = 4

        // Raw values outside the listed constants are kept as new instances rather than rejected,
        // so callers must handle values they do not recognise.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): RenderResult =
            when (rawValue) {
                // All constants are non-negative, so toUInt() keeps them unchanged.
                RENDERED_VALUE.toUInt() -> RENDERED
                NO_UPDATE_VALUE.toUInt() -> NO_UPDATE
                TARGET_NOT_READY_VALUE.toUInt() -> TARGET_NOT_READY
                SUPERSEDED_VALUE.toUInt() -> SUPERSEDED
                FAILED_VALUE.toUInt() -> FAILED
                else -> RenderResult(rawValue)
            }
    }
}
