package org.maplibre.nativeffi.style

@JvmInline
value class TileScheme private constructor(val nativeValue: Int) {
  companion object {
    val XYZ = TileScheme(0)
    val TMS = TileScheme(1)

    internal fun fromNative(value: UInt): TileScheme = TileScheme(value.toInt())

    /**
     * Unlisted native codes are kept as they are rather than rejected.
     */
    internal fun fromNative(value: Int): TileScheme = TileScheme(value)
  }
}
