package org.maplibre.nativeffi.style

@JvmInline
value class StyleLayerVisibility private constructor(val nativeValue: Int) {
  companion object {
    val VISIBLE = StyleLayerVisibility(0)
    val NONE = StyleLayerVisibility(1)

    /**
     * toInt keeps the bits, so a UInt above Int.MAX_VALUE becomes negative.
     */
    internal fun fromNative(value: UInt): StyleLayerVisibility = fromNative(value.toInt())

    internal fun fromNative(value: Int): StyleLayerVisibility = StyleLayerVisibility(value)
  }
}
