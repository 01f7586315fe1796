package org.maplibre.nativeffi

/**
 * Callback used by [HttpHeaderTransform]. Receives the resource kind,
 * the URL and the response handle to write into.
 */
public fun interface HttpHeaderTransformCallback {
  /**
   * The callback writes its result into `outResponse` instead of returning a value.
   */
  public operator fun invoke(kind: ResourceKind, url: String, outResponse: HttpHeaderTransformResponse)
}
