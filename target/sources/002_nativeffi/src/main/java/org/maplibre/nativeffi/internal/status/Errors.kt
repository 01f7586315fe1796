package org.maplibre.nativeffi.internal.status

import org.maplibre.nativeffi.MaplibreException
import org.maplibre.nativeffi.Status

/**
 * The diagnostic lambda is inline and runs only when the status is not ok.
 */
internal inline fun checkStatus(status: Int, diagnostic: () -> String) {
  if (status != Status.OK.rawValue) {
    throw MaplibreException(Status.of(status), diagnostic())
  }
}
