package org.maplibre.nativeffi

/** Queue-lock callback. */
public fun interface QueueLockCallback {
    /**
     * Takes no arguments and returns nothing, so a plain lambda fits.
     */
    public fun invoke()
}
