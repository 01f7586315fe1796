package org.maplibre.nativeffi.generated

/**
 * Equality compares only rawValue, so two instances holding the same code are equal.
 */
data class CameraTransitionOutcome private constructor(val rawValue: UInt) {
  companion object {
    val COMPLETED: CameraTransitionOutcome = CameraTransitionOutcome(0u)
    val CANCELLED: CameraTransitionOutcome = CameraTransitionOutcome(1u)
    val CLOSED: CameraTransitionOutcome = CameraTransitionOutcome(2u)
  }

  /**
   * Codes without a named constant print as CameraTransitionOutcome(n) rather than failing.
   */
  public override fun toString(): String =
      when (rawValue) {
        0u -> "COMPLETED"
        1u -> "CANCELLED"
        2u -> "CLOSED"
        else -> "CameraTransitionOutcome($rawValue)"
      }
}
