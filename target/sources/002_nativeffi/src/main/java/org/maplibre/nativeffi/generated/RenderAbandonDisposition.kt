package org.maplibre.nativeffi.generated

/**
 * Disposition reported when rendering is abandoned.
 */
public data class RenderAbandonDisposition(public val rawValue: UInt) {
    /**
     * Unknown raw values are kept and printed numerically instead of being rejected.
     */
    public override fun toString(): String = when (rawValue) {
        0u -> "CLEAN"
        1u -> "QUARANTINED"
        else -> "RenderAbandonDisposition($rawValue)"
    }

    public companion object {
        public val CLEAN: RenderAbandonDisposition = RenderAbandonDisposition(0u)
        public val QUARANTINED: RenderAbandonDisposition = RenderAbandonDisposition(1u)
    }
}
