package org.maplibre.nativeffi.error

import org.maplibre.nativeffi.Status

/** Raw status codes that callbacks return to native code, as [Status] defines them. */
internal object MaplibreStatus {
    const val OK: Int = Status.OK_VALUE
    const val INVALID_ARGUMENT: Int = Status.INVALID_ARGUMENT_VALUE
    const val NATIVE_ERROR: Int = Status.NATIVE_ERROR_VALUE
}
