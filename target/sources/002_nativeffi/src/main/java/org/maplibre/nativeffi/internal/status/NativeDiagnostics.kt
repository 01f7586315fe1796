package org.maplibre.nativeffi.internal.status

import org.maplibre.nativeffi.MaplibreException
import org.maplibre.nativeffi.Status
import org.maplibre.nativeffi.internal.c.DiagnosticLayout
import org.maplibre.nativeffi.internal.memory.readCString
import org.maplibre.nativeffi.internal.memory.writeU32

/**
 * The diagnostic out-channel used by every checked native call. A checked call receives the
 * thread-local diagnostic buffer and returns its status:
 *
 * ```kotlin
 * NativeDiagnostics.check { diagnostic -> nativeCall(handle, value, diagnostic) }
 * ```
 */
internal object NativeDiagnostics {
  val SIZE: Int
    get() = DiagnosticLayout.SIZEOF

  /**
   * Run [call] with a [buffer] and raise a [MaplibreException] from its diagnostic unless the
   * returned status is ok.
   */
  inline fun check(call: (Long) -> Int) {
    val diagnostic = buffer()
    // The message is read from the same buffer right after the call, before another checked call
    // on this thread can reuse it.
    checkStatus(call(diagnostic)) { message(diagnostic) }
  }

  /** The stable thread-local diagnostic buffer, its `size` header stamped. */
  fun buffer(): Long {
    val diagnostic = threadDiagnostic()
    // The buffer is shared by every call on this thread, so the size header is stamped before each
    // call rather than once.
    diagnostic.writeU32(SIZE.toUInt())
    return diagnostic
  }

  /** The diagnostic [message] of a [buffer], read as a C string. */
  fun message(diagnostic: Long): String = (diagnostic + DiagnosticLayout.MESSAGE).readCString()
}
