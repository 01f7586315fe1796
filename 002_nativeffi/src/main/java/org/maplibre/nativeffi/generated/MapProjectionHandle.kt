/*
 * Wraps a handle value as a closable owner. Its HandleState binding records a kind label, the
 * handle and GeneratedOwnerDisposal::mapProjection as the releaser. Cleanup is triggered either by
 * close(), through the inherited release(), or by the unreachable-owner registration made at
 * construction.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

public class MapProjectionHandle internal constructor(
    handle: Long,
) : GeneratedMapProjectionOperations(),
    AutoCloseable {
    override val binding: HandleState = HandleState(
        kind = "MapProjectionHandle",
        initialHandle = handle,
        releaseNative = GeneratedOwnerDisposal::mapProjection,
    )

    private val cleanup = disposeWhenUnreachable(
        owner = this,
        binding = binding,
    )

    /**
     * Reinterprets the binding's current Long handle as unsigned, so a negative value becomes a
     * large id. For example, -1 becomes 18446744073709551615.
     */
    public val id: ULong
        get() = binding.handle.toULong()

    override fun close() {
        release()
    }
}
