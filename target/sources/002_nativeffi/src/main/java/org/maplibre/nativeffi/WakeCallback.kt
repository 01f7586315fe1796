package org.maplibre.nativeffi

/**
 * Frame-ready wake callback for [Wake].
 */
public fun interface WakeCallback {
    /** Invoked on wake. */
    public fun invoke()
}
