/*
 * Owns a handle in HandleState, disposed through GeneratedOwnerDisposal on close or once the
 * object becomes unreachable.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

class ResourceTransformRequestHandle internal constructor(
    handle: Long,
) : GeneratedResourceTransformRequestOperations(), AutoCloseable {
    override val binding = HandleState("ResourceTransformRequestHandle", handle, GeneratedOwnerDisposal::resourceTransformRequest)
    private val cleanup = disposeWhenUnreachable(this, binding)
    val id: ULong
        get() = this.binding.handle.toULong()

    /**
     * Delegates to the inherited release, so close and release share one path.
     */
    override fun close() {
        this.release()
    }
}
