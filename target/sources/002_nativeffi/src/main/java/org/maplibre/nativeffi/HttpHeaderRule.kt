package org.maplibre.nativeffi

import kotlin.PublishedApi

/**
 * HTTP header rule.
 *
 * @property kinds Resource kinds to which this rule applies.
 * @property flags Flags for this rule.
 * @property url The URL this rule applies to.
 * @property headers HTTP headers to apply to any matching request.
 */
public data class HttpHeaderRule(
  public val kinds: ResourceKindFlag = ResourceKindFlag.NONE,
  public val flags: UrlMatchFlag = UrlMatchFlag.NONE,
  public val url: String = "",
  public val headers: List<HttpHeader> = emptyList(),
) {
  /**
   * Each with function returns a copy with one field changed and leaves this rule as it was.
   */
  @PublishedApi
  @JvmSynthetic
  internal fun withKinds(kinds: ResourceKindFlag): HttpHeaderRule = copy(kinds = kinds)

  @PublishedApi
  @JvmSynthetic
  internal fun withFlags(flags: UrlMatchFlag): HttpHeaderRule = copy(flags = flags)

  @PublishedApi
  @JvmSynthetic
  internal fun withUrl(url: String): HttpHeaderRule = copy(url = url)

  @PublishedApi
  @JvmSynthetic
  internal fun withHeaders(headers: List<HttpHeader>): HttpHeaderRule = copy(headers = headers)

  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(): HttpHeaderRule = HttpHeaderRule()
  }
}
