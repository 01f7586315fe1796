package org.maplibre.nativeffi.internal.lifecycle

/**
 * Only a scheduler hint; it may return at once.
 */
internal fun yieldThread() = Thread.yield()
