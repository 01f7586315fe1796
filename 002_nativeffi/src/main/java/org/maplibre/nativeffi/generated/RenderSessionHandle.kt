package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

/** Resource owner for a native render-session handle. */
public class RenderSessionHandle internal constructor(
    handle: Long,
    private val parent: MapHandle,
) : GeneratedRenderSessionOperations(), AutoCloseable {
    /** Shared native-handle lifecycle state. */
    internal override val binding: HandleState =
        HandleState(
            owner = "RenderSessionHandle",
            handle = handle,
            disposal = GeneratedOwnerDisposal::renderSession,
        )
    // Ensures abandoned owners continue to release their native handle.
    private val cleanup = disposeWhenUnreachable(this, binding)

    /** Native identifier for diagnostics. */
    public val id: ULong
        get() = binding.handle.toULong()

    /** Whether this owner has been explicitly closed. */
    public val isClosed: Boolean
        get() = binding.isReleased

    /** Release the native handle. */
    override fun close() {
        // Releases through the same HandleState that the unreachable-owner cleanup was registered
        // with, so explicit close and abandonment share one release state, and isClosed reads that
        // state.
        release()
    }
}
