package org.maplibre.nativeffi.generated

/**
 * Equality compares only rawValue, so equal codes give equal instances.
 */
data class CommandDisposition private constructor(val rawValue: UInt) {
  companion object {
    val COMMITTED: CommandDisposition = CommandDisposition(0u)
    val SUPERSEDED: CommandDisposition = CommandDisposition(1u)
    val FAILED: CommandDisposition = CommandDisposition(2u)
    val CANCELLED: CommandDisposition = CommandDisposition(3u)
  }

  /**
   * Unlisted codes print as CommandDisposition(n) instead of failing.
   */
  public override fun toString(): String =
      when (rawValue) {
        0u -> "COMMITTED"
        1u -> "SUPERSEDED"
        2u -> "FAILED"
        3u -> "CANCELLED"
        else -> "CommandDisposition($rawValue)"
      }
}
