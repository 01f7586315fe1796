package org.maplibre.nativeffi.internal.callback

import org.maplibre.nativeffi.CallbackException

/**
 * Report a failure the FFI bridge must not rethrow into native frames.
 *
 * The throwable is wrapped into a [CallbackException] naming the callback, then handed to the
 * platform hook so the failure is reported rather than swallowed; a hook that itself faults is
 * contained too, because a throwing reporter must not rethrow into native code either.
 */
internal fun reportCallbackFailure(callback: String, error: Throwable) {
    reportUncaught(CallbackException.create(callback, error))
}

/**
 * Never throws: whatever the hook raises is caught here, so callers running on native frames need
 * no guard of their own.
 */
internal fun reportUncaught(failure: Throwable) {
    try {
        // The platform hook; see CallbackFailure_jvm.kt for the JVM one.
        platformReportUncaught(failure)
    } catch (_: Throwable) {
        // A faulting reporter is ignored.
    }
}
