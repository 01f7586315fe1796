/*
 * Kotlin owner of a native map handle, kept alongside its parent RuntimeHandle. Its HandleState
 * holds the raw handle and release state and is registered with disposeWhenUnreachable.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.runtime.AsyncReleasable

class MapHandle internal constructor(
    handle: Long,
    private val parent: RuntimeHandle,
) : GeneratedMapOperations(),
    AsyncReleasable {
    /**
     * Labelled "MapHandle" and paired with GeneratedOwnerDisposal::map as its disposal routine.
     */
    internal override val binding: HandleState =
        HandleState("MapHandle", handle, GeneratedOwnerDisposal::map)
    private val cleanup = disposeWhenUnreachable(this, binding)

    /**
     * Reads the raw Long as unsigned, so a negative handle becomes a large ULong.
     */
    val id: ULong
        get() = binding.handle.toULong()

    fun isClosed(): Boolean {
        return binding.isReleased
    }
}
