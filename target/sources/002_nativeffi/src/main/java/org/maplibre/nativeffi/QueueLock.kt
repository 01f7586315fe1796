package org.maplibre.nativeffi

import kotlin.ConsistentCopyVisibility
import kotlin.PublishedApi
import org.maplibre.nativeffi.internal.callback.NativeRegistration

/**
 * Paired rendering-queue lock/unlock callbacks.
 *
 * Instances created by [Companion.wrap] carry a native registration instead
 * of callbacks.
 */
@ConsistentCopyVisibility
public data class QueueLock private constructor(
    public val lock: QueueLockCallback?,
    public val unlock: QueueLockCallback?,
    private val nativeRegistration: NativeRegistration?,
) {
    /**
     * Callback-based instances never carry a native registration; only wrap sets one.
     */
    public constructor(
        lock: QueueLockCallback? = null,
        unlock: QueueLockCallback? = null,
    ) : this(lock, unlock, null)

    @PublishedApi
    internal constructor() : this(null, null, null)

    /**
     * Null unless the instance came from wrap.
     */
    internal val bindingNative: NativeRegistration?
        get() = nativeRegistration

    public companion object {
        /**
         * Leaves both callbacks null; the registration stands in for them.
         */
        internal fun wrap(native: NativeRegistration): QueueLock =
            QueueLock(null, null, native)
    }
}
