/*
 * Owns one native acquired-frame handle. Its HandleState pairs the raw handle with a disposal
 * function, close() delegates to release(), and an unreachability hook is registered on the same
 * state.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

public class AcquiredFrameHandle internal constructor(
    handle: Long,
    private val parent: RenderSessionHandle,
) : GeneratedAcquiredFrameOperations(), AutoCloseable {
    override val binding: HandleState =
        HandleState("AcquiredFrameHandle", handle, GeneratedOwnerDisposal::acquiredFrame)

    /**
     * Held in a field only so that the registration result stays referenced for as long as this
     * object does.
     */
    @Suppress("UNUSED")
    private val cleanup = disposeWhenUnreachable(this, binding)

    public val id: ULong
        get() = binding.handle.toULong()

    public override fun close() {
        release()
    }
}
