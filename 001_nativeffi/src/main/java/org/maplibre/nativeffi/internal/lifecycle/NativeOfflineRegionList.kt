/*
 * Typed wrapper for a raw Long native handle; zero counts as null.
 */
package org.maplibre.nativeffi.internal.lifecycle

@JvmInline
internal value class NativeOfflineRegionList(override val raw: Long) : NativeHandle
