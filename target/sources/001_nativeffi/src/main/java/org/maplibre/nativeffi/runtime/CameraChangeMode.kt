package org.maplibre.nativeffi.runtime

/** Mode for runtime-driven camera changes such as fit and transition requests. */
@JvmInline
public value class CameraChangeMode private constructor(
    public val nativeValue: Int,
) {
    /**
     * The constructor is private and there is no converter from native values, so only these two
     * values can exist.
     */
    public companion object {
        /** Apply the camera change immediately. */
        public val IMMEDIATE: CameraChangeMode = CameraChangeMode(0)

        /** Animate to the requested camera state. */
        public val ANIMATED: CameraChangeMode = CameraChangeMode(1)
    }
}
