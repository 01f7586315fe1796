package org.maplibre.nativeffi.generated

data class CameraUpdateMode private constructor(val rawValue: UInt) {
  companion object {
    val JUMP: CameraUpdateMode = CameraUpdateMode(0u)
    val EASE: CameraUpdateMode = CameraUpdateMode(1u)
    val FLY: CameraUpdateMode = CameraUpdateMode(2u)
  }

  /**
   * Raw values with no named mode print as CameraUpdateMode(n) rather than throwing.
   */
  public override fun toString(): String =
      when (rawValue) {
        0u -> "JUMP"
        1u -> "EASE"
        2u -> "FLY"
        else -> "CameraUpdateMode($rawValue)"
      }
}
