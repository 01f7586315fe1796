package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Content box of an image, given by its four edges. All fields
 * default to zero.
 */
data class ImageContent(
  val left: Float = 0.0f,
  val top: Float = 0.0f,
  val right: Float = 0.0f,
  val bottom: Float = 0.0f,
) {
  /**
   * Returns a copy of this value with only `left` replaced.
   */
  @PublishedApi
  internal fun withLeft(left: Float): ImageContent = copy(left = left)

  /**
   * Returns a copy with only `top` replaced. The receiver is unchanged.
   */
  @PublishedApi
  internal fun withTop(top: Float): ImageContent = copy(top = top)

  /**
   * Returns a copy with only `right` replaced. No check against `left` is made.
   */
  @PublishedApi
  internal fun withRight(right: Float): ImageContent = copy(right = right)

  @PublishedApi
  internal fun withBottom(bottom: Float): ImageContent = copy(bottom = bottom)

  /**
   * `of()` gives all four edges at 0.0f, the same as `ImageContent()`.
   */
  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(): ImageContent = ImageContent()
  }
}
