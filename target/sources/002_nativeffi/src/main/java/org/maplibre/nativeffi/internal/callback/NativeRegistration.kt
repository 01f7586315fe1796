package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A native callback registration: its function pointers, user data, and the function that
 * releases the user data.
 */
internal class NativeRegistration(
    val functions: LongArray,
    val userData: Long,
    val releaseUserData: Long,
) {

    // Ownership transfers exactly once; the compare-and-set lets only the first claim win.
    private val consumed = AtomicBoolean(false)

    fun consume() {
        check(consumed.compareAndSet(false, true)) {
            "a native registration belongs to the first call that carries it"
        }
    }

    fun release() {
        // A zero pointer means there is no release function; any other value is called with
        // userData on each release.
        if (releaseUserData != 0L) callUserDataRelease(releaseUserData, userData)
    }
}
