package org.maplibre.nativeffi

/**
 * A callback invoked when a camera transition ends.
 */
public fun interface CameraTransitionEndCallback {
    /**
     * Because this is a fun interface, a lambda can implement it from Kotlin or Java.
     */
    public operator fun invoke(end: CameraTransitionEnd)
}
