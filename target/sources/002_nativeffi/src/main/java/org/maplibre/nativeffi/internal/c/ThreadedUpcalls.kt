package org.maplibre.nativeffi.internal.c

import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.HttpHeaderTransform
import org.maplibre.nativeffi.HttpHeaderTransformResponse
import org.maplibre.nativeffi.MaplibreException
import org.maplibre.nativeffi.ResourceKind
import org.maplibre.nativeffi.internal.callback.CallbackContext
import org.maplibre.nativeffi.internal.callback.CallbackRoots
import org.maplibre.nativeffi.internal.callback.CallbackScope
import org.maplibre.nativeffi.internal.callback.DeliveryThread
import org.maplibre.nativeffi.internal.callback.reportCallbackFailure
import org.maplibre.nativeffi.internal.memory.readViewString

internal object ThreadedUpcalls {

    // Native entry point for mln_http_header_transform_callback. `userData` is a
    // callback-root token. Returns -5 when the token no longer resolves to a
    // transform with a callback, or when the callback fails without a non-zero
    // status of its own.
    @JvmStatic
    public fun httpHeaderTransformCallback(
        userData: Long,
        kind: Int,
        url: Long,
        outResponse: Long,
    ): Int {
        // Entered outside the try, so exit runs only after enter succeeded.
        val outer = DeliveryThread.enter()
        try {
            try {
                val root = CallbackRoots.get(userData) ?: return -5
                val transform = root.value as? HttpHeaderTransform ?: return -5
                val callback = transform.callback ?: return -5
                val scope = CallbackScope(CallbackContext.current)
                // The scope, chained to the prior context, is made current before the callback;
                // the response wrapper is bound to it.
                CallbackContext.current = scope
                scope.use {
                    callback.invoke(
                        ResourceKind.of(kind.toUInt()),
                        readViewString(url),
                        HttpHeaderTransformResponse.wrap(outResponse, it),
                    )
                }
                return 0
            } catch (error: Throwable) {
                // A zero status would read as success, so it is dropped and becomes -5.
                val status = (error as? MaplibreException)?.status?.rawValue?.takeIf { it != 0 }
                if (status == null) {
                    // Only failures without their own status are reported; a non-zero
                    // MaplibreException status returns silently.
                    reportCallbackFailure("mln_http_header_transform_callback", error)
                }
                return status ?: -5
            }
        } finally {
            DeliveryThread.exit(outer)
        }
    }
}
