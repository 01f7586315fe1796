package org.maplibre.nativeffi.generated

/** Lifecycle state of a render session, identified by its native raw value. */
public data class RenderSessionState(
    public val rawValue: UInt,
) {

    /**
     * Equality compares rawValue only, so a state built from native value 2 equals ATTACHED.
     */
    public companion object {
        public val ATTACHING: RenderSessionState = RenderSessionState(rawValue = 1u)
        public val ATTACHED: RenderSessionState = RenderSessionState(rawValue = 2u)
        public val DETACHING: RenderSessionState = RenderSessionState(rawValue = 3u)
        public val DETACHED: RenderSessionState = RenderSessionState(rawValue = 4u)
        public val TARGET_LOST: RenderSessionState = RenderSessionState(rawValue = 5u)
        public val ABANDONED: RenderSessionState = RenderSessionState(rawValue = 6u)
    }

    /**
     * Raw values outside 1–6 print as RenderSessionState(n) instead of failing.
     */
    override fun toString(): String = when (rawValue) {
        1u -> "ATTACHING"
        2u -> "ATTACHED"
        3u -> "DETACHING"
        4u -> "DETACHED"
        5u -> "TARGET_LOST"
        6u -> "ABANDONED"
        else -> "RenderSessionState($rawValue)"
    }
}
