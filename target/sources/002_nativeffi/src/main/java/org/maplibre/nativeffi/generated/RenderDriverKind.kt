package org.maplibre.nativeffi.generated

data class RenderDriverKind(val rawValue: UInt) {
  /**
   * Unlisted raw values print as RenderDriverKind(n) instead of failing, so unknown kinds still
   * show.
   */
  override fun toString(): String =
    when (rawValue) {
      1u -> "CORE_WORKER"
      2u -> "CALLER_GRAPHICS_THREAD"
      else -> "RenderDriverKind($rawValue)"
    }

  companion object {
    val CORE_WORKER: RenderDriverKind = RenderDriverKind(1u)

    val CALLER_GRAPHICS_THREAD: RenderDriverKind = RenderDriverKind(2u)
  }
}
