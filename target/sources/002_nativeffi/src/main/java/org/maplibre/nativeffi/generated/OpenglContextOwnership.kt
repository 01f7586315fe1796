package org.maplibre.nativeffi.generated

/**
 * Raw values other than 0 and 1 are still accepted and print as numbers.
 */
public data class OpenglContextOwnership(public val rawValue: UInt) {
  public override fun toString(): String = when (rawValue) {
    0u -> "SHARED"
    1u -> "DEDICATED"
    else -> "OpenglContextOwnership($rawValue)"
  }

  public companion object {
    public val SHARED: OpenglContextOwnership = OpenglContextOwnership(0u)

    public val DEDICATED: OpenglContextOwnership = OpenglContextOwnership(1u)

  }
}
