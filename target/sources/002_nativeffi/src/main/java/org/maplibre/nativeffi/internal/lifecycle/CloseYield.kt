package org.maplibre.nativeffi.internal.lifecycle

/** Yields the current thread while a close is in progress. */
internal fun yieldWhileClosing() {
  // Thread.yield is only a scheduler hint and may return immediately.
  Thread.yield()
}
