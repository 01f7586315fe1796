package org.maplibre.nativeffi.internal.lifecycle

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts active reads so a release is rejected while a read is executing, and a read is rejected
 * while a release is running.
 */
internal class ReadHandleState(
    private val typeName: String,
    handle: Long,
    dispose: (Long) -> Unit,
    borrowed: Boolean = false,
) : HandleState(typeName, handle, dispose, borrowed) {
    private val gate = AtomicInteger(0)

    /**
     * A negative gate means a release holds it. Otherwise the reader count rises by compareAndSet,
     * retried whenever another thread changed the gate in between.
     */
    fun <T> read(block: () -> T): T {
        while (true) {
            val current = gate.get()
            if (current < 0) throw IllegalStateException("$typeName is releasing")
            if (gate.compareAndSet(current, current + 1)) break
        }
        try {
            return block()
        } finally {
            // This runs in finally so that a throwing block still gives back its slot.
            gate.addAndGet(-1)
        }
    }

    override fun <T> release(call: () -> T): T {
        while (true) {
            val current = gate.get()
            if (current != 0) throw IllegalStateException("$typeName is in use")
            if (gate.compareAndSet(current, current - 1)) break
        }
        try {
            return super.release(call)
        } finally {
            // Reopens the gate for reads once the release has finished or failed.
            gate.addAndGet(1)
        }
    }
}
