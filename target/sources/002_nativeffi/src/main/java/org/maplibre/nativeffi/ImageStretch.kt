package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Stretchable range of an image, from [from] to [to]. Both fields
 * default to zero.
 */
data class ImageStretch(
  val from: Float = 0.0f,
  val to: Float = 0.0f,
) {
  /**
   * Returns a copy of this value with only `from` replaced.
   */
  @PublishedApi
  internal fun withFrom(from: Float): ImageStretch = copy(from = from)

  /**
   * Returns a copy with only `to` replaced. `to` is not checked against `from`.
   */
  @PublishedApi
  internal fun withTo(to: Float): ImageStretch = copy(to = to)

  /**
   * `of()` gives `from` = 0.0f and `to` = 0.0f.
   */
  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(): ImageStretch = ImageStretch()
  }
}
