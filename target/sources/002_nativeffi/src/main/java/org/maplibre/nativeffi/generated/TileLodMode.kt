package org.maplibre.nativeffi.generated

public data class TileLodMode internal constructor(public val rawValue: UInt) {
  /**
   * Raw values without a named constant print as TileLodMode(n) instead of failing.
   */
  override fun toString(): String = when (rawValue) {
    0u -> "DEFAULT"
    1u -> "DISTANCE"
    else -> "TileLodMode($rawValue)"
  }

  public companion object {
    public val DEFAULT: TileLodMode = TileLodMode(0u)
    public val DISTANCE: TileLodMode = TileLodMode(1u)
  }
}
