package org.maplibre.nativeffi.generated

data class RenderResult(val rawValue: UInt) {
  /**
   * Raw values without a name, such as 2, print as RenderResult(2) instead of failing.
   */
  override fun toString(): String =
    when (rawValue) {
      0u -> "RENDERED"
      1u -> "NO_UPDATE"
      3u -> "TARGET_NOT_READY"
      4u -> "SUPERSEDED"
      else -> "RenderResult($rawValue)"
    }

  companion object {
    val RENDERED: RenderResult = RenderResult(0u)

    val NO_UPDATE: RenderResult = RenderResult(1u)

    val TARGET_NOT_READY: RenderResult = RenderResult(3u)

    val SUPERSEDED: RenderResult = RenderResult(4u)
  }
}
