package org.maplibre.nativeffi.internal.callback

/**
 * The installed scope of the running callback for the current thread.
 *
 * Callback values check it to find out whether they are still read inside the invocation that
 * produced them.
 */
internal object CallbackContext {

    private val local = ThreadLocal<CallbackScope?>()

    var current: CallbackScope?
        get() = local.get()
        set(value) {
            // Removing instead of storing null drops this thread's entry once the outermost scope
            // closes.
            if (value == null) {
                local.remove()
            } else {
                local.set(value)
            }
        }
}
