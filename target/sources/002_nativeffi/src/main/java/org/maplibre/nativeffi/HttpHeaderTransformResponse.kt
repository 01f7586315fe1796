package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.callback.CallbackScope

/**
 * Response handle passed to [HttpHeaderTransformCallback]. Wraps a
 * native address together with the callback scope it belongs to.
 */
public class HttpHeaderTransformResponse private constructor(internal val bindingAddress: Long, internal val bindingScope: CallbackScope) {
  public companion object {
    /**
     * Only code in this module can create a handle. It keeps the address and scope paired exactly
     * as given.
     */
    internal fun wrap(address: Long, scope: CallbackScope): HttpHeaderTransformResponse = HttpHeaderTransformResponse(address, scope)
  }
}
