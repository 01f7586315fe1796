package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Holds an optional camera transition-end callback.
 */
public data class CameraTransitionHandler(
    val callback: CameraTransitionEndCallback? = null,
) {
    /**
     * This returns a copy with the callback set. The original handler keeps its previous callback,
     * which may be null.
     */
    @PublishedApi
    internal fun withCallback(callback: CameraTransitionEndCallback): CameraTransitionHandler =
        copy(callback = callback)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): CameraTransitionHandler = CameraTransitionHandler()
    }
}
