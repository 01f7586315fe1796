package org.maplibre.nativeffi.internal.lifecycle

import java.util.concurrent.atomic.AtomicBoolean

import org.maplibre.nativeffi.MaplibreException
import org.maplibre.nativeffi.Status
import org.maplibre.nativeffi.internal.callback.reportUncaught

/**
 * Owns one native handle and guards its release so that dispose runs at most once across the
 * explicit paths and the leak cleaner.
 */
internal open class HandleState(
    private val typeName: String,
    val handle: Long,
    private val dispose: (Long) -> Unit,
    val borrowed: Boolean = false,
) {
    private val released = AtomicBoolean(false)

    val isReleased: Boolean
        get() = released.get()

    /**
     * Checks that the handle may be released, runs [call], and marks the handle released once
     * [call] returns.
     */
    open fun <T> release(call: () -> T): T {
        checkReleasable()
        // If call throws, the handle is not marked released, so a later release or the leak
        // cleaner can still handle it.
        return call().also { released.set(true) }
    }

    /**
     * Runs [call] and marks the handle released either way; on the error path the handle is
     * disposed and the original exception is never replaced by a cleanup failure. The handle is
     * invalid afterward and must not be touched again.
     */
    fun answer(call: () -> Unit) {
        checkReleasable()
        try {
            call()
        } catch (error: Throwable) {
            // A handle already marked released must not be disposed twice; otherwise dispose it and
            // rethrow the original exception with any cleanup failure suppressed.
            if (released.compareAndSet(false, true)) try {
                dispose(handle)
            } catch (cleanupError: Throwable) {
                error.addSuppressed(cleanupError)
            }
            throw error
        }
        released.set(true)
    }

    /**
     * Fails if a borrowed state (one wrapped around a handle a callback merely borrowed) is asked
     * to release, so a release/answer path never frees a handle it doesn't own.
     */
    protected fun checkReleasable() {
        if (borrowed) throw MaplibreException(Status.INVALID_STATE, "$typeName is borrowed by a callback, which can't release it")
    }

    fun disposeLeaked() {
        // A borrowed handle belongs to someone else and is never disposed here.
        if (borrowed) return
        // Skips disposal when release or answer already marked the handle released, so the handle
        // is never freed twice.
        if (!released.compareAndSet(false, true)) return
        // A dispose failure becomes the cause of the leak report instead of being thrown on the
        // cleaner thread.
        val disposeFailure = runCatching { dispose(handle) }.exceptionOrNull()
        reportUncaught(
            IllegalStateException(
                "Leaked $typeName native handle 0x${handle.toString(16)}; release it explicitly.",
                disposeFailure,
            ),
        )
    }
}
