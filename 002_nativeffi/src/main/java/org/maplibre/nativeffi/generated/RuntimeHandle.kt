/*
 * Keeps a runtime handle in a HandleState that uses GeneratedOwnerDisposal::runtime and exposes it
 * as an unsigned id.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.runtime.AsyncReleasable

class RuntimeHandle internal constructor(
    handle: Long,
) : GeneratedRuntimeOperations(),
    AsyncReleasable {
    internal override val binding = HandleState("RuntimeHandle", handle, GeneratedOwnerDisposal::runtime)
    private val cleanup: Any = disposeWhenUnreachable(this, binding)

    /**
     * The Long-to-ULong conversion keeps the bits, so handle -1 reads as ULong.MAX_VALUE.
     */
    val id: ULong
        get() = binding.handle.toULong()
}
