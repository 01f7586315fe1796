package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Admits native callbacks until [close], which waits for the callbacks still running and then runs
 * [onClose] once, so what the callbacks use outlives every one of them.
 */
internal class CallbackGate(private val name: String, private val onClose: () -> Unit) {
    private val lock = ReentrantLock()
    private val idle = lock.newCondition()
    private var running = 0
    private var closing = false

    // Callbacks of this gate that the current thread is inside, so close can refuse to wait on
    // itself.
    private val depth = ThreadLocal.withInitial { 0 }

    /** Returns a lease to close when the callback returns, or null once closing has begun. */
    fun enter(): AutoCloseable? {
        lock.withLock {
            if (closing) return null
            running += 1
        }
        depth.set(depth.get() + 1)
        return AutoCloseable {
            depth.set(depth.get() - 1)
            lock.withLock {
                running -= 1
                if (running == 0) idle.signalAll()
            }
        }
    }

    /** Throws when called from inside one of this gate's callbacks, where close would wait forever. */
    fun checkCanClose() {
        check(depth.get() == 0) { "$name cannot be closed from inside one of its callbacks" }
    }

    /** Refuses new callbacks, waits for running ones, then runs onClose; later calls do nothing. */
    fun close() {
        checkCanClose()
        lock.withLock {
            if (closing) return
            closing = true
            while (running > 0) idle.awaitUninterruptibly()
        }
        onClose()
    }
}
