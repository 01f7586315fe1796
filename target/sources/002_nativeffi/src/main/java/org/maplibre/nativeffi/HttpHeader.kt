package org.maplibre.nativeffi

import kotlin.PublishedApi

/**
 * An HTTP header name and value. The value defaults to an empty string.
 *
 * @property name An HTTP header name.
 * @property value An HTTP header value.
 */
public data class HttpHeader(public val name: String, public val `value`: String = "") {
  /**
   * Returns a changed copy; this header keeps its value.
   */
  @PublishedApi
  @JvmSynthetic
  internal fun withValue(`value`: String): HttpHeader = copy(value = `value`)

  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(name: String): HttpHeader = HttpHeader(name)
  }
}
