package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.values.flagLabel

/** Bitmask of resource kinds. */
public class ResourceKindFlag private constructor(
  @get:JvmName("getRawValue") public val rawValue: UInt,
) {
  /** Combines two bitflags. */
  public infix fun or(other: ResourceKindFlag): ResourceKindFlag =
    of(rawValue or other.rawValue)

  /** Intersects two bitflags. */
  public infix fun and(other: ResourceKindFlag): ResourceKindFlag =
    of(rawValue and other.rawValue)

  /** Returns whether all flags in [other] are present. */
  public operator fun contains(other: ResourceKindFlag): Boolean =
    rawValue and other.rawValue == other.rawValue

  /**
   * Each single bit is paired with its label for flagLabel, and a raw value of 0 uses the "NONE"
   * label.
   */
  override fun toString(): String =
    flagLabel(
      rawValue.toULong(),
      "NONE",
      listOf(
        1uL to "UNKNOWN",
        2uL to "STYLE",
        4uL to "SOURCE",
        8uL to "TILE",
        16uL to "GLYPHS",
        32uL to "SPRITE_IMAGE",
        64uL to "SPRITE_JSON",
        128uL to "IMAGE",
      ),
    )

  /**
   * Equality depends only on the raw bits, so STYLE or SOURCE equals of(6u) whichever instances
   * are involved.
   */
  override fun equals(other: Any?): Boolean =
    other is ResourceKindFlag && other.rawValue == rawValue

  /**
   * Hashes the same raw value that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = rawValue.hashCode()

  /**
   * ALL is 255, the union of the eight single bits 1 through 128. Raw values with other bits set
   * are kept as given, not masked.
   */
  public companion object {
    /** Flag/value NONE. */
    @JvmField
    public val NONE: ResourceKindFlag = ResourceKindFlag(0u)

    /** Raw flag/value value. */
    public const val NONE_VALUE: UInt = 0u

    /** Flag/value UNKNOWN. */
    @JvmField
    public val UNKNOWN: ResourceKindFlag = ResourceKindFlag(1u)

    /** Raw flag/value value. */
    public const val UNKNOWN_VALUE: UInt = 1u

    /** Flag/value STYLE. */
    @JvmField
    public val STYLE: ResourceKindFlag = ResourceKindFlag(2u)

    /** Raw flag/value value. */
    public const val STYLE_VALUE: UInt = 2u

    /** Flag/value SOURCE. */
    @JvmField
    public val SOURCE: ResourceKindFlag = ResourceKindFlag(4u)

    /** Raw flag/value value. */
    public const val SOURCE_VALUE: UInt = 4u

    /** Flag/value TILE. */
    @JvmField
    public val TILE: ResourceKindFlag = ResourceKindFlag(8u)

    /** Raw flag/value value. */
    public const val TILE_VALUE: UInt = 8u

    /** Flag/value GLYPHS. */
    @JvmField
    public val GLYPHS: ResourceKindFlag = ResourceKindFlag(16u)

    /** Raw flag/value value. */
    public const val GLYPHS_VALUE: UInt = 16u

    /** Flag/value SPRITE_IMAGE. */
    @JvmField
    public val SPRITE_IMAGE: ResourceKindFlag = ResourceKindFlag(32u)

    /** Raw flag/value value. */
    public const val SPRITE_IMAGE_VALUE: UInt = 32u

    /** Flag/value SPRITE_JSON. */
    @JvmField
    public val SPRITE_JSON: ResourceKindFlag = ResourceKindFlag(64u)

    /** Raw flag/value value. */
    public const val SPRITE_JSON_VALUE: UInt = 64u

    /** Flag/value IMAGE. */
    @JvmField
    public val IMAGE: ResourceKindFlag = ResourceKindFlag(128u)

    /** Raw flag/value value. */
    public const val IMAGE_VALUE: UInt = 128u

    /** Flag/value ALL. */
    @JvmField
    public val ALL: ResourceKindFlag = ResourceKindFlag(255u)

    /** Raw flag/value value. */
    public const val ALL_VALUE: UInt = 255u

    /** Wraps an arbitrary u32 bitflag, reusing the known instances. */
    @JvmStatic
    @JvmName("of")
    public fun of(rawValue: UInt): ResourceKindFlag =
      when (rawValue) {
        // Only exact matches reuse a constant. STYLE and ALL yields the STYLE instance, but STYLE
        // or SOURCE (6) builds a new instance on each call, so compare flags with ==, not ===.
        NONE_VALUE -> NONE
        UNKNOWN_VALUE -> UNKNOWN
        STYLE_VALUE -> STYLE
        SOURCE_VALUE -> SOURCE
        TILE_VALUE -> TILE
        GLYPHS_VALUE -> GLYPHS
        SPRITE_IMAGE_VALUE -> SPRITE_IMAGE
        SPRITE_JSON_VALUE -> SPRITE_JSON
        IMAGE_VALUE -> IMAGE
        ALL_VALUE -> ALL
        else -> ResourceKindFlag(rawValue)
      }
  }
}
