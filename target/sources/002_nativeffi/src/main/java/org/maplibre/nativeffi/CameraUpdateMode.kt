package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Open set of camera transition modes. Unknown values round-trip as [rawValue] rather than
 * crashing; the named constants are the spelling for known modes.
 */
public class CameraUpdateMode private constructor(
  @get:JvmName("getRawValue") public val rawValue: UInt,
) {
  override fun toString(): String = when (rawValue) {
    0u -> "JUMP"
    1u -> "EASE"
    2u -> "FLY"
    else -> "CameraUpdateMode($rawValue)"
  }

  /**
   * Equality goes by rawValue alone, so two separately built unknown modes with the same value are
   * equal.
   */
  override fun equals(other: Any?): Boolean =
    other is CameraUpdateMode && other.rawValue == rawValue

  override fun hashCode(): Int = rawValue.hashCode()

  public companion object {
    @JvmField public val JUMP: CameraUpdateMode = CameraUpdateMode(0u)
    // These Int mirrors of the raw values are compile-time constants, usable in when branches and
    // Java switch cases.
    public const val JUMP_VALUE: Int = 0
    @JvmField public val EASE: CameraUpdateMode = CameraUpdateMode(1u)
    public const val EASE_VALUE: Int = 1
    @JvmField public val FLY: CameraUpdateMode = CameraUpdateMode(2u)
    public const val FLY_VALUE: Int = 2

    // Known values 0 to 2 return the shared constants. Any other value gets a fresh instance that
    // still compares equal by rawValue.
    @JvmStatic
    @JvmName("of")
    public fun of(rawValue: UInt): CameraUpdateMode = when (rawValue) {
      0u -> JUMP
      1u -> EASE
      2u -> FLY
      else -> CameraUpdateMode(rawValue)
    }
  }
}
