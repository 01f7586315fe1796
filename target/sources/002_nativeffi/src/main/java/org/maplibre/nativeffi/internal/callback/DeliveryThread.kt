package org.maplibre.nativeffi.internal.callback

/**
 * Thread-confined marker telling whether the current thread is inside a callback delivery.
 *
 * This differs from [CallbackContext]: the context is the readability scope of one running
 * callback; this flag marks any delivery at all.
 */
internal object DeliveryThread {

    // Thread-confined via ThreadLocal.
    private val marked = ThreadLocal<Boolean?>()

    fun isCurrent(): Boolean = marked.get() == true

    /** Marks the current thread and reports the previous value for restoring. */
    fun enter(): Boolean {
        val outer = isCurrent()
        // Only the outermost enter sets the mark and only its exit clears it, so nested exits
        // leave it set.
        if (!outer) marked.set(true)
        return outer
    }

    fun exit(outer: Boolean) {
        if (!outer) marked.set(false)
    }
}
