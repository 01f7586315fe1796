package org.maplibre.nativeffi.map

/** North-facing direction, wrapping its native value. */
@JvmInline
value class NorthOrientation(val nativeValue: Int) {
  /**
   * Any Int can be wrapped, so values other than the four constants report false here instead of
   * failing.
   */
  internal val isKnown: Boolean
    get() = this == UP || this == RIGHT || this == DOWN || this == LEFT

  companion object {
    val UP: NorthOrientation = NorthOrientation(0)
    val RIGHT: NorthOrientation = NorthOrientation(1)
    val DOWN: NorthOrientation = NorthOrientation(2)
    val LEFT: NorthOrientation = NorthOrientation(3)

    /** Unsigned native values share the same bit pattern as the signed ones. */
    internal fun fromNative(nativeValue: UInt): NorthOrientation = fromNative(nativeValue.toInt())

    /**
     * Values outside 0..3 are kept unchanged rather than rejected.
     */
    internal fun fromNative(nativeValue: Int): NorthOrientation = NorthOrientation(nativeValue)
  }
}
