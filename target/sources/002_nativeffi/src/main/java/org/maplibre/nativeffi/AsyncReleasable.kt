package org.maplibre.nativeffi

/**
 * Release finishes asynchronously; await the Completion, not the call's return.
 */
interface AsyncReleasable {
    /** Releases the native handle. The returned [Completion] settles
     * once the release has finished.
     */
    fun release(): Completion<Unit>

    /** Returns `true` once the handle has been released. */
    val isClosed: Boolean
}
