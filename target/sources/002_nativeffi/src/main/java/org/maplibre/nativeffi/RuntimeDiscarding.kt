package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeDiscard
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.lifecycle.HandleState

/**
 * Clearing calls pass no callback owner because they write no Kotlin callback. Setters also pass
 * `bindingCallbacks`, since they write one into native memory.
 */
public class RuntimeDiscarding private constructor(internal val owner: RuntimeHandle) {
  public fun clearEventHandler() {
    nativeDiscard(owner, binding) {
      check(
        C.mln_runtime_clear_event_handler(handle, completion, diagnostic),
      )
    }
  }

  public fun clearHttpHeaderTransform() {
    nativeDiscard(owner, binding) {
      check(
        C.mln_runtime_clear_http_header_transform(handle, completion, diagnostic),
      )
    }
  }

  public fun clearResourceProvider() {
    nativeDiscard(owner, binding) {
      check(
        C.mln_runtime_clear_resource_provider(handle, completion, diagnostic),
      )
    }
  }

  public fun clearResourceTransform() {
    nativeDiscard(owner, binding) {
      check(
        C.mln_runtime_clear_resource_transform(handle, completion, diagnostic),
      )
    }
  }

  public fun setEventHandler(handler: RuntimeEventHandler) {
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_runtime_set_event_handler(handle, writeRuntimeEventHandler(handler), completion, diagnostic),
      )
    }
  }

  public fun setResourceProvider(provider: ResourceProvider) {
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_runtime_set_resource_provider(handle, writeResourceProvider(provider), completion, diagnostic),
      )
    }
  }

  public fun setResourceTransform(transform: ResourceTransform) {
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_runtime_set_resource_transform(handle, writeResourceTransform(transform), completion, diagnostic),
      )
    }
  }

  /**
   * Read from `owner` on each access rather than stored here, so it always matches the runtime's
   * current state.
   */
  internal val binding: HandleState get() = owner.binding

  internal val bindingCallbacks: CallbackOwner get() = owner.bindingCallbacks

  public companion object {
    internal fun wrap(owner: RuntimeHandle) = RuntimeDiscarding(owner)
  }
}
