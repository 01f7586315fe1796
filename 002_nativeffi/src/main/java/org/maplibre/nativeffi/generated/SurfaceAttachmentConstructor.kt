/*
 * A function object that builds a RenderSessionAttachment from the handle and Deferred unchanged,
 * with the same body as OwnedTextureAttachmentConstructor.
 */
package org.maplibre.nativeffi.generated

import kotlinx.coroutines.Deferred

internal object SurfaceAttachmentConstructor :
    (RenderSessionHandle, Deferred<Unit>) -> RenderSessionAttachment {
    override fun invoke(
        handle: RenderSessionHandle,
        deferred: Deferred<Unit>,
    ): RenderSessionAttachment = RenderSessionAttachment(
        handle,
        deferred,
    )
}
