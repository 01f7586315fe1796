/*
 * A function object that builds a RenderSessionAttachment, passing the session handle and the
 * Deferred through unchanged.
 */
package org.maplibre.nativeffi.generated

import kotlinx.coroutines.Deferred

internal object OwnedTextureAttachmentConstructor :
    (RenderSessionHandle, Deferred<Unit>) -> RenderSessionAttachment {
    override fun invoke(
        handle: RenderSessionHandle,
        deferred: Deferred<Unit>,
    ): RenderSessionAttachment = RenderSessionAttachment(
        handle,
        deferred,
    )
}
