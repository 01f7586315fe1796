package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.atomic.AtomicInteger
import org.maplibre.nativeffi.internal.lifecycle.yieldThread

/**
 * Keeps accepted callback roots reachable in an intrusive list until each root is released.
 */
internal class CallbackOwner {

    // Spin lock on an atomic flag rather than a monitor; a waiting thread yields until the
    // holder clears the flag.
    private val locked = AtomicInteger(0)

    private inline fun <R> locked(block: () -> R): R {
        while (!locked.compareAndSet(0, 1)) {
            yieldThread()
        }
        try {
            return block()
        } finally {
            locked.set(0)
        }
    }

    private var first: CallbackRoot? = null

    /** Record an accepted root; a root whose value was already cleared is not listed. */
    fun retain(root: CallbackRoot) = locked {
        // The owner is recorded before the value is checked, so a racing release either clears the
        // value first and the root stays unlisted, or finds the owner and waits on the lock to
        // unlink it.
        root.ownerList.set(this)
        if (root.value != null) {
            root.next = first
            first?.let { it.previous = root }
            first = root
        } else {
            root.ownerList.set(null)
        }
    }

    /** Unlink [root] if this owner holds it; removing it again does nothing. */
    fun remove(root: CallbackRoot) = locked {
        // Only the owner recorded on the root unlinks it, so a repeated remove or another owner's
        // call does nothing.
        if (root.ownerList.get() == this) {
            val previous = root.previous
            if (previous == null) first = root.next else previous.next = root.next
            root.next?.let { it.previous = root.previous }
            root.previous = null
            root.next = null
            root.ownerList.set(null)
        }
    }

    companion object {

        /** The owner shared by the whole process. */
        val global: CallbackOwner = CallbackOwner()
    }
}
