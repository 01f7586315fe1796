/*
 * Pairs an optional wake callback with an optional native registration; the public constructors
 * leave the registration null, and only wrap sets it, with no callback.
 */
package org.maplibre.nativeffi

import kotlin.ConsistentCopyVisibility
import org.maplibre.nativeffi.internal.callback.NativeRegistration

/**
 * Frame-ready wake callback, optionally backed by a native registration.
 */
@ConsistentCopyVisibility
public data class Wake private constructor(
    public val callback: WakeCallback?,
    private val nativeRegistration: NativeRegistration?,
) {
    public constructor(callback: WakeCallback? = null) : this(callback, null)

    @PublishedApi
    internal constructor() : this(null, null)

    /**
     * Internal read access to the private registration, which is null unless the instance came
     * from wrap.
     */
    internal val bindingNative: NativeRegistration? get() = nativeRegistration

    companion object {
        internal fun wrap(native: NativeRegistration): Wake {
            return Wake(null, native)
        }
    }
}
