package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.atomic.AtomicReference

internal class CallbackRoot(value: Any) {

    private val stored = AtomicReference<Any?>(value)

    // Set when an owner retains this root; read on release.
    val ownerList = AtomicReference<CallbackOwner?>(null)

    // Links of the owner's list, guarded by the owner's lock.
    var previous: CallbackRoot? = null
    var next: CallbackRoot? = null

    val value: Any?
        get() = stored.get()

    fun release() {
        // Clearing the value before unlinking lets a concurrent retain see null and leave the root
        // unlisted.
        stored.set(null)
        ownerList.get()?.remove(this)
    }
}
