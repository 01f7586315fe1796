package org.maplibre.nativeffi.generated

data class CameraChangeMode private constructor(public val rawValue: UInt) {
    /**
     * Raw values with no named constant print as CameraChangeMode(n) instead of failing.
     */
    override fun toString(): String = when (rawValue) {
        0u -> "IMMEDIATE"
        1u -> "ANIMATED"
        else -> "CameraChangeMode($rawValue)"
    }

    public companion object {
        public val IMMEDIATE: CameraChangeMode = CameraChangeMode(0u)
        public val ANIMATED: CameraChangeMode = CameraChangeMode(1u)
    }
}
