/*
 * Wraps a native resource-request handle so that it is released either by an explicit close or by
 * the leak cleaner once the object is unreachable. The HandleState binding owns the raw value and
 * its disposal callback.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

public class ResourceRequestHandle internal constructor(
    handle: Long,
) : GeneratedResourceRequestOperations(), AutoCloseable {
    override val binding: HandleState = HandleState(
        "ResourceRequestHandle",
        handle,
    ) { current -> GeneratedOwnerDisposal.resourceRequest(current) }

    // Keeps the leak-cleaner registration alive for as long as this handle is reachable.
    private val cleanup = disposeWhenUnreachable(this, binding)

    /**
     * Reinterprets the bits of the binding's handle as unsigned, so a negative Long maps to a
     * large ULong.
     */
    public val id: ULong
        get() = binding.handle.toULong()

    override fun close() {
        release()
    }
}
