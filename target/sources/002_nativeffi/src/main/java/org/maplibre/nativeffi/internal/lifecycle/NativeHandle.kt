package org.maplibre.nativeffi.internal.lifecycle

/** Raw native pointer wrapper; a raw value of zero is the null handle. */
internal sealed interface NativeHandle {
  val raw: Long

  /**
   * Only zero counts as null; any other value, negative included, is non-null.
   */
  fun isNull(): Boolean = raw == 0L
}
