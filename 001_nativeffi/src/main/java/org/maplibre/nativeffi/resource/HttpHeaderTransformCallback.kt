package org.maplibre.nativeffi.resource

import org.maplibre.nativeffi.HttpHeader

/** Supplies the HTTP headers to send with a resource request. */
public fun interface HttpHeaderTransformCallback {
    /**
     * Returns the headers for [request]. Names must differ ignoring case, and neither names nor
     * values may contain NUL; otherwise the transform fails with an invalid-argument status.
     */
    public fun transform(request: HttpHeaderTransformRequest): List<HttpHeader>
}
