package org.maplibre.nativeffi.generated

/**
 * Codes are not contiguous; 1 and 2 have no names and print raw.
 */
public data class GpuSyncKind private constructor(public val rawValue: UInt) {
    override fun toString(): String = when (rawValue) {
        0u -> "CPU_COMPLETE"
        3u -> "OPENGL_FENCE"
        else -> "GpuSyncKind($rawValue)"
    }
    public companion object {
        public val CPU_COMPLETE: GpuSyncKind = GpuSyncKind(0u)
        public val OPENGL_FENCE: GpuSyncKind = GpuSyncKind(3u)
    }
}
