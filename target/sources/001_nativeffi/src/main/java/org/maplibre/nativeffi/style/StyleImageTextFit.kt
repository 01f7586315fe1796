package org.maplibre.nativeffi.style

@JvmInline
value class StyleImageTextFit private constructor(val nativeValue: Int) {
  companion object {
    val STRETCH_OR_SHRINK = StyleImageTextFit(0)
    val STRETCH_ONLY = StyleImageTextFit(1)
    val PROPORTIONAL = StyleImageTextFit(2)

    /**
     * No range check happens in either overload, so an unknown native code yields a value equal to
     * no constant.
     */
    internal fun fromNative(value: UInt): StyleImageTextFit = fromNative(value.toInt())

    internal fun fromNative(value: Int): StyleImageTextFit = StyleImageTextFit(value)
  }
}
