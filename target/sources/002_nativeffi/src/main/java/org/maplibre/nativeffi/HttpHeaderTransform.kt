package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * HTTP header transform configuration: a list of [rules] and an
 * optional [callback]. Both fields have defaults, so [of] yields an
 * empty transform.
 */
data class HttpHeaderTransform(
  /**
   * Header rules. Empty by default.
   */
  public val rules: List<HttpHeaderRule> = emptyList(),
  /**
   * Optional callback, or null.
   */
  public val callback: HttpHeaderTransformCallback? = null,
) {
  /**
   * Returns a copy of this transform with only `rules` replaced.
   */
  @PublishedApi
  internal fun withRules(rules: List<HttpHeaderRule>): HttpHeaderTransform = copy(rules = rules)

  /**
   * Returns a copy with only `callback` replaced. It takes a non-null callback, so clearing it
   * needs `copy` or the constructor.
   */
  @PublishedApi
  internal fun withCallback(callback: HttpHeaderTransformCallback): HttpHeaderTransform = copy(callback = callback)

  /**
   * `of()` equals `HttpHeaderTransform()`, with no rules and no callback.
   */
  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(): HttpHeaderTransform = HttpHeaderTransform()
  }
}
