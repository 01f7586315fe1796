@file:JvmName("UpcallKt")

package org.maplibre.nativeffi.internal.callback

import org.maplibre.nativeffi.MaplibreException

/**
 * Runs [block] as a callback delivery and reports any failure through [reportCallbackFailure],
 * returning [failure] instead so nothing is thrown into the native caller.
 */
internal inline fun <T> contain(callback: String, failure: T, block: () -> T): T =
    delivering {
        // Any throwable, errors included, is caught, so nothing propagates to the native caller.
        try {
            block()
        } catch (error: Throwable) {
            // Swallow, but make the failure visible.
            reportCallbackFailure(callback = callback, error = error)
            failure
        }
    }

/**
 * Resolves [token] inside a delivery and runs [block] on its value. A token that resolves to
 * nothing, or to a value of another type, returns [failure]; a throwing body is reported and
 * returns [failure] as well.
 */
internal inline fun <reified V : Any, T> upcall(callback: String, token: Long, failure: T, block: (V) -> T): T =
    delivering {
        try {
            // The early return still passes through the finally in delivering, so the mark is
            // restored; a missing or mistyped value is not reported.
            val value = CallbackRoots.get(token)?.value as? V ?: return failure
            block(value)
        } catch (error: Throwable) {
            reportCallbackFailure(callback = callback, error = error)
            failure
        }
    }

/**
 * Like [upcall], for callbacks answering with a status code.
 *
 * @return the callback's status; for a thrown [MaplibreException] with a nonzero status, that
 * status without a report; otherwise [failure], reporting any other throwable.
 */
internal inline fun <reified V : Any> statusUpcall(
    callback: String,
    token: Long,
    failure: Int,
    block: (V) -> Int,
): Int =
    delivering {
        try {
            val value = CallbackRoots.get(token)?.value as? V
            if (value == null) return failure
            return block(value)
        } catch (error: Throwable) {
            // A MaplibreException with a nonzero status is an answer, not a fault, so its status
            // is returned unreported; status zero or any other throwable is reported.
            val raw = (error as? MaplibreException)?.status?.rawValue
            if (raw != null && raw != 0) return raw

            reportCallbackFailure(callback = callback, error = error)
            return failure
        }
    }
