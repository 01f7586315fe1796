package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import org.maplibre.nativeffi.internal.status.checkStatus

internal class LogCallbackRegistry<T : AutoCloseable> {
    private val updateLock = AtomicInteger(0)
    private val installed = AtomicInteger(0)
    private val current = AtomicReference<T?>(null)

    fun set(replacement: T, install: () -> Int) {
        val previous = try {
            withUpdateLock {
                if (installed.get() == 0) {
                    checkStatus(install()) { "" }
                    installed.set(1)
                }
                current.getAndSet(replacement)
            }
        } catch (error: Throwable) {
            // On failure the replacement is closed and the current value stays in place.
            replacement.close()
            throw error
        }
        // The old value is closed outside the lock, and only after the swap succeeded.
        previous?.close()
    }

    fun clear(clearNative: () -> Int) {
        val previous = withUpdateLock {
            // If clearNative fails, installed stays 1 and the current value is kept.
            if (installed.get() != 0) {
                checkStatus(clearNative()) { "" }
                installed.set(0)
            }
            current.getAndSet(null)
        }
        previous?.close()
    }

    fun current(): T? = current.get()

    /**
     * The lock is not reentrant, so install and clearNative must not call set or clear.
     */
    private inline fun <R> withUpdateLock(block: () -> R): R {
        // Spin until the lock is free.
        while (!updateLock.compareAndSet(0, 1)) {
        }
        try {
            return block()
        } finally {
            updateLock.set(0)
        }
    }
}
