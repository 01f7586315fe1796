package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.callback.NativeRegistration

@ConsistentCopyVisibility
public data class QueueLock internal constructor(
    val lock: (() -> Unit)?,
    val unlock: (() -> Unit)?,
    internal val bindingNative: NativeRegistration?) {
    /**
     * Public construction always leaves bindingNative null; only internal code can attach a
     * registration.
     */
    public constructor(lock: (() -> Unit)? = null, unlock: (() -> Unit)? = null) : this(lock, unlock, null)

    public companion object
}
