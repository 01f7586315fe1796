package org.maplibre.nativeffi.generated

/**
 * Bit set of optional [FreeCameraOptions] fields.
 */
public data class FreeCameraOptionField(public val rawValue: UInt) {
  public infix fun or(other: FreeCameraOptionField): FreeCameraOptionField =
      FreeCameraOptionField(rawValue or other.rawValue)

  public infix fun and(other: FreeCameraOptionField): FreeCameraOptionField =
      FreeCameraOptionField(rawValue and other.rawValue)

  /**
   * True only when every bit of other is also set here, so a zero value is contained in any set;
   * e.g. (POSITION or ORIENTATION) contains POSITION.
   */
  public operator fun contains(other: FreeCameraOptionField): Boolean =
      (rawValue and other.rawValue) == other.rawValue

  public companion object {
    /** Update the free camera position. */
    public val POSITION: FreeCameraOptionField = FreeCameraOptionField(0x00000001u)

    /** Update the free camera orientation. */
    public val ORIENTATION: FreeCameraOptionField = FreeCameraOptionField(0x00000002u)
  }
}
