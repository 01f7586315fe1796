/*
 * Holds an unsigned z/x/y tile key, with Int-taking builders and factories that reinterpret their
 * arguments as UInt.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Canonical z/x/y tile identity. */
public data class CanonicalTileId(
  @get:JvmName("getZ") val z: UInt = 0u,
  @get:JvmName("getX") val x: UInt = 0u,
  @get:JvmName("getY") val y: UInt = 0u,
) {
  /**
   * toUInt keeps the bit pattern, so -1 becomes 4294967295 instead of failing.
   */
  @PublishedApi
  internal fun withZ(z: Int): CanonicalTileId = copy(z = z.toUInt())

  @PublishedApi
  internal fun withX(x: Int): CanonicalTileId = copy(x = x.toUInt())

  @PublishedApi
  internal fun withY(y: Int): CanonicalTileId = copy(y = y.toUInt())

  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(): CanonicalTileId = CanonicalTileId()

    // Converts each argument the same way as the with builders.
    @JvmStatic
    @PublishedApi
    internal fun of(z: Int, x: Int, y: Int): CanonicalTileId =
      CanonicalTileId(z.toUInt(), x.toUInt(), y.toUInt())
  }
}
