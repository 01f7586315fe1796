/*
 * Wraps a render session handle and exposes one live operation, resize, which makes the native
 * resize call inside nativeDiscard using the owner's current binding. Instances come only from the
 * internal wrap factory.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeDiscard
import org.maplibre.nativeffi.internal.lifecycle.HandleState

/**
 * Live render-session operations that enter native code.
 */
public class RenderSessionDiscarding private constructor(
    internal val owner: RenderSessionHandle,
) {
    /**
     * Read through from the owner on every access rather than cached, so it always reflects the
     * owner's present binding.
     */
    internal val binding: HandleState
        get() = owner.binding

    public fun resize(logicalSize: LogicalSize) {
        // The logical size is converted before the native call, and the returned status goes to
        // check together with the block's completion and diagnostic values.
        nativeDiscard(owner, binding) {
            check(
                C.mln_render_session_resize(
                    handle,
                    writeLogicalSize(logicalSize),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    public companion object {
        /** Internal factory wrapping an existing render session handle. */
        internal fun wrap(owner: RenderSessionHandle): RenderSessionDiscarding = RenderSessionDiscarding(owner)
    }
}
