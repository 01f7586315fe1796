/*
 * Exposes resize on a session's operations object, running it through nativeDiscard with that
 * owner and its handle state.
 */
package org.maplibre.nativeffi.generated

import kotlin.jvm.JvmInline
import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeDiscard
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.memory.NativeArena

@JvmInline
value class RenderSessionDiscarding internal constructor(
    private val owner: GeneratedRenderSessionOperations,
) {
    /**
     * Read from the owner on each access rather than stored.
     */
    private val binding: HandleState
        get() = owner.binding

    fun resize(
        extent: LogicalExtent,
    ) {
        nativeDiscard(owner, binding) {
            // The extent is written through the block's receiver cast to NativeArena, and the
            // native call's status goes to check.
            check(
                C.mln_render_session_resize(
                    handle,
                    (this as NativeArena)
                        .writeLogicalExtent(extent),
                    completion,
                    diagnostic,
                ),
            )
        }
    }
}
