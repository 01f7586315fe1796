package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.callback.NativeRegistration

/**
 * Also makes copy() internal, so outside code cannot set bindingNative.
 */
@ConsistentCopyVisibility
data class Wake internal constructor(
    val callback: (() -> Unit)?,
    internal val bindingNative: NativeRegistration?,
) {
    /**
     * Values built through this constructor always have a null bindingNative.
     */
    constructor(callback: (() -> Unit)? = null) : this(callback, null)

    public companion object
}
