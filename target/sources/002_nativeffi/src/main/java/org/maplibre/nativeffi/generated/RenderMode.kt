package org.maplibre.nativeffi.generated

data class RenderMode(val rawValue: UInt) {
  /**
   * PARTIAL is raw 0, so RenderMode(0u) equals PARTIAL through data-class equality.
   */
  override fun toString(): String =
    when (rawValue) {
      0u -> "PARTIAL"
      1u -> "FULL"
      else -> "RenderMode($rawValue)"
    }

  companion object {
    val PARTIAL: RenderMode = RenderMode(0u)

    val FULL: RenderMode = RenderMode(1u)
  }
}
