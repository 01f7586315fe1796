package org.maplibre.nativeffi.generated

/**
 * URL match flags, treated as a bit-set; use [or] to combine.
 */
public data class UrlMatchFlags internal constructor(public val rawValue: UInt) {
  public infix fun or(other: UrlMatchFlags): UrlMatchFlags = UrlMatchFlags(rawValue or other.rawValue)

  public infix fun and(other: UrlMatchFlags): UrlMatchFlags = UrlMatchFlags(rawValue and other.rawValue)

  /**
   * True only when every bit of other is set; EXACT has no bits, so contains(EXACT) always returns
   * true.
   */
  public fun contains(other: UrlMatchFlags): Boolean = (rawValue and other.rawValue) == other.rawValue

  public companion object {
    /** Exact matching. */
    public val EXACT: UrlMatchFlags = UrlMatchFlags(0u)

    /** Glob pattern matching. */
    public val GLOB: UrlMatchFlags = UrlMatchFlags(1u)
  }
}
