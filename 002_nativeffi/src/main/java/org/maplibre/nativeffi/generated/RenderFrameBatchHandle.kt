/*
 * Wraps a native frame-batch handle in a ReadHandleState whose disposer is
 * GeneratedOwnerDisposal::renderFrameBatch; close delegates to the inherited release.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.ReadHandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

class RenderFrameBatchHandle internal constructor(handle: Long) :
    GeneratedRenderFrameBatchOperations(), AutoCloseable {
  override val binding: ReadHandleState =
      ReadHandleState(
          label = "RenderFrameBatchHandle",
          initialHandle = handle,
          disposer = GeneratedOwnerDisposal::renderFrameBatch,
      )
  /**
   * Passes the same binding state to disposeWhenUnreachable, with the result kept in this field.
   */
  private val cleanup = disposeWhenUnreachable(this, binding)
  /**
   * Current binding handle read as unsigned, so a negative Long becomes a large ULong.
   */
  val id: ULong
    get() = binding.handle.toULong()

  override fun close() {
    release()
  }
}
